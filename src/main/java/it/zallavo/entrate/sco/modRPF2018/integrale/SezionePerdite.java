package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezionePerdite
 *
 * Prospetto delle perdite d'impresa del quadro (RS). Le sue righe e regole
 * non sono nel codice.
 */
public class SezionePerdite extends Sezione {

	public SezionePerdite(Trace d, ContenutoDocumento doc, String quadro, int rc) {
		super(d, doc, quadro);
	}

}
