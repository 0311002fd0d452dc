package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneAmmortamentoTerreni
 *
 * Ammortamento dei terreni,
 * rigo primaRiga del quadro RS (RS24 del modello SP, RS25 del modello PF).
 * Le regole non sono nel codice: la sezione non ha controlli.
 */
public class SezioneAmmortamentoTerreni extends Sezione {

	public SezioneAmmortamentoTerreni(Trace d, ContenutoDocumento doc, int riga) {
		super(d, doc, "RS", 1, riga, riga);
	}

}
