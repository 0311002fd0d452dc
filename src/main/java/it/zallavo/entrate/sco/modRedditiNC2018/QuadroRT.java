/*
 * Runs the checks for quadro RT over the document's fields, on top of QuadroRTGenerale.
 * liquidaComponente first runs liquidaCalcolati and the parent's liquidaComponente, then walks the
 * RT rows from top to bottom. For each target field it sets the inherited fields codiceCampo and
 * calcolato, builds calcolato from other fields, and passes both to a controlla* check, most of
 * them with a message code between 6600 and 6653. Rows RT061 to RT069 and RT105 to RT106 repeat
 * once per module, with the module suffix appended to an eight-character prefix. Later formulas
 * read fields that earlier steps check, so the order of the steps is part of the rules, and
 * super.postliquida() runs last.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRTGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRT
extends QuadroRTGenerale {

    /**
     * Passes usaWarning to the parent constructor, then also stores it in the inherited usaWarning
     * field once super returns.
     */
    public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    /**
     * An explicit override that only defers to the parent's pre-liquidation step.
     */
    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();
    }

    /**
     * Runs the parent's step first and inizializzaVariabili after it; liquidaComponente calls this
     * as its first action.
     */
    @Override
    protected void liquidaCalcolati() {
        super.liquidaCalcolati();
        inizializzaVariabili();
    }

    @Override
    protected void liquidaComponente() {
        // Calling liquidaCalcolati before super.liquidaComponente means the parent's component
        // checks see whatever the calculated-field step leaves; inizializzaVariabili is then
        // called once more before the RT checks below.
        liquidaCalcolati();

        super.liquidaComponente();
        inizializzaVariabili();

        //RT003
        //RT00300100 = RT00300200: controllaCampoAlternativo
        codiceCampo = "RT00300100000001";
        // Here calcolato is built from the alternative field RT003002 and checked against
        // RT003001; the mirror check, from RT003001 onto RT003002, follows below with code 6603.
        calcolato = round(sePositivo(D("RT00300200000001")));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6600", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT00300100000001";
        // Both branches need RT003002 absent: an absent RT002001 selects the equality check 6601,
        // a present one the upper-bound check 6602, and when RT003002 is present neither runs;
        // both use CONFERMA.
        if (checkAssente( L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
            // Both branches build the same RT001001 minus RT002003 amount through seNegativo, abs
            // and sePositivo; only the comparison differs.
            calcolato = round(sePositivo(abs(seNegativo((D("RT00100100000001") - D("RT00200300000001"))))));
            //RT00300100 = sePositivo((RT00100100 - RT00200300) : controllaUguaglianza
            controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6601", d.getInf().CONFERMA);
        }
        else if (checkPresente( L("RT00200100000001")) && checkAssente(D("RT00300200000001"))) {
            calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
            //RT00200100 != di 0 e RT00300200 = 0: RT00300100 <= sePositivo((RT00100100 - RT00200300)) : 
            // controllaMinoreUguale
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6602", d.getInf().CONFERMA);
        }

        //RT00300200 = RT00300100: controllaCampoAlternativo
        codiceCampo = "RT00300200000001";
        calcolato = round(sePositivo(D("RT00300100000001")));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6603", d.getInf().BLOCCANTE_NO_BP);

        //RT00200100 = 0 e RT00300100 = 0: RT00300200 = RT00100100 - RT00200300: controllaUguaglianzaEIns
        codiceCampo = "RT00300200000001";
        // Mirrors the RT003001 condition with the roles swapped: RT003002 is computed from
        // RT001001 minus RT002003 only when RT002001 and RT003001 are both absent.
        if (checkAssente( L("RT00200100000001")) && checkAssente(D("RT00300100000001"))) {
            calcolato = round(sePositivo(D("RT00100100000001") - D("RT00200300000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6604", d.getInf().CONFERMA);
        }


        //RT00400200 <= RT02300100: controllaMinoreUguale
        codiceCampo = "RT00400200000001";
        // Reads RT023001 as it stands at this point; the checks on RT023001 itself run further
        // down, from code 6614.
        calcolato = round(sePositivo(D("RT02300100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6605", d.getInf().BLOCCANTE_NO_BP);

        //RT00400300 = RT00400100 + RT00400200: controllaUguaglianzaEIns
        codiceCampo = "RT00400300000001";
        calcolato = round(sePositivo(D("RT00400100000001")+D("RT00400200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6606", d.getInf().BLOCCANTE_NO_BP);

        //RT00400300 <= RT00300200 - RT00500200: controllaMinoreUguale
        calcolato = round(sePositivo(sePositivo(D("RT00300200000001") - D("RT00500200000001"))));
        // codiceCampo still holds RT004003 from the previous step, so this upper bound applies to
        // the same field just checked as a sum.
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6607", d.getInf().BLOCCANTE_NO_BP);


        //RT00500100 <= RT00500200: controllaMinoreUguale
        codiceCampo = "RT00500100000001";
        calcolato = round(sePositivo(D("RT00500200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6608", d.getInf().BLOCCANTE_NO_BP);

        //RT00500200 <= RT00300200 - RT00400300: controllaMinoreUguale
        codiceCampo = "RT00500200000001";
        calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6609", d.getInf().BLOCCANTE_NO_BP);


        //RT00600100 = RT00300200 - RT00400300 - RT00500200: controllaUguaglianzaEIns
        codiceCampo = "RT00600100000001";
        // With RT003002 at 1000, RT004003 at 300 and RT005002 at 200, the expected RT006001 is
        // 1000 - 300 - 200 = 500.
        calcolato = round(sePositivo(D("RT00300200000001") - D("RT00400300000001") 
                - D("RT00500200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6610", d.getInf().BLOCCANTE_NO_BP);


        //RT00700100 = RT00600100 x 0,2: controllaUguaglianzaEIns
        codiceCampo = "RT00700100000001";
        // With RT006001 at 500, the expected RT007001 is 500 * 0.2 = 100; this equality and the
        // others whose formula multiplies by a rate pass an extra true argument, which the plain
        // sums and differences omit.
        calcolato = round(sePositivo(D("RT00600100000001") * 0.2));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6611", d.getInf().BLOCCANTE_NO_BP, true);

        //RT00800100 <= min(RT00700100, sePositivo(RT10300100 - RT10300200)): controllaMinoreUguale
        codiceCampo = "RT00800100000001";
        // The cap is the smaller of RT007001 and RT103001 minus RT103002; for example, RT007001 at
        // 100, RT103001 at 150 and RT103002 at 120 give min(100, 30), so the bound is 30.
        calcolato = round(sePositivo(
                min(
                        D("RT00700100000001"),
                        sePositivo(D("RT10300100000001") - D("RT10300200000001"))
                )
        ));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6612", d.getInf().BLOCCANTE_NO_BP);

        //RT01000100 = RT00700100 - RT00800100: controllaUguaglianzaEIns
        codiceCampo = "RT01000100000001";
        calcolato = round(sePositivo(D("RT00700100000001") - D("RT00800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6613", d.getInf().BLOCCANTE_NO_BP);

        //RT01100100 assente se RT00100100 assente
        codiceCampo = "RT01100100000001";
        // Only the absent case is handled: when RT001001 is absent, RT011001 is checked for
        // absence with no message code, and a present RT001001 puts no rule on RT011001 here.
        if (checkAssente(D("RT00100100000001"))) {
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        // RT023001: RT023002 , sePositivo : controllaCampoAlternativo
        codiceCampo = "RT02300100000001";
        calcolato = round(sePositivo(D("RT02300200000001")));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6614", d.getInf().BLOCCANTE_NO_BP);


        //RT023001 se(RT022001 = 0 e RT023002 = 0: RT021001 - RT022003 : controllaUguaglianza
        // RT022001 != 0 e RT023002 = 0: RT021001 - RT022003 : controllaMinoreUguale)
        codiceCampo = "RT02300100000001";
        // Same branch pattern as the RT003001 block: with RT023002 absent, an absent RT022001
        // selects equality (6615) and a present one the upper bound (6616); with RT023002 present
        // neither runs.
        if (checkAssente( L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
            calcolato = round( sePositivo(abs(seNegativo((D("RT02100100000001") - D("RT02200300000001"))))));
            controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6615", d.getInf().CONFERMA);
        }
        else if (checkPresente( L("RT02200100000001")) && checkAssente(D("RT02300200000001"))) {
            calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6616", d.getInf().CONFERMA);
        }

        //RT02300200 = RT02300100 , sePositivo (round) :
        codiceCampo = "RT02300200000001";
        calcolato = round(sePositivo(D("RT02300100000001")));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6617", d.getInf().BLOCCANTE_NO_BP);

        //RT022001 = 0 e RT023001 = 0: RT023002 = RT021001 - RT022003 : controllaUguaglianzaEIns
        codiceCampo = "RT02300200000001";
        // RT023002 is computed from RT021001 minus RT022003 only when RT022001 and RT023001 are
        // both absent, as in the RT003002 step above.
        if (checkAssente( L("RT02200100000001")) && checkAssente(D("RT02300100000001"))) {
            calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200300000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6618", d.getInf().CONFERMA);
        }


        //RT024002 <= RT003001 x 76,92%: controllaMinoreUguale
        codiceCampo = "RT02400200000001";
        // The cap comes from RT003001 in the first block, not from a row of this block; with
        // RT003001 at 1000 the bound is 1000 * 0.7692 = 769.2 before round.
        calcolato = round(sePositivo(D("RT00300100000001") * 0.7692));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6619", d.getInf().BLOCCANTE_NO_BP);

        //RT024003 = RT024001 + RT024002: controllaUguaglianzaEIns
        codiceCampo = "RT02400300000001";
        calcolato = round(sePositivo(D("RT02400100000001") + D("RT02400200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6620", d.getInf().BLOCCANTE_NO_BP);

        //RT024003 <= RT023002 - RT025002: controllaMinoreUguale
        calcolato = round(sePositivo(D("RT02300200000001")-D("RT02500200000001")));
        // codiceCampo is still RT024003, so this second bound applies to the field just checked as
        // the sum of RT024001 and RT024002.
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6621", d.getInf().BLOCCANTE_NO_BP);

        //RT025001 <= RT025002: controllaMinoreUguale
        codiceCampo = "RT02500100000001";
        calcolato = round(sePositivo(D("RT02500200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6622", d.getInf().BLOCCANTE_NO_BP);


        //RT025002 <= RT023002 - RT024003: controllaMinoreUguale
        codiceCampo = "RT02500200000001";
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400300000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6623", d.getInf().BLOCCANTE_NO_BP);

        //RT026001 = RT023002 - RT024003 - RT025002: controllaUguaglianzaEIns
        codiceCampo = "RT02600100000001";
        calcolato = round(sePositivo(D("RT02300200000001") - D("RT02400300000001") - D("RT02500200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6624", d.getInf().BLOCCANTE_NO_BP);


        // RT02700100 = RT02600100 x 26%: controllaUguaglianzaEIns
        codiceCampo = "RT02700100000001";
        // With RT026001 at 1000, the expected RT027001 is 1000 * 0.26 = 260.
        calcolato = round(sePositivo(D("RT02600100000001") * 0.26));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6625", d.getInf().BLOCCANTE_NO_BP, true);
        //RT02800100 <= min(RT02700100, sePositivo(RT10300100 - RT10300200 - RT00800100)): controllaMinoreUguale
        codiceCampo = "RT02800100000001";
        // Unlike the RT008001 cap, the second operand also subtracts RT008001, so RT008001 and
        // RT028001 are both bounded by the same RT103001 minus RT103002 amount; RT103003 below
        // subtracts both.
        calcolato = round(sePositivo(
                min(
                        D("RT02700100000001"),
                        sePositivo(D("RT10300100000001") - D("RT10300200000001") 
                                - D("RT00800100000001"))
                )
        ));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6626", d.getInf().BLOCCANTE_NO_BP);

        //RT02900100 = RT02700100 - RT02800100: controllaUguaglianzaEIns
        codiceCampo = "RT02900100000001";
        calcolato = round(sePositivo(D("RT02700100000001") - D("RT02800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6627", d.getInf().BLOCCANTE_NO_BP);

        //RT03000100 assente se RT021001 assente
        codiceCampo = "RT03000100000001";
        // As with RT011001, only an absent RT021001 triggers the absence check, here on RT030001.
        if (checkAssente(D("RT02100100000001"))) {
            controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
        }

        //RT061X1: presenza
        //RT063X1 = RT063X2: controllaCampoAlternativo
        //se(RT062X1 = 0 e RT063X2 = 0): RT061X2 - RT062X2 : controllaUguaglianza
        //se(RT062X1 != 0 e RT063X2 = 0): RT061X2 - RT062X2 : controllaMinoreUguale
        //RT063X2 = RT063X1: controllaCampoAlternativo
        //se(RT062X1 = 0 e RT063X1 = 0): RT061X2 - RT062X2 : controllaUguaglianzaEIns
        //RT064X1 <= RT063X2: controllaMinoreUguale
        //RT065X1 = RT063X2 - RT064X1: controllaUguaglianzaEIns
        //se(RT061X1=1) RT066X1 = RT065X1 x 40%: controllaUguaglianzaEIns
        //se(RT061X1=2) RT066X1 = RT065X1 x 49,72%: controllaUguaglianzaEIns
        //se(RT061X1=3) RT066X1= RT065X1x58,14%: controllaUguaglianzaEIns
        //RT069X1 assente se RT061X2 assente: controllaAssenzaEIns

        String mod = null;
        // One pass per module, from 1 to getNumMaxMod() inclusive; if that returns less than 1, no
        // module rows are checked. mod is appended to an eight-character row prefix, so each code
        // names one module's copy of the row.
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            codiceCampo = "RT061001" + mod;
            // RT061001 is required only when isPresenteDatoNelRigo reports data in row RT061 for
            // this module; the presence check uses type N1 and has no message code.
            if (isPresenteDatoNelRigo("RT061", mod)) {
                controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
            }

            codiceCampo = "RT063001" + mod;
            calcolato = round(sePositivo(D("RT063002" + mod)));
            controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6628", 
                    d.getInf().BLOCCANTE_NO_BP);

            codiceCampo = "RT063001" + mod;
            // The same two-branch pattern as the RT003001 block, per module, with RT061002 minus
            // RT062002 as the amount and codes 6629 and 6630.
            if (checkAssente(L("RT062001" + mod)) 
                    && checkAssente(D("RT063002" + mod))) {

                calcolato = round(sePositivo(abs(seNegativo( 
                                (D("RT061002" + mod) 
                                        - D("RT062002" + mod))))));
                controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6629", d.getInf().CONFERMA);
            }
            else if (checkPresente( L("RT062001" + mod)) 
                    && checkAssente(D("RT063002" + mod))) {
                calcolato = round(sePositivo(abs(seNegativo(D("RT061002" + mod)
                                - D("RT062002" + mod)))));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6630", d.getInf().CONFERMA);

            }



            codiceCampo = "RT063002" + mod;
            calcolato = round(sePositivo(D("RT063001" + mod)));
            controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6631", 
                    d.getInf().BLOCCANTE_NO_BP);


            codiceCampo = "RT063002" + mod;
            // RT063002 is computed only when RT062001 and RT063001 are both absent in this module.
            if (checkAssente(L("RT062001" + mod)) 
                    && checkAssente(D("RT063001" + mod))) {

                calcolato = round(sePositivo((D("RT061002" + mod)
                        - D("RT062002" + mod))));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6632", 
                        d.getInf().CONFERMA);
            }

            //RT064X1 <= RT063X2
            codiceCampo = "RT064001" + mod;
            calcolato = round(sePositivo(D("RT063002" + mod)));

            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6633", d.getInf().BLOCCANTE_NO_BP);

            //RT065X1 = RT063X2 – RT064X1
            codiceCampo = "RT065001" + mod;
            // Reads RT063002 and RT064001 after their own checks earlier in this pass; with
            // RT063002 at 800 and RT064001 at 300, the expected RT065001 is 500.
            calcolato = round(sePositivo(D("RT063002" + mod) 
                    - D("RT064001" + mod)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6634", d.getInf().BLOCCANTE_NO_BP);

            //RT066X1 = RT065X1 x aliquota secondo RT061X1: controllaUguaglianzaEIns
            codiceCampo = "RT066001" + mod;
            // The rate depends on RT061001: 1 gives 0.4, 2 gives 0.4972 and 3 gives 0.5814, each
            // with its own code, and any other value leaves RT066001 unchecked; with RT065001 at
            // 1000 and code 2, the expected value is 1000 * 0.4972 = 497.2 before round.
            if (D("RT061001" + mod) == 2) {
                calcolato = round(sePositivo(D("RT065001" + mod) * 0.4972));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6635", d.getInf().BLOCCANTE_NO_BP, true);

            }
            else if (D("RT061001" + mod) == 1) {
                calcolato = round(sePositivo(D("RT065001" + mod) * 0.4));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6636", d.getInf().BLOCCANTE_NO_BP, true);

            }
            else if (D("RT061001" + mod) == 3) {
                calcolato = round(sePositivo(D("RT065001" + mod) * 0.5814));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6637", d.getInf().BLOCCANTE_NO_BP, true);

            }

            //RT069001 
            codiceCampo = "RT069001" + mod;
            // As in the fixed blocks, only an absent RT061002 triggers the absence check, here on
            // RT069001 of the same module.
            if (checkAssente(D("RT061002" + mod))) {
                controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
            }

        }

        //RT085001 = RT085002: controllaCampoAlternativo
        //se(RT083001 = 0 e RT085002 = 0): RT081001 + RT082001 – RT083002 – RT084001 : controllaUguaglianza
        //se(RT083001 != 0 e RT085002 = 0): RT081001 + RT082001 – RT083002 – RT084001 : controllaMinoreUguale
        //RT085002 = RT085001: controllaCampoAlternativo
        //se(RT083001 = 0 e RT085001 = 0): RT081001 + RT082001 – RT083002 – RT084001 : controllaUguaglianzaEIns
        //RT086001 <= RT085002: controllaMinoreUguale
        //RT087001 = RT085002 - RT086001: controllaUguaglianzaEIns
        codiceCampo = "RT08500100000001";
        // RT085001 and RT085002 follow the RT003001 and RT003002 pattern, with the four-term
        // amount RT081001 + RT082001 - RT083002 - RT084001 in place of a two-term difference.
        calcolato = round(sePositivo(D("RT08500200000001")));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6638", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT08500100000001";
        // With RT085002 absent, an absent RT083001 selects equality (6639) and a present one the
        // bound (6640); if RT085002 is present, neither runs.
        if (checkAssente( L("RT08300100000001")) 
                && checkAssente(D("RT08500200000001"))) {
            calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001") 
                            + D("RT08200100000001") - D("RT08300200000001") 
                            - D("RT08400100000001")))));
            controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6639", d.getInf().CONFERMA);
        }
        else if (checkPresente( L("RT08300100000001")) 
                && checkAssente(D("RT08500200000001"))) {
            calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001") 
                            + D("RT08200100000001") - D("RT08300200000001") 
                            - D("RT08400100000001")))));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6640", d.getInf().CONFERMA);
        }


        codiceCampo = "RT08500200000001";
        calcolato = round(sePositivo(D("RT08500100000001")));
        controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6641", 
                d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT08500200000001";
        if (checkAssente( L("RT08300100000001")) 
                && checkAssente(D("RT08500100000001"))) {
            // With RT081001 at 1000, RT082001 at 200, RT083002 at 300 and RT084001 at 100, the
            // computed RT085002 is 800.
            calcolato = round(sePositivo(D("RT08100100000001") 
                    + D("RT08200100000001") 
                    - D("RT08300200000001") 
                    - D("RT08400100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"6642", d.getInf().CONFERMA);
        }



        codiceCampo = "RT08600100000001";
        calcolato = round(sePositivo(D("RT08500200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6643", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RT08700100000001";
        // With RT085002 at 800 and RT086001 at 300, the expected RT087001 is 500.
        calcolato = round(sePositivo(D("RT08500200000001") 
                - D("RT08600100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6644", d.getInf().BLOCCANTE_NO_BP);

        // Crediti d'imposta
        // RT092005 = RT003001 – (1,3 x RT024002)
        codiceCampo = "RT09200500000001";
        // Multiplication binds first, so only RT024002 is scaled: RT003001 at 1000 and RT024002 at
        // 500 give 1000 - 650 = 350 before sePositivo and round.
        calcolato = round(sePositivo(D("RT00300100000001") 
                - D("RT02400200000001") * 1.3));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6645", 
                d.getInf().BLOCCANTE_NO_BP, true);


        // RT093005 = RT023001 - RT004002
        codiceCampo = "RT09300500000001";
        // Compares RT023001 with RT004002, the same two fields tied by the 6605 bound earlier.
        calcolato = round(sePositivo(D("RT02300100000001") 
                - D("RT00400200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6646", d.getInf().BLOCCANTE_NO_BP);

        // RT094005 = somma di tutti i moduli dei campi RT063001
        codiceCampo = "RT09400500000001";
        // sum is given the eight-character prefix rather than a full code, and it runs after the
        // module loop, so it sees the RT063001 values as that loop leaves them.
        calcolato = round(sePositivo( sum("RT063001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6647", d.getInf().BLOCCANTE_NO_BP);

        // RT095005 = RT085001
        codiceCampo = "RT09500500000001";
        // Takes RT085001, not RT085002, after both have been checked above.
        calcolato = round(sePositivo(D("RT08500100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6648", d.getInf().BLOCCANTE_NO_BP);




        //RT103002 <= RT103001 : controllaMinoreUguale
        codiceCampo = "RT10300200000001";
        // The caps on RT008001 and RT028001 earlier already read RT103001 and RT103002 before this
        // check runs.
        calcolato = round(sePositivo(D("RT10300100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6649", d.getInf().BLOCCANTE_NO_BP);

        //RT103003 = RT103001 - RT103002 - RT008001 - RT028001: controllaUguaglianzaEIns
        codiceCampo = "RT10300300000001";
        // With RT103001 at 1000, RT103002 at 200, RT008001 at 300 and RT028001 at 100, the
        // expected RT103003 is 400.
        calcolato = round(sePositivo(D("RT10300100000001") 
                - D("RT10300200000001") - D("RT00800100000001") 
                - D("RT02800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6650", 
                d.getInf().BLOCCANTE_NO_BP);

        //RT104001 = sommatoria di tutti i moduli dei campi RT067001 + RT088001: controllaUguaglianzaEIns
        codiceCampo = "RT10400100000001";
        // sum takes the RT067001 prefix, while RT088001 is read as a single fixed field.
        calcolato = round(sePositivo((sum("RT067001") + D("RT08800100000001"))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6651", d.getInf().BLOCCANTE_NO_BP);



        //Controlli righi RT105 e RT106, per ogni modulo
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            // rigaI and riga are inherited fields: rigaI steps over 105 and 106, and getRiga turns
            // it into the row part of each code, so both rows get the same two checks in every
            // module.
            for (rigaI = 105;  rigaI <= 106; rigaI++) {
                riga = getRiga(rigaI);
                //RTxxxX2 = RTxxxX1 x 8%: controllaUguaglianzaEIns
                codiceCampo = "RT" + riga + "002" + mod;
                // With RTxxx001 at 1000, the expected RTxxx002 is 1000 * 0.08 = 80; these two
                // checks use CONFERMA, where most fixed-row equalities use BLOCCANTE_NO_BP.
                calcolato = round(sePositivo(D("RT" + riga + "001" + mod)*0.08));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6652", 
                        d.getInf().CONFERMA, true);

                //RTxxxX4 = RTxxxX2 – RTxxxX3: controllaUguaglianzaEIns
                codiceCampo = "RT" + riga + "004" + mod;
                // Reads RTxxx002 after its own check in the same iteration; with 80 there and
                // RTxxx003 at 30, the expected RTxxx004 is 50.
                calcolato = round(sePositivo((D("RT" + riga + "002" + mod) 
                        - D("RT" + riga + "003" + mod))));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6653", 
                        d.getInf().CONFERMA);

            }
        }

        // The parent's postliquida runs once, after every RT check in this method.
        super.postliquida();
    }

}
