package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRTGenerale
 *
 * Base del quadro RT del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroRT.
 */
public class QuadroRTGenerale extends LiquidazioneGenerale {

	public QuadroRTGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RT", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

}
