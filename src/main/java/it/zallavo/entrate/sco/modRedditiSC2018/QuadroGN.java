package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroGN
 *
 * Quadro GN del modello SC (consolidato), i cui valori sono letti da QuadroGC,
 * QuadroRK, QuadroRS e QuadroRXPrepara. Il codice non ha regole del quadro
 * oltre a quelle dei quadri che lo leggono; i righi GN30-GN34, che QuadroGC
 * somma per colonna 1 e 2 (sommaCondizionata), richiedono la colonna 1 quando
 * sono compilati (SezioneRighi).
 */
public class QuadroGN extends LiquidazioneGenerale {

	public QuadroGN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "GN", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void liquidaComponente() {
		new SezioneRighi(d, doc, getQuadro(), 1, getNumMaxMod(), 30, 34,
				livelloWarning(usaWarning, d.getInf().BLOCCANTE_NO_BP)).liquida();
	}

}
