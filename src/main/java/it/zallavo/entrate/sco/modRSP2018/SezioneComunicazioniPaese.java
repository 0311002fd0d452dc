package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneComunicazioniPaese
 *
 * Righi RS135-RS136 del quadro RS (comunicazioni per Paese). Le colonne e
 * le regole non compaiono nel codice: la sezione non ha controlli.
 */
public class SezioneComunicazioniPaese extends Sezione {

	public SezioneComunicazioniPaese(Trace d, ContenutoDocumento doc, String quadro, int riga, int rc) {
		super(d, doc, quadro, riga);
	}
}
