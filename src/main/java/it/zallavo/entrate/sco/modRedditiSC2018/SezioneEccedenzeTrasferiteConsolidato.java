package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneEccedenzeTrasferiteConsolidato
 *
 * Quadro GC, righi delle eccedenze trasferite al consolidato (GC12-GC14 nella
 * chiamata di QuadroRX), in tutti i moduli: il rigo compilato richiede la
 * colonna 1 (SezioneRighi).
 */
public class SezioneEccedenzeTrasferiteConsolidato extends SezioneRighi {

	public SezioneEccedenzeTrasferiteConsolidato(Trace d, ContenutoDocumento doc, String quadro, int numMaxMod,
			int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, 1, numMaxMod, primaRiga, ultimaRiga, rc);
	}

}
