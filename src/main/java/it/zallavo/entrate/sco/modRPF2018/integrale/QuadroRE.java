/*
 * Extends the generic RE quadro with a preliquidation step that calls inserisciCampo with 0.0 for
 * five RE fields, and with three consistency checks reported through DIA.
 */
package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRE extends Quadro{

	public QuadroRE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RE", quadroDaLiquidare);		
	}
	
	protected void liquidaComponente() {
		
		// The two blocking checks split on whether RE000001 is zero: nonzero with a positive
		// RE021001 reports 4402, and zero with a positive RE021002 reports 4403 along with that
		// field's text.
		if (D("RE00000100000001")!=0 && D("RE02100100000001")>0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4402","RE00000100000001","");
		
		if (D("RE00000100000001")==0 && D("RE02100200000001")>0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"4403","RE02100200000001",S("RE02100200000001"));
		
		// This warning needs RE026001 both above RE006001 and positive. For example, RE026001 = 0
		// and RE006001 = -5 raises nothing.
		if(D("RE02600100000001")>D("RE00600100000001")&&D("RE02600100000001")>0){
			DIA(d.getInf().WARNING_CONTROLLI,"4401","RE02600100000001","");
		}

	}

	protected void preliquidaComponente() {

		inserisciCampo("RE00600100000001", 0.0);
		inserisciCampo("RE02000100000001", 0.0);
		inserisciCampo("RE02100300000001", 0.0);
		inserisciCampo("RE02300100000001", 0.0);
		inserisciCampo("RE02500100000001", 0.0);
		
	}

}
