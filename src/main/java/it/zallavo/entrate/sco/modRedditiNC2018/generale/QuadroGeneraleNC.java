package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroGeneraleNC
 *
 * Base delle parti generali dei quadri RI, RK, RL, RM, RN e RQ degli enti
 * non commerciali: la sottoclasse NC di ognuna ne richiama i passi con
 * super (preliquidazione, calcolati, postliquida) e ha tutti i controlli
 * del quadro, i controlli semantici estesi.
 */
public class QuadroGeneraleNC extends LiquidazioneGenerale {

	public QuadroGeneraleNC(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,
			boolean usaWarning) {
		super(d, doc, quadro, quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}
}
