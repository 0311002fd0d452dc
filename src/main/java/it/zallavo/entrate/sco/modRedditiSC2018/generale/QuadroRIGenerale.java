package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRIGenerale
 *
 * Base del quadro RI del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroRI.
 */
public class QuadroRIGenerale extends LiquidazioneGenerale {

	public QuadroRIGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RI", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

}
