package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Quadro RH del modello RSP (redditi di partecipazione): si liquida con le
 * regole comuni del quadro; il limite delle perdite compensate del rigo
 * RH10 proprio della societa` di persone non compare nel codice.
 */
public class QuadroRH extends it.zallavo.entrate.sco.modRedditi2018.QuadroRH {

	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, quadroDaLiquidare, true);
	}
}
