/*
 * Extends the RF quadro with zero preliquidation of six fields and, in assistance mode only, a
 * check on field MF101001. A scan of row 55's code/amount pairs decides whether advance payments
 * were redetermined. Without a redetermination MF101001 must be absent; with one it must be at
 * least RF101001.
 */
package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRF extends Quadro{

	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RF", quadroDaLiquidare);		
	}
	
	protected void preliquidaComponente() {

		inserisciCampo("RF03200100000001", 0.0);
		inserisciCampo("RF05600100000001", 0.0);
		inserisciCampo("RF05700100000001", 0.0);
		inserisciCampo("RF06000200000001", 0.0);
		inserisciCampo("RF06300100000001", 0.0);
		inserisciCampo("RF10100100000001", 0.0);

	}
	
	protected void liquidaComponente(){

		if(d.getInf().ASSISTENZA){//Si controlla la rideterminazione degli acconti
			
			boolean rideterminazioneAcconti = false;
			int nRiga = 55;
			int nColonna_totale = 77;
			// nColonna_totale/2 is 38 by integer division, so i runs from 0 to 37 and reads
			// columns 1 to 76. For example, i = 0 pairs code column 1 with amount column 2. Column
			// 77 is never read.
			for (int i = 0; i < nColonna_totale/2; i++) {
				String codice = "RF"+Util.formNum(3, nRiga)+Util.formNum(3, 2*i+1)+"00000001";
				String importo = "RF"+Util.formNum(3, nRiga)+Util.formNum(3, 2*i+2)+"00000001";
				// A single pair with code 28, 55, 56, 50 or 54 and a positive amount is enough.
				// The loop does not stop early, but later pairs cannot reset the flag.
				if((L(codice)==28 || L(codice)==55 || L(codice)==56 || L(codice)==50 || L(codice)==54) && L(importo)>0)
					rideterminazioneAcconti=true;
			}
			
			long calcolato  = 0;	
			String codice = "MF10100100000001";
			// Replacing the first character gives the matching quadro field, RF10100100000001.
			String codice_originario = "R"+codice.substring(1);
			if(!rideterminazioneAcconti){
				//Allora MF10100100000001 deve essere vuoto
				if(doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4971",codice,S(codice),"",d.getInf().NOME_MODELLO, new String[]{codice_originario},"4972");
				}
			}else{
				calcolato = L(codice_originario);
				// For example, RF101001 = 500 and MF101001 = 400 reports 4974 with the computed
				// 500, while 500 or more passes.
				if(L(codice)<calcolato){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4974",codice,S(codice),Util.format(calcolato),d.getInf().NOME_MODELLO, new String[]{codice_originario,codice_originario},"4975");
				}
			}
			
		}
		
	}

}
