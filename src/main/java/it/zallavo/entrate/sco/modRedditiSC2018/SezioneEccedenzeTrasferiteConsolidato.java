package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneEccedenzeTrasferiteConsolidato
 *
 * Quadro GC, righi delle eccedenze trasferite al consolidato (GC12-GC14 nella
 * chiamata di QuadroRX), in tutti i moduli. Le regole dei righi non sono nel
 * codice: la sezione non aggiunge controlli.
 */
public class SezioneEccedenzeTrasferiteConsolidato extends Sezione {

	public SezioneEccedenzeTrasferiteConsolidato(Trace d, ContenutoDocumento doc, String quadro, int numMaxMod,
			int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

}
