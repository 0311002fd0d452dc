package it.zallavo.entrate.sco.modRedditi2018;

import java.util.Vector;

/**
 * ColloquioStudi
 *
 * L'esito del software studi di settore per una dichiarazione: i record
 * degli studi da inviare al posto di quelli letti, il livello di errore piu`
 * alto dei suoi diagnostici e i quadri (RE, RF, RG) per cui ha trovato uno
 * studio da applicare.
 */
public class ColloquioStudi {

	private Vector<String> v_recordStudi = new Vector<String>();
	private int maxLivelloErrore;
	private boolean esisteQuadroRE;
	private boolean esisteQuadroRF;
	private boolean esisteQuadroRG;

	public Vector<String> getV_recordStudi() {
		return v_recordStudi;
	}

	public void setV_recordStudi(Vector<String> v_recordStudi) {
		this.v_recordStudi = v_recordStudi;
	}

	public int getMaxLivelloErrore() {
		return maxLivelloErrore;
	}

	public void setMaxLivelloErrore(int maxLivelloErrore) {
		this.maxLivelloErrore = maxLivelloErrore;
	}

	public boolean esisteQuadroRE() {
		return esisteQuadroRE;
	}

	public boolean esisteQuadroRF() {
		return esisteQuadroRF;
	}

	public boolean esisteQuadroRG() {
		return esisteQuadroRG;
	}

	public void setEsisteQuadri(boolean re, boolean rf, boolean rg) {
		esisteQuadroRE = re;
		esisteQuadroRF = rf;
		esisteQuadroRG = rg;
	}

}
