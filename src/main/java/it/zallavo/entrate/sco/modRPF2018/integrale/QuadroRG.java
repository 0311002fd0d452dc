/*
 * Mirrors QuadroRF for the simplified quadro. It registers zero for six RG fields and, in
 * assistance mode, scans row 22's code/amount pairs for codes 21, 27, 28 or 29. The outcome then
 * decides whether MG036001 must be absent or at least RG036001.
 */
package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRG extends Quadro{

	protected void preliquidaComponente() {
		
		inserisciCampo("RG01200100000001", 0.0);
		inserisciCampo("RG02400100000001", 0.0);
		inserisciCampo("RG02500100000001", 0.0);
		inserisciCampo("RG02800200000001", 0.0);
		inserisciCampo("RG03100100000001", 0.0);
		inserisciCampo("RG03400200000001", 0.0);
		
	}
	
	protected void liquidaComponente(){
		
		if(d.getInf().ASSISTENZA){
		
			boolean rideterminazioneAcconti = false;
			int nRiga = 22;
			int nColonna_totale = 65;
			// 65/2 is 32, so i runs from 0 to 31 over columns 1 to 64, and column 65 is never
			// read. The field names are built from the inherited quadro value rather than a
			// literal prefix.
			for (int i = 0; i < nColonna_totale/2; i++) {
				String codice = quadro+Util.formNum(3, nRiga)+Util.formNum(3, 2*i+1)+"00000001";
				String importo = quadro+Util.formNum(3, nRiga)+Util.formNum(3, 2*i+2)+"00000001";
				if((L(codice)==21 || L(codice)==27 || L(codice)==28 || L(codice)==29) && L(importo)>0)
					rideterminazioneAcconti=true;
			}
			
			long calcolato  = 0;	
			String codice = "MG03600100000001";
			// The first character is swapped, so the field compared is RG03600100000001.
			String codice_originario = "R"+codice.substring(1);
			if(!rideterminazioneAcconti){
				//Allora MG03600100000001 deve essere vuoto
				if(doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4971",codice,S(codice),"",d.getInf().NOME_MODELLO, new String[]{codice_originario},"4972");
				}
			}else{
				calcolato = L(codice_originario);
				// A lower MG value triggers blocking error 4974, with the RG value shown as the
				// expected figure, for example 300 when MG036001 holds 200.
				if(L(codice)<calcolato){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4974",codice,S(codice),Util.format(calcolato),d.getInf().NOME_MODELLO, new String[]{codice_originario,codice_originario},"4975");
				}
			}
			
		}
		
	}
	
	public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RG", quadroDaLiquidare);
	}

}
