package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneIAS
 *
 * Riga dei soggetti che applicano i principi contabili internazionali del
 * quadro RF (primaRiga, RF3) nel modulo indicato. Le regole delle sue
 * colonne non sono nel codice: la sezione viene liquidata come tale.
 */
public class SezioneIAS extends Sezione {

	public SezioneIAS(Trace d, ContenutoDocumento doc, int primaRiga, String modulo) {
		super(d, doc, "RF", primaRiga);
	}

}
