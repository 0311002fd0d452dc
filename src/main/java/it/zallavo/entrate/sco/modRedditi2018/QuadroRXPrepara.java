package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRXPrepara
 *
 * Prepara il quadro RX (risultato della dichiarazione) dai quadri di
 * liquidazione: i maggiori crediti del quadro DI vanno nei calcolati per
 * codice tributo; il modello (impostaRiporti) riporta nei righi della
 * sezione I il debito (colonna 1) o il credito (colonna 2) di ogni imposta,
 * al netto di quei crediti; liquidaIntegrativa completa le caselle della
 * dichiarazione integrativa.
 *
 * Del quadro DI il codice fissa le colonne (righi 1-20): 2 codice tributo,
 * 3 anno, 4 e 5 importi; qui il maggior credito e` la colonna 5 (la colonna
 * non e` nominata dal codice).
 */
public abstract class QuadroRXPrepara extends LiquidazioneGenerale {

	/**
	 * RX fields are always written in the first module.
	 */
	protected static final String MOD1 = "00000001";
	/**
	 * rows DI1-DI20 are scanned in every module of DI.
	 */
	private static final int RIGHE_DI = 20;

	/**
	 * Le righe delle sezioni di RX e i codici passati dai modelli descrivono
	 * il quadro; i riporti li scrive il modello in impostaRiporti.
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int[] righe,
			int primaRigaSezII, int ultimaRigaSezII) {
		super(d, doc, "RX", quadroDaLiquidare);
	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI, int[] righe,
			int primaRigaSezII, int ultimaRigaSezII, String[] codici) {
		super(d, doc, "RX", quadroDaLiquidare);
	}

	/** riporta debiti e crediti dei quadri nei righi del quadro RX */
	protected abstract void impostaRiporti();

	/** caselle della dichiarazione integrativa: nessuna se il modello non le ha */
	protected void liquidaIntegrativa() {
	}

	@Override
	protected void liquidaComponente() {
		// rows with an empty tax code (column 2) are skipped; the same code found in several rows
		// or modules adds up, e.g. 100 in DI003 of module 1 and 50 in DI007 of module 2 give 150
		// under that code.
		for (int m = 1; m <= doc.getMaxModulo("DI"); m++)
			for (int r = 1; r <= RIGHE_DI; r++) {
				String rigo = "DI" + Util.formNum(3, r);
				String tributo = S(rigo + "002" + Util.formNum(8, m));
				if (tributo.length() > 0)
					getCalcolati().put(tributo, String.valueOf(getCalcolati().leggiLong(tributo)
							+ L(rigo + "005" + Util.formNum(8, m))));
			}
		// the DI totals must be in getCalcolati before impostaRiporti reads them through
		// getSommaMaggiorCreditoDI.
		impostaRiporti();
		liquidaIntegrativa();
	}

	private String codice(String riga, int colonna) {
		// e.g. riga "001", colonna 2 gives RX001002 followed by 00000001.
		return quadro + riga + Util.formNum(3, colonna) + MOD1;
	}

	private void imposta(String riga, int colonna, long valore) {
		inserisciCampo(codice(riga, colonna), valore);
		controllaUguaglianza(codice(riga, colonna), valore, d.getInf().BLOCCANTE_NO_BP);
	}

	/** il debito del rigo (colonna 1) */
	protected void impostaDebito(String riga, long valore) {
		imposta(riga, 1, valore);
	}

	/** il valore positivo e` un debito (colonna 1), il negativo un credito (colonna 2) */
	protected void impostaDebitoCredito(String riga, long valore) {
		// e.g. -300 writes 0 in column 1 and 300 in column 2; 0 writes 0 in both.
		imposta(riga, 1, Math.max(valore, 0));
		imposta(riga, 2, Math.max(-valore, 0));
	}

	protected void impostaSingoloDebito(String riga, long valore) {
		imposta(riga, 1, valore);
	}

	protected void impostaSingoloCredito(String riga, long valore) {
		imposta(riga, 2, valore);
	}

	/** somma dei maggiori crediti del quadro DI per i codici tributo */
	protected long getSommaMaggiorCreditoDI(String[] codiciTributo, String riga) {
		long somma = 0;
		for (String tributo : codiciTributo)
			somma += getCalcolati().leggiLong(tributo);
		return somma;
	}

	/** debito meno credito meno i maggiori crediti del quadro DI: positivo debito, negativo credito */
	protected long getDebitoOCreditoSuRiga(String riga, long debito, long credito, String[] codiciTributo) {
		// e.g. debito 1000, credito 200 and DI credits 900 give -100, a credit of 100.
		return debito - credito - getSommaMaggiorCreditoDI(codiciTributo, riga);
	}

	/** somma delle parti positive del campo (8 caratteri) su tutti i moduli */
	protected double sommaCampoSePositivoPerTuttiIModuli(String codice) {
		double somma = 0;
		// the first two characters of codice pick the quadro whose module count bounds the loop.
		for (int m = 1; m <= doc.getMaxModulo(codice.substring(0, 2)); m++)
			somma += sePositivo(D(codice + Util.formNum(8, m)));
		return somma;
	}

	/** il valore del campo deve essere tra min e max */
	protected void controllaCampoCompresoTra(boolean usaWarning, String codice, String formato, int livello, long min,
			long max) {
		// both bounds are inclusive; the message shows the range as "min-max", e.g. "1-3".
		if (L(codice) < min || L(codice) > max)
			DIA(usaWarning, livello, ERR_NON_AMMESSO, codice, S(codice), min + "-" + max);
	}

}
