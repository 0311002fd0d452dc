package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroGN
 *
 * Quadro GN del modello SC (consolidato), i cui valori sono letti da QuadroGC
 * (righi GN30-GN34, sommati per colonna 1 e 2), QuadroRK, QuadroRS e
 * QuadroRXPrepara. Il codice non ha regole del quadro oltre a quelle dei
 * quadri che lo leggono: il quadro non aggiunge controlli.
 */
public class QuadroGN extends LiquidazioneGenerale {

	public QuadroGN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "GN", quadroDaLiquidare);
	}

}
