package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneMinusvalenzeEDifferenzeNegative
 *
 * Minusvalenze e differenze negative del quadro RS, dal rigo primaRiga
 * (RS118 dei modelli PF e SP, RS142 del modello NC). Le regole non sono nel
 * codice: la sezione non ha controlli.
 */
public class SezioneMinusvalenzeEDifferenzeNegative extends Sezione {

	public SezioneMinusvalenzeEDifferenzeNegative(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}

}
