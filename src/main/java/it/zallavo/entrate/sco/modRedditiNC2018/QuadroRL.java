/*
 * Recomputes and checks quadro RL. liquidaComponente first runs liquidaCalcolati, which derives
 * the module-wide totals RL003002 and RL003003 and the summary rows RL020001, RL020002 and
 * RL021001 of module 00000001. It then runs the superclass logic, followed by per-module and
 * per-row checks. Each check reuses the shared fields codiceCampo and calcolato, so every step
 * sets both before calling the check. Most checks use BLOCCANTE_NO_BP, while the RL019002 range
 * and the RL022001 limit use CONFERMA.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRLGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale {
	
	/**
	 * usaWarning is passed to the superclass and also kept on this instance.
	 */
	public QuadroRL(Trace pTrace, ContenutoDocumento pDoc,String pQuadroDaLiquidare, boolean usaWarning) {
		super(pTrace, pDoc, pQuadroDaLiquidare,usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	
	
	/**
	 * Superclass calculations run first, and the shared working variables are reset before this
	 * quadro's totals are computed.
	 */
	protected void liquidaCalcolati(){
		super.liquidaCalcolati();
		inizializzaVariabili();
		
		codiceCampo = "RL003002"+"00000001";
		// sum takes a six-character row-and-column prefix with no module suffix, so this total
		// covers column 002 of rows 001 and 002 in every module.
		calcolato = round(sePositivo(sum("RL001002")	+
										sum("RL002002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6372", d.getInf().BLOCCANTE_NO_BP);		
		

		
		codiceCampo = "RL003003"+"00000001";
		calcolato = round(sePositivo(sum("RL002003")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6373", d.getInf().BLOCCANTE_NO_BP);
	
		
		codiceCampo = "RL020001"+"00000001";
		// Adds column 001 of every row from 005 through 019 of the first module.
		calcolato = round(sePositivo(D("RL005001"+"00000001")	+	D("RL006001"+"00000001")	+	D("RL007001"+"00000001") +
									 D("RL008001"+"00000001")	+	D("RL009001"+"00000001")	+	D("RL010001"+"00000001") +
									 D("RL011001"+"00000001")	+	D("RL012001"+"00000001")	+	D("RL013001"+"00000001") + 
									 D("RL014001"+"00000001")	+	D("RL015001"+"00000001")	+	D("RL016001"+"00000001") + 
									 D("RL017001"+"00000001")	+	D("RL018001"+"00000001")	+	D("RL019001"+"00000001")
									));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
			
		
		codiceCampo = "RL020002"+"00000001";
		// This column-002 total leaves out rows 009, 010 and 011, which also have no per-row check
		// in liquidaComponente.
		calcolato = round(sePositivo(D("RL005002"+"00000001")	+	D("RL006002"+"00000001")	+	D("RL007002"+"00000001") +
									 D("RL008002"+"00000001")	+	D("RL012002"+"00000001")	+	D("RL013002"+"00000001") +
								     D("RL014002"+"00000001")	+	D("RL015002"+"00000001")	+	D("RL016002"+"00000001") + 
			 						 D("RL017002"+"00000001")	+	D("RL018002"+"00000001")	+	D("RL019002"+"00000001")
									));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6388", d.getInf().BLOCCANTE_NO_BP);	
		
		codiceCampo = "RL021001"+"00000001";
		// RL021001 is derived from the two totals just computed, so it must stay after them.
		calcolato = round(sePositivo(sePositivo(D("RL020001"+"00000001") - D("RL020002"+"00000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6389", d.getInf().BLOCCANTE_NO_BP);
	}
	
	/**
	 * Totals are computed before the checks, so the checks read the updated values.
	 */
	protected void liquidaComponente() {
		this.liquidaCalcolati();
		
		super.liquidaComponente();
		inizializzaVariabili();

		
		String mod = null;
		for(int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);			
			
			codiceCampo = "RL001001"+mod;
			// Column 001 is required only when the row carries some data in this module.
			if (isPresenteDatoNelRigo("RL001",mod))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RL002001"+mod;
			if (isPresenteDatoNelRigo("RL002",mod))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RL002003"+mod;
			calcolato = round(sePositivo(D("RL002002"+mod)));
			// In each module, column 003 of row 002 may not exceed column 002.
			controllaMinoreUguale(false, codiceCampo,"NP", calcolato, "6371", d.getInf().BLOCCANTE_NO_BP);
			
			
		}
			
		codiceCampo = "RL005002"+"00000001";
		calcolato = round(sePositivo(D("RL005001"+"00000001")));
		// From here on, column 002 of each row of module 1 must not exceed its column 001,
		// rounded; e.g. RL005001 of 1200 allows RL005002 up to 1200.
		controllaMinoreUguale(false, codiceCampo,"NP",	calcolato, "6374", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL006002"+"00000001";
		calcolato = round(sePositivo(D("RL006001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP",	calcolato, "6375", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL007002"+"00000001";
		calcolato = round(sePositivo(D("RL007001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6376", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL008002"+"00000001";
		calcolato = round(sePositivo(D("RL008001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6377", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL012002"+"00000001";
		calcolato = round(sePositivo(D("RL012001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6378", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL013002"+"00000001";
		calcolato = round(sePositivo(D("RL013001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6379", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL014002"+"00000001";
		calcolato = round(sePositivo(D("RL014001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6380", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL015002"+"00000001";
		calcolato = round(sePositivo(D("RL015001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6381", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL016002"+"00000001";
		calcolato = round(sePositivo(D("RL016001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6382", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL017002"+"00000001";
		calcolato = round(sePositivo(D("RL017001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6383", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL018002"+"00000001";
		calcolato = round(sePositivo(D("RL018001"+"00000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6384", d.getInf().BLOCCANTE_NO_BP);
		
		
		codiceCampo = "RL019002"+"00000001";
		// RL019002 must lie between 75% and 85% of RL019001: with RL019001 at 1000, the upper
		// bound is 850 and the lower bound 750, each rounded.
		calcolato = round(sePositivo(D("RL019001"+"00000001") * 0.85));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6385", d.getInf().CONFERMA);
		calcolato = round(sePositivo(D("RL019001"+"00000001")* 0.75));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6386",d.getInf().CONFERMA);

		
		codiceCampo = "RL022001"+"00000001";
		calcolato = round(sePositivo(D("RL020001"+"00000001")));
		// Compared against RL020001 as computed in liquidaCalcolati.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6390", d.getInf().CONFERMA);
		// postliquida runs last, after every check.
		super.postliquida();	
	}  
}
