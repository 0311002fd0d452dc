package it.zallavo.entrate.sco.modRedditi2018.RV;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinariePatrimonioNetto_CapitaleSociale
 *
 * Operazioni straordinarie del quadro RV: patrimonio netto e capitale sociale
 * dal rigo riga del modulo m (RV18). aggiungibile (la sezione del modulo e`
 * compilata) lo controlla gia` il chiamante. Le regole non sono nel codice:
 * la sezione non ha controlli.
 */
public class OpStraordinariePatrimonioNetto_CapitaleSociale extends Sezione {

	public OpStraordinariePatrimonioNetto_CapitaleSociale(Trace d, ContenutoDocumento doc, String quadro, int m,
			int riga, boolean aggiungibile) {
		super(d, doc, quadro, riga);
	}

}
