package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaAltreVariazioni
 *
 * Altre variazioni in aumento (RF31) e in diminuzione (RF55) del quadro RF:
 * la stessa riga a coppie codice - importo di RigaAltriComponenti. Il campo
 * di confronto (RF105001 per RF31; per RF55 il campo di servizio XF055037,
 * RF118 col. 2 - RF121 col. 3) e` un importo che la riga deve comprendere:
 * se positivo e maggiore del totale delle variazioni, 1406 (livello 4);
 * quale codice lo accolga non e` nel codice.
 */
public class RigaAltreVariazioni extends RigaAltriComponenti {

	private final String campoConfronto;

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod,
			int colonnaTotale, boolean aumento, String campoConfronto) {
		this(d, doc, quadro, nRiga, nMod, colonnaTotale, aumento, campoConfronto, false);
	}

	public RigaAltreVariazioni(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod,
			int colonnaTotale, boolean aumento, String campoConfronto, boolean usaWarning) {
		super(d, doc, quadro, nRiga, nMod, colonnaTotale, aumento, usaWarning);
		this.campoConfronto = campoConfronto;
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		long confronto = L(campoConfronto);
		if (confronto > 0 && L(totale()) < confronto)
			DIA(d.getInf().WARNING_CONTROLLI, ERR_MINORE, totale(), S(totale()), confronto);
	}

}
