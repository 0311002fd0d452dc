package it.zallavo.entrate.sfe.documento.v2;

import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.resources.v2.RecordParser;

/**
 * ContenutoDocumento
 *
 * Il record B e la dichiarazione visti come un solo documento. I codici
 * "B"+n indicano il campo n del record B, gli altri i campi dei quadri.
 * Gli oggetti sono quelli del modello, non copie.
 */
public class ContenutoDocumento {

	public Dichiarazione dich;
	private final RecordParser recB;

	public ContenutoDocumento(RecordParser recB, Dichiarazione dich) {
		this.recB = recB;
		this.dich = dich;
	}

	public Dichiarazione getDich() {
		return dich;
	}

	public RecordParser getRecB() {
		return recB;
	}

	public String getCfDichiarante() {
		return recB.getValore(2);
	}

	/** il numero del campo del record B, -1 se il codice non e` "B"+n */
	private static int campoB(String codice) {
		if (codice.length() > 1 && codice.length() < 6 && codice.charAt(0) == 'B'
				&& Util.isNumericoAssoluto(codice.substring(1)))
			return Integer.parseInt(codice.substring(1));
		return -1;
	}

	/** il valore del campo senza spazi, "" se assente */
	public String S(String codice) {
		int n = campoB(codice);
		if (n >= 0)
			return recB == null ? "" : recB.getValore(n).trim();
		Campo c = dich.getCampi().get(codice);
		return c == null ? "" : c.getValore().trim();
	}

	public double D(String codice) {
		return Util.valoreDouble(S(codice));
	}

	/** il valore intero del campo (decimali troncati), 0 se assente o non numerico */
	public long L(String codice) {
		return (long) D(codice);
	}

	public int I(String codice) {
		return (int) L(codice);
	}

	public boolean esisteCampo(String codice) {
		if (campoB(codice) >= 0)
			return Util.isSignificativo(S(codice));
		return dich.esisteCampo(codice);
	}

	public boolean esisteQuadro(String quadro) {
		return dich.esisteQuadro(quadro);
	}

	public boolean esisteQuadroRiga(String quadro, String riga) {
		return dich.esisteQuadroRiga(quadro, riga);
	}

	/** vero se esiste un campo del quadro nelle righe da rigaDa a rigaA, in qualsiasi modulo */
	public boolean esisteSezione(String quadro, int rigaDa, int rigaA) {
		for (int r = rigaDa; r <= rigaA; r++)
			if (dich.esisteQuadroRiga(quadro, Util.formNum(3, r)))
				return true;
		return false;
	}

	public int getMaxModulo(String quadro) {
		return dich.maxModuliDaQuadro(quadro);
	}

	/** scrive il valore nel campo; "" cancella il campo */
	public void inserisciCampo(String codice, String valore) {
		int n = campoB(codice);
		if (n >= 0)
			recB.impostaValore(valore, n);
		else if (valore.length() == 0)
			dich.eliminaCampo(codice);
		else
			dich.scriviValoreCampo(codice, valore);
	}

}
