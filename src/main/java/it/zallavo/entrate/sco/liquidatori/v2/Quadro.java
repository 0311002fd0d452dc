package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Quadro
 *
 * Un quadro della dichiarazione. E` da liquidare quando non e` indicato un
 * quadro da liquidare (controllo del file, liquidazione completa) o quando
 * l'elenco dei quadri da liquidare lo contiene (assistenza).
 */
public class Quadro extends Liquidatore {

	/** in assistenza i diagnostici vengono declassati a 4 */
	protected boolean usaWarning;

	public Quadro(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc);
		this.quadro = quadro;
		this.numMaxMod = doc.dich.maxModuliDaQuadro(quadro);
		this.isAggiungibile = isDaLiquidare(quadro, quadroDaLiquidare);
	}

	/** vero se quadroDaLiquidare e` vuoto o contiene il codice del quadro */
	static boolean isDaLiquidare(String quadro, String quadroDaLiquidare) {
		if (quadroDaLiquidare == null || quadroDaLiquidare.length() == 0)
			return true;
		for (int i = 0; i + 2 <= quadroDaLiquidare.length(); i += 2)
			if (quadroDaLiquidare.substring(i, i + 2).equals(quadro))
				return true;
		return false;
	}

	/**
	 * inizializzaCampiOutput: i campi calcolati del quadro vengono riscritti
	 * dalla liquidazione (in assistenza un valore calcolato nullo cancella il
	 * campo), quindi non c'e` altro da azzerare prima di liquidare.
	 */
	protected void inizializzaCampiOutput(String quadro, long numMaxMod) {
	}

	/**
	 * isEnteNonResPost: dichiarante non residente, cioe` con il codice dello
	 * Stato estero di residenza nel frontespizio (campo B163, come
	 * codicePaeseEstero di modRPF2018.costanti.Anagrafica; il tracciato del
	 * record B di ogni modello lo contiene).
	 */
	protected boolean isEnteNonResPost() {
		return doc.esisteCampo("B163");
	}

	/** il quadro non deve essere compilato */
	protected void controllaAssenzaQuadro(String quadro) {
		if (doc.esisteQuadro(quadro))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_NON_AMMESSO, quadro + "      ", "");
	}

	/** somma della colonna (codice di 8 caratteri) su tutti i moduli del suo quadro */
	protected double sum(String codice) {
		double somma = 0;
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(codice.substring(0, 2)); m++)
			somma += D(codice + Util.formNum(8, m));
		return somma;
	}

	protected double sePositivo(double valore) {
		return Math.max(valore, 0);
	}

	protected long sePositivo(long valore) {
		return Math.max(valore, 0);
	}

	protected double seNegativo(double valore) {
		return Math.min(valore, 0);
	}

	protected long seNegativo(long valore) {
		return Math.min(valore, 0);
	}

	protected double abs(double valore) {
		return Math.abs(valore);
	}

	protected long abs(long valore) {
		return Math.abs(valore);
	}

	/** somma delle colonne indicate (codici di 8 caratteri) sui moduli da 1 a nMod */
	protected long sommaCampiSuTuttiIModuli(long nMod, String... codici) {
		long somma = 0;
		for (int m = 1; m <= nMod; m++)
			for (String codice : codici)
				somma += L(codice + Util.formNum(8, m));
		return somma;
	}

	/**
	 * limitiSommaDecimali: valuta la somma algebrica dei campi del modulo
	 * (es. "RZ031001-RZ031002+RZ031003") e restituisce l'intervallo che
	 * l'arrotondamento all'unita` di ogni termine consente.
	 */
	protected double[] limitiSommaDecimali(String modulo, String espressione) {
		double somma = 0;
		int termini = 0;
		int segno = 1;
		int i = 0;
		while (i < espressione.length()) {
			char c = espressione.charAt(i);
			if (c == '+' || c == '-') {
				segno = c == '+' ? 1 : -1;
				i++;
				continue;
			}
			somma += segno * D(espressione.substring(i, i + 8) + modulo);
			termini++;
			i += 8;
		}
		return new double[] { somma - termini, somma + termini };
	}

	/** il valore del campo deve essere compreso tra min e max */
	protected void controllaCampoCompresoTra(String codice, double min, double max, int livello) {
		if (doc.esisteCampo(codice) && (D(codice) < min || D(codice) > max))
			DIA(livello, ERR_NON_AMMESSO, codice, S(codice));
	}

}
