/*
 * Drives quadro RX through QuadroRX. The congruence step liquidates quadro RU, with RNC and 16,
 * only when the return contains it, and the carry-over step runs QuadroRXPreparaGenerale on RX.
 * The constructor passes 16, 21, 23 and {1}, the same values QuadroRXPreparaGenerale hands its own
 * parent in a different argument order.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRX;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRXGenerale extends QuadroRX {

    @Override
    protected void controllaCongruenzeQuadri() {
        /**********************************************************
         * Se presente il quadro RU, lo liquida
         **********************************************************/
        if (doc.dich.esisteQuadro("RU")) {
            Quadro RU = new QuadroRU(d, doc, "RU", "RNC", 16);
            RU.liquida();
        }
    }

    @Override
    protected void controllaRiporti() {
        Quadro RX = new QuadroRXPreparaGenerale(d, doc, "RX");
        RX.liquida();
    }

    public QuadroRXGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {

        super(d, doc, quadroDaLiquidare, 16, 21, 23, new int[]{1}, isImpresaSociale);
    }

}
