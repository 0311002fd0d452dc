/*
 * Prepares quadro RX: impostaRiporti totals column 022 of rows RI2 and RI3 over all RI modules,
 * and liquidaIntegrativa sets B11 from the presence of quadro VA before running
 * CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRedditiNC2018.CaselleQuadriCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRXPreparaGenerale extends QuadroRXPrepara {
    @Override
    protected void impostaRiporti() {
        long comodo = 0;

        // The sum is signed, e.g. RI2 = 500 and RI3 = -800 give -300, and Math.abs then turns it
        // into 300.
        for (int mm = 1; mm <= doc.dich.maxModuliDaQuadro("RI"); mm++) {

            String nMod = Util.formNum(8, mm);
            comodo += L("RI002022" + nMod);
            comodo += L("RI003022" + nMod);
        }
        // Calcola la somma algebrica del prospetto
        comodo = Math.abs(comodo);
    }

    protected void liquidaIntegrativa() {
        /*
         * Se non e' presente VA deve essere valorizzato B11 con 0 altrimenti con 1
         */
        if (!doc.dich.esisteQuadro("VA")) {
            inserisciCampo("B11", "0");
        } else {
            // With VA present, a non-zero B11 is kept and only 0 becomes 1.
            if (L("B11") == 0)
                inserisciCampo("B11", "1");
        }
        Sezione sez = new CaselleQuadriCompilati(d, doc);
        sez.liquida();
    }

    public QuadroRXPreparaGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, quadroDaLiquidare, 16, new int[]{1}, 21, 23);
    }
}
