package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRQGenerale
 *
 * Parte generale del quadro RQ degli enti non commerciali (vedi
 * QuadroGeneraleNC).
 */
public class QuadroRQGenerale extends QuadroGeneraleNC {

	public QuadroRQGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RQ", quadroDaLiquidare, usaWarning);
	}
}
