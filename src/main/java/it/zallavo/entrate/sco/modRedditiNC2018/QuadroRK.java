/*
 * Checks and recomputes the totals of quadro RK across every module of the declaration.
 * preliquidaComponente prepares the output fields, and liquidaComponente then walks rows 002–014
 * of each module. During that walk it warns about zero fields and builds two column sums.
 * Afterwards it works on module 00000001 only, where it writes the computed rows RK015001,
 * RK019001 and RK022001 and compares them and other rows against values from quadri RN and RQ.
 * Later steps read rows written earlier, so the order of the computations matters.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRKGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRK extends QuadroRKGenerale {
	
	protected void liquidaComponente() {
		// Both running totals span all modules, so they are compared only after the loop ends.
		double mioRK001001Calc = 0;
		double mioRK015001Calc = 0;
		double mioCalc = 0;
		String nMod = null;
		String nRiga =null;
		String codice = null;
		
		for (int mm = 1; mm <= getNumMaxMod(); mm++) {
			// The module number is formatted to eight characters to form the suffix of each field
			// code, like the literal "00000001" used below.
			nMod = Util.formNum(8, mm);	
			for (int rr=2; rr < 8 ; rr++) {
				nRiga = Util.formNum(3, rr);
				// Zero checks run only for rows present in this module, while the column 002 sum
				// below is added even when the row is absent.
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
					codice = quadro+nRiga+"001"+nMod;
					if (L(codice) == 0)									
						DIA(d.getInf().WARNING_CONTROLLI, "1016", codice,"","");
					
					codice = quadro+nRiga+"002"+nMod;
					if (L(codice) == 0)									
						DIA(d.getInf().WARNING_CONTROLLI, "1016", codice,"","");
				}			
				mioRK001001Calc += D("RK" + nRiga +"002"+nMod);
			}
			for (int rr=8; rr < 15 ; rr++) {
				nRiga = Util.formNum(3, rr);
				// Column 003 of rows 008–014 across all modules feeds the RK015001 total; e.g. 100
				// in RK008003 of module 1 and 50 in RK009003 of module 2 give 150.
				mioRK015001Calc += D("RK" + nRiga +"003"+nMod);
				if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
					codice = quadro+nRiga+"001"+nMod;
					if (L(codice) == 0)									
						DIA(d.getInf().WARNING_CONTROLLI, "1016", codice,"","");
					
					codice = quadro+nRiga+"002"+nMod;
					// Column 002 of these rows is checked against the value of field B62 with type
					// "DT" rather than by a zero test.
					controllaMaggioreUguale(false, codice, "DT", S("B62"), "1813", 16);
					
					codice = quadro+nRiga+"003"+nMod;
					if (L(codice) == 0)									
						DIA(d.getInf().WARNING_CONTROLLI, "1016", codice,"","");
				}			
			}			
		}
		codice = "RK001001"+"00000001";
		if (mioRK001001Calc != D(codice))
			DIA(usaWarning,d.getInf().CONFERMA, "5345", "RK002002"+"00000001", S(codice), String.valueOf(mioRK001001Calc));
		
		controllaUguaglianza(usaWarning,codice, "NP", D("RN036001" + "00000001"), "1018", d.getInf().CONFERMA);
		
		inserisciCampo("RK015001"+"00000001", mioRK015001Calc);
		if (mioRK015001Calc != D("RK015001"+"00000001"))
			DIA(d.getInf().CONFERMA, "1018", "RK015001"+"00000001", S("RK015001"+"00000001"), mioRK015001Calc);
		
		String codiceCampo = "RK018001"+"00000001";
		mioCalc = getValoreSePositivo(D("RK016001"+"00000001")-D("RK017001"+"00000001"));
		if (mioCalc < D(codiceCampo))
			DIA(d.getInf().CONFERMA, "1027", codiceCampo, S(codiceCampo), mioCalc);
		
		// The error level defaults to CONFERMA and becomes the congruence level only when
		// usaWarning is set.
		int rc = d.getInf().CONFERMA;
		if (usaWarning)
			rc = getLivelloErroreCongruenza(rc);		
		controllaMinoreUguale(codiceCampo,  D("RN033001"+"00000001"), rc);
		
		// Math.max clamps the balance at zero: RK015001 1000 + RK016001 200 − RK017001 300 −
		// RK018001 1500 gives −600, which is stored as 0. This reads the RK015001 inserted just
		// above, so it must follow that step.
		mioCalc = getValoreSePositivo(Math.max(0, (D("RK015001"+"00000001")+ D("RK016001"+"00000001")-D("RK017001"+"00000001")-D("RK018001"+"00000001"))));
		inserisciCampo("RK019001"+"00000001", mioCalc);
		if (mioCalc != D("RK019001"+"00000001"))
			DIA(d.getInf().CONFERMA, "1018", "RK019001"+"00000001",S("RK019001"+"00000001"), mioCalc);

		codiceCampo = "RK020001"+"00000001";
		if (D(codiceCampo) > D("RK019001"+"00000001"))
			DIA(d.getInf().CONFERMA, "1027", codiceCampo, S(codiceCampo), D("RK019001"+"00000001"));
		
		// The expected RK020001 is the positive part of RN033001 plus RN034002 less RK018001.
		controllaUguaglianza(usaWarning,codiceCampo, getValoreSePositivo(L("RN033001"+"00000001")+L("RN034002"+"00000001")-L("RK018001"+"00000001")), d.getInf().CONFERMA);
		
		codice = "RK021001" +"00000001";
		long calcolato = L("RQ006001"+"00000001");
		if (L(codice) != calcolato)
			DIA(usaWarning,16, "5321", codice, S(codice),calcolato);			
		
		// Reads RK019001 as inserted above; e.g. 900 − 300 − 700 is clamped to 0 before RK022001
		// is written.
		mioCalc = Math.max(0, (D("RK019001"+"00000001")-D("RK020001"+"00000001") - D("RK021001"+"00000001")));
		inserisciCampo("RK022001"+"00000001", mioCalc);
		if (mioCalc != D("RK022001"+"00000001"))
			DIA(d.getInf().CONFERMA, "1018", "RK022001"+"00000001",S("RK022001"+"00000001"), mioCalc);

	}

	public void controllaImportoDiminuzioneVersamentiIS(boolean usaWarning) {
	}

	/**
	 * usaWarning goes to the superclass and is also stored on this instance, where
	 * liquidaComponente reads it.
	 */
	public QuadroRK(Trace pTrace, ContenutoDocumento pDoc,String pQuadroDaLiquidare, boolean usaWarning) {
		super(pTrace, pDoc, pQuadroDaLiquidare,usaWarning);
		this.usaWarning = usaWarning;
	}
	
	/**
	 * Output fields of this quadro are prepared for every module before liquidaComponente runs.
	 */
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
	}

}
