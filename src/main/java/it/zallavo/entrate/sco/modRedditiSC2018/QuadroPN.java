/*
 * Validates the PN section of the form. liquidaComponente first runs the calculated values and the
 * inherited checks, then takes each PN field code in turn: it builds an expected value from other
 * fields' codes and checks the field against it as an upper bound, an equality or a required
 * absence. Most blocks branch on the value read for B12, with separate formulas for 2 and 3. A
 * final loop checks the per-module rows 19 to 26. The inherited fields codiceCampo, calcolato, A,
 * B and C are overwritten before each check, so every block must set codiceCampo and calcolato
 * before its call.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroPNGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroPN extends QuadroPNGenerale {
    public QuadroPN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        // Stores the flag on the inherited usaWarning field once the superclass constructor has
        // run.
        this.usaWarning = usaWarning;
    }

    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();
    }

    @Override
    protected void liquidaCalcolati() {
        super.liquidaCalcolati();
        // Resets the working variables after the inherited calculated values are produced.
        inizializzaVariabili();
    }

    @Override
    protected void liquidaComponente() {
        // The calculated values come first, then the inherited checks; the variables are reset
        // again afterwards, so the blocks below start from what inizializzaVariabili sets and not
        // from what the superclass left.
        liquidaCalcolati();
        super.liquidaComponente();
        inizializzaVariabili();

        codiceCampo = "PN001A0100000001";
        // The same code PN001A0100000001 is checked twice: here against PN001B0100000001 with a
        // blocking outcome, and below against a threshold with only a confirmation.
        calcolato = round(sePositivo(D("PN001B0100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7093", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "PN001A0100000001";
        // Threshold of 100000 less two RN amounts; for example, 60000 and 10000 leave 30000 as the
        // upper bound for column A.
        calcolato = round(sePositivo(100000.0 - D("RN001B0100000001") - D("RN00600400000001")));
        // [VINC 7094]
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7094", d.getInf().CONFERMA);

        codiceCampo = "PN001B0100000001";
        // Same scheme with a 70000 threshold for column B; with the same 60000 and 10000 the bound
        // is 0.
        calcolato = round(sePositivo(70000.0 - D("RN001B0100000001") - D("RN00600400000001")));
        // [VINC 7095]
        controllaMinoreUguale(false, codiceCampo, D("PN001B0100000001") - D("PN001A0100000001"), "NP", calcolato, "7095", d.getInf().CONFERMA);


        codiceCampo = "PN00100200000001";
        // B12 picks the source line: 2 reads RF063, 3 reads RF066. The check runs only when that
        // source is positive; otherwise PN00100200000001 is not checked at all.
        if (D("B12") == 2.0 && D("RF06300100000001") > 0.0) {
            calcolato = round(sePositivo(D("RF06300100000001") - D("PN001B0100000001")));
            // [VINC 7096]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7096", d.getInf().CONFERMA);
        } else if (D("B12") == 3.0 && D("RF06600100000001") > 0.0) {
            calcolato = round(sePositivo(D("RF06600100000001") - D("PN001B0100000001")));
            // [VINC 7097]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7097", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00200100000001";
        // Mirror of the block above for a negative source: abs turns the negative amount into a
        // positive expected value. Any other case, including a zero source, requires the field to
        // be absent.
        if (D("B12") == 2.0 && D("RF06300100000001") < 0.0) {
            calcolato = round(sePositivo(abs(seNegativo(D("RF06300100000001")))));
            // [VINC 7098]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7098", d.getInf().CONFERMA);
        } else if (D("B12") == 3.0 && D("RF06600100000001") < 0.0) {
            calcolato = round(sePositivo(abs(seNegativo(D("RF06600100000001")))));
            // [VINC 7099]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7099", d.getInf().CONFERMA);
        } else {
            // [INCOERENZA PN002]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00300100000001";
        // The bound is 80 percent of PN00100200000001 unless B66 is 3, which raises it to 100
        // percent; 50000 gives 40000 or 50000.
        double PERCENTUALE = 0.8;
        if (D("B66") == 3.0)
            PERCENTUALE = 1.0;
        if (D("B12") == 2.0) {
            calcolato = round(sePositivo(D("PN00100200000001") * PERCENTUALE));
            // [VINC 7100]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7100", d.getInf().CONFERMA);
        } else if (D("B12") == 3.0) {
            // For B12 equal to 3 the bound is also capped by RF06700100000001: min(40000, 30000)
            // gives 30000.
            calcolato = round(sePositivo(min(D("PN00100200000001") * PERCENTUALE, D("RF06700100000001"))));
            // [VINC 7100]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7100", d.getInf().CONFERMA);
        } else {
            // [INCOERENZA PN003]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00300200000001";
        if (D("B12") == 2.0) {
            calcolato = round(sePositivo(D("PN00100200000001") - D("PN00300100000001")));
            // [VINC 7101]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7101", d.getInf().CONFERMA);
        } else if (D("B12") == 3.0) {
            // Remainder after PN00300100000001 of the same base used above: with PN001002 50000,
            // RF067001 30000 and PN003001 24000, min gives 30000 and the bound is 6000.
            calcolato = round(sePositivo(min(D("PN00100200000001"), D("RF06700100000001")) - D("PN00300100000001")));
            // [VINC 7102]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7102", d.getInf().CONFERMA);
        } else {
            // [INCOERENZA PN003]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00300300000001";
        // The total is expected to equal the sum of the two parts checked just before.
        calcolato = round(sePositivo(D("PN00300100000001") + D("PN00300200000001")));
        // [VINC 7103]
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7103", d.getInf().CONFERMA);


        codiceCampo = "PN00400100000001";
        // A defaults to 1.0 and becomes a ratio only when RF06600300000001 is present; for
        // example, RF066001 of -30000 and RF066003 of 60000 give 0.5, so only half of
        // RS18400300000001 is taken off.
        A = 1.0;
        if (checkPresente(D("RF06600300000001")))
            A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));
        // Expected value is the smaller of two non-negative amounts: the RS164 and RS165 credits
        // net of RN00600500000001, and PN00100200000001 net of PN00300300000001 and the scaled
        // RS18400300000001.
        calcolato = round(
                sePositivo(min(sePositivo(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("RN00600500000001")),
                        sePositivo(D("PN00100200000001") - D("PN00300300000001") - D("RS18400300000001") * A))));
        // [VINC 7104]
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7104", d.getInf().CONFERMA, true);


        codiceCampo = "PN00400200000001";
        A = 1.0;
        if (checkPresente(D("RF06600300000001")))
            A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));
        // Same shape as the previous field, but the second term also subtracts PN00400100000001,
        // so the amount used there is not counted again here.
        calcolato = round(sePositivo(min(sePositivo(D("RS11301200000001") - D("RN00600600000001")),
                sePositivo(D("PN00100200000001") - D("PN00300300000001") - D("PN00400100000001") - D("RS18400300000001") * A))));
        // [VINC 7105]
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7105", d.getInf().CONFERMA, true);


        codiceCampo = "PN00400300000001";
        // PN00200100000001 bounds this field only when present; otherwise the field must be
        // absent.
        if (checkPresente(D("PN00200100000001"))) {
            calcolato = round(sePositivo(D("PN00200100000001")));
            // [VINC 7106]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7106", d.getInf().CONFERMA);
        } else {
            // [INCOERENZA PN004]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00400400000001";
        A = 1.0;
        if (checkPresente(D("RF06600300000001")))
            A = abs(D("RF06600100000001")) / abs(D("RF06600300000001"));
        // B is the residual of PN00100200000001 after the other PN amounts; when RS18400300000001
        // is positive its scaled value acts as a floor through max. When RS18400300000001 is
        // negative, neither branch runs and B keeps its earlier value.
        if (D("RS18400300000001") > 0.0)
            B = max(D("PN00100200000001") - D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") + D("PN00400300000001"), D("RS18400300000001") * A);
        else if (D("RS18400300000001") == 0.0)
            B = D("PN00100200000001") - D("PN00200100000001") - D("PN00300300000001") - D("PN00400100000001") - D("PN00400200000001") + D("PN00400300000001");
        // C adds to B the larger of the net RN006 amount and the unscaled share of
        // RS18400300000001 (factor 1 - A), plus RS17400400000001, minus RN00601000000001. With A
        // at 1.0 that share is 0.
        C = B + (max(D("RN00600200000001") - D("RN00600500000001") - D("RN00600600000001"), D("RS18400300000001") * (1.0 - A)) + D("RS17400400000001") - D("RN00601000000001"));

        // B12 equal to 2 expects B plus RS17400400000001, while 3 expects C; both checks are
        // blocking, and for any other B12 value the field is not checked.
        if (D("B12") == 2.0) {
            calcolato = round(B + D("RS17400400000001"));
            // [VINC 7107]
            controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7107", d.getInf().BLOCCANTE_NO_BP);
        }
        if (D("B12") == 3.0) {
            calcolato = round(C);
            // [VINC 7107]
            controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7107", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "PN00500200000001";
        // The sum calls over the RS075 and RS076 prefixes plus the CE and RF amounts form the
        // bound; for B12 equal to 3, RN01300100000001 is subtracted as well.
        if (D("B12") == 2.0) {
            calcolato = round(
                    sePositivo(sum("RS075008") + sum("RS075009")
                            + sum("RS076008") + sum("RS076009")
                            + D("CE02600100000001") + D("RF06800300000001")));
            // [VINC 7108]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7108", d.getInf().CONFERMA);
        } else if (D("B12") == 3.0) {
            calcolato = round(
                    sePositivo(sum("RS075008") + sum("RS075009")
                            + sum("RS076008") + sum("RS076009")
                            + D("CE02600100000001") + D("RF06800300000001") - D("RN01300100000001")));
            // [VINC 7109]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7109", d.getInf().CONFERMA);
        } else {
            // [INCOERENZA PN005]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00600100000001";
        // Columns 001 of PN006 and PN007 must be absent unless B12 is 3; when it is 3, each column
        // 002 is expected to be column 001 less its RN counterpart.
        if (D("B12") != 3.0) {
            // [INCOERENZA PN006]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00600200000001";
        if (D("B12") == 3.0) {
            calcolato = round(sePositivo(D("PN00600100000001") - D("RN00300100000001")));
            // [VINC 7110]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7110", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00600300000001";
        if (D("B12") != 3.0) {
            // [INCOERENZA PN006]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00600400000001";
        if (D("B12") == 3.0) {
            calcolato = round(sePositivo(D("PN00600300000001") - D("RN00300200000001")));
            // [VINC 7111]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7111", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00700100000001";
        if (D("B12") != 3.0) {
            // [INCOERENZA PN007]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN00700200000001";
        if (D("B12") == 3.0) {
            calcolato = round(sePositivo(D("PN00700100000001") - D("RN01400500000001")));
            // [VINC 7112]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7112", d.getInf().CONFERMA);
        }


        codiceCampo = "PN00900300000001";
        // Only a B12 of 3 is checked here; for other values this field has no check.
        if (D("B12") == 3.0) {
            calcolato = round(sePositivo(D("PN00900100000001") - D("RN02200600000001")));
            // [VINC 7113]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7113", d.getInf().CONFERMA);
        }


        codiceCampo = "PN01000100000001";
        // These two ifs are independent, not else-if: B12 equal to 2 demands equality, while 3
        // only sets an upper bound that also subtracts RN00600600000001.
        if (D("B12") == 2.0) {
            calcolato = round(sePositivo(D("RS11301200000001") - D("PN00400200000001")));
            // [VINC 7114]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7114", d.getInf().CONFERMA);
        }
        if (D("B12") == 3.0) {
            calcolato = round(sePositivo(D("RS11301200000001") - D("RN00600600000001") - D("PN00400200000001")));
            // [VINC 7115]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7115", d.getInf().CONFERMA);
        }

        codiceCampo = "PN01000200000001";
        if (D("B12") == 2.0) {
            calcolato = round(sePositivo(
                    D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001")));
            // [VINC 7116]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7116", d.getInf().CONFERMA);
        }
        if (D("B12") == 3.0) {
            calcolato = round(sePositivo(
                    D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") - D("PN00400100000001") - D("RN00600500000001")));
            // [VINC 7117]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7117", d.getInf().CONFERMA);
        }

        codiceCampo = "PN01000300000001";
        if (D("B12") == 2.0 || D("B12") == 3.0) {
            // Applies to both B12 2 and 3: the expected value is the smaller of TR00100400000001
            // and PN00400400000001, and a mismatch is blocking.
            calcolato = round(sePositivo(min(D("TR00100400000001"), D("PN00400400000001"))));
            // [VINC 7118]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7118", d.getInf().BLOCCANTE_NO_BP);
        }


        codiceCampo = "PN01100100000001";
        // With B12 equal to 3, PN011 and PN012 must be absent; PN01300100000001 then comes from
        // RN02100100000001 instead of their difference.
        if (D("B12") == 3.0) {
            // [INCOERENZA PN011]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }


        codiceCampo = "PN01200100000001";
        if (D("B12") == 3.0) {
            // [INCOERENZA PN012]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "PN01300100000001";
        if (D("B12") == 2.0) {
            calcolato = round(sePositivo(D("PN01100100000001") - D("PN01200100000001")));
            // [VINC 7119]
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7119", d.getInf().CONFERMA);
        } else if (D("B12") == 3.0) {
            calcolato = round(sePositivo(D("RN02100100000001")));
            // [VINC 7120]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7120", d.getInf().CONFERMA);
        }

        codiceCampo = "PN01400100000001";
        // Unlike the blocks above, this test covers every B12 value other than 3, not just 2; the
        // expected value is PN011 less PN012 and PN013.
        if (D("B12") != 3.0) {
            calcolato = round(sePositivo(D("PN01100100000001") - (D("PN01200100000001") + D("PN01300100000001"))));
            // [VINC 7121]
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7121", d.getInf().CONFERMA);
        } else {
            // [INCOERENZA PN014]
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }


        String mod = null;
        // Repeats the row checks for each module from 1 up to getNumMaxMod(); Util.formNum(8, m)
        // builds the suffix that takes the place the 00000001 ending holds in the codes above.
        for (int m = 1; m <= this.getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            // Rows 19 to 21: once any data exists in the row for this module, columns 001 and 002
            // become mandatory. Column 004 is always bounded by column 005 of the same row.
            for (rigaI = 19; rigaI <= 21; rigaI++) {
                riga = this.getRiga(rigaI);
                codiceCampo = "PN" + riga + "001" + mod;
                if (isPresenteDatoNelRigo("PN" + riga, mod))
                    controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = "PN" + riga + "002" + mod;
                if (isPresenteDatoNelRigo("PN" + riga, mod))
                    controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = "PN" + riga + "004" + mod;
                calcolato = round(sePositivo(D("PN" + riga + "005" + mod)));
                // [VINC 7122]
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7122", d.getInf().CONFERMA);
            }

            // Rows 22 to 26 swap the two leading checks, and column 001 must be absent whenever
            // the CE section is absent. Columns 003 and 004 are each required only when the other
            // is absent, so a filled row needs at least one of them.
            for (rigaI = 22; rigaI <= 26; rigaI++) {
                riga = this.getRiga(rigaI);

                codiceCampo = "PN" + riga + "001" + mod;
                if (isPresenteDatoNelRigo("PN" + riga, mod))
                    controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = "PN" + riga + "001" + mod;
                if (checkQuadroAssente("CE"))
                    controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);

                codiceCampo = "PN" + riga + "002" + mod;
                if (isPresenteDatoNelRigo("PN" + riga, mod))
                    controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = "PN" + riga + "003" + mod;
                if (isPresenteDatoNelRigo("PN" + riga, mod) &&
                        checkAssente(D("PN" + riga + "004" + mod)))
                    controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = "PN" + riga + "004" + mod;
                if (isPresenteDatoNelRigo("PN" + riga, mod) &&
                        checkAssente(D("PN" + riga + "003" + mod)))
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
            }
        }

        // Runs the inherited post-processing only after every PN field and module row has been
        // checked.
        super.postliquida();
    }
}
