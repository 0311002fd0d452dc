package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * MaggioreSommaColonne
 *
 * La colonna totale della riga comprende importi non dettagliati nelle
 * colonne che la precedono ("di cui"): non puo` essere minore della loro
 * somma.
 */
public class MaggioreSommaColonne extends Riga {

	private final int colonnaTotale;
	private final int livello;

	public MaggioreSommaColonne(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long nMod,
			int colonnaTotale, int livello) {
		super(d, doc, quadro, nRiga, nMod);
		this.colonnaTotale = colonnaTotale;
		this.livello = livello;
	}

	@Override
	protected void liquidaComponente() {
		long somma = 0;
		for (int c = 1; c < colonnaTotale; c++)
			somma += L(codice(c));
		controllaMaggioreUguale(codice(colonnaTotale), somma, livello);
	}

}
