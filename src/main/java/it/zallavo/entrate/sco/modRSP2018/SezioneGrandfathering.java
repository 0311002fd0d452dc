package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneGrandfathering
 *
 * Righi del quadro RS dal 137 (regime transitorio degli utili e delle
 * riserve). Le colonne e le regole non compaiono nel codice: la sezione non
 * ha controlli.
 */
public class SezioneGrandfathering extends Sezione {

	public SezioneGrandfathering(Trace d, ContenutoDocumento doc, String quadro, int riga, int rc) {
		super(d, doc, quadro, riga);
	}
}
