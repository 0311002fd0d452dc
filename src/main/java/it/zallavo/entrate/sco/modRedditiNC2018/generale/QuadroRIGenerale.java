package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRIGenerale
 *
 * Parte generale del quadro RI degli enti non commerciali (vedi
 * QuadroGeneraleNC).
 */
public class QuadroRIGenerale extends QuadroGeneraleNC {

	public QuadroRIGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RI", quadroDaLiquidare, usaWarning);
	}
}
