package it.zallavo.entrate.sco.modRedditi2018.RQ;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneConferimentiSIIQ_SIINQ
 *
 * Imposta sostitutiva sui conferimenti in SIIQ e SIINQ, righe RQ11-RQ13 (le
 * colonne 1 e 2 di RQ13 sono calcolate, la colonna 2 va nel quadro RX). Le
 * regole del calcolo non sono nel codice: la sezione non ha controlli.
 */
public class SezioneConferimentiSIIQ_SIINQ extends Sezione {

	public SezioneConferimentiSIIQ_SIINQ(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		super(d, doc, "RQ", numMaxMod, primaRiga, primaRiga + 2);
	}

}
