/*
 * Sums the columns before the total column of one row in one module, writes that sum into the
 * total column and compares it with the total at the given diagnostic level.
 */
package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SommaColonne
 *
 * La colonna totale della riga e` la somma delle colonne che la precedono.
 */
public class SommaColonne extends Riga {

	private final int colonnaTotale;
	private final int livello;

	public SommaColonne(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long nMod, int colonnaTotale,
			int livello) {
		super(d, doc, quadro, nRiga, nMod);
		this.colonnaTotale = colonnaTotale;
		this.livello = livello;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		// Columns 1 to colonnaTotale-1: with colonnaTotale 4, columns 1, 2 and 3 are summed; with
		// colonnaTotale 1 the loop is skipped and the total is 0.
		for (int c = 1; c < colonnaTotale; c++)
			calcolato += L(codice(c));
		String totale = codice(colonnaTotale);
		inserisciCampo(totale, calcolato);
		controllaUguaglianza(totale, calcolato, livello);
	}

}
