package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRMGenerale
 *
 * Base del quadro RM del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroRM.
 */
public class QuadroRMGenerale extends LiquidazioneGenerale {

	public QuadroRMGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RM", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	/** vero se il valore non e` compreso tra da e a */
	protected boolean esclusoDalRange(double valore, int da, int a) {
		return !range(valore, da, a);
	}

}
