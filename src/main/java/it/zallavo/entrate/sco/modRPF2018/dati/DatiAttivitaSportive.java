/*
 * Computes how much of the municipal surcharge withheld on account exceeds the surcharge due for
 * the balance. calcRitenuteAddComATitoloAcconto reads fields of the first module and looks up the
 * municipality's rates in the "addizionali_comunali_2018" resource. For banded rates it delegates
 * to calcolaImpostaScaglioni, which applies progressive brackets. Document fields are read only
 * through the wrapped ContenutoDocumento.
 */
package it.zallavo.entrate.sco.modRPF2018.dati;

import it.zallavo.entrate.sco.common.v2.UtilizzaRisorsa;
import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sco.pf2018.AliquoteBean;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class DatiAttivitaSportive implements Anagrafica, Costanti {
    ContenutoDocumento documento;

    public DatiAttivitaSportive(ContenutoDocumento documento) {
        this.documento = documento;
    }

    /**
     * Saldo tra le ritenute a titolo di acconto relative all'addizionale comunale e l'addizionale comunale dovuta
     *
     * @return
     */
    public long calcRitenuteAddComATitoloAcconto() {
        String mod1 = "00000001";
        // An empty code after trimming skips the whole calculation and returns 0.
        String codiceCatastale = documento.S("B51").trim();

        //*** Addizionali comunali sui fabbricati cedolare secca ***//
        DatiComuniIrpef qn = new DatiComuniIrpef(documento, "RN");
        // Joins the RV1 taxable base only in the exemption test below.
        long cedolareSecca = qn.getTotaleFabbricatiCedolare();
        long imponibileAddizionali = documento.L("RV001001" + mod1);
        long X2 = 0;
        long B3 = 0;

        //*** Reddito di riferimento addizionali comunali ***//
        long C1 = documento.L("RL021001" + mod1);
        long C3 = documento.L("RL022001" + mod1);
        //*** Ritenute a titolo di acconto (RL24, col. 3) ***//
        long B1 = documento.L("RL024003" + mod1);
        //****************************************CALCOLO ADDIZIONALE COMUNALE A SALDO****************************************//

        if (codiceCatastale.length() != 0) {
            UtilizzaRisorsa tabCatastali = new UtilizzaRisorsa("addizionali_comunali_2018");
            //*** Leggo l'aliquota spettante ***//
            AliquoteBean aliqBean = new AliquoteBean(codiceCatastale, tabCatastali.getDescrizione(codiceCatastale).split("\\*"));

            //*** Addizionale comunale ***//
            int tipologia = aliqBean.saldo_tipologia;
            double aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
            double aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
            double aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
            double aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
            double aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
            int soglia_esenzione = aliqBean.saldo_esenzione;
            String casi_particolari = aliqBean.saldo_casi_particolari;
            // Type 3 uses five rates over the brackets 0–15000, 15000–28000, 28000–55000,
            // 55000–75000 and above 75000; type 2 uses a single rate; any other type leaves X2 at
            // 0.
            if (tipologia == 3) {	//fasce
                X2 = calcolaImpostaScaglioni(C3,
                        new double[]{15000, 28000, 55000, 75000},
                        new double[]{aliquota_fascia1, aliquota_fascia2, aliquota_fascia3, aliquota_fascia4, aliquota_fascia5});
            } else if (tipologia == 2) {	// aliquota unica
                X2 = Math.round(C3 * aliqBean.saldo_aliquota_unica / 100.0);
            }
            // With no special case or case Z1, the surcharge is zeroed when both the income
            // reduced by 7500 (floored at 0) and the RV1 base plus flat-tax building income are
            // within the exemption threshold; e.g. C1 9500 gives 2000, exempt under a 10000
            // threshold if the other sum is also at most 10000.
            if ((casi_particolari.trim().length() == 0) || (casi_particolari.trim().equals("Z1"))) {
                long RedditoSpecie = C1 - 7500;
                if (RedditoSpecie < 0) {
                    RedditoSpecie = 0;
                }
                if ((RedditoSpecie <= soglia_esenzione) && ((imponibileAddizionali + cedolareSecca) <= soglia_esenzione)) {
                    X2 = 0;
                }
            }

            //*** Eccedenza delle ritenute sull'addizionale dovuta ***//
            B3 = B1 - X2;
            if (B3 < 0) {
                B3 = 0;
            }
        }	// comune != vuoto
        return B3;
    }

    /**
     * aliquote needs one more entry than imponibili, the last rate applying above the top
     * threshold; thresholds must be ascending.
     */
    public long calcolaImpostaScaglioni(long reddito_imponibile, double[] imponibili, double[] aliquote) {
        double calcolato = 0;
        // Holds the cumulative tax at each threshold, so each band adds only its own slice; e.g.
        // rates 1 and 2 on thresholds 15000 and 28000 give 150, then 150 + 260 = 410.
        double[] imposta = new double[imponibili.length + 1];
        for (int i = 0; i < imponibili.length; i++) {
            if (i > 0) {
                imposta[i] = (((imponibili[i] - imponibili[i - 1]) * aliquote[i] / 100.0)) + imposta[i - 1];
            } else {
                imposta[i] = (imponibili[i] * aliquote[i] / 100.0);
            }
        }

        if (reddito_imponibile <= imponibili[0]) {
            calcolato = (reddito_imponibile * aliquote[0] / 100.0);
        } else if (reddito_imponibile > imponibili[imponibili.length - 1]) {
            calcolato = imposta[imponibili.length - 1] + ((reddito_imponibile - imponibili[imponibili.length - 1]) * aliquote[imponibili.length] / 100.0);
        } else {
            // E.g. income 20000 with rates 1 and 2 lands in the second bracket: 150 + 5000 × 2 /
            // 100 = 250.
            for (int i = 1; i < imponibili.length; i++) {
                if (reddito_imponibile > imponibili[i - 1] && reddito_imponibile <= imponibili[i]) {
                    calcolato = imposta[i - 1] + ((reddito_imponibile - imponibili[i - 1]) * aliquote[i] / 100.0);
                }
            }
        }
        // The fractional tax is rounded to the nearest whole unit.
        return Math.round(calcolato);
    }
}
