package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneRedditoSIIQ
 *
 * Quadro RF, sezione del reddito della gestione esente delle SIIQ (dalla riga
 * RF96), con le variazioni in aumento (RF7-RF31) e in diminuzione (RF34-RF54)
 * indicate dalla chiamata. Il codice non ha le regole della sezione: la
 * sezione non aggiunge controlli.
 */
public class SezioneRedditoSIIQ extends Sezione {

	public SezioneRedditoSIIQ(Trace d, ContenutoDocumento doc, int primaRiga, int primaVariazioneAumento,
			int ultimaVariazioneAumento, int primaVariazioneDiminuzione, int ultimaVariazioneDiminuzione) {
		super(d, doc, "RF", primaRiga);
	}

}
