package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRLGenerale
 *
 * Base del quadro RL del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroRL.
 */
public class QuadroRLGenerale extends LiquidazioneGenerale {

	public QuadroRLGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RL", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

}
