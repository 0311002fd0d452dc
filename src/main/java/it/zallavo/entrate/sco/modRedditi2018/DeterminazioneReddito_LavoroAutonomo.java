package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DeterminazioneReddito_LavoroAutonomo
 *
 * Determinazione del reddito di lavoro autonomo del quadro RE (compensi,
 * spese, differenza e reddito, RE2 - RE25), liquidata con il quadro RX del
 * modello societa` di persone; numRighiRO e` il numero di righe del quadro
 * RO, rc il livello dei diagnostici. Le colonne delle righe e i loro totali
 * non sono nel codice: la sezione viene liquidata come tale.
 */
public class DeterminazioneReddito_LavoroAutonomo extends Sezione {

	public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc, int numRighiRO, int rc) {
		super(d, doc, "RE");
	}

}
