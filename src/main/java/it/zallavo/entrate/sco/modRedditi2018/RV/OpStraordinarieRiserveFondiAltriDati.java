package it.zallavo.entrate.sco.modRedditi2018.RV;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieRiserveFondiAltriDati
 *
 * Operazioni straordinarie del quadro RV: riserve, fondi e altri dati dal
 * rigo riga del modulo m (RV49).
 * Le regole non sono nel codice: la sezione non ha controlli.
 */
public class OpStraordinarieRiserveFondiAltriDati extends Sezione {

	public OpStraordinarieRiserveFondiAltriDati(Trace d, ContenutoDocumento doc, String quadro, int m, int riga) {
		super(d, doc, quadro, riga);
	}

}
