package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRZGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRZ
 *
 * Quadro RZ degli enti non commerciali: i controlli sono quelli di
 * generale.QuadroRZGenerale.
 */
public class QuadroRZ extends QuadroRZGenerale {

	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}
}
