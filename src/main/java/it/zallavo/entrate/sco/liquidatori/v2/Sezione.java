package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Sezione
 *
 * Una sezione di un quadro: le righe da primaRiga a ultimaRiga dei moduli
 * da 1 a numMaxMod (se non indicato, i moduli del quadro).
 */
public class Sezione extends Liquidatore {

	protected int ultimaRiga;

	public Sezione(Trace d, ContenutoDocumento doc, String quadro) {
		this(d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), 0, 0);
	}

	public Sezione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		this(d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), primaRiga, 0);
	}

	public Sezione(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod) {
		this(d, doc, quadro, numMaxMod, 0, 0);
	}

	public Sezione(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, 0);
	}

	public Sezione(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc);
		this.quadro = quadro;
		this.numMaxMod = numMaxMod;
		this.primaRiga = primaRiga;
		this.ultimaRiga = ultimaRiga;
	}

	/**
	 * restituisciCodiceCampo: il codice con cui un campo del frontespizio
	 * ("B15" o "XXB15") compare nei diagnostici, "XX" + "B" + numero.
	 */
	protected String restituisciCodiceCampo(String campo) {
		return campo.startsWith("XX") ? campo : "XX" + campo;
	}

	protected boolean isAssistenza() {
		return d.getInf().ASSISTENZA;
	}

}
