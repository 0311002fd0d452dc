package it.zallavo.entrate.sco.calcolo2018;

import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DatiLavoroDipAssimilati
 *
 * Quote esenti dei redditi di lavoro dipendente e di pensione dei righi 1-3
 * del quadro (colonna 1 tipologia, colonna 3 reddito), su tutti i moduli,
 * come le classifica QuadroRC: tipologia 5 lavoro dipendente a Campione
 * d'Italia, 6, 7 e 8 pensioni esenti. La quota esente non supera il limite
 * che QuadroRC controlla per il campo (6.700 e 7.700 euro).
 */
public class DatiLavoroDipAssimilati {

	static final long MAX_CAMPIONE = 6700;
	static final long MAX_PENSIONI = 7700;

	private final ContenutoDocumento doc;

	public DatiLavoroDipAssimilati(ContenutoDocumento doc) {
		this.doc = doc;
	}

	/** quota esente del lavoro dipendente a Campione d'Italia (RC5 colonna 2) */
	public long calcQuotaEsenzioneLavoroCampione(String quadro) {
		return Math.min(sommaRedditi(quadro, 5, 5), MAX_CAMPIONE);
	}

	/** quota esente delle pensioni (RC5 colonna 3) */
	public long calcTotaleEsenzionePensione(String quadro) {
		return Math.min(sommaRedditi(quadro, 6, 8), MAX_PENSIONI);
	}

	/** somma dei redditi dei righi 1-3 con tipologia tra da e a */
	private long sommaRedditi(String quadro, int da, int a) {
		long somma = 0;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++)
			for (int r = 1; r <= 3; r++) {
				String codice = quadro + Util.formNum(3, r);
				String modulo = Util.formNum(8, m);
				int tipologia = doc.I(codice + "001" + modulo);
				if (tipologia >= da && tipologia <= a)
					somma += doc.L(codice + "003" + modulo);
			}
		return somma;
	}

}
