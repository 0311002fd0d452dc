/*
 * Validates home-purchase rows for leasing over every module: a stipulation date from 2014 to the
 * end of the reference year, a cap of 300000 on each module's expense and on their sum. For the RP
 * section only, it writes the deduction in column 004 of module 1, equal to 20% of one eighth of
 * the expense plus 20% of the interest, capped at 60000 plus the interest.
 */
package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;


public class SpeseAcquistoAbitazioniLocazione extends Riga {

	boolean isUnico = false;
	
	public SpeseAcquistoAbitazioniLocazione(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		
		super(d, doc, quadro, riga );
		
		if (quadro.equals("RP"))
		{
			isUnico = true;
		}
    
	}

	@Override
	protected void liquidaComponente() {
		
		double totaleSpese    = 0;
		double totaleInteressi= 0;
		
		for(int m=1; m<=doc.dich.maxModuliDaQuadro(quadro);m++){
			
			String modello = Util.formNum(8, m);

			String codiceDataStipula   = quadro + riga + "001" +  modello;
			String codiceSpesa   = quadro + riga + "002" +  modello;
			String codiceInteressi   = quadro + riga + "003" +  modello;
								

			if(doc.esisteCampo(codiceDataStipula)){
				String valoreDataStipula = S(codiceDataStipula);
				if(!Util.isData1compresatraData2eData3(valoreDataStipula ,"01012014", "3112"+d.getInf().ANNO_RIFERIMENTO))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1866",codiceDataStipula,valoreDataStipula,"");
			}
			else
				if(doc.esisteCampo(codiceSpesa)){
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceDataStipula,"","");					
				}

			long valoreSpesa =  L(codiceSpesa);
			if(valoreSpesa > 300000)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codiceSpesa,S(codiceSpesa),300000);

			totaleSpese += valoreSpesa;
			totaleInteressi += L(codiceInteressi);

		}
		
		
		if(totaleSpese > 300000)
			DIA(d.getInf().BLOCCANTE_NO_BP,"2037",quadro+riga,"","");
		
		if(isUnico)
		{
			
			String codice = quadro+riga + "004" + "00000001" ;
			// For example, 300000 of expense and 1000 of interest give 7500+200 = 7700, which is
			// below the cap of 61000.
			double calcolato = (totaleSpese*0.2/8)+totaleInteressi*0.2;
			
			double limite = 60000+totaleInteressi;
			
			if(calcolato > limite)
				inserisciCampo(codice,limite);
			else inserisciCampo(codice,calcolato);	
			
			if(L(codice)>limite)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice,S(codice),limite);
			
			
			controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA);
			
			
		
		}
		


		
		
		
	


	
		
		
	}

}
