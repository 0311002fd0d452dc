package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * ProspettoCrediti
 *
 * Prospetto dei crediti del quadro RS,
 * dal rigo primaRiga (RS48). Le regole non sono nel codice: il prospetto non
 * ha controlli.
 */
public class ProspettoCrediti extends Sezione {

	public ProspettoCrediti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}

}
