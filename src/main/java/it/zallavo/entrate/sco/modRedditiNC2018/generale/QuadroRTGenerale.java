/*
 * Binds quadro RT: preliquidaComponente prepares the output fields for every module, and
 * liquidaCalcolati derives nothing.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRTGenerale extends LiquidazioneGenerale {
    @Override
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }

    public QuadroRTGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, "RT", quadroDaLiquidare);
    }

    protected void liquidaCalcolati() {
    }
}
