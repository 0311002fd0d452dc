/*
 * Recomputes and cross-checks the numeric fields of the RQ section of a ContenutoDocumento. Values
 * are read by field code through inherited helpers such as D, L and sum, and each expected value
 * goes to an inherited check method with a message number and a severity from d.getInf().
 * liquidaCalcolati rebuilds derived fields from the declared values of the fields they depend on.
 * liquidaComponente runs liquidaCalcolati, then the parent's component checks, then bound and
 * presence rules, and ends with the parent's postliquida. Both methods share inherited scratch
 * fields (codiceCampo, calcolato, riga, rigaI, A), so a codiceCampo stays in force until
 * reassigned; some rules read other sections and repeat per module up to getNumMaxMod().
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroRQGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Overrides three methods of QuadroRQGenerale; field access and every check method used here come
 * from that parent.
 */
public class QuadroRQ extends QuadroRQGenerale {

    /**
     * The flag goes to the parent and into the inherited usaWarning field; checks below that pass
     * usaWarning instead of false take their first argument from it.
     */
    public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    @Override
    protected void preliquidaComponente() {
        // Only delegates, so the preliminary work is exactly the parent's.
        super.preliquidaComponente();

    }

    @Override
    protected void liquidaCalcolati() {
        // The parent's calculated checks run first; inizializzaVariabili then runs before any
        // codiceCampo or calcolato is set here.
        super.liquidaCalcolati();
        inizializzaVariabili();
        codiceCampo = "RQ04800400000001";
        // Only computed when 002 minus 003 is strictly positive, which keeps the divisor below
        // above zero; otherwise 004 is expected to be absent.
        if (D("RQ04800200000001") - D("RQ04800300000001") > 0) {
            // Division binds before multiplication, so the term is 001 / (002 - 003) * 100; with
            // 001 = 10 and a difference of 100 this gives 19 - 10 = 9, kept to two decimals by
            // round2 unlike the other fields.
            calcolato = round2(sePositivo(sePositivo(19 - D("RQ04800100000001") / (D("RQ04800200000001") - D("RQ04800300000001")) * 100)));
            controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7240", d.getInf().BLOCCANTE_NO_BP);
        } else {
            controllaAssenzaEIns(false, codiceCampo, "PC", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RQ04800500000001";
        // Uses the declared 004, not the value just computed, so an error in 004 is reported by
        // 7240 alone; a difference of 10000 at 9 gives 900.
        calcolato = round(sePositivo((D("RQ04800200000001") - D("RQ04800300000001"))
                * D("RQ04800400000001") / 100));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7241", d.getInf().BLOCCANTE_NO_BP, true);

        codiceCampo = "RQ04800700000001";
        calcolato = round(sePositivo(D("RQ04800600000001") * 0.0058));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7242", d.getInf().BLOCCANTE_NO_BP, true);

        codiceCampo = "RQ04800800000001";
        // Smallest of three caps: with 005 = 500, 007 = 300 and a difference of 10000 (4% = 400)
        // the expected value is 300.
        calcolato = round(sePositivo(min(D("RQ04800500000001"), D("RQ04800700000001"),
                (D("RQ04800200000001") - D("RQ04800300000001")) * 0.04)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7243", d.getInf().BLOCCANTE_NO_BP, true);

        codiceCampo = "RQ04801200000001";
        // 012 and 013 split the same balance 008 - 009 + 010 - 011, 013 through seNegativo and
        // abs; both expressions must keep identical terms or the pair stops matching.
        calcolato = round(sePositivo(sePositivo(D("RQ04800800000001") - D("RQ04800900000001") + D("RQ04801000000001") - D("RQ04801100000001"))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7245", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ04801300000001";
        calcolato = round(sePositivo(abs(seNegativo(D("RQ04800800000001") - D("RQ04800900000001") + D("RQ04801000000001") - D("RQ04801100000001")))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7246", d.getInf().BLOCCANTE_NO_BP);


        // Per-module codes are RQ + row from getRiga + three-digit column + module from
        // Util.formNum(8, m), the same layout as the literal codes where module 1 reads 00000001.
        String mod = null;
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            // Rows 058-059 and 060-061 share the 8% rule on column 001 but report 7248 and 7249;
            // 1000 in 001 expects 80 in 002.
            for (rigaI = 58; rigaI <= 59; rigaI++) {
                riga = getRiga(rigaI);

                codiceCampo = "RQ" + riga + "002" + mod;
                calcolato = round(sePositivo(D("RQ" + riga + "001" + mod) * 0.08));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7248", d.getInf().CONFERMA, true);
            }

            for (rigaI = 60; rigaI <= 61; rigaI++) {
                riga = getRiga(rigaI);

                codiceCampo = "RQ" + riga + "002" + mod;
                calcolato = round(sePositivo(D("RQ" + riga + "001" + mod) * 0.08));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7249", d.getInf().CONFERMA, true);
            }
        }

        codiceCampo = "RQ06200300000001";
        // Unlike most fields, the expected value skips sePositivo and is tagged NU rather than NP.
        calcolato = round(D("RQ06200100000001") + D("RQ06200200000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7250", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06200600000001";
        // 006 is capped by four RS fields and by what remains of 003 after 004 and 005; 007 and
        // 008 then each start from what the previous fields leave, so the subtraction order across
        // these rows matters.
        calcolato = round(sePositivo(min(D("RS16400100000001") + D("RS16700100000001") +
                        D("RS16700200000001") + D("RS16700300000001"), sePositivo(D("RQ06200300000001") - D("RQ06200400000001") - D("RQ06200500000001")))));
        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7253", d.getInf().CONFERMA);

        codiceCampo = "RQ06200700000001";
        calcolato = round(sePositivo(min(D("RS11400200000001"), (sePositivo(D("RQ06200300000001") - D("RQ06200400000001") -
                D("RQ06200500000001") - D("RQ06200600000001"))))));
        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7254", d.getInf().CONFERMA);

        codiceCampo = "RQ06200800000001";
        calcolato = round(sePositivo(sePositivo(D("RQ06200300000001") - D("RQ06200400000001") - D("RQ06200500000001") - D("RQ06200600000001") - D("RQ06200700000001") + D("RS17500100000001"))));
        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7255", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06200900000001";
        // 10.5% of the declared 008 plus RS175002: 008 = 2000 and RS175002 = 10 expect 220.
        calcolato = round(sePositivo(D("RQ06200800000001") * 0.105 + D("RS17500200000001")));
        controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7256", d.getInf().BLOCCANTE_NO_BP, true);

        codiceCampo = "RQ06201300000001";
        // 013 is only computed when the TR002001 total equals exactly 2; any other total requires
        // 013 to be absent.
        if (sum("TR002001") == 2) {
            calcolato = round(sePositivo(min(sum("TR002003"), sePositivo(D("RQ06200900000001") - D("RQ06201200000001")))));
            controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7261", d.getInf().BLOCCANTE_NO_BP);
        } else
            controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06201400000001";
        // 014 is the remainder of 009 over 012, checked with a fixed false first argument unlike
        // the usaWarning checks around it.
        calcolato = round(sePositivo(D("RQ06200900000001") - D("RQ06201200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7262", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06202000000001";
        // Same gate as 013 but on TR003001 and TR003003; the capped balance 014 - 013 - 015 - 016
        // - 017 + 018 - 019 is also the base of 021 and 022.
        if (sum("TR003001") == 2) {
            calcolato = round(sePositivo(min(sum("TR003003"), sePositivo(D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001") - D("RQ06201600000001") - D("RQ06201700000001") + D("RQ06201800000001") - D("RQ06201900000001")))));
            controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7266", d.getInf().BLOCCANTE_NO_BP);
        } else
            controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06202100000001";
        // 021 and 022 split that balance after also subtracting 020, 022 through seNegativo and
        // abs, like 012 and 013 of row 048.
        calcolato = round(sePositivo(D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001") - D("RQ06201600000001") - D("RQ06201700000001") + D("RQ06201800000001") - D("RQ06201900000001") - D("RQ06202000000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7267", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06202200000001";
        calcolato = round(sePositivo(abs(seNegativo(D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001") - D("RQ06201600000001") - D("RQ06201700000001") + D("RQ06201800000001") - D("RQ06201900000001") - D("RQ06202000000001")))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7268", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06300400000001";
        // 004 takes the part of 001 + 002 covered by 003 and 005 the excess; with 001 + 002 = 500
        // and 003 = 300 they expect 300 and 200.
        calcolato = round(sePositivo(min(D("RQ06300100000001") + D("RQ06300200000001"), D("RQ06300300000001"))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7269", d.getInf().CONFERMA);

        codiceCampo = "RQ06300500000001";
        calcolato = round(sePositivo(D("RQ06300100000001") + D("RQ06300200000001") - D("RQ06300300000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7270", d.getInf().CONFERMA);

        codiceCampo = "RQ06400300000001";
        // Row 064 weighs 002 at 30%: 064001 = 100 and 064002 = 200 total 160; with 063005 = 120,
        // 064003 expects 120, 065001 expects 40 and 066001 expects 0.
        calcolato = round(sePositivo(min(D("RQ06400100000001") + D("RQ06400200000001") * 0.3, D("RQ06300500000001"))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7271", d.getInf().CONFERMA, true);

        codiceCampo = "RQ06500100000001";
        calcolato = round(sePositivo(D("RQ06400100000001") + D("RQ06400200000001") * 0.3 - D("RQ06300500000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7272", d.getInf().CONFERMA, true);

        codiceCampo = "RQ06600100000001";
        calcolato = round(sePositivo(D("RQ06300500000001") - D("RQ06400300000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);


        // For each module, 007 of rows 067 and 068 is the smaller of 003 and 004 + 005 + 006, and
        // 009 is 16% of 008 (500 gives 80).
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);
            for (rigaI = 67; rigaI <= 68; rigaI++) {
                riga = getRiga(rigaI);
                codiceCampo = "RQ" + riga + "007" + mod;
                calcolato = round(sePositivo(min(D("RQ" + riga + "003" + mod), D("RQ" + riga + "004" + mod) + D("RQ" + riga + "005" + mod) + D("RQ" + riga + "006" + mod))));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7274", d.getInf().BLOCCANTE_NO_BP);

                codiceCampo = "RQ" + riga + "009" + mod;
                calcolato = round(sePositivo(D("RQ" + riga + "008" + mod) * 0.16));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7276", d.getInf().BLOCCANTE_NO_BP, true);
            }
        }

        codiceCampo = "RQ06900100000001";
        // Totals column 009 of rows 067 and 068, whose per-module values the loop above checked
        // one by one.
        calcolato = round(sePositivo(sum("RQ067009") + sum("RQ068009")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7277", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ07000200000001";
        // 20% of 001: 250 expects 50.
        calcolato = round(sePositivo(D("RQ07000100000001") * 20 / 100));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7278", d.getInf().BLOCCANTE_NO_BP, true);

        codiceCampo = "RQ08200300000001";
        // Row differences keep their sign (NU), while their total in 084001 goes through
        // sePositivo; 082003 = 100 and 083003 = -30 give 70.
        calcolato = round(D("RQ08200100000001") - D("RQ08200200000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7279", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ08300300000001";
        calcolato = round(D("RQ08300100000001") - D("RQ08300200000001"));
        controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7280", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ08400100000001";
        calcolato = round(sePositivo(D("RQ08200300000001") + D("RQ08300300000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7281", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ08500200000001";
        // 13% of 085001; liquidaComponente separately compares 085001 with 085002 (7285).
        calcolato = round(sePositivo(D("RQ08500100000001") * 0.13));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7286", d.getInf().BLOCCANTE_NO_BP, true);


    }

    @Override
    protected void liquidaComponente() {
        // Calculated checks run before the parent's component checks and the rules below;
        // inizializzaVariabili is called again before them, as at the start of liquidaCalcolati.
        liquidaCalcolati();
        super.liquidaComponente();
        inizializzaVariabili();
        codiceCampo = "RQ04800200000001";
        // Only when row 048 of module 00000001 holds any data, 002 is compared with
        // controllaMaggiore against 003, the relation that gates the percentage in
        // liquidaCalcolati.
        if (isPresenteDatoNelRigo("RQ048", "00000001")) {
            calcolato = round(sePositivo(D("RQ04800300000001")));
            controllaMaggiore(false, codiceCampo, "NP", calcolato, "7239", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RQ04800900000001";
        calcolato = round(sePositivo(sum("RV066004")));
        controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7244", d.getInf().CONFERMA);

        codiceCampo = "RQ04801500000001";
        // 015 is bounded by 014 only when 014 is positive; otherwise no check runs.
        if (D("RQ04801400000001") > 0) {
            calcolato = round(sePositivo(D("RQ04801400000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7247", d.getInf().BLOCCANTE_NO_BP);
        }

        String mod = null;
        // For each module, column 001 of rows 058 to 061 is required as soon as its row holds any
        // data.
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            for (rigaI = 58; rigaI <= 59; rigaI++) {
                riga = getRiga(rigaI);

                codiceCampo = "RQ" + riga + "001" + mod;
                if (isPresenteDatoNelRigo("RQ" + riga, mod)) {
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
                }
            }

            for (rigaI = 60; rigaI <= 61; rigaI++) {
                riga = getRiga(rigaI);

                codiceCampo = "RQ" + riga + "001" + mod;
                if (isPresenteDatoNelRigo("RQ" + riga, mod)) {
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
                }
            }
        }

        codiceCampo = "RQ06200100000001";
        // 001 is required when isSoggettoOperativo() is false and RS125001 is positive, or
        // whenever RS100001 is present.
        if ((!isSoggettoOperativo() && D("RS12500100000001") > 0) || checkPresente(D("RS10000100000001"))) {
            controllaPresenza(usaWarning, codiceCampo, "NU", d.getInf().CONFERMA);
        }

        // 004 may use at most 80% of 003, or all of it when B66 equals 3; with 003 = 1000 the cap
        // is 800 or 1000, and 005 may take at most the rest.
        double PERCENTUALE = 0.8;
        codiceCampo = "RQ06200400000001";
        if (D("B66") == 3)
            PERCENTUALE = 1;
        calcolato = round(sePositivo(D("RQ06200300000001") * PERCENTUALE));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7251", d.getInf().CONFERMA);

        codiceCampo = "RQ06200500000001";
        calcolato = round(sePositivo(D("RQ06200300000001") - D("RQ06200400000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7252", d.getInf().CONFERMA);

        codiceCampo = "RQ06201000000001";
        // 010 is capped by the smaller of 012 - 011 and the RS171/RS172 total less RN010001.
        calcolato = round(sePositivo(min(sePositivo(D("RQ06201200000001") - D("RQ06201100000001")),
                sePositivo(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001")
                        + D("RS17200400000001") - D("RN01000100000001")))));
        controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7257", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06201100000001";
        // The 26% rule on A applies when B18 or B19 is present, the RS156003 - RN010002 bound when
        // both are absent; A = 1000 caps 011 at 260.
        A = sum("RS156002") - D("GN01500200000001") - D("TN01000200000001");
        if (checkPresente(L("B18")) || checkPresente(L("B19"))) {
            calcolato = round(sePositivo(A * 0.26));
            controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7258", d.getInf().BLOCCANTE_NO_BP);
        } else if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
            calcolato = round(sePositivo((D("RS15600300000001") - D("RN01000200000001"))));
            controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7258", d.getInf().BLOCCANTE_NO_BP);
        }

        // 012 is checked three times under this codiceCampo: at most 009, at least 010 + 011, and,
        // when 014 is positive, against the RS171/RS172 total less RN011003, RN010001, 014 and 010
        // plus RS184004, with the RS173 sum as an extra argument.
        codiceCampo = "RQ06201200000001";
        calcolato = round(sePositivo(D("RQ06200900000001")));
        controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7259", d.getInf().CONFERMA);

        calcolato = round(sePositivo(D("RQ06201000000001") + D("RQ06201100000001")));
        controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7260", d.getInf().CONFERMA);

        if (D("RQ06201400000001") > 0) {
            calcolato = round(sePositivo(sePositivo(sum("RS171002") + D("RS17200200000001") +
                    D("RS17200300000001") + D("RS17200400000001") -
                    (D("RN01100300000001") + D("RN01000100000001") - D("RS18400400000001") +
                            D("RQ06201400000001") + D("RQ06201000000001")))));
            controllaMinoreUguale(usaWarning, codiceCampo,
                    D("RS17300100000001") + D("RS17300200000001") + D("RS17300300000001"),
                    "NP", calcolato, "7214", d.getInf().CONFERMA);
        }

        codiceCampo = "RQ06201600000001";
        // 016 is checked twice (7263, 7264); this bound adds the RU007004 and RU007005 totals to
        // fixed RU048, RU049 and RU404 fields.
        calcolato = round(sePositivo(sum("RU007004") + sum("RU007005") +
                D("RU04800100000001") + D("RU04800200000001") + D("RU04800300000001") + D("RU04800400000001") +
                D("RU04800500000001") + D("RU04800600000001") + D("RU04800700000001") +
                D("RU04900100000001") + D("RU04900200000001") + D("RU04900300000001") + D("RU04900400000001") +
                D("RU04900500000001") + D("RU04900600000001") + D("RU04900700000001") +
                D("RU40400400000001") + D("RU40400500000001")));
        controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7263", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RQ06201600000001";
        // With 014 positive, 016 may not exceed 014 - 013 - 015; otherwise it must be absent.
        if (D("RQ06201400000001") > 0) {
            calcolato = round(sePositivo(D("RQ06201400000001") - D("RQ06201300000001") - D("RQ06201500000001")));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7264", d.getInf().CONFERMA);
        } else {
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        codiceCampo = "RQ06201700000001";
        calcolato = round(sePositivo(sum("RV066006")));
        controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7265", d.getInf().CONFERMA);

        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);
            for (rigaI = 67; rigaI <= 68; rigaI++) {
                riga = getRiga(rigaI);
                codiceCampo = "RQ" + riga + "003" + mod;
                if (isPresenteDatoNelRigo("RQ" + riga, mod)) {
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
                }

                codiceCampo = "RQ" + riga + "004" + mod;
                // Each of 004, 005 and 006 is required only when the other two are absent, so a
                // row with data and none of them flags all three, while any one satisfies the
                // rule.
                if (isPresenteDatoNelRigo("RQ" + riga, mod) && checkAssente(D("RQ" + riga + "005" + mod)) && checkAssente(D("RQ" + riga + "006" + mod))) {
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
                }

                codiceCampo = "RQ" + riga + "005" + mod;
                if (isPresenteDatoNelRigo("RQ" + riga, mod) && checkAssente(D("RQ" + riga + "004" + mod)) && checkAssente(D("RQ" + riga + "006" + mod))) {
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
                }

                codiceCampo = "RQ" + riga + "006" + mod;
                if (isPresenteDatoNelRigo("RQ" + riga, mod) && checkAssente(D("RQ" + riga + "004" + mod)) && checkAssente(D("RQ" + riga + "005" + mod))) {
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
                }

                codiceCampo = "RQ" + riga + "008" + mod;
                // 008 may not exceed 007, which liquidaCalcolati derives as min(003, 004 + 005 +
                // 006).
                calcolato = round(sePositivo(D("RQ" + riga + "007" + mod)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7275", d.getInf().BLOCCANTE_NO_BP);
            }
        }


        codiceCampo = "RQ08000100000001";
        // 080001 and 080002 must appear together: each is required when the other is present.
        if (checkPresente(D("RQ08000200000001"))) {
            controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RQ08000200000001";
        if (checkPresente(D("RQ08000100000001"))) {
            controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RQ08400300000001";
        calcolato = round(sePositivo(D("RQ08400100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7282", d.getInf().BLOCCANTE_NO_BP);


        // codiceCampo is still RQ08400300000001, so both rate checks apply to 084003: 10.5% of
        // 084001 when 084002 is present (1000 gives 105), 8% when absent (80).
        if (checkPresente(L("RQ08400200000001"))) {
            calcolato = round(sePositivo(D("RQ08400100000001") * 0.105));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7283", d.getInf().BLOCCANTE_NO_BP, true);
        } else if (checkAssente(L("RQ08400200000001"))) {
            calcolato = round(sePositivo(D("RQ08400100000001") * 0.08));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7284", d.getInf().BLOCCANTE_NO_BP, true);
        }

        codiceCampo = "RQ08500100000001";
        calcolato = round(sePositivo(D("RQ08500200000001")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7285", d.getInf().BLOCCANTE_NO_BP);

        // The parent's postliquida runs last, after every rule in this method.
        super.postliquida();
    }

}
