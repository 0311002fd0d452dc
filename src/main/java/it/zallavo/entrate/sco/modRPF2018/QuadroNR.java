package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroNR
 *
 * Quadro NR (nuovi residenti, imposta sostitutiva sui redditi prodotti
 * all'estero). Le sue righe e regole non sono nel codice: il quadro
 * compare nella liquidazione senza controlli propri.
 */
public class QuadroNR extends Quadro {

	public QuadroNR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "NR", quadroDaLiquidare);
	}

}
