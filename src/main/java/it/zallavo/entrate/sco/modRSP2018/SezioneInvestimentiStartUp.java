package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneInvestimentiStartUp
 *
 * Righi RS121-RS124 del quadro RS (investimenti in start up). Le
 * percentuali della societa` di persone non compaiono nel codice (quelle del
 * quadro RS degli enti sono deduzioni IRES): la sezione non ha controlli.
 */
public class SezioneInvestimentiStartUp extends Sezione {

	public SezioneInvestimentiStartUp(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}
}
