package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaConservazioneDocumenti
 *
 * Conservazione dei documenti rilevanti ai fini tributari, rigo del quadro RS
 * (RS40 del modello SP, RS140 del modello PF), con la casella del
 * frontespizio della partita IVA (B28). Le regole non sono nel codice: il
 * rigo non ha controlli.
 */
public class RigaConservazioneDocumenti extends Riga {

	public RigaConservazioneDocumenti(Trace d, ContenutoDocumento doc, String quadro, int riga, String casella,
			boolean opzione) {
		super(d, doc, quadro, riga);
	}

}
