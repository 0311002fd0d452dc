/*
 * Binds quadro TR with an empty liquidaCalcolati, so only inherited behaviour runs.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroTRGenerale extends LiquidazioneGenerale {

	public QuadroTRGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "TR", quadroDaLiquidare);
	}

	protected void liquidaCalcolati() {}

}
