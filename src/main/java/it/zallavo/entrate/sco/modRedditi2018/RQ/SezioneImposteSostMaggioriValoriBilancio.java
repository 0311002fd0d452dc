package it.zallavo.entrate.sco.modRedditi2018.RQ;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneImposteSostMaggioriValoriBilancio
 *
 * Imposte sostitutive sui maggiori valori iscritti in bilancio, righe
 * RQ21-RQ24 (colonne 3 e 5 di RQ21 e RQ22, colonna 1 di RQ23 e RQ24
 * calcolate; RQ23 colonna 5 va nel quadro RX). Le regole del calcolo non sono
 * nel codice: la sezione non ha controlli.
 */
public class SezioneImposteSostMaggioriValoriBilancio extends Sezione {

	public SezioneImposteSostMaggioriValoriBilancio(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", 1, primaRiga, primaRiga + 3);
	}

}
