package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroFC
 *
 * Quadro FC (redditi dei soggetti controllati non residenti). Le regole delle
 * sue righe non sono nel codice: il quadro viene liquidato come tale e i suoi
 * campi restano quelli dichiarati (FC001011 e` letto dalla sezione esenzione
 * utili e perdite delle stabili organizzazioni).
 */
public class QuadroFC extends Quadro {

	public QuadroFC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "FC", quadroDaLiquidare);
	}

}
