package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRB
 *
 * Quadro RB (redditi dei fabbricati): come il quadro RA, la riga dei totali
 * n_rigo_tot del modulo 1 riporta la somma della colonna dell'imponibile
 * ordinario e, se indicata, di quella degli immobili non locati, sulle righe
 * da 1 a n_rigo_tot - 1 di tutti i moduli.
 */
public class QuadroRB extends QuadroRA {

	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,
			int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
		super(d, doc, "RB", quadroDaLiquidare, n_rigo_tot, new String[] { String.valueOf(n_col_imponibile_ordinario) },
				controllo_tolleranza);
	}

	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,
			int n_col_imponibile_ordinario, int n_col_immobili_non_locati, boolean controllo_tolleranza) {
		super(d, doc, "RB", quadroDaLiquidare, n_rigo_tot, new String[] { String.valueOf(n_col_imponibile_ordinario),
				String.valueOf(n_col_immobili_non_locati) }, controllo_tolleranza);
	}

}
