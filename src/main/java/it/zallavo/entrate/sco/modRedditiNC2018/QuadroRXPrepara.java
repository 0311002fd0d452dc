package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRXPreparaGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRXPrepara
 *
 * Preparazione del quadro RX degli enti non commerciali: i riporti e le
 * caselle dell'integrativa sono quelli di generale.QuadroRXPreparaGenerale.
 */
public class QuadroRXPrepara extends QuadroRXPreparaGenerale {

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare);
	}
}
