/*
 * Adds quadro RM rules on top of QuadroRMGenerale. liquidaCalcolati derives and inserts, per
 * module, columns 4 and 6 of rows 1 to 4, the RM005 totals and balances, and rows 11 and 12,
 * choosing formulas from the B12, B18 and B19 fields. liquidaComponente runs it, then the
 * superclass pass, then presence, rate-band and limit checks, ending with postliquida. Derived
 * values are read back after insertion, so the order of steps inside each method matters.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroRMGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale {
	
	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		
		//chiamata alla super
		super.preliquidaComponente();
		
	}
	
	
	@Override
	protected void liquidaCalcolati() {
		
		super.liquidaCalcolati();
					
		inizializzaVariabili();
		
		String modAcc = null;
		for(int k = 1; k <= getNumMaxMod(); k++) {
			
			modAcc = Util.formNum(8, k);
			
			// Columns 4 and 6 are computed only when B19 is absent and B12 lies outside 2 to 3;
			// column 4 also needs data in the row.
			for(rigaI = 1; rigaI <= 4; rigaI++) {
				
				//colonna 4 delle righe da 1 a 4
				riga = getRiga(rigaI);
				codiceCampo = "RM" +riga +"004" +modAcc;
				
				if(checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3) && isPresenteDatoNelRigo("RM" +riga, modAcc)) {
					// Column 4 is column 2 times the percentage in column 3: 10000 at 26 gives
					// 2600, floored at zero.
					calcolato = round(sePositivo(D("RM" +riga +"002" +modAcc) * D("RM" +riga +"003" +modAcc) / 100));				
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7153", d.getInf().CONFERMA, true);
				}
				
				//colonna 6: differenza tra colonna 4 e colonna 5
				codiceCampo = "RM" + riga + "006" + modAcc;
				if(checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
					// Reads column 4 as inserted just above, so these two steps must keep their
					// order: 2600 minus 600 gives 2000.
					calcolato = round(sePositivo(D("RM" +riga +"004" +modAcc) -	D("RM" +riga +"005" +modAcc)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7155", d.getInf().CONFERMA);
				}
				
				//colonna 7: assente se la data B62 è anteriore al 08/10/2015
				codiceCampo = "RM" + riga + "007" + modAcc;
				if(data1MinoreDiData2(S("B62"), "08/10/2015")) controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().CONFERMA);
				
			}
			
		}
		
		//totale colonna 6
		codiceCampo = "RM00500100000001";
		// RM005 column 1 totals column 6 of rows 1 to 4 and feeds the balances below.
		calcolato = round(sePositivo(sum("RM001006") + sum("RM002006") + sum("RM003006") + sum("RM004006")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7156", d.getInf().CONFERMA);
		
		
		// Column 5 is the balance of RM005 columns 1 to 4. A set B18 rules out the first branch,
		// so at most one of 7157 and 7158 fires, and with B18 the RS075 and RS076 column 8 and 9
		// totals are subtracted as well.
		codiceCampo = "RM00500500000001";
		if(checkAssente(L("B18")) && checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
			calcolato = round(sePositivo(D("RM00500100000001") - D("RM00500200000001") + D("RM00500300000001") - D("RM00500400000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7157", d.getInf().CONFERMA);
		}
		
		if(checkPresente(L("B18"))){
			calcolato = round(sePositivo(D("RM00500100000001") - D("RM00500200000001") + D("RM00500300000001") - D("RM00500400000001")
			- sum("RS075008") - sum("RS075009") - sum("RS076008") - sum("RS076009")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7158", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RM00500600000001";
		if(checkAssente(L("B18")) && checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
			// Column 6 takes what seNegativo keeps of the same balance, made positive with abs,
			// plus the RV066 column 3 total; when neither branch applies, column 6 must be absent.
			calcolato = round(sePositivo(abs(seNegativo(D("RM00500100000001") 
					-D("RM00500200000001") 
					+D("RM00500300000001")
					-D("RM00500400000001"))) 
					+ sum("RV066003")));
			
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7159", d.getInf().CONFERMA);
		}
		
		else if(checkPresente(L("B18"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RM00500100000001") 
					-D("RM00500200000001") 
					+D("RM00500300000001")
					-D("RM00500400000001")
					-sum("RS075008")
					-sum("RS075009")
					-sum("RS076008")
					-sum("RS076009"))) 
					+ sum("RV066003")));
			
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7160", d.getInf().CONFERMA);
		}
		
		else {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}
			
		//righe 11 e 12
		for (int k = 1; k <= getNumMaxMod(); k++) {
			modAcc = Util.formNum(8, k);
			for(rigaI = 11; rigaI <= 12; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RM" + riga + "002" + modAcc;
				// Column 2 is eight percent of column 1, so 5000 gives 400, and column 4 is column
				// 2 less column 3.
				calcolato = round(sePositivo(D("RM" + riga + "001" + modAcc) * 0.08));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7162", d.getInf().CONFERMA, true);
				
				//Col 4
				codiceCampo = "RM" + riga + "004" + modAcc;
				calcolato = round(sePositivo(D("RM" + riga + "002" + modAcc) - D("RM" + riga + "003" + modAcc)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7163", d.getInf().CONFERMA);
			}
		}
		
	}
	
	
	@Override
	protected void liquidaComponente() {
		
		double ALIQUOTA_MEDIA = 0;
		double ALIQUOTA1 = 0;
		double ALIQUOTA2 = 0;
		
		//liquidazioni calcolate
		liquidaCalcolati();
		// Computed fields are inserted before the superclass pass and before the checks below.
		super.liquidaComponente();
		
		inizializzaVariabili();
		
		
		String modAcc = null;
		//Controlli presenza
		for (int k = 1; k <= getNumMaxMod(); k++) {
			modAcc = Util.formNum(8, k);
			for(rigaI = 1; rigaI <= 4; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RM" + riga + "001" + modAcc;
	   		 	
	   		 	//Col1
	   		 	if(isPresenteDatoNelRigo("RM" +riga, modAcc) && checkAssente(L("RM" +riga +"007" +modAcc))) controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);	   		 	
	   		 	
	   		 	//Col2
	   		 	codiceCampo = "RM" + riga + "002" + modAcc;
	   		 	if(isPresenteDatoNelRigo("RM" +riga, modAcc)) controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
	   		 	
	   		 	codiceCampo = "RM" + riga + "003" + modAcc;
	   		 	//aliquota media
				ALIQUOTA_MEDIA = (D("RN00900100000001") / D("RN00601000000001")) * 100;
				
				ALIQUOTA1 = max(24, ALIQUOTA_MEDIA);
				
				ALIQUOTA2 = 24;
				
				//Col3
	   		 	if(isPresenteDatoNelRigo("RM" +riga, modAcc)) {
	   		 		// Column 3 must fall in a band 10.5 points wide: with RN007 present and an
	   		 		// average of 30 the band is 30 to 40.5, otherwise 24 to 34.5, and B18 also
	   		 		// forces 24 to 34.5. Without B18, it is unchecked when B19 is set or B12 is
	   		 		// outside 0 to 1.
	   		 		if(checkAssente(L("B18")) && checkAssente(L("B19")) && range(D("B12"), 0, 1)){
	   		 			if(checkPresente(D("RN00700100000001"))) controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7152", d.getInf().CONFERMA, new double[]{ALIQUOTA1, ALIQUOTA1 + 10.5});
	 	   		 		else controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7152", d.getInf().CONFERMA, new double[]{ALIQUOTA2, ALIQUOTA2 + 10.5});
	   		 		}
   		 		else if(checkPresente(L("B18"))){
   		 			controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "7152", d.getInf().CONFERMA, new double[]{ALIQUOTA2, ALIQUOTA2 + 10.5});
	   		 	}
	   		 }		 							
			
	   		 //Col5
	   		 codiceCampo = "RM" + riga + "005" + modAcc;
   		 	 // Column 5 may not exceed column 4 under the same B19 and B12 conditions used for
   		 	 // columns 4 and 6.
   		 	 if(checkAssente(L("B19")) && esclusoDalRange(D("B12"), 2, 3)) {
   		 		calcolato = round(sePositivo(D("RM" +riga +"004" +modAcc)));		
   		 		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7154", d.getInf().CONFERMA);
   		 	 }
	   		 
			}
			
			// After the row loop, this date check is applied once per module to row 3 column 7
			// only.
			codiceCampo = "RM003007" + modAcc;
			//assente se la data B62 è anteriore al 08/10/2015
			if(data1MinoreDiData2(S("B62"), "08/10/2015")) controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().CONFERMA);
			
		}		
		
		// Closes the component after every computed and checked field.
		super.postliquida();
	}
	
	
}
