/*
 * Recomputes and checks quadro RM over every module. liquidaCalcolati derives percentage-based
 * amounts for rows 001–003, 006–009 and 011–012 of each module, plus the balance row RM010 of
 * module 00000001. liquidaComponente runs it first, then the superclass logic, then presence and
 * range checks that depend on whether a row has data. Row numbers come from getRiga applied to the
 * loop counter rigaI. The fields codiceCampo, calcolato, riga, rigaI, A and B are shared across
 * steps, so each step sets them before its check.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRMGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale {

	/**
	 * usaWarning is passed to the superclass and also kept on this instance.
	 */
	public QuadroRM(Trace pTrace, ContenutoDocumento pDoc,String pQuadroDaLiquidare, boolean usaWarning) {
		super(pTrace, pDoc, pQuadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();		
	}
	
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
		
		String mod = null;

		
		for(int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);			
			for (rigaI = 1; rigaI <= 3; rigaI++) {
				riga = getRiga(rigaI);
			
				codiceCampo = "RM"+riga+"005"+mod;
				// Column 005 is computed only when column 006 of the row is absent; e.g. 2000 in
				// 003 and 20 in 004 give 2000 × 20 / 100 = 400.
				if ( checkAssente(L("RM"+riga+"006"+mod))){
					calcolato = round(sePositivo(D("RM"+riga+"003"+mod) * D("RM"+riga+"004"+mod) / 100));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6391", d.getInf().CONFERMA,true);
				}				
			}					
			for (rigaI=6; rigaI<= 9;rigaI++){
				riga = getRiga(rigaI);
			
				codiceCampo = "RM"+riga+"004"+mod;
				// Column 004 is the percentage in 003 applied to 002, and 006 is then 004 less
				// 005, so the 006 step must stay after this one.
				calcolato = round(sePositivo((D("RM"+riga+"002"+mod)*D("RM"+riga+"003"+mod))/100));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6393", d.getInf().CONFERMA,true);
				
				codiceCampo = "RM"+riga+"006"+mod;
				calcolato = round(sePositivo((D("RM"+riga+"004"+mod)
											-D("RM"+riga+"005"+mod)
											)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6395", d.getInf().CONFERMA);
				
				
			}
		}
		
		codiceCampo = "RM010001"+"00000001";
		// Sums column 006 of rows 006–009 over all modules, selected by prefix.
		calcolato = round(sePositivo(sum("RM006006") 
									+sum("RM007006")
									+sum("RM008006")
									+sum("RM009006"))
									);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6396", d.getInf().BLOCCANTE_NO_BP);			
				
		codiceCampo = "RM010005"+"00000001";
		// The same balance RM010001 − RM010002 + RM010003 − RM010004 feeds both 005 and 006.
		// Column 005 takes it through sePositivo, and 006 takes the absolute value of seNegativo,
		// so the two fields carry the two sides of one result.
		calcolato = round(sePositivo((D("RM010001"+"00000001")-D("RM010002"+"00000001")+D("RM010003"+"00000001")-D("RM010004"+"00000001"))));	
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6397", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RM010006"+"00000001";
		calcolato = round(sePositivo(abs(seNegativo(D("RM010001"+"00000001")-D("RM010002"+"00000001")+D("RM010003"+"00000001")-D("RM010004"+"00000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6398", d.getInf().BLOCCANTE_NO_BP);

		for(int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);			
			for (rigaI=11; rigaI<= 12;rigaI++){
				riga = getRiga(rigaI);

				codiceCampo = "RM"+riga+"002"+mod;
				// Column 002 is 8% of column 001, so 1000 gives 80; column 004 is then 002 less
				// 003.
				calcolato = round(sePositivo((D("RM"+riga+"001"+mod)*0.08)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6399", d.getInf().CONFERMA,true);
				
				codiceCampo = "RM"+riga+"004"+mod;
				calcolato = round(sePositivo(D("RM"+riga+"002"+mod)
											-D("RM"+riga+"003"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6400", d.getInf().CONFERMA);
				
			}
		}

		
	}
	
	/**
	 * Calculations run first, so the presence and range checks read computed values.
	 */
	protected void liquidaComponente()  {
		this.liquidaCalcolati();

		super.liquidaComponente();
		inizializzaVariabili();
		
		String mod = null;

		
		for(int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);			
			for (rigaI = 1; rigaI <= 3; rigaI++) {
				riga = getRiga(rigaI);			

				codiceCampo = "RM"+riga+"001"+mod;
				if (isPresenteDatoNelRigo("RM"+riga,mod))
					controllaPresenza(false,codiceCampo, "AN", d.getInf().CONFERMA);

				codiceCampo = "RM"+riga+"002"+mod;
				if (isPresenteDatoNelRigo("RM"+riga,mod))
					controllaPresenza(false,codiceCampo, "N3", d.getInf().CONFERMA);

				codiceCampo = "RM"+riga+"003"+mod;
				if (isPresenteDatoNelRigo("RM"+riga,mod))
					controllaPresenza(false,codiceCampo, "NP", d.getInf().CONFERMA);
				
				codiceCampo = "RM"+riga+"004"+mod;
				// Column 004 is required only when 006 is absent, the same condition that gates
				// its computation.
				if (isPresenteDatoNelRigo("RM"+riga,mod) && checkAssente(L("RM"+riga+"006"+mod)))
					controllaPresenza(false,codiceCampo, "PC", d.getInf().CONFERMA);
	
			}
		}
		
		codiceCampo = "RM005001"+"00000001";
		if (isPresenteDatoNelRigo("RM005","00000001"))
			controllaPresenza(false,codiceCampo, "NP",	d.getInf().CONFERMA);
		
		codiceCampo = "RM005002"+"00000001";
		if (isPresenteDatoNelRigo("RM005","00000001"))
			controllaPresenza(false,codiceCampo, "NP",	d.getInf().CONFERMA);
		
			
		for(int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);		
			for (rigaI=6; rigaI<= 9;rigaI++){
				riga = getRiga(rigaI);			
			
				codiceCampo = "RM"+riga+"001"+mod;
				// Column 001, with type CF, is required only when column 007 of the row is absent.
				if ( isPresenteDatoNelRigo("RM"+riga,mod) && checkAssente(L("RM"+riga+"007"+mod)) )
					controllaPresenza(false,codiceCampo, "CF",	d.getInf().CONFERMA);
					
				codiceCampo = "RM"+riga+"002"+mod;
				if (isPresenteDatoNelRigo("RM"+riga,mod))
					controllaPresenza(false,codiceCampo, "NP", d.getInf().CONFERMA);
				
				codiceCampo = "RM"+riga+"003"+mod;
				double ALIQUOTA_RN = 0;
				// The RN rate is computed only when RN016001 is positive, which avoids division by
				// zero; otherwise it stays 0. E.g. RN019001 of 2400 over RN016001 of 10000 gives
				// 24.
				if (D("RN016001"+"00000001") > 0){
					ALIQUOTA_RN = (D("RN019001"+"00000001") / D("RN016001"+"00000001")) *100;
				}	
				if (isPresenteDatoNelRigo("RM"+riga,mod)){
					// The bounds for column 003 are built from 24 and the RN rate, with the upper
					// one adding 10.5 points. They are set only for rows with data, the same rows
					// the range check uses them for.
					A = max(24,ALIQUOTA_RN);
					B = max(24,ALIQUOTA_RN+10.5);
				}	
				
				if ( isPresenteDatoNelRigo("RM"+riga,mod))
					controllaCampoInclusoNelRange(usaWarning,codiceCampo, "PC", "6392",
														d.getInf().CONFERMA, new double[] { A, B });
				
				codiceCampo = "RM"+riga+"005"+mod;
				calcolato = round(sePositivo(D("RM"+riga+"004"+mod)));
				// Column 005 may not exceed column 004 of the same row.
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6394", d.getInf().BLOCCANTE_NO_BP);
				
			}
		}
		
		
		// postliquida runs last, after every check.
		super.postliquida();		
	}
}
