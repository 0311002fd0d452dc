package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Liquidatore
 *
 * Radice dei componenti della liquidazione (quadri, sezioni, righe).
 * Ogni componente legge i campi del documento, controlla i valori
 * dichiarati rispetto a quelli calcolati e scrive i diagnostici; i
 * componenti aggiunti vengono liquidati dopo il componente che li contiene,
 * nell'ordine in cui sono stati aggiunti.
 *
 * In assistenza i valori calcolati vengono scritti nel documento; nel
 * controllo di un file i valori dichiarati restano quelli del file (tranne
 * i campi di servizio dei quadri X* e M*), cosi` che le differenze dai
 * valori calcolati vengano segnalate.
 */
public class Liquidatore {

	/**
	 * Calcolati
	 *
	 * Valori calcolati da un componente, per chiave (codice o codice tributo).
	 */
	public static class Calcolati extends Hashtable<String, String> {

		private static final long serialVersionUID = 1L;

		/** il valore della chiave come numero, 0 se assente */
		public long leggiLong(String chiave) {
			return (long) Util.valoreDouble(get(chiave));
		}
	}

	/** codici generici dei diagnostici */
	protected static final String ERR_ASSENTE = "1016";
	protected static final String ERR_DIVERSO = "1018";
	protected static final String ERR_MAGGIORE = "1027";
	protected static final String ERR_MINORE = "1406";
	protected static final String ERR_NON_AMMESSO = "1012";

	protected Trace d;
	protected ContenutoDocumento doc;
	protected String quadro = "";
	public boolean isAggiungibile = true;
	protected long numMaxMod;
	protected int primaRiga;
	protected String riga;

	private final Vector<Liquidatore> componenti = new Vector<Liquidatore>();
	private final Calcolati calcolati = new Calcolati();

	public Liquidatore(Trace d, ContenutoDocumento doc) {
		this.d = d;
		this.doc = doc;
	}

	public void aggiungi(Liquidatore componente) {
		componenti.add(componente);
	}

	/**
	 * liquida: se il componente e` da liquidare esegue la preliquidazione (in
	 * assistenza: azzera i campi calcolati, che nel controllo del file restano
	 * i dichiarati), la liquidazione e poi i componenti aggiunti.
	 */
	public void liquida() {
		if (!isAggiungibile)
			return;
		if (d.getInf().ASSISTENZA)
			preliquidaComponente();
		liquidaComponente();
		for (int i = 0; i < componenti.size(); i++)
			componenti.get(i).liquida();
	}

	protected void preliquidaComponente() {
	}

	protected void liquidaComponente() {
	}

	public Calcolati getCalcolati() {
		return calcolati;
	}

	public String getQuadro() {
		return quadro;
	}

	public long getNumMaxMod() {
		return numMaxMod;
	}

	// ************ VALORI DEI CAMPI **********************************

	public double D(String codice) {
		return doc.D(codice);
	}

	public long L(String codice) {
		return doc.L(codice);
	}

	public String S(String codice) {
		return doc.S(codice);
	}

	public int I(String codice) {
		return doc.I(codice);
	}

	/**
	 * inserisciCampo: scrive il valore calcolato nel documento in assistenza
	 * e nei campi di servizio (quadri X* e M*); 0 e "" cancellano il campo.
	 */
	protected void inserisciCampo(String codice, String valore) {
		char q = codice.charAt(0);
		if (d.getInf().ASSISTENZA || q == 'X' || q == 'M')
			doc.inserisciCampo(codice, Util.isSignificativo(valore) ? valore : "");
	}

	protected void inserisciCampo(String codice, long valore) {
		inserisciCampo(codice, String.valueOf(valore));
	}

	protected void inserisciCampo(String codice, double valore) {
		inserisciCampo(codice, Util.format(valore));
	}

	// ************ DIAGNOSTICI **********************************

	private void diagnostico(int livello, String codiceErrore, String campo, String dichiarato, Object calcolato) {
		d.DIA(0, livello, doc.getCfDichiarante().trim(), codiceErrore, campo, dichiarato, calcolato);
	}

	protected void DIA(int livello, String codiceErrore, String campo, String dichiarato) {
		DIA(livello, codiceErrore, campo, dichiarato, "");
	}

	protected void DIA(int livello, String codiceErrore, String campo, String dichiarato, String calcolato) {
		diagnostico(livello, codiceErrore, campo, dichiarato, calcolato);
	}

	protected void DIA(int livello, String codiceErrore, String campo, String dichiarato, long calcolato) {
		diagnostico(livello, codiceErrore, campo, dichiarato, calcolato);
	}

	protected void DIA(int livello, String codiceErrore, String campo, String dichiarato, double calcolato) {
		diagnostico(livello, codiceErrore, campo, dichiarato, calcolato);
	}

	/** usaWarning: in assistenza il diagnostico viene declassato a 4 */
	protected void DIA(boolean usaWarning, int livello, String codiceErrore, String campo, String dichiarato,
			String calcolato) {
		DIA(livelloWarning(usaWarning, livello), codiceErrore, campo, dichiarato, calcolato);
	}

	protected void DIA(boolean usaWarning, int livello, String codiceErrore, String campo, String dichiarato,
			long calcolato) {
		DIA(livelloWarning(usaWarning, livello), codiceErrore, campo, dichiarato, calcolato);
	}

	/** diagnostico di un valore fuori dall'intervallo calcolato minimo - massimo */
	protected void DIA(int livello, String codiceErrore, String campo, String dichiarato, String calcolatoMin,
			String calcolatoMax, String altro) {
		DIA(livello, codiceErrore, campo, dichiarato, calcolatoMin + "-" + calcolatoMax);
	}

	/** diagnostico con messaggio parametrico per il modello indicato */
	protected void DIA(int livello, String codiceErrore, String campo, String dichiarato, String calcolato,
			String nomeModello, String[] parametri, String codiceNonParametrico) {
		d.DIA(0, livello, doc.getCfDichiarante().trim(), codiceErrore, campo, dichiarato, calcolato, nomeModello,
				parametri, codiceNonParametrico);
	}

	protected int livelloWarning(boolean usaWarning, int livello) {
		return usaWarning && d.getInf().ASSISTENZA ? 4 : livello;
	}

	// ************ CONTROLLI **********************************

	protected void controllaUguaglianza(String codice, long calcolato, int livello) {
		if (L(codice) != calcolato)
			DIA(livello, ERR_DIVERSO, codice, S(codice), calcolato);
	}

	protected void controllaMinoreUguale(String codice, long calcolato, int livello) {
		if (L(codice) > calcolato)
			DIA(livello, ERR_MAGGIORE, codice, S(codice), calcolato);
	}

	protected void controllaMinoreUguale(String codice, double calcolato, int livello) {
		if (D(codice) > calcolato)
			DIA(livello, ERR_MAGGIORE, codice, S(codice), calcolato);
	}

	protected void controllaMaggioreUguale(String codice, long calcolato, int livello) {
		if (L(codice) < calcolato)
			DIA(livello, ERR_MINORE, codice, S(codice), calcolato);
	}

	/** il campo non deve essere compilato */
	protected void controllaAssenza(String codice, int livello) {
		if (doc.esisteCampo(codice))
			DIA(livello, ERR_NON_AMMESSO, codice, S(codice));
	}

	/** campo calcolato con un prodotto o un quoziente: tolleranza di 1 euro */
	protected void controllaMoltiplicazione(String codice, double calcolato, int livello) {
		controllaMoltiplicazione(codice, Math.round(calcolato), livello, 1);
	}

	protected void controllaMoltiplicazione(String codice, long calcolato, int livello, int tolleranza) {
		if (Math.abs(L(codice) - calcolato) > tolleranza)
			DIA(livello, ERR_DIVERSO, codice, S(codice), calcolato);
	}

	public long getValoreSePositivo(long valore) {
		return Math.max(valore, 0);
	}

	public double getValoreSePositivo(double valore) {
		return Math.max(valore, 0);
	}

	/** vero se esiste almeno uno dei campi (codici di 8 caratteri) nel modulo */
	protected boolean controllaEsistenzaDiAlmenoUnCampo(String modulo, String... codici) {
		for (String codice : codici)
			if (doc.dich.esisteCampo(codice + modulo))
				return true;
		return false;
	}

}
