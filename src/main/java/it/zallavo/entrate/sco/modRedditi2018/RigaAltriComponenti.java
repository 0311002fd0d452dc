package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaAltriComponenti
 *
 * Riga a coppie codice - importo (altri componenti positivi RG10 e negativi
 * RG22 del quadro RG): codici nelle colonne dispari 2i+1, importi nelle pari
 * 2i+2, totale nella colonna colonnaTotale, come le legge ModelloRedditi18.
 * Il totale e` la somma degli importi (inserito e controllato, 1018); un
 * importo senza codice da` 1016. I codici presenti vanno nei calcolati
 * (campo del codice -> codice, es. "19"), che il chiamante interroga.
 * Livello BLOCCANTE_NO_BP, declassato a 4 in assistenza se usaWarning.
 */
public class RigaAltriComponenti extends Riga {

	private final int colonnaTotale;
	private final boolean usaWarning;

	public RigaAltriComponenti(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod,
			int colonnaTotale, boolean positivi) {
		this(d, doc, quadro, nRiga, nMod, colonnaTotale, positivi, false);
	}

	public RigaAltriComponenti(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod,
			int colonnaTotale, boolean positivi, boolean usaWarning) {
		super(d, doc, quadro, nRiga, nMod);
		this.colonnaTotale = colonnaTotale;
		this.usaWarning = usaWarning;
	}

	/** il codice del campo totale della riga */
	protected String totale() {
		return codice(colonnaTotale);
	}

	@Override
	protected void liquidaComponente() {
		int livello = livelloWarning(usaWarning, d.getInf().BLOCCANTE_NO_BP);
		getCalcolati().clear();
		long calcolato = 0;
		for (int c = 1; c + 1 < colonnaTotale; c += 2) {
			if (doc.esisteCampo(codice(c)))
				getCalcolati().put(codice(c), String.valueOf(L(codice(c))));
			else if (doc.esisteCampo(codice(c + 1)))
				DIA(livello, ERR_ASSENTE, codice(c), "");
			calcolato += L(codice(c + 1));
		}
		inserisciCampo(totale(), calcolato);
		controllaUguaglianza(totale(), calcolato, livello);
	}

}
