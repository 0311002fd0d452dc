/*
 * Replaces the inherited RH loss check. RH010 column 1 is bounded by the losses from RC and RF,
 * capped at RH009 column 2 minus RH007 column 1. The constructor always passes the quadro code RH
 * and does not use its third argument.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRH;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRH_ENC extends QuadroRH {
	@Override
	protected void checkPerditeImpresaCO() {
		String codiceCampo = "RH01000100000001";

		long limite = getValoreSePositivo(L("RH00900200000001") - L("RH00700100000001"));
				
				
		if (L("RH00900200000001") == 0 && L("RH01000100000001") > 0)
			DIA(d.getInf().CONFERMA, "1027", codiceCampo, S(codiceCampo), 0);
		
		// Perdite dai quadri RC e RF in valore assoluto
		long comodo = Math.abs(Math.min(0, L("RC00800100000001")) + Math.min(0, L("RF06300100000001")));
		
		if (soggettoOperativo)
 			comodo += L("RF06000100000001");
		
			
			
		comodo = getValoreSePositivo(Math.min(limite, comodo));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", comodo, d.getInf().CONFERMA);
	}
	
	public QuadroRH_ENC(Trace d, ContenutoDocumento doc,String dummy, boolean soggettooperativo, boolean usaWarnings) {
		super (d, doc, "RH", soggettooperativo);
		this.soggettoOperativo=soggettooperativo;
		this.usaWarning=usaWarnings;

	}
}
