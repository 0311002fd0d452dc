package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneAssegnazioneBeniSoci
 *
 * Sezione del quadro RQ sull'assegnazione e cessione agevolata dei beni ai
 * soci. I suoi righi e le sue regole non compaiono nel codice (le imposte
 * che riporta sono lette da QuadroRXPrepara, righi RX15-RX18): la sezione
 * non ha controlli.
 */
public class SezioneAssegnazioneBeniSoci extends Sezione {

	public SezioneAssegnazioneBeniSoci(Trace d, ContenutoDocumento doc, String quadro, int rc) {
		super(d, doc, quadro);
	}
}
