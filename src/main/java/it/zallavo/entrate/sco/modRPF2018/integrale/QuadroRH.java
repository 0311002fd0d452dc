package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRH
 *
 * Quadro RH (redditi di partecipazione); i righi RH1-RH6 sono di RHDettaglio.
 * Le regole dei righi dei totali non sono nel codice.
 */
public class QuadroRH extends Quadro {

	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RH", quadroDaLiquidare);
	}

}
