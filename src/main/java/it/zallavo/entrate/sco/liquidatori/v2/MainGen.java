package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.BaseTelem;
import it.zallavo.entrate.sco.common.v2.MainException;
import it.zallavo.entrate.sco.common.v2.Modello;
import it.zallavo.entrate.sco.common.v2.TelemInputStream;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.resources.v2.Controlli;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * MainGen
 *
 * Il lavoro sul file che il programma di controllo (MainRedditi) chiede:
 * verifica preliminare della fornitura, ordine dei record di ogni
 * dichiarazione, controlli dei record A e Z, righe di servizio del file dei
 * diagnostici, contatori delle dichiarazioni, stato e percentuale letti
 * dalla finestra dei controlli.
 *
 * Righe del file dei diagnostici (.dgn): tipo (1) + codice fiscale (16) +
 * dati; il tipo e` il primo carattere.
 *   0  prima riga (scritta da MainRedditi): 16 '*', 18-105 file controllato
 *   1  diagnostico: tracciato nel commento di Trace
 *   2  inizio di una dichiarazione: 2-17 codice fiscale, 18-26 numero
 *      della dichiarazione nel file
 *   5  riga del software studi di settore: 2-17 codice fiscale, 18- testo
 *      (decodificata da GestoreMessaggioErrore)
 *   9  chiusura: 2-17 16 '*', 18-22 codice fornitura, 23-31 dichiarazioni,
 *      32-40 scartate (ordine dei record), 41-49 senza errori, 50-58 con
 *      sole segnalazioni (livello sotto 14), 59-67 con errori (14 e oltre),
 *      68-75 versione, 76-85 data del programma, 86- campo utente
 */
public abstract class MainGen {

	public static final char RIGA_INIZIO = '0';
	public static final char RIGA_DICHIARAZIONE = '2';
	public static final char RIGA_STUDI = '5';
	public static final char RIGA_CHIUSURA = '9';
	/** codice fiscale dei diagnostici della fornitura (record A, file) */
	public static final String CF_FORNITURA = "0000000000000000";
	public static final String ASTERISCHI = "****************";
	/** livello degli errori che fermano l'elaborazione del file */
	public static final int FATALE = 24;

	protected Modello modello;
	protected String rigaString;
	protected boolean fl_scrivi;
	protected Dcm dcm;
	protected static Integer percentuale = Integer.valueOf(0);
	protected static String stato = "";
	protected Filtro filtro;
	protected FileInputStream fileIn;
	protected boolean grandiUtenti;
	protected boolean autentica;
	protected String campoUtente = "";
	protected Boolean multiDisk = Boolean.FALSE;
	/** tipo dei record dei quadri */
	protected char TIPO_REC_VAR = 'C';
	protected int ctrDichiarazioni;
	protected int ctrScartate;
	private int ctrCorrette;
	private int ctrSegnalazioni;
	private int ctrErrate;
	private String nomeInput = "";

	/**
	 * Filtro: esito della verifica preliminare della fornitura, la
	 * lunghezza del file e i numeri (da 1) delle dichiarazioni con i record
	 * non in ordine.
	 */
	public static class Filtro {

		private final long lFile;
		private final Vector<Integer> memNoOrd = new Vector<Integer>();

		Filtro(long lFile) {
			this.lFile = lFile;
		}

		public long getLFile() {
			return lFile;
		}

		public Vector<Integer> getMemNoOrd() {
			return memNoOrd;
		}
	}

	protected abstract int caricaDichiarazione() throws IOException;

	protected abstract void elaboraFile(String[] args) throws MainException;

	protected abstract byte[] modRecZ(int[] ctrRecZ);

	public abstract String getData();

	public abstract String getVersione();

	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	}

	/** anche l'ufficio spedisce: nessun controllo del record A ne dipende */
	public void setAncheUfficioSpedisce(boolean ancheUfficioSpedisce) {
	}

	public static int getPercentuale() {
		return percentuale.intValue();
	}

	public static void setPercentuale(int valore) {
		percentuale = Integer.valueOf(valore);
	}

	public static String getStato() {
		return stato;
	}

	/** vero finche' l'elaborazione non e` annullata: nessun chiamante la annulla */
	protected boolean getAnnulla() {
		return true;
	}

	/** l'errore irrecuperabile, gia` scritto nel log dal chiamante */
	protected void setMainException(String testo) {
	}

	/** reimposta i campi statici per una nuova elaborazione nella stessa JVM */
	protected void initializeStaticFields() {
		percentuale = Integer.valueOf(0);
	}

	/** "-open <file>" (Java Web Start): il file e i diagnostici accanto */
	protected String[] impostaArgsCommandJWS(String[] args) {
		String nome = args.length > 1 ? args[1] : args[0].substring("-open".length()).trim();
		return new String[] { nome, Util.cambiaEstensione(nome, "dgn") };
	}

	private static String rigaInizio(String nomeFile) {
		return RIGA_INIZIO + ASTERISCHI + Util.formStr(88, nomeFile, 'L');
	}

	/**
	 * verificaFornitura: lettura preliminare del file. Annota la lunghezza
	 * e le dichiarazioni con i record non in ordine: i record dei quadri e
	 * degli studi (C, S, T, U, X) devono seguire il loro record B con lo
	 * stesso codice fiscale, in ordine di tipo. Il file non si elabora
	 * (livello 24, diagnostici scritti e file chiuso) se il primo record non
	 * e` A con il codice fornitura del modello, se l'ultimo non e` Z o se la
	 * lunghezza non e` multipla di 1900 (un byte in piu` e` ammesso).
	 */
	protected int verificaFornitura(String nomeFile) throws IOException {
		nomeInput = nomeFile;
		filtro = new Filtro(new File(nomeFile).length());
		String primo = " ", ultimo = " ", cf = null;
		String tipiDichiarazione = TIPO_REC_VAR + "STUX";
		char tipoPrecedente = ' ';
		int nB = 0;
		boolean ordinata = true;
		byte[] buffer = new byte[1900];
		try (TelemInputStream in = new TelemInputStream(new FileInputStream(nomeFile))) {
			while (in.read(buffer) == 1900) {
				String rec = new String(buffer, StandardCharsets.ISO_8859_1);
				primo = primo.equals(" ") ? rec : primo;
				ultimo = rec;
				char tipo = rec.charAt(0);
				if (tipo == 'B') {
					if (!ordinata)
						filtro.getMemNoOrd().add(Integer.valueOf(nB));
					nB++;
					cf = rec.substring(1, 17);
					ordinata = true;
					tipoPrecedente = tipo;
				} else if (cf != null && tipiDichiarazione.indexOf(tipo) >= 0) {
					ordinata = ordinata && tipo >= tipoPrecedente && rec.substring(1, 17).equals(cf);
					tipoPrecedente = tipo;
				}
			}
		}
		if (!ordinata)
			filtro.getMemNoOrd().add(Integer.valueOf(nB));

		String codice = modello.getCodiceFornitura();
		Vector<String[]> errori = new Vector<String[]>();
		if (primo.charAt(0) != 'A')
			errori.add(new String[] { "1005", "", primo.substring(0, 1), "A" });
		else if (!primo.substring(15, 20).equals(codice))
			errori.add(new String[] { "1012", BaseTelem.RECORD_A + "3", primo.substring(15, 20), codice });
		if (ultimo.charAt(0) != 'Z')
			errori.add(new String[] { "1005", "", ultimo.substring(0, 1), "Z" });
		if (filtro.getLFile() % 1900 > 1)
			errori.add(new String[] { "1059", "", String.valueOf(filtro.getLFile()), "" });
		if (errori.isEmpty())
			return 0;

		Trace d = modello.getDiagnostici();
		d.scriviDiagnostici(rigaInizio(nomeFile));
		for (String[] e : errori)
			d.DIA(0, FATALE, CF_FORNITURA, e[0], e[1], e[2], e[3]);
		chiudiDiagnostici();
		return FATALE;
	}

	/** scrive la riga di chiusura e chiude il file dei diagnostici */
	private void chiudiDiagnostici() throws IOException {
		scriviRecordChiusuraDiagnostica();
		Trace d = modello.getDiagnostici();
		if (d.getFileDiagnostici() != null)
			d.getFileDiagnostici().close();
		d.setFileDiagnostici(null);
	}

	/** inizializza la parte statica dei diagnostici: il campo utente */
	protected void testataDiagnostici() {
		setCampoUtente();
	}

	/** controlli formali del record A contro il suo tracciato */
	protected int elaboraRecordA() {
		Controlli a = BaseTelem.getInstance().getRecordAcontrolli();
		int rc = 0;
		for (String codice : a.getCodici()) {
			String valore = modello.AS(Integer.parseInt(codice.substring(BaseTelem.RECORD_A.length())));
			if (!a.formatoValido(codice, valore))
				rc = modello.getDiagnostici().DIA(rc, 16, CF_FORNITURA, Modello.ERRORE_FORMATO, codice, valore,
						a.getFormato(codice));
		}
		return rc;
	}

	/** vero se la dichiarazione numero nB ha i record in ordine */
	protected boolean controllaOrdDich(int nB, Vector<Integer> dichNoOrd) {
		return !dichNoOrd.contains(Integer.valueOf(nB));
	}

	protected int aggiornaPercentuale(Integer perc, int memPerc) {
		percentuale = perc;
		if (perc.intValue() != memPerc)
			LiquidazioneLogger.info("Elaborato il " + perc + "% del file");
		return perc.intValue();
	}

	/**
	 * inserisciInterruzione: riga di inizio della dichiarazione del record
	 * B corrente (tipo 2).
	 *
	 * @return il numero della dichiarazione seguente
	 */
	protected int inserisciInterruzione(String memCF, int progDich) {
		RecordParser b = modello.getRecordB();
		String cf = b.getRecord() == rigaString ? b.getValore(2) : rigaString.substring(1, 17);
		modello.getDiagnostici().scriviDiagnostici(RIGA_DICHIARAZIONE + Util.formStr(16, cf, 'L')
				+ Util.formNum(9, progDich - 1));
		return progDich + 1;
	}

	/** accetta un record della dichiarazione e lo carica */
	protected int accettaRecord(int rc) throws IOException {
		return caricaDichiarazione();
	}

	/** controlli del record Z: i contatori dei record */
	protected void elaboraRecordZ(int[] ctrRec) {
		modello.setRecordZ(new RecordParser(rigaString));
		modello.riempiRecordZ();
		modello.liquidaTRecZ(ctrRec);
	}

	protected void aggiornaCtrDich(int rc) {
		if (rc == 0)
			ctrCorrette++;
		else if (rc < 14)
			ctrSegnalazioni++;
		else
			ctrErrate++;
	}

	/** riga di chiusura (tipo 9) */
	protected void scriviRecordChiusuraDiagnostica() {
		modello.getDiagnostici().scriviDiagnostici(RIGA_CHIUSURA + ASTERISCHI
				+ Util.formStr(5, modello.getCodiceFornitura(), 'L') + Util.formNum(9, ctrDichiarazioni)
				+ Util.formNum(9, ctrScartate) + Util.formNum(9, ctrCorrette) + Util.formNum(9, ctrSegnalazioni)
				+ Util.formNum(9, ctrErrate) + Util.formStr(8, getVersione(), 'L') + Util.formStr(10, getData(), 'L')
				+ campoUtente.trim());
	}

	/**
	 * creaNuovoDgn: riscrive il file dei diagnostici con il solo errore
	 * indicato (livello 16).
	 */
	protected int creaNuovoDgn(String codErr) throws IOException {
		Trace d = modello.getDiagnostici();
		d.setNomeDGN(d.getNomeDGN());
		d.setStartRec(0);
		d.scriviDiagnostici(rigaInizio(nomeInput));
		int rc = d.DIA(0, 16, CF_FORNITURA, codErr, "", "", "");
		chiudiDiagnostici();
		return rc;
	}

	/** 0 se nessuna dichiarazione e` stata scartata o ha errori */
	protected int getEsito() {
		return ctrScartate + ctrErrate == 0 ? 0 : 1;
	}

	/** l'invio e` fatto via internet (flag per l'autenticazione) */
	protected boolean getInternetValue() {
		return false;
	}

}
