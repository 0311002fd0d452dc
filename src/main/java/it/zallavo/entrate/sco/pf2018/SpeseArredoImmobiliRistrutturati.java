/*
 * Validates furniture expenses for renovated property, with two column groups per row in each
 * module. Each expense needs an instalment field and may not exceed 10000. In the RP section, a
 * third column in each group receives one tenth of the expense.
 */
package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;


public class SpeseArredoImmobiliRistrutturati extends Riga {

	boolean isUnico = false;
	int nColonne = 2;
	
	public SpeseArredoImmobiliRistrutturati(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		
		super(d, doc, quadro, nRiga );
		
		if (quadro.equals("RP")) {
			isUnico = true;
			// With three columns the groups are 001-003 and 004-006; with two, the second group
			// begins at 003.
			nColonne = 3;
		}

	}

	@Override
	protected void liquidaComponente() {
		
		
		for(int indmod=1; indmod<=doc.dich.maxModuliDaQuadro(quadro);indmod++){
			
			String modello = Util.formNum(8, indmod);
			
			for(int j=0; j<=1; j++){
				
				String codiceRata   = quadro + riga + Util.formNum(3, 1+ j*nColonne) +  modello;
				String codiceSpesa   = quadro + riga + Util.formNum(3, 2+ j*nColonne) +  modello;
				String codiceImporto = quadro + riga + Util.formNum(3, 3+ j*nColonne) +  modello;


				long importoSpesa = L(codiceSpesa); 
				if(importoSpesa>0 ){
					if(!doc.esisteCampo(codiceRata))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceRata,"","");
					if(importoSpesa > 10000){
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codiceSpesa,String.valueOf(importoSpesa),10000);
					}
				}										
				else{
						// An instalment with no positive expense is flagged as a missing expense.
						if(doc.esisteCampo(codiceRata))
							DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceSpesa,"", "");				
					
					}
				
				
				if (isUnico){
						
					
					double calcolato = D(codiceSpesa)/10;
					inserisciCampo(codiceImporto, calcolato);

					controllaMoltiplicazione(codiceImporto, calcolato, d.getInf().BLOCCANTE_NO_BP);	
					}
				}
				
			} 
	

	}

}
