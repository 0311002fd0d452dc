package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieDatiSocieta_SC
 *
 * Quadro RV del modello SC, dati della societa` della sezione II
 * dell'operazione straordinaria (RV35 in QuadroRV, tipo 2): i controlli della
 * sezione sono quelli di modRedditi2018.RV.OpStraordinarieDatiSocieta; il
 * codice non ne ha di propri del modello SC.
 */
public class OpStraordinarieDatiSocieta_SC extends OpStraordinarieDatiSocieta {

	public OpStraordinarieDatiSocieta_SC(Trace d, ContenutoDocumento doc, String quadro, int modulo, int riga,
			int tipo, boolean aggiungibile) {
		super(d, doc, quadro, modulo, riga, tipo, aggiungibile);
	}

}
