package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRS
 *
 * Quadro RS (prospetti vari); le sue sezioni sono aggiunte da
 * LiquidatoreRPFIntegrale. Le regole delle altre righe non sono nel codice.
 */
public class QuadroRS extends Quadro {

	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RS", quadroDaLiquidare);
	}

}
