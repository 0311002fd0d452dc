package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRQ
 *
 * Quadro RQ (imposte sostitutive); le sue sezioni sono aggiunte da
 * LiquidatoreRPFIntegrale. Le regole delle altre righe non sono nel codice.
 */
public class QuadroRQ extends Quadro {

	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RQ", quadroDaLiquidare);
	}

}
