package it.zallavo.entrate.sco.modRedditi2018.RV;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneRiconciliazione
 *
 * Riconciliazione dei dati di bilancio e fiscali del quadro RV, righe da
 * primaRiga a ultimaRiga (RV1-RV9).
 * Le regole non sono nel codice: la sezione non ha controlli.
 */
public class SezioneRiconciliazione extends Sezione {

	public SezioneRiconciliazione(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, "RV", numMaxMod, primaRiga, ultimaRiga);
	}

}
