/*
 * Checks the RT quadro of a document by working out an expected value for each field from other
 * fields and passing it to an inherited check method, together with a message code and a severity
 * taken from d.getInf(). Two inherited fields carry state from step to step: codiceCampo names the
 * target field and calcolato holds the expected value, and both are set just before each check
 * call. liquidaComponente runs the base calculations and the base component logic first, then all
 * the checks, and ends with super.postliquida. Field codes join RT, a three-digit row, a
 * three-digit column and a module part from Util.formNum(8, m). Literal codes use module 00000001,
 * and two loops repeat their checks for each module from 1 up to getNumMaxMod().
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroRTGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * The check methods, lookups and working fields used below are not imported or declared here, so
 * they come from QuadroRTGenerale; this class supplies only the RT rules.
 */
public class QuadroRT extends QuadroRTGenerale {

	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		
		// usaWarning is passed to the super constructor and is also assigned here after super
		// returns, so the field holds the argument whatever the super constructor set.
		this.usaWarning = usaWarning;

		
	}

	@Override
	protected void preliquidaComponente() {

		// No extra preparation is added; the base step runs unchanged.
		super.preliquidaComponente(); // quadro base componente base
		
	}
	
	@Override
	protected void liquidaCalcolati() {
		
		super.liquidaCalcolati();
		// inizializzaVariabili runs only after the base calculations have finished.
		inizializzaVariabili();


	} 

	@Override
	protected void liquidaComponente() {

		// liquidaCalcolati must run before the base component logic. With the call on the next
		// line but one, inizializzaVariabili runs twice before the first check.
		liquidaCalcolati();
		super.liquidaComponente(); // riaggancio componente di base

		inizializzaVariabili();

		// ==== CONTROLLI BASE ESISTENZA CAMPI E VALIDAZIONE ESTREMI ====
		
		codiceCampo="RT00300100000001";
		calcolato=round(sePositivo(D("RT00300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7414", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT00300100000001";
		// Column 1 is checked only when column 2 of row 3 is absent. If RT002 column 1 is also
		// absent, the check is an equality check (7415). If RT002 column 1 is present, column 1
		// may be at most the expected value (7416). Either way the expected value wraps RT001
		// minus RT002 column 3 in seNegativo and abs.
		if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7415", d.getInf().CONFERMA);
		}
		else if (checkPresente(L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7416", d.getInf().CONFERMA);
		}
		
		codiceCampo="RT00300200000001";
		calcolato=round(sePositivo(D("RT00300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7417", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT00300200000001";
		if (checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300100000001"))) {
			// Column 2 uses the same difference, wrapped only in sePositivo, and is checked with
			// controllaUguaglianzaEIns only when RT002 column 1 and RT003 column 1 are both
			// absent.
			calcolato = round(sePositivo(D("RT00100100000001") - D("RT00200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7418", d.getInf().CONFERMA);
		}
		
		codiceCampo="RT00400200000001";
		calcolato=round(sePositivo(D("RT02300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7419", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT00400300000001";
		calcolato=round(sePositivo(D("RT00400100000001") + D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7420", d.getInf().BLOCCANTE_NO_BP);

		// codiceCampo is not reset here, so this second check still targets RT004 column 3. It
		// checks that field against RT003 column 2 minus RT005 column 2, with message 7421.
		calcolato=round(sePositivo(sePositivo(D("RT00300200000001")-D("RT00500200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7421", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT00500100000001";
		calcolato=round(sePositivo(D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7422", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT00500200000001";
		calcolato=round(sePositivo(D("RT00300200000001") - D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7423", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT00600100000001";
		calcolato=round(sePositivo(D("RT00300200000001") - D("RT00400300000001") - D("RT00500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7424", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT00700100000001";
		// RT007 reads RT006, which the check above targets, so the two keep this order. Example:
		// RT006 of 1000 gives 1000 × 0.20 = 200 before sePositivo and round.
		calcolato=round(sePositivo(D("RT00600100000001") * 0.20));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7425", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo="RT00800100000001";
		// RT008 is bounded by the smaller of RT007 and RT103 column 1 minus column 2. Example:
		// RT007 200 with RT103 of 500 and 450 gives min(200, 50) = 50.
		calcolato=round(sePositivo(min(D("RT00700100000001"),sePositivo(D("RT10300100000001") - D("RT10300200000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7426", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT01000100000001";
		calcolato=round(sePositivo(D("RT00700100000001") - D("RT00800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7427", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT01100100000001";
		// The absence check on RT011 runs only when RT001 is absent.
		if (checkAssente(D("RT00100100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		
		// QUADRO RT
		
		codiceCampo="RT02300100000001";
		// Rows 21 to 30 repeat the pattern of rows 1 to 11 with messages 7428 to 7441. They differ
		// in the cap on RT024 column 2, the 0.26 rate and the RT028 bound.
		calcolato=round(sePositivo(D("RT02300200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7428", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT02300100000001";
		if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7429", d.getInf().CONFERMA);
		}
		else if (checkPresente(L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7430", d.getInf().CONFERMA);
		}
		
		codiceCampo="RT02300200000001";
		calcolato=round(sePositivo(D("RT02300100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7431", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT02300200000001";
		if (checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300100000001"))) {
			calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7432", d.getInf().CONFERMA);
		}
		
		codiceCampo="RT02400200000001";
		calcolato=round(sePositivo(D("RT00300100000001") * 0.7692));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7433", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT02400300000001";
		calcolato=round(sePositivo(D("RT02400100000001") + D("RT02400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7434", d.getInf().BLOCCANTE_NO_BP);

		// codiceCampo still names RT024 column 3, so this second check (7435) also applies to that
		// field.
		calcolato=round(sePositivo(D("RT02300200000001")-D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7435", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02500100000001";
		calcolato=round(sePositivo(D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7436", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02500200000001";
		calcolato=round(sePositivo(D("RT02300200000001") - D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7437", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02600100000001";
		calcolato=round(sePositivo(D("RT02300200000001") - D("RT02400300000001") - D("RT02500200000001") ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7438", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02700100000001";
		// Example: RT026 of 1000 gives 1000 × 0.26 = 260 before sePositivo and round.
		calcolato = round(sePositivo(D("RT02600100000001") * 0.26));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7439", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo="RT02800100000001";
		// RT028 is bounded by RT103 column 1 minus column 2 minus RT008, so credit already taken
		// in RT008 lowers the room left here. Example: 500 − 450 − 30 = 20.
		calcolato=round(sePositivo(min(D("RT02700100000001"),sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7440", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT02900100000001";
		calcolato=round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7441", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo="RT03000100000001";
		if (checkAssente(D("RT02100100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
 
		// ==== PRORATA==========================
		String mod = null;
		// These checks repeat once for each module, from 1 up to getNumMaxMod(), and mod carries
		// the module part of every code in the loop.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);

			codiceCampo = "RT0610"+"01"+ mod;
			// If row RT061 holds any data for this module, column 1 of that row must be present
			// (check type N1).
			if (isPresenteDatoNelRigo("RT061", mod) )
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RT06300"+"1"+ mod;
			calcolato = round(sePositivo(D("RT06300"+"2"+ mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7442", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RT06300"+"1"+ mod;
			if (checkAssente(L("RT06200"+"1"+ mod)) && checkAssente(D("RT06300"+"2"+ mod))) {
				calcolato = round(sePositivo(abs(seNegativo(D("RT06100"+"2"+ mod) - D("RT06200"+"2"+ mod)))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7443", d.getInf().CONFERMA);
			}
			else if (checkPresente(L("RT06200"+"1"+ mod)) && checkAssente(D("RT06300"+"2"+ mod))) {
				calcolato = round(sePositivo(abs(seNegativo(D("RT06100"+"2"+ mod) - D("RT06200"+"2"+ mod)))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7444", d.getInf().CONFERMA);
			}
			
			codiceCampo = "RT06300"+"2"+ mod;
			calcolato = round(sePositivo(D("RT06300"+"1"+ mod)));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7445", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RT06300"+"2"+ mod;
			if (checkAssente(L("RT06200"+"1"+ mod)) && checkAssente(D("RT06300"+"1"+ mod))) {
				calcolato = round(sePositivo(D("RT06100"+"2"+ mod) - D("RT06200"+"2"+ mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7446", d.getInf().CONFERMA);
			}

			// ======= PRORATA OBBLIGATORIO
			
			codiceCampo = "RT06400"+"1"+ mod;
			// RT064 may not exceed RT063 column 2, and RT065 must equal RT063 column 2 minus
			// RT064.
			calcolato=round(sePositivo(D("RT06300"+"2"+ mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7447", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RT06500"+"1"+ mod;
			calcolato=round(sePositivo(D("RT06300"+"2"+ mod) - D("RT06400"+"1"+ mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7448", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RT06600"+"1"+ mod;
			// The rate depends on the value in RT061 column 1: 1 gives 0.40, 2 gives 0.4972 and 3
			// gives 0.5814. Any other value runs no check on RT066. Example: RT065 of 1000 with
			// value 1 gives 400.
			if (D("RT06100"+"1"+ mod)==2) {
				calcolato=round(sePositivo(D("RT06500"+"1"+ mod) * 0.4972));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7449", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RT06100"+"1"+ mod)==1) {
				calcolato=round(sePositivo(D("RT06500"+"1"+ mod) * 0.40));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7450", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if (D("RT06100"+"1"+ mod)==3) {
				calcolato=round(sePositivo(D("RT06500"+"1"+ mod) * 0.5814));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7451", d.getInf().BLOCCANTE_NO_BP, true);
			} 
			
			codiceCampo = "RT06900"+"1"+ mod;
			// The absence check on RT069 runs only when RT061 column 2 is absent for this module.
			if (checkAssente(D("RT06100"+"2"+ mod)))
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			
		}

		// ==== QUADRO RT ==========================
		
		codiceCampo="RT08500100000001"; 
		calcolato=round(sePositivo(D("RT08500200000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7452", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT08500100000001";
		if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			// This block follows the row 3 pattern, but here the difference has four terms: RT081
			// plus RT082, minus RT083 column 2, minus RT084.
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7453", d.getInf().CONFERMA);
		}
		else if (checkPresente(L("RT08300100000001")) && checkAssente(D("RT08500200000001"))) {
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7454", d.getInf().CONFERMA);
		}
		
		codiceCampo="RT08500200000001"; 
		calcolato=round(sePositivo(D("RT08500100000001")));
		controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7455", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT08500200000001"; 
		if (checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500100000001"))) {
			calcolato = round(sePositivo(D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001") - D("RT08400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7456", d.getInf().CONFERMA);
		}

		codiceCampo="RT08600100000001"; 
		calcolato=round(sePositivo(D("RT08500200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7457", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT08700100000001"; 
		calcolato=round(sePositivo(D("RT08500200000001") - D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7458", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT09200500000001";
		calcolato=round(sePositivo(D("RT00300100000001") - D("RT02400200000001") * 1.3));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7459", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo="RT09300500000001";
		calcolato=round(sePositivo(D("RT02300100000001") - D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7460", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT09400500000001";
		// sum receives the prefix RT063001 without a module part. Every other check in this file
		// passes a full code.
		calcolato=round(sePositivo(sum("RT06300"+"1")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7461", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT09500500000001";
		calcolato=round(sePositivo(D("RT08500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7462", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT10300200000001";
		calcolato=round(sePositivo(D("RT10300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7463", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT10300300000001";
		// RT103 column 3 subtracts column 2 and both credits, RT008 and RT028, from column 1.
		// Example: 500 − 400 − 50 − 20 = 30.
		calcolato=round(sePositivo(D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001")- D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7464", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo="RT10400100000001";
		// RT104 adds sum over the RT067 column 1 prefix to RT088 column 1.
		calcolato=round(sePositivo(sum("RT06700"+"1") + D("RT08800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7465", d.getInf().BLOCCANTE_NO_BP);
		
		
		// ==== RITENUTE

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8,m);
			
			// Rows 105 and 106 are handled alike for each module. getRiga turns the inherited
			// counter rigaI into the row text used in the codes.
			for(rigaI=105; rigaI <= 106; rigaI++) {
				riga = getRiga(rigaI);
				
				codiceCampo = "RT"+riga+"002"+mod;
				// Column 2 is expected at 8% of column 1, so 1000 gives 80. Column 4 is then
				// column 2 minus column 3, and both checks use CONFERMA severity.
				calcolato = round(sePositivo(D("RT"+riga+"001"+mod) * 0.08));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7466", d.getInf().CONFERMA, true);
				
				codiceCampo = "RT"+riga+"004"+mod;
				calcolato = round(sePositivo(D("RT"+riga+"002"+mod) - D("RT"+riga+"003"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7467", d.getInf().CONFERMA);				
			}
		}
		

		// super.postliquida runs only after every check above has been made.
		super.postliquida(); // supervalidazione del base
	}

}
