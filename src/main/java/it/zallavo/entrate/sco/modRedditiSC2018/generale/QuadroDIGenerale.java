package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroDIGenerale
 *
 * Base del quadro DI del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroDI.
 */
public class QuadroDIGenerale extends LiquidazioneGenerale {

	public QuadroDIGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "DI", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

}
