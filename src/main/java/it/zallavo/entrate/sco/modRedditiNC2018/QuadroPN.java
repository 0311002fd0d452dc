/*
 * Checks the PN section of the return against expected values that it builds from other sections'
 * fields, which it reads through D(...) and sum(...). liquidaComponente first calls
 * liquidaCalcolati, which computes and checks the expected PN00100500000001. It then runs the
 * superclass step, then the row checks, and ends with postliquida. Each check first sets the
 * shared codiceCampo and calcolato fields, then calls a controlla... method with an error code and
 * a level from d.getInf(). Most rules branch on B17, with different formulas for 2 and 3. A final
 * loop checks rows 19 to 26 for every module.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroPNGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * codiceCampo, calcolato, A, B, C, D, riga and rigaI are not declared here, so they come from the
 * superclass chain and are shared by both methods. In the comments below, field codes are
 * shortened by dropping the 00000001 module suffix.
 */
public class QuadroPN extends QuadroPNGenerale {

	public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The flag goes to the superclass constructor and is also written to the inherited
		// usaWarning field.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Checks PN001005 with code 6305 only when B17 is 2 or 3; for any other B17 value nothing is
	 * checked. liquidaComponente calls this method before its own superclass step.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();

		codiceCampo = "PN00100500000001";
		// liquidaComponente repeats this same formula twice. The copies are independent, so a
		// change to one does not reach the others.
		double REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001")
				+ sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001")
				+ sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");
		// REDDITO_RN is used only in the B17 = 3 branch, where it is subtracted from REDDITO_PN.
		double REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001")
				+ D("RN00400100000001") + sePositivo(D("RN00500100000001")) + D("RN00600100000001")
				+ sePositivo(D("RN00700100000001")) + sePositivo(D("RN00800100000001")) + D("RN00900100000001")
				+ D("RN01000100000001") + D("RN01100100000001");

		// Example with B17 = 2: REDDITO_PN 40000, PN001001 5000, PN001B02 2000, PN001003 10000 and
		// PN001004 3000 give 40000 + 5000 - 2000 - 10000 - 3000 = 30000 before sePositivo and
		// round.
		if (D("B17") == 2) {
			calcolato = round(sePositivo(REDDITO_PN + D("PN00100100000001") - D("PN001B0200000001")
					- D("PN00100300000001") - D("PN00100400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6305", d.getInf().CONFERMA);
		}
		// With B17 = 3 the same expression also subtracts REDDITO_RN. The two branches cannot both
		// run, since B17 holds one value.
		if (D("B17") == 3) {
			calcolato = round(sePositivo(REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN001B0200000001")
					- D("PN00100300000001") - D("PN00100400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6305", d.getInf().CONFERMA);

		}

	}

	/**
	 * The order is fixed: liquidaCalcolati, then the superclass step, then every PN row check,
	 * then postliquida. Several later blocks read PN fields, such as PN001003 and PN001004, that
	 * earlier blocks in this method check.
	 */
	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		double REDDITO_PN;
		double REDDITO_RN;

		// This first check caps PN001A02 at PN001B02, through sePositivo, at level
		// BLOCCANTE_NO_BP. The block that follows checks the same field again against a fixed cap.
		codiceCampo = "PN001A0200000001";
		calcolato = round(sePositivo(D("PN001B0200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "PN001A0200000001";
		// When PN001005, PN001003 and PN001004 add up to zero, column A02 must be absent.
		// Otherwise it is capped at 100000 less RN013B03; RN013B03 = 30000 gives 70000 before
		// sePositivo and round.
		if (D("PN00100500000001") + D("PN00100300000001") + D("PN00100400000001") == 0) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(100000 - D("RN013B0300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6301", d.getInf().CONFERMA);
		}

		codiceCampo = "PN001B0200000001";
		// The same zero test gates column B02. Its cap is 70000 less RN013B03, so RN013B03 = 30000
		// gives 40000. This overload of controllaMinoreUguale also receives the difference B02
		// less A02.
		if (D("PN00100500000001") + D("PN00100300000001") + D("PN00100400000001") == 0) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(70000 - D("RN013B0300000001")));
			controllaMinoreUguale(false, codiceCampo, (D("PN001B0200000001") - D("PN001A0200000001")), "NP",
					calcolato, "6302", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00100300000001";

		// This is the same formula as in liquidaCalcolati, and it is computed again before column
		// 4 below.
		REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001")
				+ sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001")
				+ sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");

		REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001")
				+ D("RN01100100000001");

		// A is a shared field. When B17 is neither 2 nor 3 it is not set here, and the column 3
		// checks below are skipped too.
		if (D("B17") == 2)
			A = REDDITO_PN + D("PN00100100000001") - D("PN001B0200000001");

		if (D("B17") == 3)
			A = REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN001B0200000001");

		// The expected column 3 is the smaller of two values: the RS164/RS165 total, and A less
		// RS184004. Example: A 55000 and RS184004 15000 give 40000, so an RS total of 30000 makes
		// the expected value 30000.
		if (D("B17") == 2) {
			calcolato = round(sePositivo(min(
					D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"),
					sePositivo(A - D("RS18400400000001")))));

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
		}

		// With B17 = 3 the RS total is first reduced by RN013004, and A is used without
		// subtracting RS184004. The result serves only as an upper bound, not as an equality.
		if (D("B17") == 3) {
			calcolato = round(sePositivo(
					min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
							+ D("RS16500400000001") - D("RN01300400000001"),
							A)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6303", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0010004 _ REDDITO AGEVOLATO NEL NUOVO REGIME
		 * (A-1)-(B-2,3)
		 ******************************************************************/
		codiceCampo = "PN00100400000001";

		REDDITO_PN = D("RA05200900000001") + D("RA05201000000001") + D("RB03501000000001") + D("RC01000100000001")
				+ D("RD01600100000001") + sePositivo(D("RE02300100000001")) + D("RF06500100000001")
				+ sePositivo(D("RG03300100000001")) + sePositivo(D("RH01600100000001")) + D("RL00300200000001")
				+ sum("RL004002") + D("RL02100100000001") + sum("RT066001") + D("RT08700100000001");

		REDDITO_RN = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001")
				+ sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001"))
				+ sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001")
				+ D("RN01100100000001");

		// For column 4, A also subtracts PN001003, so it depends on the column 3 value. B adds
		// RC010001, RD016001, RF065001, RG033001 and RH014002 through sePositivo. With B17 = 3 the
		// listed RN003 to RN008 amounts are subtracted after that.
		if (D("B17") == 2) {
			A = REDDITO_PN + D("PN00100100000001") - D("PN001B0200000001") - D("PN00100300000001");
			B = sePositivo(D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001") + D("RG03300100000001")
					+ D("RH01400200000001"));
		}
		if (D("B17") == 3) {
			A = REDDITO_PN - REDDITO_RN + D("PN00100100000001") - D("PN001B0200000001") - D("PN00100300000001");
			B = sePositivo(D("RC01000100000001") + D("RD01600100000001") + D("RF06500100000001")
					+ D("RG03300100000001") + D("RH01400200000001"))
							- (D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001")
									+ D("RN00700100000001") + D("RN00800100000001"));
		}

		/** PN001 - Col.4 **/
		if (D("B17") == 2) {
			// The expected column 4 is the smallest of three limits: the RS084004 total, A less
			// RS184004, and B. Example: limits of 12000, 20000 and 8000 give 8000.
			calcolato = round(
					sePositivo(min(sum("RS084004"), sePositivo(A - D("RS18400400000001")), B)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6304", d.getInf().CONFERMA);
		}
		/** PN001 - Col.4 **/
		if (D("B17") == 3) {
			// With B17 = 3, RN013005 is taken from the RS084004 total first, A is used without
			// RS184004, and the check is an upper bound.
			calcolato = round(sePositivo(min(sePositivo(sum("RS084004")-D("RN01300500000001")), A, B)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6304", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00200100000001";
		// PN002001 is first capped by PN001005. It then meets a second cap that depends on B17,
		// checked with code 6307 or 6308.
		calcolato = round(sePositivo(D("PN00100500000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6306", d.getInf().CONFERMA);

		if (D("B17") == 2) {
			calcolato = round(sePositivo(D("RS03100100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6307", d.getInf().CONFERMA);
		}

		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RS03100100000001") - D("RN01500100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6308", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00300100000001";
		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0030010 _ REDDITO AGEVOLATO NELL'ACE
		 *
		 *****************************************************************/
		A = D("PN00100500000001") - D("PN00200100000001");
		/** PN003 - Col.01 **/
		if (D("B17") == 2) {
			// The expected value adds RS174004 to the larger of that difference and RS184004.
			// Example: difference 5000, RS184004 8000 and RS174004 2000 give 10000.
			calcolato = round(
					sePositivo(D("RS17400400000001")
							+ max(D("PN00100500000001") - D("PN00200100000001"), D("RS18400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6309", d.getInf().BLOCCANTE_NO_BP);
		}

		/** PN003 - Col.01 **/
		if (D("B17") == 3) {
			// With B17 = 3 the field does not have to match one value. It is checked against the
			// range from A to RS174004 plus the larger of A and RS184004.
			controllaCampoCompresoTra(false, codiceCampo, "NP", "6309", d.getInf().BLOCCANTE_NO_BP, A,
					D("RS17400400000001") + max(A, D("RS18400400000001")));
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0040010 _ REDDITO DI IMPRESA PRODOTTO DA MEDESIMA
		 *
		 *****************************************************************/
		codiceCampo = "PN00400100000001";
		// D here is the inherited field, not the D(...) reader method. It starts as RH008001 less
		// RH007002 through sePositivo and is set to 0 whenever RH009001 is positive, so in that
		// case only RH009001 enters A.
		D = sePositivo(D("RH00800100000001") - D("RH00700200000001"));
		if (D("RH00900100000001") > 0)
			D = 0;
		// A also adds abs(seNegativo(...)) of five result fields. abs keeps those five terms
		// non-negative whatever seNegativo returns.
		A = D("RF06000100000001") + D("RG02800100000001") + D("RH00900100000001") + D("RH01400100000001") + D
				+ abs(seNegativo(D("RH01600100000001"))) + abs(seNegativo(D("RE02100100000001")))
				+ abs(seNegativo(D("RF06300100000001"))) + abs(seNegativo(D("RG03100100000001")))
				+ abs(seNegativo(D("RC00800100000001")));

		// For each of RC009, RD015, RF064 and RG032, B takes column 4 less columns 1 to 3, then
		// adds RH010001. Example: RC009 columns 1 to 4 of 100, 200, 300 and 1000 contribute 400.
		B = D("RC00900400000001") - D("RC00900100000001") - D("RC00900200000001") - D("RC00900300000001")
				+ (D("RD01500400000001") - D("RD01500100000001") - D("RD01500200000001") - D("RD01500300000001"))
				+ (D("RF06400400000001") - D("RF06400100000001") - D("RF06400200000001") - D("RF06400300000001"))
				+ (D("RG03200400000001") - D("RG03200100000001") - D("RG03200200000001") - D("RG03200300000001"))
				+ D("RH01000100000001");

		// C is subtracted only in the B17 = 3 branch.
		C = D("RN01300200000001") + abs(seNegativo(D("RN00500100000001")))
				+ abs(seNegativo(D("RN00700100000001")))
				+ abs(seNegativo(D("RN00800100000001")));

		/** PN004 - Col.01 **/
		if (D("B17") == 2) {
			// Example: A 50000 and B 20000 give an upper bound of 30000.
			calcolato = round(sePositivo(A - B));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6310", d.getInf().CONFERMA);
		}

		/** PN004 - Col.01 **/
		if (D("B17") == 3) {
			calcolato = round(sePositivo(A - B - C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6310", d.getInf().CONFERMA);
		}

		codiceCampo = "PN00500200000001";
		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0050020 _ REDDITO DI RC AGEVOLATO
		 *
		 *****************************************************************/
		/** PN005 - Col.2 **/
		if (D("B17") == 2) {
			// The cap sums columns 8 and 9 of RS058 and RS059 plus CE026001. With B17 = 3 it also
			// subtracts RN024001 and uses code 6312.
			calcolato = round(
					sePositivo(sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009")
							+ D("CE02600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6311", d.getInf().CONFERMA);
		}

		/** PN005 - Col.2 **/
		if (D("B17") == 3) {
			calcolato = round(sePositivo(sum("RS058008") + sum("RS058009") + sum("RS059008")
					+ sum("RS059009") + D("CE02600100000001") - D("RN02400100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6312", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0060010 _ PERDITE DEL PERIODO DI QM
		 *
		 *****************************************************************/
		codiceCampo = "PN00600100000001";
		// PN006, PN007 and PN009 follow one pattern: the first column must be absent unless B17 is
		// 3. When B17 is 3, the paired column is computed from it less an RN amount.
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0060020 _ PERDITE DEL PERIODO DI QD RIFERITE AL REGIME PF
		 *
		 *****************************************************************/
		codiceCampo = "PN00600200000001";
		if (D("B17") == 3) {
			// Example: PN006001 9000 and RN023001 4000 give 5000 before sePositivo and round.
			calcolato = round(sePositivo(D("PN00600100000001") - D("RN02300100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6313", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0060030 _ PERDITE DEL PERIODO DI QM RIFERITE AL REGIME TRASPARENZA
		 *
		 *****************************************************************/
		codiceCampo = "PN00600300000001";
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0060040 _ ECCEDENZA PERDITE DEL PERIODO DI QM RIFERIBILI AL REGIME TRASPARENZA DISTRIBUIBILI AI SOCI
		 *
		 *****************************************************************/
		codiceCampo = "PN00600400000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("PN00600300000001") - D("RN01400200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6314", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0070010 _ PERDITE DEL PERIODO DI QD RIFERIBILI AL REGIME DELLA TRASPARENZA
		 *
		 *****************************************************************/
		codiceCampo = "PN00700100000001";
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0070020 _ ECCEDENZA PERDITE DEL PERIODO DI QD RIFERIBILI AL REGIME TRASPARENZA DISTRIBUIBILI AI SOCI
		 *
		 *****************************************************************/
		codiceCampo = "PN00700200000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("PN00700100000001") - D("RN02500500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6315", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0080020 _ QUOTA PERDITE RESIDUE DEL PERIODO PRECEDENTE
		 *
		 *****************************************************************/
		codiceCampo = "PN00800200000001";
		/** PN008 - Col.2 **/
		if (D("B17") == 2) {
			calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001")
					+ sum("RL004005") + D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001")
					+ D("RG03400300000001") + sum("RS013002")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6316", d.getInf().CONFERMA);
		}
		// This is the same cap as for B17 = 2, reduced by RN026003 less RN026002. Example: a total
		// of 10000 with RN026003 3000 and RN026002 1000 gives 8000.
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001")
					+ sum("RL004005") + D("RL02200100000001") + D("RT10400100000001") + D("RF06600300000001")
					+ D("RG03400300000001") + sum("RS013002") - (D("RN02600300000001") - D("RN02600200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6317", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0090010 _ MINUSVALENZE RESIDUE
		 *
		 *****************************************************************/
		codiceCampo = "PN00900100000001";
		if (D("B17") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0090030 _ MINUSVALENZE RESIDUE
		 *
		 *****************************************************************/
		codiceCampo = "PN00900300000001";
		/** PN009 - Col.3 **/
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("PN00900100000001") - D("RN03300600000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6318", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0100010
		 *
		 *****************************************************************/
		codiceCampo = "PN01000100000001";
		/** PN010 - Col.1 **/
		if (D("B17") == 2) {
			// This uses PN001004, the column checked by code 6304 above. Example: RS084004 total
			// 12000 and PN001004 8000 give 4000.
			calcolato = round(sePositivo(sum("RS084004") - D("PN00100400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6319", d.getInf().CONFERMA);
		}
		/** PN010 - Col.1 **/
		if (D("B17") == 3) {
			calcolato = round(sePositivo(sum("RS084004")-D("RN01300500000001") - D("PN00100400000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6320", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0100020
		 *
		 *****************************************************************/
		codiceCampo = "PN01000200000001";
		/** PN010 - Col.2 **/
		if (D("B17") == 2) {
			// PN010002 subtracts the column 3 value from the same RS164/RS165 total used to cap
			// column 3.
			calcolato = round(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
					+ D("RS16500400000001") - D("PN00100300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6321", d.getInf().CONFERMA);
		}
		/** PN010 - Col.2 **/
		if (D("B17") == 3) {
			calcolato = round(
					sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001")
					+ D("RS16500400000001") - D("RN01300400000001") - D("PN00100300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6322", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0100030
		 *
		 *****************************************************************/
		codiceCampo = "PN01000300000001";
		/** PN010 - Col.3 **/
		if (D("B17") == 2) {
			// This check runs only with B17 = 2, using the smaller of TR001004 and PN003001. For
			// other B17 values PN010003 is not checked.
			calcolato = round(sePositivo(min(D("TR00100400000001"), D("PN00300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6323", d.getInf().BLOCCANTE_NO_BP);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0130010
		 *
		 *****************************************************************/
		codiceCampo = "PN01300100000001";
		/** PN013 - Col.1 **/
		if (D("B17") == 2) {
			// With B17 = 2, PN013001 is capped at PN011001 less PN012001. With B17 = 3 it must
			// equal RN032001 through sePositivo.
			calcolato = round(sePositivo(D("PN01100100000001") - D("PN01200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6324", d.getInf().CONFERMA);
		}

		/** PN013 - Col.1 **/
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RN03200100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6325", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 * ANALISI RIGO _ PN0140010 _ ACE RESIDUA
		 *
		 *****************************************************************/
		codiceCampo = "PN01400100000001";
		// This block tests B17 != 3, so it also runs for B17 values other than 2. Example: PN011
		// 10000, PN012 3000 and PN013 2000 give 5000.
		if (D("B17") != 3) {
			calcolato = round(
					sePositivo(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6326", d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		/*****************************************************************
		 *
		 **************  CONTROLLI / ERRORI COLLEGATI A RIGHI COMUNI ******************
		 *
		 *****************************************************************/

		String mod = null;

		// The loop covers each module m from 1 to getNumMaxMod. Util.formNum(8, m) builds the
		// suffix placed at the end of every field code. riga and rigaI are inherited fields reused
		// as loop state.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// righi 19-21
			for (rigaI = 19; rigaI <= 21; rigaI++) {

				riga = getRiga(rigaI);

				// Each code is PN, the row from getRiga, a three-character column and the module
				// suffix. Columns 1 and 2 are required only when isPresenteDatoNelRigo is true for
				// that row and module.
				codiceCampo = "PN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "PN" + riga + "004" + mod;
				// This column 4 cap is not gated on row content, so it runs on every row and
				// module.
				calcolato = round(sePositivo(D("PN" + riga + "005" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6327", d.getInf().CONFERMA);

			}

			// righi 22-26
			for (rigaI = 22; rigaI <= 26; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "PN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "PN" + riga + "001" + mod;
				// Whatever the row holds, column 1 must be absent when checkQuadroAssente("CE") is
				// true.
				if (checkQuadroAssente("CE")) {
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				}

				codiceCampo = "PN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				// colonne 3 e 4: almeno una delle due se il rigo e' compilato
				codiceCampo = "PN" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)
						&& checkAssente(D("PN" + riga + "004" + mod))) {
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "PN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("PN" + riga, mod)
						&& checkAssente(D("PN" + riga + "003" + mod))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

			}

		}

		// Runs once, after every module has been checked.
		super.postliquida();

	}



}
