package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Quadro RO del modello RSP: la sezione degli amministratori (righi RO1-RO9)
 * si controlla come nel modello ENC; i righi RO10-RO18 sono i soci.
 */
public class QuadroRO extends it.zallavo.entrate.sco.modRedditiNC2018.QuadroRO {

	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare);
	}

	/** numero dei righi dei soci (RO10-RO18) compilati in tutti i moduli */
	public int getNumRighiRO() {
		// counts rows, not fields: a row RO10-RO18 of one module counts once however many of its
		// columns are filled.
		int n = 0;
		for (int m = 1; m <= getNumMaxMod(); m++)
			for (int r = 10; r <= 18; r++)
				if (doc.dich.esisteQuadroRigaModello("RO" + Util.formNum(3, r) + Util.formNum(8, m)))
					n++;
		return n;
	}
}
