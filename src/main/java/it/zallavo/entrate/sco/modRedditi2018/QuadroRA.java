package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRA
 *
 * Quadro RA (redditi dei terreni): la riga dei totali n_rigo_tot del modulo 1
 * riporta, per ogni colonna di colonne_imponibili, la somma della colonna
 * sulle righe da 1 a n_rigo_tot - 1 di tutti i moduli. Le sezioni delle
 * righe vengono liquidate dalle sottoclassi prima dei totali.
 */
public class QuadroRA extends LiquidazioneGenerale {

	private final int nRigoTot;
	private final String[] colonne;
	private final boolean tolleranza;

	public QuadroRA(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,
			String[] colonne_imponibili, boolean controllo_tolleranza) {
		this(d, doc, "RA", quadroDaLiquidare, n_rigo_tot, colonne_imponibili, controllo_tolleranza);
	}

	/** per i quadri con la stessa riga dei totali (QuadroRB) */
	protected QuadroRA(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare, int n_rigo_tot,
			String[] colonne_imponibili, boolean controllo_tolleranza) {
		super(d, doc, quadro, quadroDaLiquidare);
		this.nRigoTot = n_rigo_tot;
		this.colonne = colonne_imponibili;
		this.tolleranza = controllo_tolleranza;
	}

	/** totali delle colonne (tolleranza: un euro per gli arrotondamenti) */
	@Override
	protected void liquidaComponente() {
		for (String colonna : colonne) {
			int col = Integer.parseInt(colonna.trim());
			double totale = sommaColonne(col, quadro + 1, quadro + (nRigoTot - 1));
			controllaUguaglianzaEIns(usaWarning, quadro + getRiga(nRigoTot) + Util.formNum(3, col) + "00000001", "NU",
					totale, null, d.getInf().BLOCCANTE_NO_BP, tolleranza);
		}
	}

}
