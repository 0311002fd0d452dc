/*
 * Runs the RN checks on a document. Each check reads other field values through D, L and sum,
 * builds an expected value in the inherited field calcolato, and passes it with the code held in
 * codiceCampo to one of the inherited controlla… methods. liquidaComponente first runs
 * liquidaCalcolati, then the superclass step, then a fixed sequence of checks ending with
 * super.postliquida(). The order of checks matters: many later expressions read RN fields checked
 * just above, such as RN013 column 4 feeding column 5 and RN019 feeding the RN020 lines. The value
 * D("B17") decides for most fields whether an equality check, a less-or-equal check or no check
 * runs.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRNGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRN extends QuadroRNGenerale {

	/**
	 * Passes usaWarning to the superclass and also stores it in the usaWarning field. Among the
	 * checks in this class, only the three RS18400500000001 checks pass that field; every other
	 * check passes false as its first argument.
	 */
	public QuadroRN(Trace d, ContenutoDocumento documento, String quadroDaLiquidare, boolean usaWarning) {
		super(d, documento, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Delegates unchanged to the inherited pre-liquidation step.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// #RN013: FIRST
		inizializzaVariabili();
		codiceCampo = "RN01300100000001";
		{
			// Adds RH007 to the three-argument max over RS057, RF058 and RG026, then passes the
			// total through sePositivo.
			calcolato = sePositivo(D("RH00700100000001") + max(D("RS05700100000001"), D("RF05800100000001"), D("RG02600100000001")));
			calcolato = round(calcolato);
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6428", d.getInf().CONFERMA);
		}
	}

	@Override
	protected void liquidaComponente() {
		// Calling liquidaCalcolati first puts the RN013 column 1 check ahead of every check below,
		// several of which read D("RN01300100000001").
		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();
		codiceCampo = "RN00100100000001";
		// The same pattern repeats for most fields below: if D("B17") is below 2 (for example 0 or
		// 1), an equality check runs with BLOCCANTE_NO_BP; if it equals 3, a less-or-equal check
		// runs with CONFERMA. When D("B17") is 2, neither branch runs and the field gets no check.
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RA05200900000001")
					+ D("RA05201000000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6401", d.getInf().BLOCCANTE_NO_BP);
		}
		// codiceCampo is reassigned before each block even when the code does not change, so each
		// block sets its own code and does not rely on the previous one.
		codiceCampo = "RN00100100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RA05200900000001")
					+ D("RA05201000000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6402",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN00200100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RB03501000000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6403", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00200100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RB03501000000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6404",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN00300100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RC01000100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6405", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00300100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RC01000100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6406",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN00400100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RD01600100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6407", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00400100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RD01600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6408",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN00500100000001";
		if (D("B17") < 2) {
			// In the below-2 branch the RE023 value is only rounded, with no sePositivo wrapper,
			// and the field is passed with type "NU" instead of "NP". The ==3 branch below does
			// wrap it in sePositivo.
			calcolato = round(D("RE02300100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,
					"6409", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00500100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RE02300100000001")));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato,
					"6410", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00600100000001";
		// When the RF quadro is absent, only the absence check runs. Otherwise, if D("B17") is
		// absent, isSoggettoOperativo() picks the formula. The non-operative branch adds RS057 as
		// a third argument to max.
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP",
					d.getInf().BLOCCANTE_NO_BP);
		} else if (checkAssente(D("B17")) && isSoggettoOperativo()) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6411", d.getInf().BLOCCANTE_NO_BP);
		} else if (checkAssente(D("B17")) && !isSoggettoOperativo()) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS05700100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6412", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00600100000001";
		// This second pass over RN006 uses CONFERMA. It tests D("B17") == 3 before == 1. The ==1
		// branch reuses check code 6411 from the pass above.
		if (checkQuadroAssente("RF")) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (D("B17") == 3) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6413",
					d.getInf().CONFERMA);
		} else if (D("B17") == 1) {
			calcolato = round(sePositivo(max(D("RF06500100000001"), D("RS18400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"6411",d.getInf().CONFERMA);
		}
		codiceCampo = "RN00700100000001";
		// Same structure as RN006, but for the RG quadro. In the operative branch, RS184 column 2
		// decides the formula: if it is greater than 0, it enters max through sePositivo together
		// with RG033; otherwise RG033 is used alone.
		if (checkQuadroAssente("RG")) {
			controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
		} else if (checkAssente(D("B17")) && isSoggettoOperativo()) {
			if (D("RS18400200000001") > 0) {
				calcolato = round(max(D("RG03300100000001"), sePositivo(D("RS18400200000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6414", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = round(D("RG03300100000001"));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6415", d.getInf().BLOCCANTE_NO_BP);
			}
		} else if (checkAssente(D("B17")) && !isSoggettoOperativo()) {
			calcolato = round(max(D("RG03300100000001"), D("RS05700100000001"), sePositivo(D("RS18400200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6416", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00700100000001";
		// CONFERMA pass for RN007. D("B17") equal to 3 gives less-or-equal checks (6417/6418).
		// D("B17") equal to 1 repeats the equality formulas and codes 6414/6415 from the pass
		// above.
		if (checkQuadroAssente("RG")) {
			controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().CONFERMA);
		} else if (D("B17") == 3) {
			if (D("RS18400200000001") > 0) {
				calcolato = round(max(D("RG03300100000001"), sePositivo(D("RS18400200000001"))));
				controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6417", d.getInf().CONFERMA);
			} else {
				calcolato = round(D("RG03300100000001"));
				controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6418", d.getInf().CONFERMA);
			}
		} else if (D("B17") == 1) {
			if (D("RS18400200000001") > 0) {
				calcolato = round(max(D("RG03300100000001"), sePositivo(D("RS18400200000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6414", d.getInf().CONFERMA);
			} else {
				calcolato = round(D("RG03300100000001"));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6415", d.getInf().CONFERMA);
			}
		}
		codiceCampo = "RN00800100000001";
		// When RS184 column 3 is positive, max combines it with RH016. Otherwise RH016 alone is
		// used. Both branches need D("B17") below 2.
		if ((D("B17") < 2) && (D("RS18400300000001") > 0)) {
			calcolato = round(max(D("RH01600100000001"), D("RS18400300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6419", d.getInf().BLOCCANTE_NO_BP);
		} else if (D("B17") < 2) {
			calcolato = round(D("RH01600100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6420", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00800100000001";
		// The ==3 counterpart of RN008. Its else branch reuses code 6420 from the below-2 case.
		if ((D("B17") == 3) && (D("RS18400300000001") > 0)) {
			calcolato = round(max(D("RH01600100000001"), D("RS18400300000001")));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6421", d.getInf().CONFERMA);
		} else if (D("B17") == 3) {
			calcolato = round(D("RH01600100000001"));
			controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6420", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00900100000001";
		if (D("B17") < 2) {
			// sum("RL004002") is added to RL003 column 2 before sePositivo is applied to the
			// total.
			calcolato = round(sePositivo(D("RL00300200000001") + sum("RL004002")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6422", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00900100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RL00300200000001") + sum("RL004002")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6423", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01000100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RL02100100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6424", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01000100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RL02100100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6425", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01100100000001";
		if (D("B17") < 2) {
			// Combines sum("RT066001") with RT087 before sePositivo, in the same way as RN009
			// above.
			calcolato = round(sePositivo((sum("RT066001"))
					+ D("RT08700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6426", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01100100000001";
		if (D("B17") == 3) {
			calcolato = round(sePositivo((sum("RT066001"))
					+ D("RT08700100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6427",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN01300200000001";
		// B, C and A are shared fields; they are reassigned here for RN013 column 2 and reused
		// with new values below. B and C get a value from seNegativo/abs only when the subject is
		// operative and the matching RS184 column is present. A gets a value only when the subject
		// is operative. In every other case each one is 0.0.
		if (isSoggettoOperativo()
				&& checkPresente(D("RS18400200000001")))
			B = abs(seNegativo(D("RG03300100000001")));
		else
			B = 0.0;
		if (isSoggettoOperativo()
				&& checkPresente(D("RS18400300000001")))
			C = abs(seNegativo(D("RH01600100000001")));
		else
			C = 0.0;
		if (isSoggettoOperativo())
			A =
					D("RG02800100000001")
							+ D("RH01400100000001");
		else
			A = 0.0;
		// in ogni caso considera le altre variabili di tipo B,C
		calcolato = round(sePositivo(min(A
				+ D("RS18400700000001") + D("RS18400900000001") + B
				+ C, sePositivo(sommaColonne(1,"RN1","RN12")-D("RN01300100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6429",
				d.getInf().CONFERMA);
		codiceCampo = "RN013A0300000001";
		// RN013A column 3 is checked to be at most the value of RN013B column 3.
		calcolato = round(sePositivo(D("RN013B0300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6430",
				d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RN013A0300000001";
		// A is rebuilt here because it was overwritten for RN013 column 2. It adds the column-1
		// values of RN001 through RN012 and subtracts RN013 column 2.
		A =
				D("RN00100100000001")
						+ D("RN00200100000001")
						+ D("RN00300100000001")
						+ D("RN00400100000001")
						+ D("RN00500100000001")
						+ D("RN00600100000001")
						+ D("RN00700100000001")
						+ D("RN00800100000001")
						+ D("RN00900100000001")
						+ D("RN01000100000001")
						+ D("RN01100100000001")
						+ D("RN01200100000001")
						- D("RN01300200000001");
		{
			// The multiplier is 16. For example, A = 5000 gives 80000, which is below the constant
			// 100000 passed to min. The product reaches 100000 once A is 6250.
			calcolato = round(sePositivo(min(100000, sePositivo(A) * 16.0)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6431",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN013B0300000001";
		// A is recomputed with the same sum as for RN013A, so the RN013B check does not depend on
		// A still holding the earlier value.
		A =
				D("RN00100100000001")
						+ D("RN00200100000001")
						+ D("RN00300100000001")
						+ D("RN00400100000001")
						+ D("RN00500100000001")
						+ D("RN00600100000001")
						+ D("RN00700100000001")
						+ D("RN00800100000001")
						+ D("RN00900100000001")
						+ D("RN01000100000001")
						+ D("RN01100100000001")
						+ D("RN01200100000001")
						- D("RN01300200000001");
		{
			// Multiplier 8 and constant 70000: 8·A reaches 70000 at A = 8750. Unlike the others,
			// this overload of controllaMinoreUguale also receives RN013B minus RN013A as an extra
			// argument.
			calcolato = round(sePositivo(min(70000, sePositivo(A) * 8.0)));
			controllaMinoreUguale(false, codiceCampo,
					D("RN013B0300000001") - D("RN013A0300000001"), "NP", calcolato, "6432",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN01300400000001";
		// Here A is max(RN sum, RN013 column 1) minus RN013B column 3. It is the base for the
		// RN013 column 4 limit, so RN013B must be checked first.
		A = (max(D("RN00100100000001")
				+ D("RN00200100000001")
				+ D("RN00300100000001")
				+ D("RN00400100000001")
				+ D("RN00500100000001")
				+ D("RN00600100000001")
				+ D("RN00700100000001")
				+ D("RN00800100000001")
				+ D("RN00900100000001")
				+ D("RN01000100000001")
				+ D("RN01100100000001")
				+ D("RN01200100000001")
				- D("RN01300200000001"), D("RN01300100000001")) - D("RN013B0300000001"));
		if (D("B17") < 2) {
			// For D("B17") below 2, RS184 column 4 is subtracted from A before sePositivo. The ==3
			// branch below does not subtract it. Both branches use code 6433.
			calcolato = round(sePositivo(min(D("RS16400100000001")
					+ D("RS16500200000001")
					+ D("RS16500300000001")
					+ D("RS16500400000001"), sePositivo(A
					- D("RS18400400000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6433", d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(min(D("RS16400100000001")
					+ D("RS16500200000001")
					+ D("RS16500300000001")
					+ D("RS16500400000001"), sePositivo(A))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6433",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN01300500000001";
		// Extends the column-4 base by also subtracting RN013 column 4, the field checked just
		// above.
		A = (max(D("RN00100100000001")
				+ D("RN00200100000001")
				+ D("RN00300100000001")
				+ D("RN00400100000001")
				+ D("RN00500100000001")
				+ D("RN00600100000001")
				+ D("RN00700100000001")
				+ D("RN00800100000001")
				+ D("RN00900100000001")
				+ D("RN01000100000001")
				+ D("RN01100100000001")
				+ D("RN01200100000001")
				- D("RN01300200000001"), D("RN01300100000001")) - D("RN013B0300000001") - D("RN01300400000001"));
		if (D("B17") < 2) {
			// min takes three arguments: sum("RS084004"); A, less RS184 column 4 for D("B17")
			// below 2, through sePositivo; and the sum of RN003, RN004, RN006, RN007 and RH014
			// column 2, also through sePositivo.
			calcolato = round(sePositivo(min(
					sum("RS084004"),
					sePositivo(A
							- D("RS18400400000001")),
					sePositivo(D("RN00300100000001")
							+ D("RN00400100000001")
							+ D("RN00600100000001")
							+ D("RN00700100000001") + (
								D("RH01400200000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6434", d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(min(
					sum("RS084004"),
					sePositivo(A),
					sePositivo(D("RN00300100000001")
							+ D("RN00400100000001")
							+ D("RN00600100000001") + D(
							"RN00700100000001") + (D("RH01400200000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6434", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01300600000001";
		// A is again the plain RN001–RN012 sum less RN013 column 2. The two blocks below differ
		// only in whether RN013 column 1 is combined with it through max.
		A = D("RN00100100000001")
						+ D("RN00200100000001")
						+ D("RN00300100000001")
						+ D("RN00400100000001")
						+ D("RN00500100000001")
						+ D("RN00600100000001")
						+ D("RN00700100000001")
						+ D("RN00800100000001")
						+ D("RN00900100000001")
						+ D("RN01000100000001")
						+ D("RN01100100000001")
						+ D("RN01200100000001")
						- D("RN01300200000001");
		// Exactly one of these two blocks runs, depending on whether RN013 column 1 is absent or
		// present. Both use code 6435. Each subtracts RN013B column 3 and RN013 columns 4 and 5
		// from its base.
		if (checkAssente(D("RN01300100000001"))) {
			calcolato = round(A - D("RN013B0300000001") - D("RN01300400000001") - D("RN01300500000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6435", d.getInf().BLOCCANTE_NO_BP);
		}
		if (checkPresente(D("RN01300100000001"))) {
			B = max(D("RN01300100000001"), A);
			calcolato = round(B - D("RN013B0300000001") - D("RN01300400000001") - D("RN01300500000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6435", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01400100000001";
		// Both RN014 checks run only when L("B12") is not 3. They are greater-or-equal checks, so
		// the calculated sum is passed as calcolato.
		if (L("B12") != 3) {
			calcolato = round(sePositivo(D("RF06600100000001")
					+ D("RG03400100000001")
					+ D("RH01800100000001")
					+ sum("RL004003")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,
					"6436", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01400200000001";
		if (L("B12") != 3) {
			calcolato = round(sePositivo(D("RF06600700000001")
					+ D("RG03400700000001")
					+ D("RH02300100000001") + sum("RL004009")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,
					"6437", d.getInf().CONFERMA);
		}
		codiceCampo = "RN01400300000001";
		// RN014 column 3 must equal the sum of columns 1 and 2, whatever L("B12") is.
		calcolato = round(sePositivo(D("RN01400100000001")
				+ D("RN01400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6438",
				d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RN01500100000001";
		// The test here is != 3, not < 2, so D("B17") equal to 2 goes into this equality branch
		// instead of skipping the check.
		if (D("B17") != 3) {
			calcolato = round(sePositivo(min(sePositivo(D("RN01300600000001")
					+ D("RN01400300000001")), D("RS03100100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6439",
					d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(min(sePositivo((D("RN01300600000001")
					+ D("RN01400300000001"))), D("RS03100100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6440",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN01600100000001";
		// REDDITI wraps only RN005, RN007 and RN008 in sePositivo. PERDITE adds the seNegativo/abs
		// parts of those three, plus RN013 column 2. For example, PERDITE 300, REDDITI 1000 and
		// RN013 column 1 equal to 800 give 300 − 200 = 100 before sePositivo. That value, capped
		// by min with RN014 column 3, is then subtracted when B is built.
		if (checkPresente(D("RN01300100000001"))
				&& checkPresente(D("RN01400300000001"))) {
			double REDDITI = D("RN00100100000001")
					+ D("RN00200100000001")
					+ D("RN00300100000001")
					+ D("RN00400100000001")
					+ sePositivo(D("RN00500100000001"))
					+ D("RN00600100000001")
					+ (sePositivo(D("RN00700100000001")))
					+ (sePositivo(D("RN00800100000001")))
					+ D("RN00900100000001")
					+ D("RN01000100000001")
					+ D("RN01100100000001")
					+ D("RN01200100000001");
			double PERDITE = abs(seNegativo(D("RN00500100000001")))
					+ abs(seNegativo(D("RN00700100000001")))
					+ abs(seNegativo(D("RN00800100000001")))
					+ D("RN01300200000001");
			A = sePositivo(PERDITE - (REDDITI - D("RN01300100000001")));
			B = sePositivo(D("RN01300600000001")
					+ D("RN01400300000001")
					- D("RN01500100000001")
					- min(A, D("RN01400300000001")));
		} else
			B = sePositivo(D("RN01300600000001")
					+ D("RN01400300000001")
					- D("RN01500100000001"));
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RS17400400000001")
					+ max(B, D("RS18400400000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6441", d.getInf().CONFERMA);
		}
		// With D("B17") equal to 3, RN016 is checked against a range: the lower bound is B and the
		// upper bound is RS174 column 4 plus max(B, RS184 column 4). D("B17") equal to 2 gets no
		// RN016 check.
		if (D("B17") == 3)
			controllaCampoCompresoTra(false, codiceCampo, "NP", "6441",
					d.getInf().CONFERMA,
					B, D("RS17400400000001")
							+ max(B, D("RS18400400000001")));
		codiceCampo = "RN01700100000001";
		// The braced block after this if is not its body; it runs every time. So the RN017
		// equality check follows the absence check even when RN016 is absent.
		if (checkAssente(D("RN01600100000001")))
			controllaAssenzaEIns(false, codiceCampo, "NP",
					d.getInf().BLOCCANTE_NO_BP);
		{
			// RN017 column 1 reads RN018 column 1, and the RN018 check below reads RN017 column 1.
			// Each uses the value the other field currently holds. This block calls
			// controllaUguaglianza, not the …EIns form used by most neighbours.
			calcolato = round(sePositivo(D("RN01600100000001")
					- D("RN01800100000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6442",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01700200000001";
		{
			// RN017 column 2 is column 1 times 0.24. For example, 1000 gives 240 before rounding.
			calcolato = round(sePositivo(D("RN01700100000001") * 0.24));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6443", d.getInf().BLOCCANTE_NO_BP, true);
		}
		codiceCampo = "RN01800100000001";
		// As with RN017, the block after this if runs every time, not only when RN016 is present.
		if (checkAssente(D("RN01600100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP",
					d.getInf().BLOCCANTE_NO_BP);
		}
		{
			calcolato = round(sePositivo(D("RN01600100000001")
					- D("RN01700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6444", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01800200000001";
		// The RN018 column 2 check runs only when RN018 column 1 is present. It uses type "PC".
		if (checkPresente(D("RN01800100000001")))
			controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
		codiceCampo = "RN01800300000001";
		{
			// Column 1 times column 2, divided by 100. For example, 1000 and 5 give 50.
			calcolato = round(sePositivo(D("RN01800100000001")
					* D("RN01800200000001") / 100));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6445", d.getInf().BLOCCANTE_NO_BP, true);
		}
		codiceCampo = "RN01900100000001";
		{
			calcolato = round(sePositivo(D("RN01700200000001")
					+ D("RN01800300000001")
					+ D("RS17400200000001")
					+ D("RS17400500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6446", d.getInf().CONFERMA);
		}
		codiceCampo = "RN02000100000001";
		{
			// RN020 column 1 is checked to be at most 0.3 times RN019. For example, 2000 gives
			// 600.
			calcolato = round(sePositivo(D("RN01900100000001") * 0.3));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6447",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN02000200000001";
		// Presence of RQ062 column 3 decides the check: when it is absent, RN020 column 2 must
		// equal RS129 column 8; otherwise it only has to be at most that value. RN020 column 3
		// below follows the same rule, using RS152.
		if (checkAssente(D("RQ06200300000001"))) {
			calcolato = round(sePositivo(D("RS12900800000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6448", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS12900800000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6449",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN02000300000001";
		if (checkAssente(D("RQ06200300000001"))) {
			calcolato = round(sePositivo(D("RS15200100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6450", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS15200100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6451",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RS18400500000001";
		// B is the ratio RN019 / RN016 only when RN018 column 2 and RN016 are both present;
		// otherwise B is 0.24. For example, RN019 = 240 and RN016 = 1000 also give 0.24. These
		// RS184005 checks pass the usaWarning field, and D("B17") equal to 2 requires the field to
		// be absent.
		if (checkPresente(D("RN01800200000001"))
				&& checkPresente(D("RN01600100000001")))
			B = D("RN01900100000001")
					/ D("RN01600100000001");
		else
			B = 0.24;
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato,
					"6452", d.getInf().BLOCCANTE_NO_BP, true);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato,
					"6452", d.getInf().BLOCCANTE_NO_BP);
		}
		if (D("B17") == 2) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02000400000001";
		{
			// The first min argument adds sum("RS171002") to RS172 columns 2–4 and subtracts RQ062
			// column 10. The second subtracts RN020 columns 1–3, 0.19 times RS043 and RS184 column
			// 5 from RN019.
			calcolato = round(sePositivo(min(
					(sum("RS171002")
							+ D("RS17200200000001")
							+ D("RS17200300000001") + D(
								"RS17200400000001"))
							- D("RQ06201000000001"),
					sePositivo(D("RN01900100000001")
							- D("RN02000100000001")
							- D("RN02000200000001")
							- D("RN02000300000001")
							- 0.19
							* D("RS04300100000001")
							- D("RS18400500000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6453", d.getInf().CONFERMA, true);
		}
		codiceCampo = "RN02000500000001";
		{
			// RN020 column 5 combines the columns checked above with 0.19 times RS043. The other
			// min argument is RN019 less RS184 column 5, passed through sePositivo.
			calcolato = round(sePositivo(min(
					sePositivo(D("RN01900100000001")
							- D("RS18400500000001")),
					D("RN02000100000001")
							+ D("RN02000200000001")
							+ D("RN02000300000001")
							+ D("RN02000400000001")
							+ 0.19
							* D("RS04300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6454", d.getInf().CONFERMA, true);
		}
		codiceCampo = "RN02100100000001";
		// Only an exact total of 1 for sum("TR002001") allows a value in RN021 column 1; any other
		// total requires the field to be absent.
		if (sum("TR002001") == 1) {
			calcolato = round(sePositivo(min(sum("TR002003"), sePositivo(D("RN01900100000001") - D("RN02000500000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6455", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02100200000001";
		{
			// RN021 column 2 is RN019 less RN020 column 5, passed through sePositivo. Several
			// later lines read it.
			calcolato = round(sePositivo(D("RN01900100000001")
					- D("RN02000500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6456", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02300100000001";
		{
			calcolato = round(sePositivo(D("RN01400100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6457",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN02400100000001";
		if (D("B17") < 2) {
			calcolato = round(sePositivo(sum("RL004004")
					+ D("RF06600200000001")
					+ D("RG03400200000001")
					+ D("RH01900100000001")
					+ D("CE02600100000001")
					+ sum("RS058008")
					+ sum("RS058009")
					+ sum("RS059008")
					+ sum("RS059009")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6458", d.getInf().CONFERMA);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(sum("RL004004")
					+ D("RF06600200000001")
					+ D("RG03400200000001")
					+ D("RH01900100000001")
					+ D("CE02600100000001")
					+ sum("RS058008")
					+ sum("RS058009")
					+ sum("RS059008")
					+ sum("RS059009")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6459",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN02500100000001";
		// A becomes RN021 column 2 less RS184 column 5, through sePositivo. T is passed as the
		// tolerance argument of controllaUguaglianzaConToll.
		A = sePositivo(D("RN02100200000001")
				- D("RS18400500000001"));
		T = getTolleranza1EuroPerOgniCampoPresente("RS067006");
		calcolato = round(sePositivo(min(sum("RS067006"), A)));
		controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T,
				"6460", d.getInf().BLOCCANTE_NO_BP);
		codiceCampo = "RN02500100000001";
		// A second check on RN025 column 1, using the fixed value 16000.0 as calcolato.
		calcolato = 16000.0;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6461",
				d.getInf().CONFERMA);
		codiceCampo = "RN02500200000001";
		{
			// The literals 1. and 3. are doubles, so the division is floating point. For example,
			// column 1 = 500 and columns 2–4 summing to 300 give 500 + 100 = 600 as the first min
			// argument. The second argument subtracts the other RN025 columns and RS184 column 5
			// from the RN021/RN022 balance.
			calcolato = round(sePositivo(min(
					D("RS25100100000001")
							+ (D("RS25100200000001")
							+ D("RS25100300000001") + D(
								"RS25100400000001")) * 1.
							/ 3.,
					sePositivo(D("RN02100200000001")
							+ D("RN02200100000001")
							- D("RN02300100000001")
							- D("RN02400100000001")
							- D("RN02500100000001")
							-
							D("RN02500300000001")
							-
							D("RN02500400000001")
							- D("RS18400500000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6462",
					d.getInf().BLOCCANTE_NO_BP, true);
		}
		codiceCampo = "RN02500300000001";
		{
			// Same shape as RN025 column 2, using the RS252 columns, but it subtracts column 2
			// instead of column 3.
			calcolato = round(sePositivo(min(
					D("RS25200100000001")
							+ (D("RS25200200000001")
							+
							D("RS25200300000001") + D(
								"RS25200400000001")) * 1.
							/ 3.,
					sePositivo(D("RN02100200000001")
							+ D("RN02200100000001")
							- D("RN02300100000001")
							-
							D("RN02400100000001")
							-
							D("RN02500100000001")
							-
							D("RN02500200000001")
							-
							D("RN02500400000001")
							-
							D("RS18400500000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6463", d.getInf().BLOCCANTE_NO_BP, true);
		}
		codiceCampo = "RN02500500000001";
		{
			calcolato = round(sePositivo(D("RN02500100000001")
					+
					D("RN02500200000001")
					+ D("RN02500300000001") + D(
						"RN02500400000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6464", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02600100000001";
		{
			calcolato = round(sePositivo(D("RN02600300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6465",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN02600200000001";
		// This reads RN034 column 3 before that field's own check further down. If it is present,
		// RN026 column 2 must be absent; otherwise it is limited by RN026 column 3.
		if (checkPresente(D("RN03400300000001")))
			controllaAssenza(false, codiceCampo, "NP",
					d.getInf().BLOCCANTE_NO_BP);
		else {
			calcolato = round(sePositivo(D("RN02600300000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6465",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02600300000001";
		if (D("B17") < 2) {
			// The sum includes RN026 column 1 itself. It runs only when D("B17") is below 2, as a
			// greater-or-equal check.
			calcolato = round(sePositivo(D("RE02400100000001")
					+
					D("RH01700100000001")
					+ D("RL00300300000001")
					+ D("RL02200100000001")
					+ sum("RL004005")
					+ D("RN02600100000001")
					+ D("RT10400100000001")
					+ D("RF06600300000001")
					+ D("RG03400300000001") + sum("RS013002")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,
					"6466", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02700100000001";
		{
			calcolato = round(sePositivo(D("RN02300100000001")
					+ D("RN02400100000001")
					+ D("RN02500500000001")
					+ D("RN02600300000001") - D("RN02600200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6467", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02800100000001";
		{
			// No sePositivo wrapper is applied here and the type is "NU". This differs from the
			// neighbouring RN fields.
			calcolato = round(D("RN02100200000001")
					- D("RN02100100000001")
					+ D("RN02200100000001")
					- D("RN02700100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,
					"6468", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02900100000001";
		{
			// Adds the listed RU fields and subtracts RQ062 column 16, then applies sePositivo.
			calcolato = round(sePositivo(sum("RU007004")
					+ sum("RU007005")
					+ D("RU04800100000001")
					+ D("RU04800200000001")
					+ D("RU04800300000001")
					+ D("RU04800400000001")
					+ D("RU04800500000001")
					+ D("RU04800600000001")
					+ D("RU04800700000001")
					+ D("RU04900100000001")
					+ D("RU04900200000001")
					+ D("RU04900300000001")
					+ D("RU04900400000001")
					+ D("RU04900500000001")
					+ D("RU04900600000001")
					+ D("RU04900700000001")
					+ D("RU40400400000001")
					+ D("RU40400500000001") - D("RQ06201600000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6469", d.getInf().CONFERMA);
		}
		{
			// A second RN029 check, which runs only when RN028 is above 0.0: RN029 must be at most
			// RN028 less RS184 column 5.
			if (D("RN02800100000001") > 0.0) {
				calcolato = round(sePositivo(D("RN02800100000001")
						- D("RS18400500000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,
						"6470", d.getInf().CONFERMA);
			}
		}
		codiceCampo = "RN03200100000001";
		{
			calcolato = round(sePositivo(D("RN03000100000001")
					- D("RN03100100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6471",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN03300400000001";
		// As with TR002, an exact total of 1 for sum("RS060002") decides between an equality check
		// and an absence check.
		if (sum("RS060002") == 1) {
			calcolato = round(sePositivo(sum("RS060004")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6472", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN03300600000001";
		{
			calcolato = round(sePositivo(D("RN03300100000001")
					+ D("RN03300200000001")
					+ D("RN03300300000001")
					- D("RN03300400000001") + D("RN03300500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6473", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN03400100000001";
		if (sum("TR003001") == 1) {
			// The same running balance (RN028 less RN029 and RN030, plus RN031 and RN032, less
			// RN033 column 6) feeds RN034 columns 1–3 and RN035. Each RN034 column subtracts the
			// columns before it, so the checks must stay in this order.
			calcolato = round(sePositivo(min(sum("TR003003"), sePositivo(
					(D("RN02800100000001")
							- D("RN02900100000001")
							- D("RN03000100000001")
							+ D("RN03100100000001")
							+ D("RN03200100000001") - D("RN03300600000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6474", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN03400200000001";
		{
			calcolato = round(sePositivo((D("RN02800100000001")
					- D("RN02900100000001")
					- D("RN03000100000001")
					+ D("RN03100100000001")
					+ D("RN03200100000001")
					- D("RN03300600000001") - D("RN03400100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6475",
					d.getInf().CONFERMA);
		}
		codiceCampo = "RN03400300000001";
		{
			calcolato = round(sePositivo((D("RN02800100000001")
					- D("RN02900100000001")
					- D("RN03000100000001")
					+ D("RN03100100000001")
					+ D("RN03200100000001")
					- D("RN03300600000001")
					- D("RN03400100000001") - D("RN03400200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6476", d.getInf().CONFERMA);
		}
		codiceCampo = "RN03500100000001";
		{
			// RN035 applies seNegativo and abs to the same balance used for RN034, so it takes the
			// part of the balance that the RN034 columns do not.
			calcolato = round(sePositivo(abs(seNegativo((D("RN02800100000001")
					- D("RN02900100000001")
					- D("RN03000100000001")
					+ D("RN03100100000001")
					+
					D("RN03200100000001") - D("RN03300600000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6477", d.getInf().CONFERMA);
		}
		{
			// RN034 column 3 is passed to controllaCampoAlternativo for the RN035 code.
			calcolato = round(sePositivo(D("RN03400300000001")));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato,
					"6478", d.getInf().CONFERMA);
		}
		codiceCampo = "RN03600100000001";
		{
			calcolato = round(sePositivo(D("RN03500100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6479",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN03700100000001";
		{
			// RN037 is first checked for equality with RQ007, then checked to be at most RN035
			// less RN036.
			calcolato = round(sePositivo(D("RQ00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6480", d.getInf().BLOCCANTE_NO_BP);
		}
		{
			calcolato = round(sePositivo(D("RN03500100000001")
					- D("RN03600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6481",
					d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN03800100000001";
		{
			// RN038 must equal RN035 less RN036 and RN037.
			calcolato = round(sePositivo(D("RN03500100000001")
					- D("RN03600100000001") - D("RN03700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"6482", d.getInf().BLOCCANTE_NO_BP);
		}
		// super.postliquida() runs last, after every RN check above.
		super.postliquida();
	}

}
