package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroLM
 *
 * Quadro LM (regimi di vantaggio e forfetario). Le sue righe e regole non
 * sono nel codice: il quadro compare nella liquidazione senza controlli propri.
 */
public class QuadroLM extends Quadro {

	public QuadroLM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "LM", quadroDaLiquidare);
	}

}
