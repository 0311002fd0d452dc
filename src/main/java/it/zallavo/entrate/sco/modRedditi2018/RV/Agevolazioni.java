package it.zallavo.entrate.sco.modRedditi2018.RV;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Agevolazioni
 *
 * Agevolazioni del quadro RV, dal rigo riga del modulo m (RV67).
 * Le regole non sono nel codice: la sezione non ha controlli.
 */
public class Agevolazioni extends Sezione {

	public Agevolazioni(Trace d, ContenutoDocumento doc, String quadro, int m, int riga) {
		super(d, doc, quadro, riga);
	}

}
