package it.zallavo.entrate.sco.modRedditi2018.RV;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieDatiOperazione
 *
 * Operazioni straordinarie del quadro RV: dati dell'operazione dal rigo
 * riga del modulo m (RV10). aggiungibile (la sezione del modulo e` compilata)
 * lo controlla gia` il chiamante. Le regole non sono nel codice: la sezione
 * non ha controlli.
 */
public class OpStraordinarieDatiOperazione extends Sezione {

	public OpStraordinarieDatiOperazione(Trace d, ContenutoDocumento doc, String quadro, int m, int riga,
			boolean aggiungibile) {
		super(d, doc, quadro, riga);
	}

}
