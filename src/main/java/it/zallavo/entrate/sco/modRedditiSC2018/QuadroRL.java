/*
 * Adds quadro RL rules on top of QuadroRLGenerale. liquidaCalcolati derives RL003, RL014 and RL015
 * from other RL columns and inserts them. liquidaComponente then runs those computations, the
 * superclass pass, and the per-module presence and limit checks, finishing with postliquida. The
 * inherited fields codiceCampo and calcolato carry each field code and expected value into the
 * check calls, so each step sets both before calling.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroRLGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale {
	
	public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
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
		
		// inizializzaVariabili is called after each superclass pass, before codiceCampo and
		// calcolato are reused here.
		super.liquidaCalcolati();
		
		inizializzaVariabili();
		
		//RL003 colonna 2: somma della colonna 2 delle righe 1 e 2, non negativa
		codiceCampo = "RL00300200000001";
		// sum receives a row-and-column prefix with no module part, unlike the full codes used
		// elsewhere.
		calcolato = round(sePositivo(sum("RL001002") + sum("RL002002")));			
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7139", d.getInf().BLOCCANTE_NO_BP);
		
		//RL003 colonna 3: somma della colonna 3 della riga 2, non negativa
		codiceCampo = "RL00300300000001";
		calcolato = round(sePositivo(sum("RL002003")));			
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7140", d.getInf().BLOCCANTE_NO_BP);
		
		// Example: RL005 to RL013 column 1 totalling 1000 gives RL014 column 1 of 1000, and a
		// negative total is stored as zero; the leading false stands where QuadroRM sometimes
		// passes usaWarning.
		codiceCampo = "RL01400100000001";
		calcolato = round(sePositivo(D("RL00500100000001") + D("RL00600100000001") +
				D("RL00700100000001") + D("RL00800100000001") +
				D("RL00900100000001") + D("RL01000100000001") +
				D("RL01100100000001") + D("RL01200100000001") +
				D("RL01300100000001")));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7148", d.getInf().BLOCCANTE_NO_BP);
		
		
		
		codiceCampo = "RL01400200000001";
		// Column 2 adds the same rows except RL007 and RL008, which also get no column 2 limit
		// check in liquidaComponente.
		calcolato = round(sePositivo(D("RL00500200000001") + D("RL00600200000001") +
				D("RL00900200000001") + D("RL01000200000001") +
				D("RL01100200000001") + D("RL01200200000001") +
				D("RL01300200000001")));
		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7149", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RL01500100000001";
		// Must run after both RL014 columns are inserted: 1000 minus 300 gives 700, while 300
		// minus 1000 gives zero.
		calcolato = round(sePositivo(D("RL01400100000001") - D("RL01400200000001")));		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7150", d.getInf().BLOCCANTE_NO_BP);
		
		
	}
	
	
	@Override
	protected void liquidaComponente() {
		
		//liquidazioni calcolate
		liquidaCalcolati();
		super.liquidaComponente();
		
		//Controlli di validazione
		inizializzaVariabili();
		
		String modAcc = null;

		//Controlli presenza
		for (int k = 1; k <= getNumMaxMod(); k++) {
			modAcc = Util.formNum(8, k);
			
			//RL001 colonna 1
			codiceCampo = "RL001001" + modAcc;
   		 	// Column 1 of RL001, and of RL002 below, is required only in modules where that row
   		 	// carries some data.
   		 	if(isPresenteDatoNelRigo("RL001", modAcc))
   		 	controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
   		 	
   		 	//RL002 colonna 1
   		 	codiceCampo = "RL002001" + modAcc;
	   		if(isPresenteDatoNelRigo("RL002", modAcc))
	   		controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
	   			
	   		//RL002 colonna 3
   		 	codiceCampo = "RL002003" + modAcc;
   		 	// Column 3 of RL002 may not exceed column 2 of the same module.
   		 	calcolato = round(sePositivo(D("RL002002" + modAcc)));
   		 	controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7138", d.getInf().BLOCCANTE_NO_BP);
   		 	
		}
		
		 // For rows 5, 6 and 9 to 13, column 2 may not exceed column 1; for example, RL005 column
		 // 1 of 800 caps column 2 at 800.
		 codiceCampo = "RL00500200000001";
		 calcolato = round(sePositivo(D("RL00500100000001")));
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7141", d.getInf().BLOCCANTE_NO_BP);
			
		 codiceCampo = "RL00600200000001";
		 calcolato = round(sePositivo(D("RL00600100000001")));
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7142", d.getInf().BLOCCANTE_NO_BP);
			
		 codiceCampo = "RL00900200000001";
		 calcolato = round(sePositivo(D("RL00900100000001")));
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7143", d.getInf().BLOCCANTE_NO_BP);
			
		 codiceCampo = "RL01000200000001";
		 calcolato = round(sePositivo(D("RL01000100000001")));
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7144", d.getInf().BLOCCANTE_NO_BP);
			
		 codiceCampo = "RL01100200000001";
		 calcolato = round(sePositivo(D("RL01100100000001")));
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7145", d.getInf().BLOCCANTE_NO_BP);
			
		 codiceCampo = "RL01200200000001";
		 calcolato = round(sePositivo(D("RL01200100000001")));
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7146", d.getInf().BLOCCANTE_NO_BP);
			
		 codiceCampo = "RL01300200000001";
		 calcolato = round(sePositivo(D("RL01300100000001")));
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7147", d.getInf().BLOCCANTE_NO_BP);
			
		 //RL01600100000001
		 codiceCampo = "RL01600100000001";
		 calcolato = round(sePositivo(D("RL01400100000001")));
		 // Unlike the other limits, RL016 against RL014 column 1 is raised with CONFERMA rather
		 // than BLOCCANTE_NO_BP.
		 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7151", d.getInf().CONFERMA);
			
		
		
		// Runs last, after every computed and validated field.
		super.postliquida();
		
	}
	
}
