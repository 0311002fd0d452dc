/*
 * For every module and each row in range, checks that column 004 does not exceed columns 002 plus
 * 003. It then sets column 005 to 002 plus 003 minus 004, floored at zero.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class ValoriFiscaliSocietaAgricole extends Sezione {

	public ValoriFiscaliSocietaAgricole(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
	}
	
	@Override
	protected void liquidaComponente() {
		
		long calcolato=0;
			
		// Modules are numbered from 1 up to getNumMaxMod, inclusive.
		for(int mm=1;mm<=getNumMaxMod();mm++) {
			String modulo = Util.formNum(8,mm);
			
			for (int r=primaRiga;r<=ultimaRiga;r++) {
				String riga = Util.formNum(3,r); 
				String codice;
				
				//***** Valori fiscali di partecipazione imputati *********************************
				codice = quadro+riga+"005"+modulo;
				// Column 005 is written before the presence test, so rows missing from a module
				// still get 0.0.
				inserisciCampo(codice,0.0);
					
				if(!doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) // riga non presente nel modulo
					continue;
					
					
			    // ************** GENERALE  *****************************************
			    // GENERALE casella 4: non deve superare la somma delle caselle 2 e 3
			    codice = quadro+riga+"004"+modulo;
			    calcolato = L(quadro+riga+"002"+modulo)+L(quadro+riga+"003"+modulo);
			    if (L(codice) > calcolato){
			    	// For example, with 002=100, 003=50 and 004=200, 200 exceeds 150, so code 1027
			    	// goes out at CONFERMA with 150 as the expected value, and 005 below becomes 0
			    	// instead of -50.
			    	DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);			    
			    }  

				//**************** GENERALE ******************************************
				codice = quadro+riga+"005"+modulo;
				calcolato = L(quadro+riga+"002"+modulo)+L(quadro+riga+"003"+modulo)-L(quadro+riga+"004"+modulo);  
				if(calcolato<0) calcolato = 0;
				inserisciCampo(codice,calcolato);    
								
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 3);

			}
		}
	}
}
