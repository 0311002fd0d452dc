/*
 * Runs the RG checks for each module from 1 to getNumMaxMod(). For every module it builds field
 * codes from a rigo, a column and an 8-character module suffix. It then ties the RG002 columns to
 * each other and checks the RG002 total and the four RG032 columns against values derived from
 * RG031 and RG026. After the loop, the RG038 flag rules run once on module 1 codes. Calculated
 * values are prepared first through liquidaCalcolati, and the parent's postliquida ends the pass.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRGGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRG extends QuadroRGGenerale {
	
	public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarnings) {
		super(d, doc, quadroDaLiquidare, usaWarnings);
		this.usaWarning =usaWarnings;
	}

	@Override
    protected void preliquidaComponente() {
    	super.preliquidaComponente();
    	
    }

	@Override
 	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
 		inizializzaVariabili();
	
 	}
	@Override
    protected void liquidaComponente() {
    	// Calculated values are prepared before the parent's own checks run, and
    	// inizializzaVariabili is called again before the per-module loop reuses codiceCampo and
    	// calcolato.
    	liquidaCalcolati();
    	super.liquidaComponente();
    	inizializzaVariabili();
    	String mod=null;
    	    
	    for(int m=1;m<=getNumMaxMod();m++){
	    
	    	// The suffix for module 1 matches the hard-coded 00000001 ending of the RG038 codes
	    	// used after the loop.
	    	mod=Util.formNum(8, m);
     	//elaborazioni
		codiceCampo = "RG002002"+mod;
		
		// Each of columns 2 to 5 gets its absence rule only when another listed column is filled.
		// Columns 2 and 5 look only at columns 3 and 4, while columns 3 and 4 also look at columns
		// 2 and 5.
		if(checkPresente(D("RG002003"+mod))||checkPresente(D("RG002004"+mod)))
		controllaAssenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RG002003"+mod;
		if(checkPresente(D("RG002002"+mod))||checkPresente(D("RG002005"+mod))||checkPresente(D("RG002004"+mod)))
		controllaAssenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RG002004"+mod;
		if(checkPresente(D("RG002002"+mod))||checkPresente(D("RG002005"+mod))||checkPresente(D("RG002003"+mod)))
		controllaAssenza(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RG002005"+mod;
		if(checkPresente(D("RG002003"+mod))||checkPresente(D("RG002004"+mod)))
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		// Totale disponibile rigo RG
		codiceCampo = "RG002006"+mod;
		// The declared total must be at least the sum of columns 1 to 5, with a negative sum
		// counted as zero.
		calcolato = round(sePositivo(D("RG002001" + mod) + D("RG002002" + mod) + D("RG002003" + mod)
				+ D("RG002004" + mod) + D("RG002005" + mod)));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6351", d.getInf().BLOCCANTE_NO_BP);

		

    	// Colonna 1 – Totale dell’utilizzabile
		codiceCampo = "RG032001" + mod;
		
		// Column 1 may use 80% of RG031 column 1, or all of it when B66 equals 3.
		double PERCENTUALE = 0.80;
		if(D("B66")==3)
		PERCENTUALE=1;
		if (isModulo1(mod) && D("RG031001" + mod) > 0) {
			if (isSoggettoOperativo()) {
				// The bound is min(share, RG031 minus RG026) for an operative subject in module 1
				// and for any subject in later modules. For example, RG031 1000 and RG026 300 at
				// 80% give min(800, 700) = 700.
				calcolato = round(sePositivo(min((D("RG031001" + mod) * PERCENTUALE), D("RG031001" + mod) - D("RG026001" + mod))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6352", d.getInf().CONFERMA);
			}
			if (!isSoggettoOperativo()) {
				// A non-operative subject in module 1 subtracts the larger of RS057 column 1 and
				// RG026. With RS057 at 500, the same example gives min(800, 500) = 500.
				calcolato = round(sePositivo(min((D("RG031001" + mod) * PERCENTUALE), sePositivo(D("RG031001" + mod) - max(D("RS05700100000001"), D("RG026001" + mod))))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6352", d.getInf().CONFERMA);
			}
		} else if (!isModulo1(mod) && D("RG031001" + mod) > 0) {
			calcolato = round(sePositivo(min((D("RG031001" + mod) * PERCENTUALE), D("RG031001" + mod) - D("RG026001" + mod))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6352", d.getInf().CONFERMA);
		} else if (D("RG031001" + mod) <= 0) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// Colonna 2
		codiceCampo = "RG032002" + mod;
		// Columns 2 and 3 are bounded by what is left of RG031 after RG026 (or the larger RS057
		// amount) and the earlier columns. When nothing is left after the earlier columns, the
		// field goes through controllaAssenzaEIns instead. A non-operative module 1 reports 6354
		// and 6356 instead of 6353 and 6355.
		if (isModulo1(mod) && D("RG031001" + mod) - D("RG032001" + mod) > 0) {
			if (isSoggettoOperativo()) {
				calcolato = round(sePositivo(D("RG031001" + mod) - D("RG026001" + mod) - D("RG032001" + mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);
			}
			if (!isSoggettoOperativo()) {
				calcolato = round(sePositivo(D("RG031001" + mod) - max(D("RS05700100000001"), D("RG026001" + mod)) - D("RG032001" + mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6354", d.getInf().CONFERMA);
			}
		} else if (!isModulo1(mod) && ((D("RG031001" + mod) - D("RG032001" + mod)) > 0)) {
			calcolato = round(sePositivo(D("RG031001" + mod) - D("RG026001" + mod) - D("RG032001" + mod)));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6353", d.getInf().CONFERMA);
		} else if (D("RG031001" + mod) - D("RG032001" + mod) <= 0) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// Colonna 3
		codiceCampo = "RG032003" + mod;
		if (isModulo1(mod) && (D("RG031001" + mod) - D("RG032001" + mod) - D("RG032002" + mod)) > 0) {
			if (isSoggettoOperativo()) {
				calcolato = round(sePositivo(D("RG031001" + mod) - D("RG026001" + mod) - D("RG032001" + mod) - D("RG032002" + mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6355", d.getInf().CONFERMA);
			}
			if (!isSoggettoOperativo()) {
				calcolato = round(sePositivo(D("RG031001" + mod) - max(D("RS05700100000001"), D("RG026001" + mod)) - D("RG032001" + mod) - D("RG032002" + mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6356", d.getInf().CONFERMA);
			}
		} else if (!isModulo1(mod) && (D("RG031001" + mod) - D("RG032001" + mod) - D("RG032002" + mod)) > 0) {
			calcolato = round(sePositivo(D("RG031001" + mod) - D("RG026001" + mod) - D("RG032001" + mod) - D("RG032002" + mod)));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6355", d.getInf().CONFERMA);
		} else if (D("RG031001" + mod) - D("RG032001" + mod) - D("RG032002" + mod) <= 0) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// Colonna 4 – TOTALE
		codiceCampo = "RG032004" + mod;
		// Column 4 must be at least the sum of columns 1 to 3.
		calcolato = round(sePositivo(D("RG032001" + mod) + D("RG032002" + mod) + D("RG032003" + mod)));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6357", d.getInf().BLOCCANTE_NO_BP);
     }
		 
		// Flag obbligatorio se compilato il rigo RG001 senza importi nel rigo RG038
		codiceCampo = "RG03800100000001";
		// If RG001 column 1 is filled but RG038 columns 2 to 4 add up to zero, the RG038 flag must
		// be present.
		if(checkPresente(S("RG00100100000001")) && D("RG03800200000001") + D("RG03800300000001") + D("RG03800400000001") ==0)
		controllaPresenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		// Con il flag impostato i campi seguenti del rigo RG038 sono controllati
		codiceCampo = "RG03800200000001";
		// When the flag equals 1, each of RG038 columns 2 to 4 goes through controllaAssenzaEIns.
		if(L("RG03800100000001")==1)
		controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RG03800300000001";
		if(L("RG03800100000001")==1)
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RG03800400000001";
		if(L("RG03800100000001")==1)
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
    	
    	
 		super.postliquida();
	}
	

}
