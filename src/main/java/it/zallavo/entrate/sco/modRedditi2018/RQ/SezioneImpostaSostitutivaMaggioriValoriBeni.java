package it.zallavo.entrate.sco.modRedditi2018.RQ;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneImpostaSostitutivaMaggioriValoriBeni
 *
 * Imposta sostitutiva sui maggiori valori dei beni, rigo RQ25 (colonne 4 e 6
 * calcolate, vanno nel quadro RX). Le regole del calcolo non sono nel codice:
 * la sezione non ha controlli.
 */
public class SezioneImpostaSostitutivaMaggioriValoriBeni extends Sezione {

	public SezioneImpostaSostitutivaMaggioriValoriBeni(Trace d, ContenutoDocumento doc, long numMaxMod, int riga) {
		super(d, doc, "RQ", numMaxMod, riga, riga);
	}

}
