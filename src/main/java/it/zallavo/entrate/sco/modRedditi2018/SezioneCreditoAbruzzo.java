package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneCreditoAbruzzo
 *
 * Credito d'imposta Abruzzo del quadro RS, dalla riga primaRiga (RS67) nei
 * moduli da 1 a numMaxMod. Le regole delle sue colonne non sono nel codice:
 * la sezione viene liquidata come tale.
 */
public class SezioneCreditoAbruzzo extends Sezione {

	public SezioneCreditoAbruzzo(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

}
