package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRNGenerale
 *
 * Parte generale del quadro RN degli enti non commerciali (vedi
 * QuadroGeneraleNC).
 */
public class QuadroRNGenerale extends QuadroGeneraleNC {

	public QuadroRNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RN", quadroDaLiquidare, usaWarning);
	}
}
