package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneAltreImposteSostitutive
 *
 * Sezione delle altre imposte sostitutive del quadro RQ. Le sue righe e
 * regole non sono nel codice.
 */
public class SezioneAltreImposteSostitutive extends Sezione {

	public SezioneAltreImposteSostitutive(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RQ");
	}

}
