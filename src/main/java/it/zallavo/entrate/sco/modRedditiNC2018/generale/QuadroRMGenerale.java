package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRMGenerale
 *
 * Parte generale del quadro RM degli enti non commerciali (vedi
 * QuadroGeneraleNC).
 */
public class QuadroRMGenerale extends QuadroGeneraleNC {

	public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RM", quadroDaLiquidare, usaWarning);
	}
}
