package it.zallavo.entrate.sco.modRedditi2018.RU;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.util.Hashtable;

/**
 * QuadroRU
 *
 * Quadro RU (crediti d'imposta) dei modelli Redditi: liquida la sezione dei
 * crediti d'imposta delle imprese, righe RU1-RU12 di ogni modulo.
 * tipoMod indica il modello (RPF18, RSP, RSC, RNC).
 */
public class QuadroRU extends Quadro {

	protected String tipoMod;
	protected int confermaRC;

	public QuadroRU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod) {
		this(d, doc, quadroDaLiquidare, tipoMod, d.getInf().CONFERMA);
	}

	public QuadroRU(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod, int confermaRC) {
		super(d, doc, "RU", quadroDaLiquidare);
		this.tipoMod = tipoMod;
		this.confermaRC = confermaRC;
	}

	@Override
	protected void liquidaComponente() {
		new SezioneRUCreditiImpostaImprese(new Hashtable<String, String>(), new Hashtable<String, String>(), confermaRC, d,
				doc, quadro, getNumMaxMod(), 1, 12, tipoMod, isPeriodoSolare()).liquida();
	}

	/** periodo d'imposta coincidente con l'anno solare (dall'1/1 al 31/12 dello stesso anno) */
	private boolean isPeriodoSolare() {
		if (!(d.getInf() instanceof InfRedditi))
			return false;
		String inizio = ((InfRedditi) d.getInf()).DATA_INIZIO;
		String fine = ((InfRedditi) d.getInf()).DATA_FINE;
		return inizio.length() == 8 && inizio.startsWith("0101") && fine.equals("3112" + inizio.substring(4));
	}

}
