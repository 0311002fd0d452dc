/*
 * Liquidates one return section by running three Sezione objects in sequence on the same d and
 * doc, after its output fields are set up for getNumMaxMod() modules.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.ParametriStudiCause;
import it.zallavo.entrate.sco.modRedditi2018.SezCodAtt;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRE extends Quadro {

	public QuadroRE(Trace trace, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(trace, doc, quadro, quadroDaLiquidare);
	}

	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	protected void liquidaComponente() {

		// rcAppo is the CONFERMA value, or 4 when the ASSISTENZA flag is set.
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;
		
		Sezione sez=new SezCodAtt(d,doc,getQuadro());
		sez.liquida();
		
		// Gets the number 1, the field codes B15, B16 and B179, a flag that is true only when B72
		// equals 1, and rcAppo.
		sez= new ParametriStudiCause(d,doc,getQuadro(),1,"B15","B16","B179",L("B72")==1,rcAppo);
		sez.liquida();
				
		sez=new SezioneDeterminazioneReddito_LavoroAutonomo(d,doc);
		sez.liquida();

	}	


}
