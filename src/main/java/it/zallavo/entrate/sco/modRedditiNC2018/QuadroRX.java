/*
 * Specialises the 2018 QuadroRX, fixing the constructor's numeric arguments at 16, 21, 23 and {1}.
 * controllaCongruenzeQuadri liquidates, in order, each of RS, RZ, RU, RN and PN that the document
 * contains, reusing one Quadro variable. controllaRiporti hands the carry-over work to
 * QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRX
extends it.zallavo.entrate.sco.modRedditi2018.QuadroRX {

    @Override
    protected void controllaCongruenzeQuadri() {
        Quadro q = null;
        if (doc.esisteQuadro("RS")) {
            q = new QuadroRS(d, doc, "RS", false);
            q.liquida();
        }
        if (doc.dich.esisteQuadro("RZ")) {
            q = new QuadroRZ(d, doc, "RZ", false);
            q.liquida();
        }
        if (doc.dich.esisteQuadro("RU")) {
            // Uses the imported QuadroRU with the extra arguments RNC and 16.
            q = new QuadroRU(d,doc, "RU", "RNC", 16);
            q.liquida();
        }
        if (doc.dich.esisteQuadro("RN")) {
            q = new QuadroRN(d,doc, "RN", false);
            q.liquida();
        }
        if (doc.dich.esisteQuadro("PN")) {
            q = new QuadroPN(d,doc,"PN", false);
            q.liquida();
        }
    }

    @Override
    protected void controllaWarningCompensazioniSup5000(boolean compensazione5000, String codiceCampoCompensazione5000) {
        // Diagnostic 3087 at level 4 is raised only when compensazione5000 is true and none of
        // B210, B89, B93, B97, B101 or B105 exists; any one of them present suppresses it.
        boolean b210NoBP3087 = !doc.esisteCampo("B210");
        boolean b89NoBP3087 = !doc.esisteCampo("B89");
        boolean b93NoBP3087 = !doc.esisteCampo("B93");
        boolean b97NoBP3087 = !doc.esisteCampo("B97");
        boolean b101NoBP3087 = !doc.esisteCampo("B101");
        boolean b105NoBP3087 = !doc.esisteCampo("B105");
        if (b210NoBP3087 && b89NoBP3087 && b93NoBP3087 && b97NoBP3087 && b101NoBP3087 && b105NoBP3087 
                && compensazione5000) {
            DIA(4, "3087", codiceCampoCompensazione5000, "");
        }
    }

    @Override
    protected void controllaRiporti() {
        Quadro RX = new QuadroRXPrepara(d, doc, "RX");
        RX.liquida();
    }

    public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
        super(d, doc, quadroDaLiquidare, 16, 21, 23, new int[]{1}, isImpresaSociale);
    }

}
