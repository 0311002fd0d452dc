package it.zallavo.entrate.sco.modRedditi2018.RV;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieDatiSocieta
 *
 * Operazioni straordinarie del quadro RV: dati della societa` nel rigo
 * riga del modulo m, per la sezione indicata (1: RV10, 2: RV35, 3: RV70 e
 * RV74). aggiungibile (la sezione del modulo e` compilata) lo controlla gia`
 * il chiamante. Le regole non sono nel codice: la sezione non ha controlli.
 */
public class OpStraordinarieDatiSocieta extends Sezione {

	public OpStraordinarieDatiSocieta(Trace d, ContenutoDocumento doc, String quadro, int m, int riga, int sezione) {
		super(d, doc, quadro, riga);
	}

	public OpStraordinarieDatiSocieta(Trace d, ContenutoDocumento doc, String quadro, int m, int riga, int sezione,
			boolean aggiungibile) {
		this(d, doc, quadro, m, riga, sezione);
	}

}
