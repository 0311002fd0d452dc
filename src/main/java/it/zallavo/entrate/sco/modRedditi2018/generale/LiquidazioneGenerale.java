package it.zallavo.entrate.sco.modRedditi2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LiquidazioneGenerale
 *
 * Base dei quadri liquidati campo per campo: le variabili di appoggio
 * (codiceCampo, calcolato, riga ...) e la famiglia dei controlli.
 *
 * Ogni controllo riceve usaWarning (in assistenza il diagnostico viene
 * declassato a 4), il codice del campo, il formato del campo (NP, NU, N2,
 * DA, CB ...), il codice dell'errore (null = codice generico) e il livello.
 * Codici generici: 1016 campo obbligatorio assente, 1018 valore diverso dal
 * calcolato, 1027 valore maggiore del consentito, 1406 valore minore del
 * richiesto, 1012 valore non ammesso.
 */
public class LiquidazioneGenerale extends Quadro {

	/**
	 * working values shared by the checks; inizializzaVariabili clears them so one field's values
	 * do not carry into the next.
	 */
	protected String codiceCampo = "";
	protected double calcolato;
	protected String calcolatoStr = "";
	protected int rigaI;
	protected double A, B, C, D, E, T;
	protected double SOGLIA;
	protected double ALIQUOTA;

	/** prima riga della sezione operativita` del quadro RS */
	protected int primaRigaOperativita = 48;

	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

	/**
	 * for quadri built without quadroDaLiquidare: the module count and first row are given
	 * directly.
	 */
	public LiquidazioneGenerale(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, "");
		this.numMaxMod = numMaxMod;
		this.primaRiga = primaRiga;
	}

	/** calcoli preliminari del quadro, chiamati dalle sottoclassi */
	protected void liquidaCalcolati() {
	}

	/** controlli finali del quadro, chiamati dalle sottoclassi */
	public void postliquida() {
	}

	/**
	 * riga belongs to Quadro and is cleared here too; SOGLIA and ALIQUOTA are not cleared.
	 */
	protected void inizializzaVariabili() {
		codiceCampo = "";
		calcolato = 0;
		calcolatoStr = "";
		rigaI = 0;
		riga = "";
		A = B = C = D = E = T = 0;
	}

	// ************ VALORI **********************************

	protected double round(double valore) {
		// halves round up: 2.5 gives 3, -2.5 gives -2.
		return Math.round(valore);
	}

	protected double round2(double valore) {
		// e.g. 3.14159 becomes 314.159, rounded to 314, so 3.14.
		return Math.round(valore * 100) / 100.0;
	}

	protected double min(double a, double b) {
		return Math.min(a, b);
	}

	protected double min(double a, double b, double c) {
		return Math.min(a, Math.min(b, c));
	}

	protected double max(double a, double b) {
		return Math.max(a, b);
	}

	protected double max(double a, double b, double c) {
		return Math.max(a, Math.max(b, c));
	}

	protected String getRiga(int riga) {
		return Util.formNum(3, riga);
	}

	protected boolean checkPresente(double valore) {
		// zero counts as absent, so a field holding 0 is not present.
		return valore != 0;
	}

	protected boolean checkPresente(String valore) {
		// null, "" and blanks only all count as absent.
		return valore != null && valore.trim().length() > 0;
	}

	protected boolean checkAssente(double valore) {
		return !checkPresente(valore);
	}

	protected boolean checkAssente(String valore) {
		return !checkPresente(valore);
	}

	protected boolean checkQuadroPresente(String quadro) {
		return doc.esisteQuadro(quadro);
	}

	protected boolean checkQuadroAssente(String quadro) {
		return !doc.esisteQuadro(quadro);
	}

	/** vero se nel modulo e` compilato un campo del rigo (quadro+riga, 5 caratteri) */
	protected boolean isPresenteDatoNelRigo(String quadroRiga, String modulo) {
		// quadroRiga is split into quadro (2 characters) and riga (3), e.g. "RS048" gives "RS" and
		// "048"; a shorter string throws.
		return doc.dich.esisteQuadroRigaModello(quadroRiga.substring(0, 2), quadroRiga.substring(2, 5), modulo);
	}

	/** vero se e` compilato un campo del quadro nelle righe da rigaDa a rigaA */
	protected boolean esisteUnCampoTraRighe(int rigaDa, int rigaA, String quadro) {
		return doc.esisteSezione(quadro, rigaDa, rigaA);
	}

	protected boolean isModulo1(String modulo) {
		return "00000001".equals(modulo);
	}

	protected boolean range(double valore, int da, int a) {
		// bounds are inclusive: range(5, 1, 5) is true.
		return valore >= da && valore <= a;
	}

	protected boolean data1UgualeAData2(String data1, String data2) {
		// if data1 fails validation all four comparisons are false, the "minore" ones included;
		// data2 is not validated here.
		return dataValida(data1) && Util.confrontaDate(data1, data2) == 0;
	}

	protected boolean data1MaggioreDiData2(String data1, String data2) {
		return dataValida(data1) && Util.confrontaDate(data1, data2) > 0;
	}

	protected boolean data1MinoreDiData2(String data1, String data2) {
		return dataValida(data1) && Util.confrontaDate(data1, data2) < 0;
	}

	protected boolean data1MinoreOUgualeDiData2(String data1, String data2) {
		return dataValida(data1) && Util.confrontaDate(data1, data2) <= 0;
	}

	private static boolean dataValida(String data) {
		// a date counts as valid exactly when Util.isData1minoreUgualeData2 accepts it against
		// itself.
		return Util.isData1minoreUgualeData2(data, data);
	}

	/**
	 * sommaColonne: somma della colonna sulle righe da quadroRigaDa a
	 * quadroRigaA (es. "RS180", "RN1") in tutti i moduli.
	 */
	protected double sommaColonne(int colonna, String quadroRigaDa, String quadroRigaA) {
		// only the quadro of quadroRigaDa is used; the rest of both strings must parse as
		// integers, e.g. "RS180" gives 180, or parseInt throws.
		String quadro = quadroRigaDa.substring(0, 2);
		double somma = 0;
		// if the first row is after the last, the loop does not run and 0 is returned.
		for (int r = Integer.parseInt(quadroRigaDa.substring(2)); r <= Integer.parseInt(quadroRigaA.substring(2)); r++)
			somma += sum(quadro + getRiga(r) + Util.formNum(3, colonna));
		return somma;
	}

	/** un euro di tolleranza per ogni modulo in cui la colonna e` compilata */
	protected double getTolleranza1EuroPerOgniCampoPresente(String codice) {
		double tolleranza = 0;
		// codice has no module suffix; e.g. a column filled in modules 1 and 3 of 3 gives a
		// tolerance of 2.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(codice.substring(0, 2)); m++)
			if (doc.dich.esisteCampo(codice + Util.formNum(8, m)))
				tolleranza++;
		return tolleranza;
	}

	/**
	 * isSoggettoOperativo: come modRSP2018.QuadroRS.isSoggettoOperativo, sulle
	 * righe della sezione operativita` del quadro RS che inizia alla riga
	 * primaRigaOperativita (esclusione e disapplicazione nella prima riga,
	 * ricavi presunti ed effettivi sette righe dopo). In assenza dei quadri
	 * RF e RG il soggetto e` operativo.
	 */
	public boolean isSoggettoOperativo() {
		// e.g. with primaRigaOperativita 48 the rows read are RS048 and RS055, always in module 1.
		String rigaEsclusione = "RS" + getRiga(primaRigaOperativita);
		String rigaRicavi = "RS" + getRiga(primaRigaOperativita + 7);
		int esclusione = I(rigaEsclusione + "001" + "00000001");
		int disapplicazione = I(rigaEsclusione + "002" + "00000001");
		boolean interpelloReddito = I(rigaEsclusione + "004" + "00000001") != 0
				&& I(rigaEsclusione + "005" + "00000001") != 0;
		boolean condizioneDisappl = disapplicazione == 2 || disapplicazione == 3
				|| (disapplicazione >= 7 && disapplicazione <= 9) || disapplicazione == 99;
		boolean isOperativo = esclusione != 0 || interpelloReddito
				|| (I(rigaEsclusione + "005" + "00000001") != 0 && condizioneDisappl)
				|| (I(rigaEsclusione + "003" + "00000001") != 1 && (condizioneDisappl
						|| I(rigaEsclusione + "004" + "00000001") != 0
						|| I(rigaEsclusione + "008" + "00000001") == 1
						|| L(rigaRicavi + "003" + "00000001") >= L(rigaRicavi + "002" + "00000001")));
		return isOperativo || !(doc.esisteQuadro("RF") || doc.esisteQuadro("RG"));
	}

	/** perdita d'impresa in contabilita` ordinaria (RF63 colonna 1 negativo) */
	protected double getPerditeORD() {
		// e.g. -5000 in RF63 column 1 gives a loss of 5000.
		return abs(seNegativo(D("RF06300100000001")));
	}

	/**
	 * getPerditaDaRedditoMinimo: per il soggetto non operativo la perdita
	 * d'impresa che eccede il reddito minimo (RS57 colonna 1).
	 */
	protected double getPerditaDaRedditoMinimo() {
		// e.g. a loss of 5000 and 3000 in RS57 column 1 give 2000; a loss below the minimum gives
		// 0.
		return sePositivo(getPerditeORD() - D("RS05700100000001"));
	}

	/** rendimento attribuito alla casa madre: le due colonne su tutti i moduli */
	protected double getRendimentoTotAttribuitoCasaMadre(String colonna1, String colonna2) {
		return sum(colonna1) + sum(colonna2);
	}

	// ************ CONTROLLI **********************************

	private String codice(String codiceErrore, String generico) {
		// null selects the generic code of the check calling it.
		return codiceErrore == null ? generico : codiceErrore;
	}

	private void errore(boolean usaWarning, String codice, String codiceErrore, String generico, int livello,
			String calcolato) {
		// the level goes through livelloWarning, so with usaWarning the diagnostic can be
		// downgraded.
		DIA(livelloWarning(usaWarning, livello), codice(codiceErrore, generico), codice, S(codice), calcolato);
	}

	private boolean diverso(String codice, double calcolato, boolean tolleranza) {
		// without tolerance differences up to 0.001 count as equal, with it up to 1: 100.6 against
		// 100 passes only with tolerance.
		return Math.abs(D(codice) - calcolato) > (tolleranza ? 1 : 0.001);
	}

	protected void controllaUguaglianzaEIns(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello) {
		controllaUguaglianzaEIns(usaWarning, codice, formato, calcolato, codiceErrore, livello, false);
	}

	/** il campo deve essere uguale al calcolato, che viene poi inserito */
	protected void controllaUguaglianzaEIns(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello, boolean tolleranza) {
		controllaUguaglianza(usaWarning, codice, formato, calcolato, codiceErrore, livello, tolleranza);
		// the calculated value is inserted whether or not the check reported an error.
		inserisciCampo(codice, calcolato);
	}

	protected void controllaUguaglianza(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello) {
		controllaUguaglianza(usaWarning, codice, formato, calcolato, codiceErrore, livello, false);
	}

	/** tolleranza: un euro per gli arrotondamenti di prodotti e quozienti */
	protected void controllaUguaglianza(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello, boolean tolleranza) {
		if (diverso(codice, calcolato, tolleranza))
			errore(usaWarning, codice, codiceErrore, ERR_DIVERSO, livello, Util.format(calcolato));
	}

	protected void controllaUguaglianza(boolean usaWarning, String codice, double calcolato, int livello) {
		controllaUguaglianza(usaWarning, codice, "NU", calcolato, null, livello);
	}

	protected void controllaUguaglianza(String codice, double calcolato, int livello) {
		// this overload skips livelloWarning, so the level is used as given, and calcolato is
		// passed unformatted.
		if (diverso(codice, calcolato, false))
			DIA(livello, ERR_DIVERSO, codice, S(codice), calcolato);
	}

	protected void controllaUguaglianzaConToll(boolean usaWarning, String codice, String formato, double calcolato,
			double tolleranza, String codiceErrore, int livello) {
		// only a difference above the tolerance reports: with tolerance 2, a difference of exactly
		// 2 passes.
		if (Math.abs(D(codice) - calcolato) > tolleranza)
			errore(usaWarning, codice, codiceErrore, ERR_DIVERSO, livello, Util.format(calcolato));
	}

	/** il campo non deve superare il calcolato */
	protected void controllaMinoreUguale(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello) {
		controllaMinoreUguale(usaWarning, codice, D(codice), formato, calcolato, codiceErrore, livello);
	}

	protected void controllaMinoreUguale(boolean usaWarning, String codice, String formato, double calcolato,
			int livello) {
		controllaMinoreUguale(usaWarning, codice, formato, calcolato, null, livello);
	}

	/** il valore indicato, riferito al campo, non deve superare il calcolato */
	protected void controllaMinoreUguale(boolean usaWarning, String codice, double valore, String formato,
			double calcolato, String codiceErrore, int livello) {
		// the 0.001 margin absorbs double rounding: 100.0005 against 100 passes.
		if (valore > calcolato + 0.001)
			errore(usaWarning, codice, codiceErrore, ERR_MAGGIORE, livello, Util.format(calcolato));
	}

	/** la data del campo non deve essere successiva alla data calcolata */
	protected void controllaMinoreUguale(boolean usaWarning, String codice, String formato, String calcolato,
			String codiceErrore, int livello) {
		// an empty field is not checked; field and calcolato are compared as dates by Util.
		if (doc.esisteCampo(codice) && Util.confrontaDate(S(codice), calcolato) > 0)
			errore(usaWarning, codice, codiceErrore, ERR_MAGGIORE, livello, calcolato);
	}

	/** il campo non deve essere minore del calcolato */
	protected void controllaMaggioreUguale(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello) {
		if (D(codice) < calcolato - 0.001)
			errore(usaWarning, codice, codiceErrore, ERR_MINORE, livello, Util.format(calcolato));
	}

	/** il campo deve essere maggiore del calcolato */
	protected void controllaMaggiore(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello) {
		// strict: a value equal to calcolato reports, with no 0.001 margin, under the "minore"
		// code.
		if (D(codice) <= calcolato)
			errore(usaWarning, codice, codiceErrore, ERR_MINORE, livello, Util.format(calcolato));
	}

	protected void controllaPresenza(boolean usaWarning, String codice, String formato, int livello) {
		if (!doc.esisteCampo(codice))
			DIA(livelloWarning(usaWarning, livello), ERR_ASSENTE, codice, "", "");
	}

	/** il campo non deve essere compilato */
	protected void controllaAssenza(boolean usaWarning, String codice, String formato, int livello) {
		if (doc.esisteCampo(codice))
			errore(usaWarning, codice, null, ERR_NON_AMMESSO, livello, "");
	}

	/** il campo non deve essere compilato; in assistenza viene cancellato */
	protected void controllaAssenzaEIns(boolean usaWarning, String codice, String formato, int livello) {
		controllaAssenza(usaWarning, codice, formato, livello);
		// the field is cleared after the check, whether or not it was filled.
		inserisciCampo(codice, "");
	}

	/** il campo non deve valere valore (0 = campo obbligatorio) */
	protected void controllaCampoDiversoDa(boolean usaWarning, String codice, String formato, double valore,
			String codiceErrore, int livello) {
		if (D(codice) == valore)
			errore(usaWarning, codice, codiceErrore, valore == 0 ? ERR_ASSENTE : ERR_NON_AMMESSO, livello, "");
	}

	/** il campo e l'altro valore non possono essere presenti insieme */
	protected void controllaCampoAlternativo(boolean usaWarning, String codice, String formato, double altro,
			String codiceErrore, int livello) {
		// an altro of 0 never reports.
		if (altro != 0 && D(codice) != 0)
			errore(usaWarning, codice, codiceErrore, ERR_NON_AMMESSO, livello, "");
	}

	/** il campo compilato deve avere uno dei valori ammessi */
	protected void controllaCampoInclusoNelRange(boolean usaWarning, String codice, String formato,
			String codiceErrore, int livello, int... ammessi) {
		// ints are widened to double so both overloads share one check.
		double[] valori = new double[ammessi.length];
		for (int i = 0; i < ammessi.length; i++)
			valori[i] = ammessi[i];
		controllaCampoInclusoNelRange(usaWarning, codice, formato, codiceErrore, livello, valori);
	}

	protected void controllaCampoInclusoNelRange(boolean usaWarning, String codice, String formato,
			String codiceErrore, int livello, double[] ammessi) {
		// an absent field is accepted; with no ammessi any filled field reports.
		if (!doc.esisteCampo(codice))
			return;
		for (double ammesso : ammessi)
			if (D(codice) == ammesso)
				return;
		errore(usaWarning, codice, codiceErrore, ERR_NON_AMMESSO, livello, "");
	}

	/** il campo compilato deve essere compreso tra min e max */
	protected void controllaCampoCompresoTra(boolean usaWarning, String codice, String formato,
			String codiceErrore, int livello, double min, double max) {
		// bounds are inclusive and an absent field is accepted.
		if (doc.esisteCampo(codice) && (D(codice) < min || D(codice) > max))
			errore(usaWarning, codice, codiceErrore, ERR_NON_AMMESSO, livello, "");
	}

	protected void controllaCampoObbligatorio(String codice) {
		if (!doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_ASSENTE, codice, "", "");
	}

	/** i campi (codici di 8 caratteri) del modulo sono obbligatori */
	protected void controllaCampiObbligatori(String modulo, String[] codici) {
		for (String codice : codici)
			controllaCampoObbligatorio(codice + modulo);
	}

	protected void controllaCampiObbligatoriSePresenteAlmenoUnCampo(String modulo, String[] codici) {
		if (controllaEsistenzaDiAlmenoUnCampo(modulo, codici))
			controllaCampiObbligatori(modulo, codici);
	}

	protected void controllaCampoObbligatorioSePresenteDatoNelRigo(String codice, String quadroRiga, String modulo) {
		if (isPresenteDatoNelRigo(quadroRiga, modulo))
			controllaCampoObbligatorio(codice + modulo);
	}

	/** il codice catastale del comune: una lettera e tre cifre */
	protected void controllaCodiceComune(String codice) {
		// the whole value must match: "A123" passes, "a123" and "A12" report.
		if (doc.esisteCampo(codice) && !S(codice).matches("[A-Z][0-9]{3}"))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_NON_AMMESSO, codice, S(codice));
	}

}
