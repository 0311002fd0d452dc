/*
 * Liquidates one return section: its output fields are set up over numMaxMod modules, then two
 * Sezione objects run in turn over the same d and doc.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.SezCodAtt;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRD extends Quadro {

	public QuadroRD(Trace trace, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(trace, doc, quadro, quadroDaLiquidare);
	}

	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), numMaxMod);
	}
	
	protected void liquidaComponente() {
		Sezione sez=new SezCodAtt(d,doc,getQuadro());
		sez.liquida();
		
		// The variable sez is reused, and each section is built and liquidated before the next
		// one, so SezCodAtt always finishes first.
		sez=new RedditoAttivitaAgricoleENC(d,doc);
		sez.liquida();
	}	
}
