/*
 * Validates the RS section fields of a declaration document against rules built from other fields
 * of the same and other sections. Every rule follows one pattern: set codiceCampo to a field code,
 * usually put an expected value or bound into calcolato, then call an inherited controlla method
 * with a type string, an identifier string and a severity constant taken from d.getInf().
 * liquidaComponente first runs liquidaCalcolati, which handles the derived fields, then the
 * superclass step, then its own presence, range and bound rules, and closes with
 * super.postliquida. Both methods share the inherited working fields codiceCampo, calcolato,
 * rigaI, riga, A, B, C, D and SOGLIA, so each block must assign them before its call. Repeated
 * rows are walked with loops over modules 1 to getNumMaxMod() and over row numbers converted by
 * getRiga.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroRSGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Adds the section-specific rules on top of QuadroRSGenerale by overriding three of its protected
 * methods; only liquidaCalcolati and liquidaComponente add logic, while preliquidaComponente
 * defers entirely to the superclass.
 */
public class QuadroRS extends QuadroRSGenerale {

	/**
	 * Passes all four arguments to the superclass unchanged; usaWarning is later passed as the
	 * first argument of many checks, while other checks pass a literal false.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Assigns the inherited usaWarning field again after the superclass constructor has run,
		// so the checks below see the value given here whatever the superclass does with it.
		this.usaWarning = usaWarning;
	}

	/**
	 * Adds no rules of its own: the superclass step runs unchanged.
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	/**
	 * Checks the RS fields whose value is derived from other fields, mostly with
	 * controllaUguaglianzaEIns against a value built in calcolato. The superclass step runs first,
	 * then inizializzaVariabili, then the blocks in a fixed order: several later blocks read
	 * locals or fields set by earlier ones, such as X through X2 and B, so moving a block can
	 * change what it computes.
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Called after the superclass step and before any block below assigns the shared working
		// fields.
		inizializzaVariabili();
			// Fields outside the module loops are named by their full code ending in 00000001;
			// inside the loops that ending is replaced by mod.
			codiceCampo = "RS05400200000001";
			// Expected value is D of RS052002 minus D of RS053002, passed through sePositivo and
			// round; with 1200 and 500 the difference is 700. The call uses the CONFERMA constant
			// rather than BLOCCANTE_NO_BP.
			calcolato = round(sePositivo(((D("RS05200200000001"))-(D("RS05300200000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7298", d.getInf().CONFERMA);
			
			codiceCampo = "RS06600200000001";
			// Same pattern for the next row pair: RS066002 is checked against RS064002 minus
			// RS065002, with its own identifier string.
			calcolato = round(sePositivo(((D("RS06400200000001"))-(D("RS06500200000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().CONFERMA);

			// Declared once and reassigned by each module loop below, so after a loop it still
			// holds the last module's suffix.
			String mod = null;
			// One pass per module, from 1 up to getNumMaxMod(); mod is the suffix Util.formNum
			// builds from m, appended to every row and column code inside the pass.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);

				// rigaI steps through the row numbers and getRiga turns each into the string
				// spliced between RS and the column code, so both rows share one rule set.
				for (rigaI=75; rigaI<=76; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"010"+mod;
					// When the first column of the row is within range 3 to 4, the tenth column is
					// passed to controllaAssenzaEIns before the equality rule below runs for the
					// same field.
					if (range(D("RS"+riga+"001"+mod),3,4)) {
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					// codiceCampo is set again to the same code so the equality rule does not
					// depend on whether the branch above ran; for rows in range 3 to 4 both calls
					// are made on the same field.
					codiceCampo = "RS"+riga+"010"+mod;
					// Expected value is columns 006 plus 007 minus 008 minus 009; for 100, 50, 30
					// and 20 that gives 100.
					calcolato = round(sePositivo(((D("RS"+riga+"006"+mod))+(D("RS"+riga+"007"+mod))-(D("RS"+riga+"008"+mod))-(D("RS"+riga+"009"+mod)))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7304", d.getInf().CONFERMA);				
				}

				// Rows 89 and 90: column 005 is expected to equal 002 plus 003 minus 004, e.g. 400
				// + 100 − 150 = 350.
				for (rigaI=89; rigaI<=90; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"005"+mod;
					calcolato = round(sePositivo(((D("RS"+riga+"002"+mod))+(D("RS"+riga+"003"+mod))-(D("RS"+riga+"004"+mod)))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7347", d.getInf().CONFERMA);				
				}
										
				// RS113004 takes 001 minus 002 minus 003 of the same module, with the
				// BLOCCANTE_NO_BP constant; RS113006 below is built from RS113004 of the same
				// module.
				codiceCampo = "RS113004"+mod;
				calcolato = round(sePositivo(((D("RS113001"+mod))-(D("RS113002"+mod))-(D("RS113003"+mod)))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP);	
				
				codiceCampo = "RS113006"+mod;
				// frazione d'anno coperta dal periodo d'imposta, senza contare il 29 febbraio
				double NUMEROGIORNI = getNumeroDiGiorniTraDate(S("B62"), S("B63"));
				// A is the number of days between the values under B62 and B63 divided by 365; a
				// 182-day period gives about 0.4986, a 365-day period exactly 1. The inherited
				// field A is overwritten here on every module pass and again in later blocks, so
				// it only holds this fraction until the next assignment.
				A = (NUMEROGIORNI)/365;
				// When is29FebbraioInclusoNelPI() is true, one day is removed before dividing, so
				// 366 days give (366 − 1) / 365 = 1.
				if(is29FebbraioInclusoNelPI()){
					A = (NUMEROGIORNI - 1)/365;
				}
				// RS113006 is only computed when RS113005 is positive; otherwise the field is
				// passed to controllaAssenzaEIns instead.
				if(D("RS113005"+mod)>0){
					// Expected value is min of RS113004 and RS113005, scaled by A; with 10000,
					// 8000 and A = 0.5 that is 4000.
					calcolato = round(sePositivo(((min(D("RS113004"+mod),D("RS113005"+mod)))*A)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7349", d.getInf().BLOCCANTE_NO_BP, true);	
				} else {
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS113007"+mod;
				// Reads D of RS113006 rather than the local calcolato from the rule above, and
				// multiplies it by 0.016; 4000 gives 64.
				calcolato = round(sePositivo((D("RS113006"+mod))*(0.016)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7350", d.getInf().BLOCCANTE_NO_BP, true);


				codiceCampo = "RS113014"+mod;
				// Only the first module checks RS113014; its expected value reads fixed module-1
				// codes of the RN, GN, TN and PN sections and RS11301300000001.
				if(isModulo1(mod)){
					// RS113012 minus the total of eight fixed codes; with RS113012 at 5000 and the
					// eight codes totalling 3000 the expected value is 2000. It is checked with
					// usaWarning as the first argument.
					calcolato = round(sePositivo(sePositivo(((D("RS113012"+mod))-((D("RN00600600000001"))+(D("GN00600400000001"))+(D("GN02200100000001"))+(D("TN00400400000001"))+(D("TN01700100000001"))+(D("PN00400200000001"))+(D("PN01000100000001"))+(D("RS11301300000001")))))));
					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7353", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS114003"+mod;
				if(isModulo1(mod)){
					// RS114003, also only in module 1, is RS114002 minus RQ062007; 900 and 400
					// give 500.
					calcolato = round(sePositivo(sePositivo(((D("RS114002"+mod))-(D("RQ06200700000001"))))));
					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP);
				}
				// Rows 160 to 162: column 005 is expected to be 0.3 times column 004, so 1000
				// gives 300; RS164001 below adds these columns up.
				for (rigaI=160; rigaI<=162; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"005"+mod;
					calcolato = round(sePositivo(((D("RS"+riga+"004"+mod))*(0.3))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7370", d.getInf().BLOCCANTE_NO_BP, true);				
				}
			}
			
			// RS164001 is expected to equal sum over the 005 columns of rows 160 to 162 plus sum
			// of RS163002; it is later an input of the RS166 and RS168 rules.
			codiceCampo = "RS16400100000001";
			calcolato = round(sePositivo(((sum("RS160005"))+(sum("RS161005"))+(sum("RS162005"))+(sum("RS163002")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7371", d.getInf().BLOCCANTE_NO_BP);
					
			// RS166001 to RS166003 split the amounts of RS165002, RS165003 and RS165004 in that
			// order. GN006003 is offset against the first tier, and what exceeds it against the
			// next; GN022002 is shared out through X, X1, X2 and X3, each built from what the
			// earlier ones left. Because each X reuses the earlier ones, these three blocks must
			// stay in this order.
			codiceCampo = "RS16600100000001";
					
			// The shared fields A, B, C and D are overwritten here for the first tier; the field D
			// is distinct from the method D(...) used in the same expressions, as Java keeps field
			// and method names apart. A is RS165002 minus GN006003 through sePositivo.
			A = (sePositivo(((D("RS16500200000001"))-(D("GN00600300000001")))));
			// B caps RS165002 at RS165005 through min, and C is that capped amount less GN006003.
			B = min((D("RS16500200000001")),(D("RS16500500000001")));
			C = (sePositivo(((B)-(D("GN00600300000001")))));
			D = sePositivo((A)-(C));
			// X is the part of GN022002 given to the first tier: min of D, the difference between
			// A and C, and GN022002 itself. The later X1, X2 and X3 only see GN022002 less this X.
			double X = min(D,(D("GN02200200000001")));
			
			// Second tier: the same steps for RS165003, where GN006003 only counts for the part
			// exceeding RS165002, and RS165005 is reduced by RS165002 before capping.
			double A1 = (sePositivo(((D("RS16500300000001"))-(sePositivo(((D("GN00600300000001"))-(D("RS16500200000001"))))))));
			double E1 = min((D("RS16500300000001")),(sePositivo(((D("RS16500500000001"))-(D("RS16500200000001"))))));
			double C1 = (sePositivo(((E1)-(sePositivo(((D("GN00600300000001"))-(D("RS16500200000001"))))))));
			double D1 = sePositivo((A1)-(C1));
			// X1 is min of D1 and what GN022002 still holds after X; with GN022002 at 1000 and X
			// at 300 the second argument is built from 700.
			double X1 = min(D1,(sePositivo((D("GN02200200000001"))-(X))));
			// Three cases: B18 present with RS165001 absent uses A1 minus X1; B18 absent uses
			// RS165003 less the part of RN006005, TN004003, PN004001 and PN010002 beyond RS165002.
			// The first two are exclusive, while the third test below is a separate if.
			if(checkPresente(L("B18"))&&checkAssente(L("RS16500100000001"))){
				calcolato = round(sePositivo((A1)-(X1)));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7374", d.getInf().CONFERMA);
			}else if(checkAssente(L("B18"))){
				calcolato = round(sePositivo(((D("RS16500300000001"))-(sePositivo(((D("RN00600500000001"))+(D("TN00400300000001"))+(D("PN00400100000001"))+(D("PN01000200000001"))-(D("RS16500200000001"))))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7374", d.getInf().CONFERMA);
			}
			// With B18 and RS165001 both present, the field is instead bounded through
			// controllaMinoreUguale: min of RS165003 and a common cap made of the three tiers plus
			// RS164001, less GN006003, GN022002 and the other two RS166 fields as they stand. The
			// same cap appears in all three RS166 rules, each leaving out its own field.
			if(checkPresente(L("B18"))&&checkPresente(L("RS16500100000001"))){
				calcolato = round(sePositivo(min((D("RS16500300000001")),sePositivo(((D("RS16500200000001"))+(D("RS16500300000001"))+(D("RS16500400000001"))+(D("RS16400100000001"))-(D("GN00600300000001"))-(D("GN02200200000001"))-(D("RS16600200000001"))-(D("RS16600300000001")))))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7374", d.getInf().CONFERMA);
			}

			// RS166002 repeats the pattern for the third tier, RS165004, with the thresholds
			// shifted past both RS165002 and RS165003.
			codiceCampo = "RS16600200000001";
			double A2 = (sePositivo(((D("RS16500400000001"))-(sePositivo(((D("GN00600300000001"))-(D("RS16500200000001"))-(D("RS16500300000001"))))))));
			double E2 = min((D("RS16500400000001")),(sePositivo(((D("RS16500500000001"))-(D("RS16500200000001"))-(D("RS16500300000001"))))));
			double C2 = (sePositivo(((E2)-(sePositivo(((D("GN00600300000001"))-(D("RS16500200000001"))-(D("RS16500300000001"))))))));
			double D2 = sePositivo(((A2)-(C2)));
			// X2 may use only what GN022002 holds after X and X1, so this line depends on both
			// being computed above.
			double X2 = min(D2,(sePositivo((D("GN02200200000001"))-(X)-(X1))));
			if(checkPresente(L("B18"))&&checkAssente(L("RS16500100000001"))){
				calcolato = round(sePositivo(((A2)-(X2))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7375", d.getInf().CONFERMA);
			}else if(checkAssente(L("B18"))){
				calcolato = round(sePositivo(((D("RS16500400000001"))-(sePositivo(((D("RN00600500000001"))+(D("TN00400300000001"))+(D("PN00400100000001"))+(D("PN01000200000001"))-(D("RS16500200000001"))-(D("RS16500300000001"))))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7375", d.getInf().CONFERMA);
			}
			if(checkPresente(L("B18"))&&checkPresente(L("RS16500100000001"))){
				calcolato = round(sePositivo(min((D("RS16500400000001")),sePositivo(((D("RS16500200000001"))+(D("RS16500300000001"))+(D("RS16500400000001"))+(D("RS16400100000001"))-(D("GN00600300000001"))-(D("GN02200200000001"))-(D("RS16600100000001"))-(D("RS16600300000001")))))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7375", d.getInf().CONFERMA);
			}
			
			// RS166003 applies the pattern to RS164001 itself, taking the remainder of GN006003
			// after all three tiers; X3 is what GN022002 still holds after X, X1 and X2.
			codiceCampo = "RS16600300000001";
			double A3 = (sePositivo(((D("RS16400100000001"))-(sePositivo(((D("GN00600300000001"))-(D("RS16500200000001"))-(D("RS16500300000001"))-(D("RS16500400000001"))))))));
			double X3 = (sePositivo((D("GN02200200000001"))-(X)-(X1)-(X2)));
			double Y3 = sePositivo(((sePositivo(((D("RS16400100000001"))-(sePositivo(((D("RN00600500000001"))+(D("TN00400300000001"))+(D("PN00400100000001"))+(D("PN01000200000001"))-(D("RS16500200000001"))-(D("RS16500300000001"))-(D("RS16500400000001"))))))))-(D("TN01700200000001"))));
			if(checkPresente(L("B18"))&&checkAssente(L("RS16500100000001"))){
				calcolato = round(sePositivo(((A3)-(X3))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7376", d.getInf().CONFERMA);
			}else if(checkAssente(L("B18"))){
				// With B18 absent the result is further reduced by TN017002 after the offset;
				// RS164001 at 800, an offset of 200 and TN017002 at 100 give 500.
				calcolato = round(sePositivo(((D("RS16400100000001"))-(sePositivo(((D("RN00600500000001"))+(D("TN00400300000001"))+(D("PN00400100000001"))+(D("PN01000200000001"))-(D("RS16500200000001"))-(D("RS16500300000001"))-(D("RS16500400000001"))))))-(D("TN01700200000001"))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7376", d.getInf().CONFERMA);
			}
			if(checkPresente(L("B18"))&&checkPresente(L("RS16500100000001"))){
				calcolato = round(sePositivo(min((D("RS16400100000001")),sePositivo(((D("RS16500200000001"))+(D("RS16500300000001"))+(D("RS16500400000001"))+(D("RS16400100000001"))-(D("GN00600300000001"))-(D("GN02200200000001"))-(D("RS16600100000001"))-(D("RS16600200000001")))))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7376", d.getInf().CONFERMA);
			}

			// RS168001 to RS168003 use up RQ062006 step by step: RS167001 is covered first, then
			// RS167002, then RS167003. For RS168001 the part of RQ062006 beyond RS167001 is
			// subtracted from RS167002; with RQ062006 at 1000 and RS167001 at 300 that is 700, so
			// RS167002 at 500 leads to 500 − 700 before sePositivo.
			codiceCampo = "RS16800100000001";
			calcolato = round(sePositivo(((D("RS16700200000001"))-(sePositivo(((D("RQ06200600000001"))-(D("RS16700100000001"))))))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7377", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "RS16800200000001";
			calcolato = round(sePositivo(((D("RS16700300000001"))-(sePositivo(((D("RQ06200600000001"))-(D("RS16700100000001"))-(D("RS16700200000001"))))))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "RS16800300000001";
			// RS168003 is passed to controllaAssenzaEIns when isSoggettoOperativo() holds and the
			// sums of RS092001, RS095001 and RS098001 are not above zero; in all other cases it
			// gets the next step of the chain, based on RS164001.
			if(isSoggettoOperativo()&&!((sum("RS092001")+sum("RS095001")+sum("RS098001"))>0)){
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}else{
				calcolato = round(sePositivo(((D("RS16400100000001"))-(sePositivo(((D("RQ06200600000001"))-(D("RS16700100000001"))-(D("RS16700200000001"))-(D("RS16700300000001"))))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7379", d.getInf().BLOCCANTE_NO_BP);		
			}
			// RS173001 to RS173003 follow the same idea with RQ062010 and RN010001 consumed
			// against RS172002, RS172003, RS172004 and the sum of RS171002. Each field has three
			// tests keyed on B18 and B19; they are independent ifs, so if both codes are present
			// the first and third both run.
			codiceCampo = "RS17300100000001";
			if(checkPresente(L("B18"))){
				// With B18 present the value is min of two terms: the part of RS172003 left after
				// the offset, and a shared cap of all amounts less RQ062010, GN015001 and RN010001
				// and less the other two RS173 fields as they stand.
				calcolato = round(sePositivo(min((sePositivo((D("RS17200300000001"))-(sePositivo(((D("RN01000100000001"))+(D("RQ06201000000001"))-(D("RS17200200000001"))))))),(sePositivo(((D("RS17200200000001"))+(D("RS17200300000001"))+(D("RS17200400000001"))+(sum("RS171002")-(D("RQ06201000000001"))-(D("GN01500100000001"))-(D("RN01000100000001")))-(D("RS17300200000001"))-(D("RS17300300000001"))))))));				
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7382", d.getInf().CONFERMA);
			}
			// With neither B18 nor B19, only the offset term is used; RS172002 at 400, RN010001 at
			// 300 and RQ062010 at 200 make an offset of 100, so RS172003 at 600 gives 500.
			if(checkAssente(L("B18"))&&checkAssente(L("B19"))){
				calcolato = round(sePositivo(((D("RS17200300000001"))-(sePositivo(((D("RN01000100000001"))+(D("RQ06201000000001"))-(D("RS17200200000001"))))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7383", d.getInf().CONFERMA);
			}
			// With B19, RN010001 is replaced by the part of TN010001 beyond the sum of RS171002.
			if(checkPresente(L("B19"))){
				calcolato = round(sePositivo((D("RS17200300000001"))-(sePositivo(((D("RQ06201000000001"))+(sePositivo((D("TN01000100000001"))-(sum("RS171002"))))-(D("RS17200200000001")))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7384", d.getInf().CONFERMA);
			}
			// RS173002 is the next tier, RS172004, with RS172003 also subtracted inside the
			// offset; the cases match RS173001.
			codiceCampo = "RS17300200000001";
			if(checkPresente(L("B18"))){
				calcolato = round(sePositivo(min((sePositivo((D("RS17200400000001"))-(sePositivo(((D("RN01000100000001"))+(D("RQ06201000000001"))-(D("RS17200200000001"))-(D("RS17200300000001"))))))),(sePositivo(((D("RS17200200000001"))+(D("RS17200300000001"))+(D("RS17200400000001"))+(sum("RS171002")-(D("RN01000100000001"))-(D("RQ06201000000001"))-(D("GN01500100000001")))-(D("RS17300100000001"))-(D("RS17300300000001"))))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7385", d.getInf().CONFERMA);
			}
			if(checkAssente(L("B18"))&&checkAssente(L("B19"))){
				calcolato = round(sePositivo(sePositivo((D("RS17200400000001"))-(sePositivo(((D("RN01000100000001"))+(D("RQ06201000000001"))-(D("RS17200200000001"))-(D("RS17200300000001"))))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7386", d.getInf().CONFERMA);
			}
			if(checkPresente(L("B19"))){
				calcolato = round(sePositivo(sePositivo((D("RS17200400000001"))-(sePositivo(((D("RQ06201000000001"))+(sePositivo((D("TN01000100000001"))-(sum("RS171002"))))-(D("RS17200200000001"))-(D("RS17200300000001"))))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7387", d.getInf().CONFERMA);
			}
			// RS173003 applies the offset left after all three RS172 amounts to the sum of
			// RS171002; with B19 the field is only passed to controllaAssenzaEIns.
			codiceCampo = "RS17300300000001";
			if(checkPresente(L("B18"))){
				calcolato = round(sePositivo(min((sePositivo((sePositivo((sum("RS171002"))-(sePositivo(((D("RN01000100000001"))+(D("RQ06201000000001"))-(D("RS17200200000001"))-(D("RS17200300000001"))-(D("RS17200400000001"))))))))),(sePositivo(((D("RS17200200000001"))+(D("RS17200300000001"))+(D("RS17200400000001"))+(sum("RS171002")-(D("RN01000100000001"))-(D("RQ06201000000001"))-(D("GN01500100000001")))-(D("RS17300100000001"))-(D("RS17300200000001"))))))));				
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7388", d.getInf().CONFERMA);
			}
			if(checkAssente(L("B18"))&&checkAssente(L("B19"))){
				calcolato = round(sePositivo((sum("RS171002"))-(sePositivo(((D("RN01000100000001"))+(D("RQ06201000000001"))-(D("RS17200200000001"))-(D("RS17200300000001"))-(D("RS17200400000001")))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7389", d.getInf().CONFERMA);
			}
			if(checkPresente(L("B19"))){
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			
			
			// Rows 180 to 183 of each module: column 007 is column 005 scaled by B, and column 009
			// is 008 minus 007.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);
				for (rigaI=180; rigaI<=183; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"007"+mod;
					// B is the ratio of RN009001 to RN006010 when RN007002 and RN006010 are both
					// present, otherwise 0.24; 2400 over 10000 also gives 0.24. B is recomputed
					// for every row although its inputs are module-1 codes.
					if(checkPresente(D("RN00700200000001"))&&checkPresente(D("RN00601000000001"))){
						B = D("RN00900100000001")/D("RN00601000000001");
					}else{
						B=0.24;
					}
					// With B12 below 2 and neither B18 nor B19, column 005 times B; 1000 × 0.24
					// gives 240.
					if (D("B12")<2&&checkAssente(L("B18"))&&checkAssente(L("B19"))) {
						calcolato = round(sePositivo((D("RS"+riga+"005"+mod))*(B)));
						controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP,true);
					}else if(D("B12")==3&&checkPresente(D("RF06600300000001"))){
						calcolato = round(sePositivo((D("RS"+riga+"005"+mod))*((abs(D("RF06600200000001")))/(abs(D("RF06600300000001"))))*(B)));
						controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7397", d.getInf().BLOCCANTE_NO_BP,true);
					}
					// A separate test, not part of the chain above: with B12 equal to 2 or with
					// B18 or B19 present, column 007 goes to controllaAssenzaEIns, which can
					// follow an equality rule of the second branch when B12 is 3.
					if (D("B12")==2||checkPresente(L("B18"))||checkPresente(L("B19"))) {
						controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}

					// Column 009 reads column 007 through D, not the calcolato from the branch
					// above; 800 and 240 give 560.
					codiceCampo = "RS"+riga+"009"+mod;
					calcolato = round(sePositivo(((D("RS"+riga+"008"+mod))-(D("RS"+riga+"007"+mod)))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7398", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			
			// RS184003 totals the 005 columns of rows 180 to 183 over all modules.
			codiceCampo = "RS18400300000001";
			calcolato = round(sePositivo(sum("RS180005")+sum("RS181005")+sum("RS182005")+sum("RS183005")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7401", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS18400400000001";
			// B is computed here with the same rule as in the loop, so this block does not depend
			// on the loop having run for any row.
			if(checkPresente(D("RN00700200000001"))&&checkPresente(D("RN00601000000001"))){
				B = D("RN00900100000001")/D("RN00601000000001");
			}else{
				B=0.24;
			}
			// The first matching branch wins: quadro RN present with B18 scales RS184002 by B; B12
			// equal to 3 scales RS184003 by the RF066 ratio, or by 1 when RF066003 is absent; B12
			// below 2 without B18 and B19 scales RS184003 by B. The last branch only sends the
			// field to controllaAssenzaEIns when RN is absent or B18 is absent.
			if(checkQuadroPresente("RN")&&checkPresente(L("B18"))){	 
				calcolato = round(sePositivo(((D("RS18400200000001"))*(B))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP,true);
			}else if(D("B12")==3){
				calcolato = round(sePositivo(((D("RS18400300000001"))*(checkPresente(D("RF06600300000001")) ? (abs(D("RF06600200000001")))/(abs(D("RF06600300000001"))) : 1)*(B))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP,true);
			}else	if(D("B12")<2&&checkAssente(L("B18"))&&checkAssente(L("B19"))){	 
				calcolato = round(sePositivo(((D("RS18400300000001"))*((B)))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP,true);
			}else if(D("B12")==2||checkPresente(L("B18"))||checkPresente(L("B19"))){
				if((checkQuadroAssente("RN")||checkAssente(L("B18")))){
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			codiceCampo = "RS18400500000001";
			// RS184005 goes to controllaAssenzaEIns when RS184001 is absent; otherwise
			// isEnteNonResPost() chooses between RS184001 less RF063001 and RS184001 less the
			// listed RN, PN, TN and GN amounts, each under its own identifier string.
			if(checkAssente(D("RS18400100000001"))){
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}else if(isEnteNonResPost()){
				calcolato = round(sePositivo(sePositivo(((D("RS18400100000001"))-(D("RF06300100000001"))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7402", d.getInf().BLOCCANTE_NO_BP);
			}else{
				// PN001002 minus PN003003 is taken as a single term; with RS184001 at 1000,
				// RN006002 at 200, PN at 300 − 100, and TN004002 and GN006002 at 0, the value is
				// 600.
				calcolato = round(sePositivo(sePositivo(((D("RS18400100000001"))-(D("RN00600200000001"))-((D("PN00100200000001"))-(D("PN00300300000001")))-(D("TN00400200000001"))-(D("GN00600200000001"))))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7403", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS18400600000001";
			// RS184006 is min of two terms: RS184002 less RH016001, and RH008001 less the part of
			// RH007002 beyond RS184002.
			calcolato = round(sePositivo(min(sePositivo(sePositivo((D("RS18400200000001")))-(sePositivo(D("RH01600100000001")))),sePositivo(((D("RH00800100000001"))-((D("RH00700200000001"))-(D("RS18400200000001"))))))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7404", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS18400700000001";
			// RS184007 is what RS184002 keeps after RH016001 and the RS184006 field; with 1000,
			// 200 and 300 that is 500. It reads RS184006 through D, not calcolato.
			calcolato = round(sePositivo((D("RS18400200000001"))-((sePositivo(D("RH01600100000001")))+(D("RS18400600000001")))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7405", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS25100500000001";
			if(isEnteNonResPost()){
				// For isEnteNonResPost(), RS251005 is RS251001 plus one third of RS251002 to
				// RS251004, minus RN014002; with 1000, a sum of 900 and RN014002 at 100 that is
				// 1000 + 300 − 100 = 1200.
				calcolato = round(sePositivo(((D("RS25100100000001"))+((D("RS25100200000001")+D("RS25100300000001")+D("RS25100400000001"))*1/3)-(D("RN01400200000001")))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7407", d.getInf().BLOCCANTE_NO_BP,true);
			}
			codiceCampo = "RS25200300000001";
			// RS252003 is bounded by 65000 for isEnteNonResPost() and is otherwise passed to
			// controllaAssenzaEIns; RS252002 follows the same rule in liquidaComponente.
			if(isEnteNonResPost()){
				calcolato = 65000;
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7408", d.getInf().BLOCCANTE_NO_BP);
			}else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS25200400000001";
			// RS252004 has no condition: it is always passed to controllaAssenzaEIns.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS25200500000001";
			if(isEnteNonResPost()){
				// RS252005 mirrors RS251005 with row 252 and RN014003.
				calcolato = round(sePositivo(((D("RS25200100000001"))+((D("RS25200200000001")+D("RS25200300000001")+D("RS25200400000001"))*1/3)-(D("RN01400300000001")))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7409", d.getInf().BLOCCANTE_NO_BP,true);
			}else{
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
	}	
	
	
	/**
	 * Runs the section's checks in a fixed order: liquidaCalcolati first, then the superclass
	 * step, then inizializzaVariabili, then the presence, absence, range and bound rules below,
	 * and finally super.postliquida.
	 */
	protected void liquidaComponente() {
		
		// The derived-field rules run before the superclass step and before the rules below, which
		// reuse the same shared working fields.
		liquidaCalcolati();
		
		
		
		super.liquidaComponente();
		// Runs again after the superclass step, before the first rule here sets codiceCampo.
		inizializzaVariabili();
		
			codiceCampo = "RS04400100000001";
			// RS044001 and RS045001 are checked in mirror: each is bounded by the abs value of
			// RF105001 only when RF105001 is not above zero and the other field is absent, and
			// otherwise goes to an absence check. For RF105001 at −800 the bound is 800.
			if((!(D("RF10500100000001")>0)&&!checkPresente(D("RS04500100000001")))){
				calcolato = round(sePositivo(abs(D("RF10500100000001"))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7287", d.getInf().CONFERMA);
			}else{
				controllaAssenza(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			codiceCampo = "RS04400200000001";
			// A is the ratio of the abs values of RF066002 and RF066003, replaced by 1 when
			// RF066003 is absent; 5000 and 10000 give 0.5.
			A = (abs(D("RF06600200000001")))/(abs(D("RF06600300000001")));
			if(checkAssente(D("RF06600300000001"))){
				A=1;
			}	
			
			
			// RS044002 is bounded only when RS045002 is absent. Without B18 and B19, or with B12
			// within 1 to 3, the bound is RN005003 less RH010001 plus RS184005 times A: 10000 −
			// 2000 + 1000 × 0.5 = 8500.
			if(checkAssente(D("RS04500200000001"))){
				if((checkAssente(L("B18"))&&(checkAssente(L("B19"))))||(range(D("B12"),1,3))){
					calcolato = round(sePositivo(((D("RN00500300000001"))-(D("RH01000100000001"))+(D("RS18400500000001")*(A)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7288", d.getInf().CONFERMA);
				}else if(checkPresente(L("B19"))){
					if(checkAssente(L("TN03000000000001"))){

						calcolato = round(sePositivo(((D("TN00200200000001"))-(D("TN00200400000001")))));
						controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7288", d.getInf().CONFERMA);
					}else{
						controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
					}
				}else if(D("B12")==2){
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
				}else{
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
				}
			}else{
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			codiceCampo = "RS04400400000001";
			// The fourth column of RS044 goes to controllaAssenzaEIns unless B20 is present;
			// RS044008 below follows the same code.
			if(checkAssente(L("B20"))){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS04400500000001";
			// Columns 005 to 008 of RS044 are each passed to controllaMaggioreUguale with the
			// matching column 001 to 004 as calcolato, so RS044001 at 800 sets a lower bound of
			// 800 for RS044005.
			calcolato = round(sePositivo(D("RS04400100000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7289", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "RS04400600000001";
			calcolato = round(sePositivo(D("RS04400200000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7290", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "RS04400700000001";
			calcolato = round(sePositivo(D("RS04400300000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7291", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "RS04400800000001";
			if(checkPresente(L("B20"))){
				calcolato = round(sePositivo(D("RS04400400000001")));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7292", d.getInf().BLOCCANTE_NO_BP);
			}else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS04500100000001";
			// RS045001 to RS045010 repeat the RS044 rules with the roles of the two rows swapped
			// and their own identifier strings.
			if((!(D("RF10500100000001")>0)&&!checkPresente(D("RS04400100000001")))){
				calcolato = round(sePositivo(abs(D("RF10500100000001"))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7287", d.getInf().CONFERMA);
			}else{
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			codiceCampo = "RS04500200000001";
			A = (abs(D("RF06600200000001")))/(abs(D("RF06600300000001")));
			if(checkAssente(D("RF06600300000001"))){
				A=1;
			}	
			if(checkAssente(D("RS04400200000001"))){
				if((checkAssente(L("B18"))&&(checkAssente(L("B19"))))||(range(D("B12"),1,3))){
					calcolato = round(sePositivo(((D("RN00500300000001"))-(D("RH01000100000001"))+(D("RS18400500000001")*(A)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7293", d.getInf().CONFERMA);
				}else if(checkPresente(L("B19"))&&checkAssente(L("TN03000000000001"))&&D("TN00000100000001")==1){
					calcolato = round(sePositivo(((D("TN00200200000001"))-(D("TN00200400000001")))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7293", d.getInf().CONFERMA);
				}else if(D("B12")==2){
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
				}else{
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
				}
			}else{
				controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			codiceCampo = "RS04500400000001";
			if(checkAssente(L("B20"))){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS04500500000001";
			// Unlike RS044, the lower bounds for RS045005 to RS045008 use the CONFERMA constant.
			calcolato = round(sePositivo(D("RS04500100000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7294", d.getInf().CONFERMA);
			codiceCampo = "RS04500600000001";
			calcolato = round(sePositivo(D("RS04500200000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7295", d.getInf().CONFERMA);
			codiceCampo = "RS04500700000001";
			calcolato = round(sePositivo(D("RS04500300000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7296", d.getInf().CONFERMA);
			codiceCampo = "RS04500800000001";

			if(checkPresente(L("B20"))){
				calcolato = round(sePositivo(D("RS04500400000001")));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7297", d.getInf().CONFERMA);
			}else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
			codiceCampo = "RS04500900000001";
			// RS045009 goes to controllaAssenzaEIns with type CB when B18 or B19 is present, and
			// RS045010 must be present whenever RS045009 is.
			if(checkPresente(L("B18"))||checkPresente(L("B19"))){
				controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS04501000000001";
			if(checkPresente(L("RS04500900000001"))){
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			
			codiceCampo = "RS06700200000001";
			// RS067002 is bounded by 0.005 times RS069002 and RS068002 by 0.05 times it, both with
			// type NU; RS069002 at 100000 gives bounds of 500 and 5000.
			calcolato = round(D("RS06900200000001")*(0.005));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7300", d.getInf().CONFERMA);
			codiceCampo = "RS06800200000001";
			calcolato = round(D("RS06900200000001")*(0.05));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7301", d.getInf().CONFERMA);					
			String mod = null;
			// For RS070 to RS072 in each module, column 001 must be present whenever
			// isPresenteDatoNelRigo reports data in that row.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);					
				codiceCampo = "RS070001"+mod;
				if(isPresenteDatoNelRigo("RS070",mod)){
					controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
				}

				codiceCampo = "RS071001"+mod;
				if(isPresenteDatoNelRigo("RS071",mod)){
					controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
				}

				codiceCampo = "RS072001"+mod;
				if(isPresenteDatoNelRigo("RS072",mod)){
					controllaPresenza(false, codiceCampo, "N2", d.getInf().CONFERMA);
				}
			}

			// Rows 75 and 76 again: columns 002 and 003 present with row data, column 005 absent
			// when the first column is within 1 to 2, columns 006 to 009 absent when it is within
			// 3 to 4.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);
				for (rigaI=75; rigaI<=76; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"002"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
					}
					codiceCampo = "RS"+riga+"003"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
					}
					codiceCampo = "RS"+riga+"005"+mod;
					if(range(D("RS"+riga+"001"+mod),1,2)){
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"006"+mod;
					if(range(D("RS"+riga+"001"+mod),3,4)){
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"007"+mod;
					if(range(D("RS"+riga+"001"+mod),3,4)){
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}			
					codiceCampo = "RS"+riga+"008"+mod;
					if(range(D("RS"+riga+"001"+mod),3,4)){
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}	
					// codiceCampo repeats the 008 code because the branch above may not have run;
					// 008 is bounded by 006, and 009 by 006 plus 007 less 008, e.g. 100 + 50 − 30
					// = 120.
					codiceCampo = "RS"+riga+"008"+mod;
					calcolato = round(sePositivo(D("RS"+riga+"006"+mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7302", d.getInf().CONFERMA);	

					codiceCampo = "RS"+riga+"009"+mod;
					if(range(D("RS"+riga+"001"+mod),3,4)){
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"009"+mod;
					calcolato = round(sePositivo(D("RS"+riga+"006"+mod)+D("RS"+riga+"007"+mod)
							-D("RS"+riga+"008"+mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7303", d.getInf().CONFERMA);
				}
			}

			// Rows 77 and 78 are checked for module 1 only: columns 001 and 002 must be given
			// together, and so must 003 and 004.
			for (rigaI=77; rigaI<=78; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RS"+riga+"001"+"00000001";
				if(checkPresente(D("RS"+riga+"002"+"00000001"))){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
				codiceCampo = "RS"+riga+"002"+"00000001";
				if(checkPresente(D("RS"+riga+"001"+"00000001"))){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
				codiceCampo = "RS"+riga+"003"+"00000001";
				if(checkPresente(D("RS"+riga+"004"+"00000001"))){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
				codiceCampo = "RS"+riga+"004"+"00000001";
				if(checkPresente(D("RS"+riga+"003"+"00000001"))){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
			}

			codiceCampo = "RS07900200000001";
			// RS079002 is bounded by RS079001 only when RS079001 is above zero.
			if(D("RS07900100000001")>0){
				calcolato = round(sePositivo(D("RS07900100000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7305", d.getInf().BLOCCANTE_NO_BP);
			}



			// Rows 80 to 87 of each module. Each row has a first column compared with fixed
			// values, a code in 002, amounts in 003 to 005, a fixed 10 in 006, a count in 007 tied
			// to column 001 and to B63 compared with a fixed date literal, and 008 as 005 divided
			// by 006. RS088008 afterwards totals the 008 columns.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);
				for (rigaI=80; rigaI<=82; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"001"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
					}
					// When data1UgualeAData2 holds for B63 and the fixed date literal, column 001
					// must differ from the value placed in calcolato.
					if(data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 2018;
						controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"002"+mod;
					// Column 002 may be 0, 2 or 3 when column 001 is at or above the first
					// constant tested, 0 or 1 when it equals the second, and otherwise goes to
					// controllaAssenzaEIns.
					if(L("RS"+riga+"001"+mod)>=2017){
						controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP,0,2,3);
					}else if(L("RS"+riga+"001"+mod)==2013){
						controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP,0,1);
					}else{
						controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
					}

					codiceCampo = "RS"+riga+"004"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					// Column 004 must be present with row data and is bounded by column 003
					// whenever 003 is present.
					if(checkPresente(D("RS"+riga+"003"+mod))){
						calcolato = round(sePositivo((D("RS"+riga+"003"+mod))));
						controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"006"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						// Column 006 is expected to equal 10 whenever the row has data.
						calcolato = 10;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
					}

					codiceCampo = "RS"+riga+"007"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						// Column 007 depends on column 001 and on whether data1UgualeAData2 or
						// data1MaggioreDiData2 holds for B63. For the consecutive values from the
						// second tested to the one before the last, the expected number falls by
						// one at each step, from 7 down to 1, and the second date test allows that
						// number or the next one up; the first value always expects 10 and the
						// last always 1.
						if((L("RS"+riga+"001"+mod)==2008)){
							calcolato = 10;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2011)&&data1UgualeAData2(S("B63"),"31/12/2017")){
							calcolato = 7;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7308", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2011)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){
							controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7309", d.getInf().BLOCCANTE_NO_BP,7,8);
						}else if((L("RS"+riga+"001"+mod)==2012)&&data1UgualeAData2(S("B63"),"31/12/2017")){
							calcolato = 6;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7310", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2012)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
							controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7311", d.getInf().BLOCCANTE_NO_BP,6,7);
						}else if((L("RS"+riga+"001"+mod)==2013)&&data1UgualeAData2(S("B63"),"31/12/2017")){
							calcolato = 5;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7312", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2013)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
							controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7313", d.getInf().BLOCCANTE_NO_BP,5,6);
						}else if((L("RS"+riga+"001"+mod)==2014)&&data1UgualeAData2(S("B63"),"31/12/2017")){
							calcolato = 4;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7314", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2014)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
							controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7315", d.getInf().BLOCCANTE_NO_BP,4,5);
						}else if((L("RS"+riga+"001"+mod)==2015)&&data1UgualeAData2(S("B63"),"31/12/2017")){
							calcolato = 3;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2015)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
							controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7317", d.getInf().BLOCCANTE_NO_BP,3,4);
						}else if((L("RS"+riga+"001"+mod)==2016)&&data1UgualeAData2(S("B63"),"31/12/2017")){
							calcolato = 2;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2016)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
							controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7319", d.getInf().BLOCCANTE_NO_BP,2,3);
						}else if((L("RS"+riga+"001"+mod)==2017)&&data1UgualeAData2(S("B63"),"31/12/2017")){
							calcolato = 1;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
						}else if((L("RS"+riga+"001"+mod)==2017)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
							controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7321", d.getInf().BLOCCANTE_NO_BP,1,2);
						}else if((L("RS"+riga+"001"+mod)==2018)){
							calcolato = 1;
							controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
						}
					}
					codiceCampo = "RS"+riga+"008"+mod;
					// Column 008 is 005 divided by 006 when 006 is present; 6500 over 10 gives
					// 650.
					if(checkPresente(D("RS"+riga+"006"+mod))){
						calcolato = round(sePositivo(D("RS"+riga+"005"+mod)/
								D("RS"+riga+"006"+mod)));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7322", d.getInf().BLOCCANTE_NO_BP,true);
					}
				}
				codiceCampo = "RS081005"+mod;				
				// SOGLIA starts at 60000 and, when column 003 is present, is scaled by 004 over
				// 003: 40000 over 80000 halves it to 30000.
				SOGLIA=60000;
				if(checkPresente(D("RS081003"+mod))){
					SOGLIA = 60000*((D("RS081004"+mod))/(D("RS081003"+mod)));
				}
				// With column 002 absent, the rate applied to column 004 depends on column 001:
				// 0.55 below the lower cut-off (only with row data), 0.5 at the top value, 0.65 in
				// between; each result is min of the product and SOGLIA. With 004 at 40000 and
				// SOGLIA at 30000, 0.65 gives min of 26000 and 30000.
				if ((L("RS081001"+mod)<2014)&&checkAssente(D("RS081002"+mod))&&isPresenteDatoNelRigo("RS081",mod)) 
				{
					calcolato = round(sePositivo(min(D("RS081004"+mod)*0.55,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP,true);
				}
				// This test stands alone, while the next one heads the else-if chain; the branches
				// for 002 equal to 1, 2 or 3 only run when that chain's first test fails.
				if((L("RS081001"+mod)==2018)&&checkAssente(D("RS081002"+mod))) {
					calcolato = round(sePositivo(min(D("RS081004"+mod)*0.5,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP,true);
				}
				if((L("RS081001"+mod)>=2014)&&(L("RS081001"+mod)!=2018)&&checkAssente(D("RS081002"+mod)))
				{
					calcolato = round(sePositivo(min(D("RS081004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if((D("RS081002"+mod)==1))
				{
					calcolato = round(sePositivo(min(D("RS081004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP,true);
				}else if((D("RS081002"+mod)==2))
				{
					// For 002 equal to 2 or 3 the field is only bounded, by 0.7 or 0.75 times
					// column 004, with no SOGLIA cap.
					calcolato = round(sePositivo((D("RS081004"+mod)*0.7)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP);
				}
				else if((D("RS081002"+mod)==3))
				{
					calcolato = round(sePositivo((D("RS081004"+mod)*0.75)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS081008"+mod;
				// RS081008 uses the same 005-over-006 formula as the row loop above, under its own
				// identifier string.
				if(checkPresente(D("RS081006"+mod))){
					calcolato = round(sePositivo(D("RS081005"+mod)/
							D("RS081006"+mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7324", d.getInf().BLOCCANTE_NO_BP,true);
				}
				codiceCampo = "RS082005"+mod;	
				// RS082005 follows the RS081 scheme with one difference: below the lower cut-off,
				// 002 equal to 1 also gives 0.65 capped by SOGLIA, and there is no separate rate
				// for the top value.
				SOGLIA=60000;
				if(checkPresente(D("RS082003"+mod))){
					SOGLIA = 60000*((D("RS082004"+mod))/(D("RS082003"+mod)));
				}
				if ((L("RS082001"+mod)<2014)&&checkAssente(D("RS082002"+mod))&&isPresenteDatoNelRigo("RS082",mod)) 
				{
					calcolato = round(sePositivo(min(D("RS082004"+mod)*0.55,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7325", d.getInf().BLOCCANTE_NO_BP,true);
				}
				if ((L("RS082001"+mod)<2014)&&(D("RS082002"+mod)==1)) 
				{
					calcolato = round(sePositivo(min(D("RS082004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7325", d.getInf().BLOCCANTE_NO_BP,true);
				}
				if ((L("RS082001"+mod)>=2014)&&(checkAssente(D("RS082002"+mod)))){
					calcolato = round(sePositivo(min((D("RS082004"+mod))*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7325", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if
				((D("RS082002"+mod)==2))
				{
					calcolato = round(sePositivo((D("RS082004"+mod)*0.7)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7325", d.getInf().BLOCCANTE_NO_BP);
				}
				else if
				((D("RS082002"+mod)==3))
				{
					calcolato = round(sePositivo((D("RS082004"+mod)*0.75)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7325", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS082008"+mod;
				if(checkPresente(D("RS082006"+mod))){
					calcolato = round(sePositivo(D("RS082005"+mod)/
							D("RS082006"+mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7326", d.getInf().BLOCCANTE_NO_BP,true);
				}
				// Row 83 repeats the per-row rules of the loop above for columns 001, 002, 004,
				// 006, 007 and 008, with SOGLIA based on 30000 and the extra code 4 allowed in
				// 002.
				codiceCampo = "RS083001"+mod;
				if(isPresenteDatoNelRigo("RS083",mod)){
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				if(data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 2018;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS083002"+mod;
				// Column 002 may be 0, 2 or 3 for the first value tested, 0 or 1 for the second,
				// 0, 2, 3 or 4 for the third, and otherwise goes to controllaAssenzaEIns.
				if(L("RS083001"+mod)==2017){
					controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP,0,2,3);
				}else if(L("RS083001"+mod)==2013){
					controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP,0,1);
				}else if(L("RS083001"+mod)==2018){
					controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP,0,2,3,4);
				}else{
					controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS083004"+mod;
				if(isPresenteDatoNelRigo("RS083",mod)){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				if(checkPresente(D("RS083003"+mod))){
					calcolato = round(sePositivo((D("RS083003"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7327", d.getInf().BLOCCANTE_NO_BP);
				}				
				codiceCampo = "RS083005"+mod;				
				SOGLIA=30000;
				if(checkPresente(D("RS083003"+mod))){
					// Here the base is 30000: 004 at 20000 and 003 at 40000 give 15000.
					SOGLIA = 30000*((D("RS083004"+mod))/(D("RS083003"+mod)));
				}
				// Below the lower cut-off, 002 absent gives 0.55 and 002 equal to 1 gives 0.65; a
				// separate chain covers the rest: values from the cut-off up to before the top
				// with 002 absent give 0.65, the top value gives 0.65 with code 4 and 0.5 with 002
				// absent, and codes 2 and 3 give upper bounds.
				if ((L("RS083001"+mod)<2014)&&checkAssente(D("RS083002"+mod))&&isPresenteDatoNelRigo("RS083",mod)) 
				{
					calcolato = round(sePositivo(min(D("RS083004"+mod)*0.55,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if ((L("RS083001"+mod)<2014)&&(D("RS083002"+mod)==1)) 
				{
					calcolato = round(sePositivo(min(D("RS083004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP,true);
				}
				if ((L("RS083001"+mod)>=2014&&L("RS083001"+mod)<2018)&&(checkAssente(D("RS083002"+mod)))) 
				{
					calcolato = round(sePositivo(min(D("RS083004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP,true);
				}else if ((L("RS083001"+mod)==2018)&&(D("RS083002"+mod)==4)) 
				{
					calcolato = round(sePositivo(min((D("RS083004"+mod))*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if ((L("RS083001"+mod)==2018)&&(checkAssente(D("RS083002"+mod)))) 
				{
					calcolato = round(sePositivo(min((D("RS083004"+mod))*0.50,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if
				((D("RS083002"+mod)==2))
				{
					calcolato = round(sePositivo((D("RS083004"+mod)*0.7)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP);
				}
				else if
				((D("RS083002"+mod)==3))
				{
					calcolato = round(sePositivo((D("RS083004"+mod)*0.75)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS083006"+mod;
				if(isPresenteDatoNelRigo("RS083",mod)){
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS083007"+mod;
				if(isPresenteDatoNelRigo("RS083",mod)){
					if((L("RS083001"+mod)==2008)){
						calcolato = 10;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2011)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 7;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7308", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2011)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7309", d.getInf().BLOCCANTE_NO_BP,7,8);
					}else if((L("RS083001"+mod)==2012)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 6;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7310", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2012)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7311", d.getInf().BLOCCANTE_NO_BP,6,7);
					}else if((L("RS083001"+mod)==2013)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 5;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7312", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2013)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7313", d.getInf().BLOCCANTE_NO_BP,5,6);
					}else if((L("RS083001"+mod)==2014)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 4;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7314", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2014)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7315", d.getInf().BLOCCANTE_NO_BP,4,5);
					}else if((L("RS083001"+mod)==2015)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 3;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2015)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7317", d.getInf().BLOCCANTE_NO_BP,3,4);
					}else if((L("RS083001"+mod)==2016)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 2;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2016)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7319", d.getInf().BLOCCANTE_NO_BP,2,3);
					}else if((L("RS083001"+mod)==2017)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS083001"+mod)==2017)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7321", d.getInf().BLOCCANTE_NO_BP,1,2);
					}else if((L("RS083001"+mod)==2018)){
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
					}
				}
				codiceCampo = "RS083008"+mod;
				if(checkPresente(D("RS083006"+mod))){
					calcolato = round(sePositivo(D("RS083005"+mod)/
							D("RS083006"+mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7329", d.getInf().BLOCCANTE_NO_BP,true);
				}
				// Row 84 follows row 83 except that column 002 accepts 0, 2 or 3 for any value at
				// or above the first constant, and there is no rate tied to the top value.
				codiceCampo = "RS084001"+mod;
				if(isPresenteDatoNelRigo("RS084",mod)){
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				if(data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 2018;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS084002"+mod;
				if(L("RS084001"+mod)>=2017){
					controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP,0,2,3);
				}else if(L("RS084001"+mod)==2013){
					controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP,0,1);
				}else{
					controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS084004"+mod;
				if(isPresenteDatoNelRigo("RS084",mod)){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				if(checkPresente(D("RS084003"+mod))){
					calcolato = round(sePositivo((D("RS084003"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7330", d.getInf().BLOCCANTE_NO_BP);
				}				
				codiceCampo = "RS084005"+mod;				
				SOGLIA=30000;
				if(checkPresente(D("RS084003"+mod))){
					SOGLIA = 30000*((D("RS084004"+mod))/(D("RS084003"+mod)));
				}

				if ((L("RS084001"+mod)<2014)&&checkAssente(D("RS084002"+mod))&&isPresenteDatoNelRigo("RS084",mod)) 
				{
					calcolato = round(sePositivo(min(D("RS084004"+mod)*0.55,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if ((L("RS084001"+mod)<2014)&&(D("RS084002"+mod)==1)) 
				{
					calcolato = round(sePositivo(min(D("RS084004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP,true);
				}
				if ((L("RS084001"+mod)>=2014)&&checkAssente(D("RS084002"+mod))) 
				{
					calcolato = round(sePositivo(min((D("RS084004"+mod))*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if
				((D("RS084002"+mod)==2))
				{
					calcolato = round(sePositivo((D("RS084004"+mod)*0.7)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP);
				}
				else if
				((D("RS084002"+mod)==3))
				{
					calcolato = round(sePositivo((D("RS084004"+mod)*0.75)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS084006"+mod;
				if(isPresenteDatoNelRigo("RS084",mod)){
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS084007"+mod;
				if(isPresenteDatoNelRigo("RS084",mod)){
					// Column 007 of row 84 uses separate ifs rather than one chain, starting from
					// the value that expects 6; the values that expect 10 or 7 in rows 80 to 83
					// have no branch here.
					if((L("RS084001"+mod)==2012)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 6;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7332", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS084001"+mod)==2012)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7311", d.getInf().BLOCCANTE_NO_BP,6,7);
					}
					if((L("RS084001"+mod)==2013)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 5;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7312", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS084001"+mod)==2013)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7313", d.getInf().BLOCCANTE_NO_BP,5,6);
					}
					if((L("RS084001"+mod)==2014)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 4;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7314", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS084001"+mod)==2014)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7315", d.getInf().BLOCCANTE_NO_BP,4,5);
					}
					if((L("RS084001"+mod)==2015)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 3;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS084001"+mod)==2015)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7317", d.getInf().BLOCCANTE_NO_BP,3,4);
					}
					if((L("RS084001"+mod)==2016)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 2;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP);
					}
					if((L("RS084001"+mod)==2016)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7319", d.getInf().BLOCCANTE_NO_BP,2,3);
					}
					if((L("RS084001"+mod)==2017)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
					}
					if((L("RS084001"+mod)==2017)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7321", d.getInf().BLOCCANTE_NO_BP,1,2);
					}
					if((L("RS084001"+mod)==2018)){
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
					}
				}
				codiceCampo = "RS084008"+mod;
				if(checkPresente(D("RS084006"+mod))){
					calcolato = round(sePositivo(D("RS084005"+mod)/
							D("RS084006"+mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7333", d.getInf().BLOCCANTE_NO_BP,true);
				}
				// Row 85: column 002 must be absent when column 001 is below the cut-off, SOGLIA
				// starts at 60000, and column 002 absent gives 0.5 for the top value and 0.65
				// otherwise.
				codiceCampo = "RS085001"+mod;
				if(isPresenteDatoNelRigo("RS085",mod)){
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				if(data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 2018;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS085002"+mod;
				if(L("RS085001"+mod)<2017){
					controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS085004"+mod;
				if(isPresenteDatoNelRigo("RS085",mod)){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				if(checkPresente(D("RS085003"+mod))){
					calcolato = round(sePositivo((D("RS085003"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7334", d.getInf().BLOCCANTE_NO_BP);
				}				
				codiceCampo = "RS085005"+mod;
				SOGLIA=60000;
				if(checkPresente(D("RS085003"+mod))){
					SOGLIA = 60000*((D("RS085004"+mod))/(D("RS085003"+mod)));
				}
				if(checkAssente(D("RS085002"+mod)) && L("RS085001"+mod)==2018){
					calcolato = round(sePositivo(min(D("RS085004"+mod)*0.5,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7335", d.getInf().BLOCCANTE_NO_BP,true);
				}else if(checkAssente(D("RS085002"+mod))){
					calcolato = round(sePositivo(min(D("RS085004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7335", d.getInf().BLOCCANTE_NO_BP,true);
				}else if ((D("RS085002"+mod)==2))
				{
					calcolato = round(sePositivo((D("RS085004"+mod)*0.7)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7335", d.getInf().BLOCCANTE_NO_BP);
				}
				else if
				((D("RS085002"+mod)==3))
				{
					calcolato = round(sePositivo((D("RS085004"+mod)*0.75)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7335", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS085006"+mod;
				// Columns 006 and 007 of rows 85 to 87 are checked with type NP where rows 80 to
				// 84 use N2.
				if(isPresenteDatoNelRigo("RS085",mod)){
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS085007"+mod;
				if(isPresenteDatoNelRigo("RS085",mod)){
					if((L("RS085001"+mod)==2015)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 3;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS085001"+mod)==2015)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7317", d.getInf().BLOCCANTE_NO_BP,3,4);
					}else if((L("RS085001"+mod)==2016)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 2;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP);
					}else if((L("RS085001"+mod)==2016)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7319", d.getInf().BLOCCANTE_NO_BP,2,3);
					}else if((L("RS085001"+mod)==2017)&&data1UgualeAData2(S("B63"),"31/12/2017")){
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
					}
					if((L("RS085001"+mod)==2017)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7321", d.getInf().BLOCCANTE_NO_BP,1,2);
					}else if((L("RS085001"+mod)==2018)){
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
					}
				}
				// RS085008 is 005 over 006, computed for every module; 6500 and 10 give 650.
				codiceCampo = "RS085008"+mod;
				calcolato = round(sePositivo(D("RS085005"+mod)/
						D("RS085006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7336", d.getInf().BLOCCANTE_NO_BP,true);
				// Row 86 mirrors row 85 with SOGLIA based on 30000: 004 at 20000 and 003 at 40000
				// give 15000.
				codiceCampo = "RS086001"+mod;
				if(isPresenteDatoNelRigo("RS086",mod)){
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				if(data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 2018;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS086002"+mod;
				if(L("RS086001"+mod)<2017){
					controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS086004"+mod;
				if(isPresenteDatoNelRigo("RS086",mod)){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				if(checkPresente(D("RS086003"+mod))){
					calcolato = round(sePositivo((D("RS086003"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7337", d.getInf().BLOCCANTE_NO_BP);
				}				
				codiceCampo = "RS086005"+mod;				
				SOGLIA=30000;
				if(checkPresente(D("RS086003"+mod))){
					SOGLIA = 30000*((D("RS086004"+mod))/(D("RS086003"+mod)));
				}
				if(L("RS086001"+mod)==2018 && checkAssente(D("RS086002"+mod)))
				{
					calcolato = round(sePositivo(min(D("RS086004"+mod)*0.5,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP,true);
				}else if((checkAssente(D("RS086002"+mod))))
				{
					calcolato = round(sePositivo(min(D("RS086004"+mod)*0.65,SOGLIA)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if
				((D("RS086002"+mod)==2))
				{
					calcolato = round(sePositivo((D("RS086004"+mod)*0.7)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);
				}
				else if
				((D("RS086002"+mod)==3))
				{
					calcolato = round(sePositivo((D("RS086004"+mod)*0.75)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS086006"+mod;
				if(isPresenteDatoNelRigo("RS086",mod)){
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
				}	

				// Unlike the earlier rows, column 007 of row 86 is checked whether or not the row
				// has data, following only column 001 and B63.
				codiceCampo = "RS086007"+mod;
				if((L("RS086001"+mod)==2015)&&data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP);
				}else if((L("RS086001"+mod)==2015)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7317", d.getInf().BLOCCANTE_NO_BP,3,4);
				}else if((L("RS086001"+mod)==2016)&&data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP);
				}else if((L("RS086001"+mod)==2016)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7319", d.getInf().BLOCCANTE_NO_BP,2,3);
				}else if((L("RS086001"+mod)==2017)&&data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
				}else if((L("RS086001"+mod)==2017)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7321", d.getInf().BLOCCANTE_NO_BP,1,2);
				}else if((L("RS086001"+mod)==2018)){
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS086008"+mod;				
				calcolato = round(sePositivo(D("RS086005"+mod)/
						D("RS086006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7339", d.getInf().BLOCCANTE_NO_BP,true);
				codiceCampo = "RS087001"+mod;				
				// For row 87 the date test comes first: when it holds only the
				// controllaCampoDiversoDa rule runs, and the presence rule for column 001 applies
				// otherwise.
				if(data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 2018;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
				} else if(isPresenteDatoNelRigo("RS087",mod)){
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS087002"+mod;
				if(L("RS087001"+mod)<2017){
					controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS087004"+mod;
				// Column 004 is present with row data and absent without it; the rate for column
				// 005 is a flat 0.65 with no SOGLIA cap, and codes 2 and 3 get their own
				// identifier strings.
				if(isPresenteDatoNelRigo("RS087",mod)){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}else{
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				if(checkPresente(D("RS087003"+mod))){
					calcolato = round(sePositivo((D("RS087003"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7340", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS087005"+mod;
				if(isPresenteDatoNelRigo("RS087",mod)&&(checkAssente(D("RS087002"+mod)))){
					calcolato = round(sePositivo((D("RS087004"+mod)*(0.65))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7341", d.getInf().BLOCCANTE_NO_BP,true);
				}
				else if(
				(D("RS087002"+mod)==2))
				{
					calcolato = round(sePositivo((D("RS087004"+mod)*0.7)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP);
				}
				else if(
				(D("RS087002"+mod)==3))
				{
					calcolato = round(sePositivo((D("RS087004"+mod)*0.75)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7343", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS087006"+mod;
				if(isPresenteDatoNelRigo("RS087",mod)){
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS087007"+mod;
				if((L("RS087001"+mod)==2016)&&data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP);
				}else if((L("RS087001"+mod)==2016)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7319", d.getInf().BLOCCANTE_NO_BP,2,3);
				}else if((L("RS087001"+mod)==2017)&&data1UgualeAData2(S("B63"),"31/12/2017")){
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
				}else if((L("RS087001"+mod)==2017)&&data1MaggioreDiData2(S("B63"),"31/12/2017")){	
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7321", d.getInf().BLOCCANTE_NO_BP,1,2);
				}else if((L("RS087001"+mod)==2018)){
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS087008"+mod;	
				calcolato = round(sePositivo(D("RS087005"+mod)/
						D("RS087006"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP,true);
			}

			// RS088008 totals the 008 columns of rows 80 to 87 across all modules.
			codiceCampo = "RS08800800000001";
			calcolato = round(sePositivo(sum("RS080008")+sum("RS081008")+sum("RS082008")+sum("RS083008")+sum("RS084008")+sum("RS085008")+sum("RS086008")+sum("RS087008")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7345", d.getInf().BLOCCANTE_NO_BP);

			// Per-module rules for rows 89 and 90, RS113, RS115 and RS156.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);
				for (rigaI=89; rigaI<=90; rigaI++) {
					riga = getRiga(rigaI);
					// Column 004 is bounded by 002 plus 003; 300 and 200 give a bound of 500.
					codiceCampo = "RS"+riga+"004"+mod;
					calcolato = round(sePositivo(D("RS"+riga+"002"+mod)
							+D("RS"+riga+"003"+mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7346", d.getInf().CONFERMA);
				}

				codiceCampo = "RS113005"+mod;
				// RS113005 goes to controllaAssenzaEIns with type NU when RS113004 is absent,
				// matching the RS113006 rule that only computes when RS113005 is positive.
				if(checkAssente(D("RS113004"+mod))){
					controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS113008"+mod;				
				// RS113008 and RS113009 must be given together; presence of 008 is tested through
				// S and of 009 through D.
				if(checkPresente(D("RS113009"+mod))){
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS113009"+mod;
				if(checkPresente(S("RS113008"+mod))){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS113010"+mod;
				// In module 1 only, RS113010 is bounded from below by RV069001, and RS113011 in
				// every module is bounded by RS113010.
				if(isModulo1(mod)){
					calcolato = round(sePositivo((D("RV069001"+mod))));
					controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7351", d.getInf().CONFERMA);
				}
				codiceCampo = "RS113011"+mod;
				calcolato = round(sePositivo((D("RS113010"+mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7352", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS113015"+mod;				
				// RS113015 goes to controllaAssenzaEIns in module 1; in later modules a present
				// value is passed to controllaValoreUnico together with the inherited codiciUnici.
				if(isModulo1(mod)){
					controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}else if(checkPresente(D("RS113015"+mod))){
					controllaValoreUnico(false, codiceCampo, "N3", "7024", d.getInf().BLOCCANTE_NO_BP,codiciUnici);
				}

				codiceCampo = "RS115001"+mod;
				// In row RS115 each odd column from 003 to 013 is bounded by the even column
				// before it; RS115002 at 500 sets a bound of 500 for RS115003.
				if(isPresenteDatoNelRigo("RS115",mod)){
					controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
				}				

				codiceCampo = "RS115003"+mod;
				calcolato = round(sePositivo((D("RS115002"+mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7355", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS115005"+mod;
				calcolato = round(sePositivo((D("RS115004"+mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7356", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS115007"+mod;
				calcolato = round(sePositivo((D("RS115006"+mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7357", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS115009"+mod;
				calcolato = round(sePositivo((D("RS115008"+mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7358", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS115011"+mod;
				calcolato = round(sePositivo((D("RS115010"+mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7359", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS115013"+mod;
				calcolato = round(sePositivo((D("RS115012"+mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7360", d.getInf().BLOCCANTE_NO_BP);
				codiceCampo = "RS115014"+mod;
				// Columns 014 to 023 go to controllaAssenzaEIns when data1MinoreDiData2 holds for
				// B63 and the fixed date literal; otherwise each odd column is bounded by the even
				// column before it, as above.
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115015"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}else{
					calcolato = round(sePositivo((D("RS115014"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7361", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115016"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115017"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}else{
					calcolato = round(sePositivo((D("RS115016"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7362", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115018"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115019"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}else{
					calcolato = round(sePositivo((D("RS115018"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7363", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115020"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115021"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}else{
					calcolato = round(sePositivo((D("RS115020"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7364", d.getInf().BLOCCANTE_NO_BP);			
				}
				codiceCampo = "RS115022"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS115023"+mod;
				if(data1MinoreDiData2(S("B63"),"01/01/2018")){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}else{
					calcolato = round(sePositivo((D("RS115022"+mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7365", d.getInf().BLOCCANTE_NO_BP);			
				}
				codiceCampo = "RS156001"+mod;
				// RS156001 goes to controllaAssenzaEIns with type CN when RS156002 is absent; a
				// present RS156002 must lie between 30 and 30000.
				if(checkAssente(D("RS156002"+mod))){
					controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS156002"+mod;
				if(checkPresente(D("RS156002"+mod))){
					controllaCampoCompresoTra(false, codiceCampo, "NP", "7366", d.getInf().BLOCCANTE_NO_BP, 30,30000);
				}
			}			

			codiceCampo = "RS15600300000001";
			// RS156003 is 0.26 times the sum of RS156002; a sum of 10000 gives 2600. For
			// isEnteNonResPost() with B18 it is only an upper bound, with neither B18 nor B19 an
			// equality, and otherwise the field goes to controllaAssenzaEIns.
			if(isEnteNonResPost() && checkPresente(L("B18"))){
				calcolato = round(sePositivo(sum("RS156002")*(0.26)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7367", d.getInf().BLOCCANTE_NO_BP);
			}else if(checkAssente(L("B18")) && checkAssente(L("B19"))){
				calcolato = round(sePositivo(sum("RS156002")*(0.26)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7368", d.getInf().BLOCCANTE_NO_BP,true);
			}else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);				
			}			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);

				for (rigaI=160; rigaI<=162; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"001"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"003"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
					}			

					codiceCampo = "RS"+riga+"004"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"004"+mod;
					calcolato = 1800000;
					// The total of column 004 over rows 160 to 162 in all modules is passed as an
					// extra argument and bounded by 1800000; the call sits inside the row loop, so
					// it is made once per row and module.
					controllaMinoreUguale(false, codiceCampo, (sum("RS160004")+sum("RS161004")+sum("RS162004")), "NP", calcolato, "7369", d.getInf().CONFERMA);

				}
				// Row 163 needs columns 001 and 002 whenever it has data.
				codiceCampo = "RS163001"+mod;
				if(isPresenteDatoNelRigo("RS163",mod)){
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS163002"+mod;
				if(isPresenteDatoNelRigo("RS163",mod)){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}				
			codiceCampo = "RS16500100000001";			
			// RS165001 goes to controllaAssenzaEIns when RS165002, RS165003 and RS165004 add up to
			// zero.
			if(((D("RS16500200000001"))+(D("RS16500300000001"))+(D("RS16500400000001")))==0){
				controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS16500400000001";
			// RS165004 is passed to controllaMaggioreUguale with the total of RS165002 to RS165004
			// as an extra argument and the sum of RV067 columns 002, 004 and 006 as calcolato.
			calcolato = round(sePositivo(sum("RV067002")+sum("RV067004")+sum("RV067006")));
			controllaMaggioreUguale(usaWarning, codiceCampo, ((D("RS16500200000001"))+(D("RS16500300000001"))+(D("RS16500400000001"))), "NP", calcolato, "7372", d.getInf().CONFERMA);
			codiceCampo = "RS16500500000001";
			// RS165005 is bounded by that same total; 400, 300 and 300 give 1000.
			calcolato = round(sePositivo(((D("RS16500200000001"))+(D("RS16500300000001"))+(D("RS16500400000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7373", d.getInf().BLOCCANTE_NO_BP);




			// RS171001 and RS171002 must be given together in every module.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);
				codiceCampo = "RS171001"+mod;
				if(checkPresente(D("RS171002"+mod))){
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS171002"+mod;
				if(checkPresente(S("RS171001"+mod))){
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
			codiceCampo = "RS17200100000001";			
			// RS172001 and RS172004 repeat the RS165001 and RS165004 rules for row 172, with RV068
			// in place of RV067.
			if(((D("RS17200200000001"))+(D("RS17200300000001"))+(D("RS17200400000001")))==0){
				controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS17200400000001";
			calcolato = round(sePositivo(sum("RV068002")+sum("RV068004")+sum("RV068006")));
			controllaMaggioreUguale(usaWarning, codiceCampo, ((D("RS17200200000001"))+(D("RS17200300000001"))+(D("RS17200400000001"))), "NP", calcolato, "7381", d.getInf().CONFERMA);
			codiceCampo = "RS17400200000001";
			// Four pairs use controllaMaggiore: RS174002 against RS174001, RS174004 against
			// RS174005, and column 001 against column 002 in rows 175 and 176, each only when the
			// bounding field is present.
			if(checkPresente((D("RS17400100000001")))){
				calcolato = round(sePositivo((D("RS17400100000001"))));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7390", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS17400400000001";
			if(checkPresente((D("RS17400500000001")))){
				calcolato = round(sePositivo((D("RS17400500000001"))));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7391", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS17500100000001";
			if(checkPresente((D("RS17500200000001")))){
				calcolato = round(sePositivo((D("RS17500200000001"))));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7392", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS17600100000001";
			if(checkPresente((D("RS17600200000001")))){
				calcolato = round(sePositivo((D("RS17600200000001"))));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7393", d.getInf().BLOCCANTE_NO_BP);
			}

			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);

				// Rows 177 to 179: when a row has data, columns 01A and 01B go to controllaAssenza
				// with type CF if the other one is present.
				for (rigaI=177; rigaI<=179; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"01A"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						if(checkPresente(S("RS"+riga+"01B"+mod))){
							controllaAssenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
						}
					}
					codiceCampo = "RS"+riga+"01B"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						if(checkPresente(S("RS"+riga+"01A"+mod))){
							controllaAssenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
						}
					}
				}

				// Rows 180 to 183: column 006 switches the row between two forms. Without 006 and
				// with row data, columns 002 and 004 must be present; otherwise they go to
				// controllaAssenzaEIns, and column 003 goes to controllaAssenza when 006 is
				// present.
				for (rigaI=180; rigaI<=183; rigaI++) {
					riga = getRiga(rigaI);
					codiceCampo = "RS"+riga+"001"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
					}
					// Column 001 is bounded by 50 when data1MinoreOUgualeDiData2 holds for B63 and
					// the fixed date literal.
					if(data1MinoreOUgualeDiData2(S("B63"),"23/05/2018")){
						calcolato=50;
						controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7394", d.getInf().BLOCCANTE_NO_BP);								
					}
					codiceCampo = "RS"+riga+"002"+mod;
					if((isPresenteDatoNelRigo("RS"+riga,mod))&&(checkAssente(S("RS"+riga+"006"+mod)))){
						controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
					}else{
						controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"002"+mod;
					// Column 002 is checked a second time: within 1 to 2 when column 001 equals
					// 50, and equal to 1 when data1MaggioreDiData2 holds for B63.
					if((D("RS"+riga+"001"+mod))==50){
						controllaCampoCompresoTra(false, codiceCampo, "N2", "7395", d.getInf().CONFERMA, 1, 2);
					}
					if(data1MaggioreDiData2(S("B63"),"23/05/2018")){
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7320", d.getInf().CONFERMA);
					}

					codiceCampo = "RS"+riga+"003"+mod;
					if(checkPresente(S("RS"+riga+"006"+mod))){
						controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"004"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)&&(checkAssente(S("RS"+riga+"006"+mod)))){
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}else{
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"005"+mod;
					if(isPresenteDatoNelRigo("RS"+riga,mod)){
						controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
					}
					// Without column 006, column 005 is bounded by min of column 004 and 100000
					// plus 5000 per unit of column 003; 003 at 4 gives 120000, so 004 at 150000
					// leads to min of 150000 and 120000.
					if(checkAssente(S("RS"+riga+"006"+mod))){
						calcolato = round(sePositivo((min(D("RS"+riga+"004"+mod),(100000+(5000*D("RS"+riga+"003"+mod)))))));
						controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7396", d.getInf().BLOCCANTE_NO_BP);
					}
					codiceCampo = "RS"+riga+"006"+mod;
					// Column 006 must be present when the row has data and column 004 is absent,
					// and goes to controllaAssenzaEIns otherwise.
					if(isPresenteDatoNelRigo("RS"+riga,mod)&&(checkAssente(D("RS"+riga+"004"+mod)))){
						controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
					}else{
						controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
					}
				}
			}

			codiceCampo = "RS18400100000001";
			// RS184001 and RS184002 are tied to RS184003: each is expected to equal RS184003 less
			// the other, so 1000 and 400 give 600, and each goes to controllaAssenzaEIns when its
			// quadro, RF or RH, is absent. RS184001 uses controllaUguaglianza while RS184002 uses
			// controllaUguaglianzaEIns.
			if(checkQuadroAssente("RF")){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}else{
				calcolato = round(sePositivo(D("RS18400300000001")-D("RS18400200000001")));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7399", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS18400200000001";
			if(checkQuadroAssente("RH")){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}else{
				calcolato = round(sePositivo(D("RS18400300000001")-D("RS18400100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7400", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS25100100000001";
			// RS251001 to RS251003 go to controllaAssenzaEIns unless isEnteNonResPost(); RS251004
			// is bounded by 0.15 of RN006010 only when it holds, so 20000 gives 3000.
			if(!isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS25100200000001";
			if(!isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS25100300000001";
			if(!isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS25100400000001";
			if(isEnteNonResPost()){
				calcolato = round(sePositivo((D("RN00601000000001"))*(0.15)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7406", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS25200200000001";
			// RS252002 follows the RS252003 rule: bounded by 65000 for isEnteNonResPost(), sent to
			// controllaAssenzaEIns otherwise.
			if(isEnteNonResPost()){
				calcolato = 65000;
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7408", d.getInf().BLOCCANTE_NO_BP);
			}else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}			
			codiceCampo = "RS26700100000001";
			// RS267001 is bounded by the abs value of seNegativo applied to RH007002 less RH007001
			// and RH008001, plus RS184006, less RS261001. With RH007002 at 100, RH007001 at 300
			// and RH008001 at 0 the inner difference is −200.
			calcolato = round(sePositivo(abs(seNegativo(((D("RH00700200000001"))-(D("RH00700100000001"))-(D("RH00800100000001"))))+(D("RS18400600000001"))-(D("RS26100100000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7410", d.getInf().BLOCCANTE_NO_BP);
			codiceCampo = "RS26700200000001";
			// RS267002 is bounded from below by RS267001.
			calcolato = round(sePositivo(D("RS26700100000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7411", d.getInf().BLOCCANTE_NO_BP);


			codiceCampo = "RS00000500000001";
			// controllaCampiAlternativi and controllaAlmenoUnCampoPresente take the suffix
			// 00000001 and a list of code prefixes rather than codiceCampo; the second runs only
			// when RS268001 is present and lists RS000002 to RS000005.
			controllaCampiAlternativi(false,"CB", "7412", d.getInf().BLOCCANTE_NO_BP,"00000001","RS000001","RS000002","RS000003","RS000004","RS000005");	
			if(checkPresente(S("RS26800100000001"))){
				controllaAlmenoUnCampoPresente(false,"CB", "7413", d.getInf().BLOCCANTE_NO_BP,"00000001","RS000002","RS000003","RS000004","RS000005");
			}
			codiceCampo = "RS00000600000001";
			// RS000006, RS000007 and RS268009 each go to an absence check when RS000001 or either
			// of the other two is present.
			if (checkPresente(L("RS00000100000001"))||checkPresente(L("RS00000700000001"))||checkPresente(L("RS26800900000001")))	{
				controllaAssenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}				
			codiceCampo = "RS00000700000001";
			if (checkPresente(L("RS00000100000001"))||checkPresente(L("RS00000600000001"))||checkPresente(L("RS26800900000001")))	{
				controllaAssenza(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}	

			codiceCampo = "RS26800100000001";
			// In row RS268 every column goes to controllaAssenzaEIns when RS000001 is present;
			// otherwise columns 001 to 003 and 005 to 007 must be present when the row has data,
			// while 004 and 008 have only the absence rule.
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}else if(isPresenteDatoNelRigo("RS268","00000001")){
				controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800200000001";
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}else if(isPresenteDatoNelRigo("RS268","00000001")){
				controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800300000001";
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}else if(isPresenteDatoNelRigo("RS268","00000001")){
				controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800400000001";
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800500000001";
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}else if(isPresenteDatoNelRigo("RS268","00000001")){
				controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800600000001";
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}else if(isPresenteDatoNelRigo("RS268","00000001")){
				controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800700000001";
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}else if(isPresenteDatoNelRigo("RS268","00000001")){
				controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800800000001";
			if(checkPresente(L("RS00000100000001"))){
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS26800900000001";
			if (checkPresente(L("RS00000100000001"))||checkPresente(L("RS00000600000001"))||checkPresente(L("RS00000700000001")))	{
				controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS27000100000001";
			// RS270001 and RS270002 must both be present when row RS270 has data or the other one
			// is present.
			if (isPresenteDatoNelRigo("RS270","00000001")||checkPresente(D("RS27000200000001"))){
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS27000200000001";
			if (isPresenteDatoNelRigo("RS270","00000001")||checkPresente(D("RS27000100000001"))){
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS27000300000001";
			// When RS270002 is present and the other two of RS270003 to RS270005 are zero, the
			// remaining one must be present.
			if (checkPresente(D("RS27000200000001"))&&D("RS27000400000001")==0&&D("RS27000500000001")==0)	{
				controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
			}				
			codiceCampo = "RS27000400000001";
			if (checkPresente(D("RS27000200000001"))&&D("RS27000300000001")==0&&D("RS27000500000001")==0)	{
				controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
			}				
			codiceCampo = "RS27000500000001";
			if (checkPresente(D("RS27000200000001"))&&D("RS27000300000001")==0&&D("RS27000400000001")==0)	{
				controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
			}				
			// In every module, RS270006 to RS270009 go to controllaAssenzaEIns with the CONFERMA
			// constant when the module-1 field RS270005 is absent.
			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8,m);
				codiceCampo = "RS270006"+mod;
				if(checkAssente(D("RS27000500000001"))){
					controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
				}
				codiceCampo = "RS270007"+mod;
				if(checkAssente(D("RS27000500000001"))){
					controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
				}	
				codiceCampo = "RS270008"+mod;
				if(checkAssente(D("RS27000500000001"))){
					controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
				}	
				codiceCampo = "RS270009"+mod;
				if(checkAssente(D("RS27000500000001"))){
					controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
				}	
			}
			// super.postliquida runs last, after every rule of this class.
			super.postliquida();
		}
	
}
