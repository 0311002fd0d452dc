/*
 * Cross-checks the trust box against the PN and RN fields, using L of each code, and calls DIA at
 * BLOCCANTE_NO_BP for each broken rule. It uses 3674 when the box is 2 or 3 but PN is zero, 3676
 * when it is 0 or 1 but PN is set, and 3675 when it is 2 and RN is set.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class Trust extends Sezione {
	
	private String casellaTrust = null;
	private String casella_PN   = null;
	private String casella_RN 	= null;
	
	public Trust(Trace d, ContenutoDocumento doc, String quadro, String casellaTrust, String casella_PN, String casella_RN){
		super(d, doc, quadro);
		this.casellaTrust = casellaTrust;
		this.casella_PN  = casella_PN;
		this.casella_RN  = casella_RN;
	}
	
	@Override
	protected void liquidaComponente() {
		
			String codice = casellaTrust;
			if( (L(codice)==2 || L(codice)==3) && L(casella_PN) == 0){
				// The diagnostic field is looked up from the box code with an XX prefix.
				DIA(d.getInf().BLOCCANTE_NO_BP,"3674",restituisciCodiceCampo("XX"+codice),S(codice),"0");
			}
			
			if( (L(codice)==0 || L(codice)==1) && L(casella_PN) != 0){
				DIA(d.getInf().BLOCCANTE_NO_BP,"3676",restituisciCodiceCampo("XX"+codice),S(codice),"");
			}

			if( L(codice)==2 && L(casella_RN) != 0){
				DIA(d.getInf().BLOCCANTE_NO_BP,"3675",restituisciCodiceCampo("XX"+codice),S(codice),"");
			}
	}
}
