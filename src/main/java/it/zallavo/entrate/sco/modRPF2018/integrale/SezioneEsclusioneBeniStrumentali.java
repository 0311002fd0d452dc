package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneEsclusioneBeniStrumentali
 *
 * Sezione del quadro RQ dell'imposta sostitutiva per l'esclusione dei beni
 * strumentali dell'imprenditore. Le sue righe e regole non sono nel codice.
 */
public class SezioneEsclusioneBeniStrumentali extends Sezione {

	public SezioneEsclusioneBeniStrumentali(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RQ");
	}

}
