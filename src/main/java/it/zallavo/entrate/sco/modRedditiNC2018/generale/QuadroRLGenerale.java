package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRLGenerale
 *
 * Parte generale del quadro RL degli enti non commerciali (vedi
 * QuadroGeneraleNC).
 */
public class QuadroRLGenerale extends QuadroGeneraleNC {

	public QuadroRLGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RL", quadroDaLiquidare, usaWarning);
	}
}
