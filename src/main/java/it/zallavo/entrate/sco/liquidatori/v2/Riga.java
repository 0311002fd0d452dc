package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Riga
 *
 * Una riga di un quadro, nel modulo nMod (1 se non indicato); riga e` il
 * numero della riga su tre cifre.
 */
public class Riga extends Liquidatore {

	protected int nRiga;
	protected long nMod;

	public Riga(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		this(d, doc, quadro, nRiga, 1);
	}

	public Riga(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long nMod) {
		super(d, doc);
		this.quadro = quadro;
		this.nRiga = nRiga;
		this.nMod = nMod;
		this.riga = Util.formNum(3, nRiga);
		this.numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
	}

	/** il codice della colonna della riga nel modulo della riga */
	protected String codice(int colonna) {
		return quadro + riga + Util.formNum(3, colonna) + Util.formNum(8, nMod);
	}

}
