package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRKGenerale
 *
 * Parte generale del quadro RK degli enti non commerciali (vedi
 * QuadroGeneraleNC).
 */
public class QuadroRKGenerale extends QuadroGeneraleNC {

	public QuadroRKGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RK", quadroDaLiquidare, usaWarning);
	}

	/** livello dei controlli di congruenza: in assistenza declassato a 4 */
	protected int getLivelloErroreCongruenza(int livello) {
		return d.getInf().ASSISTENZA ? 4 : livello;
	}

	/** la data del campo non deve precedere la data calcolata */
	protected void controllaMaggioreUguale(boolean usaWarning, String codice, String formato, String calcolato,
			String codiceErrore, int livello) {
		if (doc.esisteCampo(codice) && Util.confrontaDate(S(codice), calcolato) < 0)
			DIA(livelloWarning(usaWarning, livello), codiceErrore == null ? ERR_MINORE : codiceErrore, codice,
					S(codice), calcolato);
	}
}
