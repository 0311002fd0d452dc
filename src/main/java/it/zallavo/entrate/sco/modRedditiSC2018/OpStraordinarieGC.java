package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieGC
 *
 * Quadro GC, operazioni straordinarie (GC38-GC40 nella chiamata di QuadroRX).
 * I controlli di questi righi sono in QuadroGC (colonna 1 obbligatoria,
 * data della colonna 2 nel periodo d'imposta); nel codice non ce ne sono
 * altri, quindi la sezione non ne aggiunge.
 */
public class OpStraordinarieGC extends Sezione {

	public OpStraordinarieGC(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), primaRiga, ultimaRiga);
	}

}
