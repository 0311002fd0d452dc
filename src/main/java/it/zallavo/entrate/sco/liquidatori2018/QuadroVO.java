package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroVO
 *
 * Quadro VO (comunicazione delle opzioni e delle revoche): nessuna regola di
 * liquidazione dei suoi campi e` data dal codice; il quadro viene solo
 * registrato tra i quadri da liquidare.
 */
public class QuadroVO extends Quadro {

	public QuadroVO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "VO", quadroDaLiquidare);
	}

}
