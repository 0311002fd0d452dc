/*
 * Holds the data exchanged with the studi di settore software: the model fills each field through
 * its own setter, and the software reads back through the ColloquioUnico getters. Only records,
 * diagnostico, modello_G and regime_F have getters; every other field is set and held here. The
 * object keeps no checks or derived values, so what it returns is exactly what was last set.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;

import java.util.Vector;

/**
 * AreaColloquioUnico
 *
 * L'area di colloquio con il software studi di settore, valorizzata dal
 * modello (ModelloRedditi18.impostaColloquioStudi) con i dati dei quadri RG,
 * RF e RE: codici attivita`, regime, esclusioni e importi del
 * modello Redditi (suffisso _unico).
 */
public class AreaColloquioUnico implements ColloquioUnico {

	/**
	 * The same Vector object passed to setRecords, not a copy, so later changes the caller makes
	 * to it are seen through getRecords.
	 */
	private Vector<String> records;
	/**
	 * Trace in which the studi software writes its diagnostic lines; it stays null until
	 * setDiagnostico is called.
	 */
	private Trace diagnostico;
	private boolean flag_BancheEPoste, flag_ConfermaErrori;
	/**
	 * The _F and _G fields form two parallel sets of the same flags (model, regime, exclusion,
	 * inapplicability), each filled by its own setter; any field never set keeps the int default
	 * 0.
	 */
	private int flag_Forfetario, modello_F, regime_F, flag_Esclusione_Studi_F, flag_Inapplicabilita_F,
			flag_Esclusione_Parametri_F, modello_G, regime_G, flag_Esclusione_Studi_G, flag_Inapplicabilita_G, flag_Esclusione_Parametri_G;
	private String codAtt_F, codAtt_G;
	/**
	 * Amounts are plain longs with no range check; an amount whose setter is never called stays 0,
	 * which cannot be told apart from a declared zero.
	 */
	private long ricaviAggi_unico, adeguamento_unico, esistenze_unico, esistenzeUA_unico, costi_unico,
			reddito_unico, reddito_unico_g90, rimanenze_unico, rimanenzeUA_unico, superAmmor_unico_impr,
			ricaviDich_unico, compensi_unico, reddito_unico_prof, compensiAdeg_unico, spese_unico,
			compensiTerzi_unico, altreSpese_unico, superAmmor_unico_auton;

	public Vector<String> getRecords() {
		return records;
	}

	public void setRecords(Vector<String> records) {
		this.records = records;
	}

	public Trace getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(Trace diagnostico) {
		this.diagnostico = diagnostico;
	}

	/**
	 * Returns the value given to setModello_G, or 0 if it was never called.
	 */
	public int getModello_G() {
		return modello_G;
	}

	/**
	 * Returns the value given to setRegime_F as is, or 0 if never set; no check keeps it within
	 * the codes the interface describes.
	 */
	public int getRegime_F() {
		return regime_F;
	}

	public void setFlag_BancheEPoste(boolean valore) {
		flag_BancheEPoste = valore;
	}

	public void setFlag_ConfermaErrori(boolean valore) {
		flag_ConfermaErrori = valore;
	}

	public void setFlag_Forfetario(int valore) {
		flag_Forfetario = valore;
	}

	public void setModello_F(int valore) {
		modello_F = valore;
	}

	public void setRegime_F(int valore) {
		regime_F = valore;
	}

	public void setFlag_Esclusione_Studi_F(int valore) {
		flag_Esclusione_Studi_F = valore;
	}

	public void setFlag_Inapplicabilita_F(int valore) {
		flag_Inapplicabilita_F = valore;
	}

	public void setFlag_Esclusione_Parametri_F(int valore) {
		flag_Esclusione_Parametri_F = valore;
	}

	public void setModello_G(int valore) {
		modello_G = valore;
	}

	public void setRegime_G(int valore) {
		regime_G = valore;
	}

	public void setFlag_Esclusione_Studi_G(int valore) {
		flag_Esclusione_Studi_G = valore;
	}

	public void setFlag_Inapplicabilita_G(int valore) {
		flag_Inapplicabilita_G = valore;
	}

	public void setFlag_Esclusione_Parametri_G(int valore) {
		flag_Esclusione_Parametri_G = valore;
	}

	public void setCodAtt_F(String valore) {
		codAtt_F = valore;
	}

	public void setCodAtt_G(String valore) {
		codAtt_G = valore;
	}

	public void setRicaviAggi_unico(long valore) {
		ricaviAggi_unico = valore;
	}

	public void setAdeguamento_unico(long valore) {
		adeguamento_unico = valore;
	}

	public void setEsistenze_unico(long valore) {
		esistenze_unico = valore;
	}

	public void setEsistenzeUA_unico(long valore) {
		esistenzeUA_unico = valore;
	}

	public void setCosti_unico(long valore) {
		costi_unico = valore;
	}

	public void setReddito_unico(long valore) {
		reddito_unico = valore;
	}

	public void setReddito_unico_g90(long valore) {
		reddito_unico_g90 = valore;
	}

	public void setRimanenze_unico(long valore) {
		rimanenze_unico = valore;
	}

	public void setRimanenzeUA_unico(long valore) {
		rimanenzeUA_unico = valore;
	}

	public void setSuperAmmor_unico_impr(long valore) {
		superAmmor_unico_impr = valore;
	}

	public void setRicaviDich_unico(long valore) {
		ricaviDich_unico = valore;
	}

	public void setCompensi_unico(long valore) {
		compensi_unico = valore;
	}

	public void setReddito_unico_prof(long valore) {
		reddito_unico_prof = valore;
	}

	public void setCompensiAdeg_unico(long valore) {
		compensiAdeg_unico = valore;
	}

	public void setSpese_unico(long valore) {
		spese_unico = valore;
	}

	public void setCompensiTerzi_unico(long valore) {
		compensiTerzi_unico = valore;
	}

	public void setAltreSpese_unico(long valore) {
		altreSpese_unico = valore;
	}

	public void setSuperAmmor_unico_auton(long valore) {
		superAmmor_unico_auton = valore;
	}
}
