/*
 * Adapts the shared CE quadro. It forwards every argument to the parent, inserting a fixed true
 * before the two control flags. When quadroN is "XN" it switches quadroProspetto to "XE", which
 * also skips the comma 6 liquidation.
 */
package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroCE extends it.zallavo.entrate.sco.modRedditi2018.QuadroCE{

	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI, long reddito_complessivo, long imposta_lorda, long imposta_netta, double[] aliquote, String file_sezII, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte, String quadroN) {
		super(d, doc, quadroDaLiquidare, file_sezI, reddito_complessivo, imposta_lorda, imposta_netta, aliquote, file_sezII, true, effettuaControlloNetta, effettuaControlloRedditoImposte);
		
		// quadroN must be non-null because equals is called on it. Any value other than "XN"
		// leaves quadroProspetto as the parent set it.
		if(quadroN.equals("XN"))
			quadroProspetto = "XE";
	}

	@Override
	protected void liquidaComma6(){
		// The parent's comma 6 step runs for every prospect except "XE".
		if(!quadroProspetto.equals("XE"))
		super.liquidaComma6();
	}
	
}
