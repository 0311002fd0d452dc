package it.zallavo.entrate.sco.common.v2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Visual
 *
 * Trasforma il file dei diagnostici (.dgn) nel rapporto leggibile (.wri)
 * scritto accanto ad esso: titolo del modello, software studi di settore,
 * poi ogni riga del .dgn in chiaro. Righe lette (tipo nel primo carattere;
 * tracciati nei commenti di MainGen e Trace):
 *   0 file controllato, 1 diagnostico, 2 inizio di una dichiarazione,
 *   5 riga del software studi di settore (decodificaSettore),
 *   9 chiusura con codice fornitura e contatori.
 * Il codice fornitura (modello, es. "RPF18") viene dalla riga di chiusura
 * o, se manca, dal record A del file controllato (posizioni 16-20).
 *
 * Argomenti: il file dei diagnostici e flagDiagnostico: "1" riporta solo i
 * diagnostici di livello 14 e oltre (quelli che escludono la dichiarazione
 * dall'invio), altrimenti tutti.
 */
public abstract class Visual {

	/** codice fornitura dei diagnostici */
	protected String modello;
	/** riga del .dgn in esame */
	protected String rigaString;
	/** il .dgn viene dai controlli (passato al software studi di settore) */
	protected boolean systemControlli = true;
	private boolean soloErrori;
	private String cfCorrente = "";
	private UtilizzaRisorsa messaggi;

	protected abstract String[] decodificaSettore() throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, ClassNotFoundException;

	/** la descrizione del software studi di settore, "#"+descrizione o "" */
	protected abstract String aggiornaDescrizione();

	/** il titolo del rapporto */
	protected abstract String trovaModello() throws FileNotFoundException, IOException;

	/** carica i testi dei messaggi */
	protected void riempiDescrizioni() throws IOException {
		messaggi = new UtilizzaRisorsa("messaggi");
	}

	protected void elaboraFile(String[] args) throws MainException {
		try {
			List<String> righe = Files.readAllLines(Paths.get(args[0]), StandardCharsets.ISO_8859_1);
			soloErrori = args.length > 1 && args[1].equals("1");
			modello = codiceFornitura(righe);
			try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(
					Paths.get(Util.cambiaEstensione(args[0], "wri")), StandardCharsets.UTF_8))) {
				out.println(trovaModello());
				String settore = aggiornaDescrizione();
				if (settore.length() > 1)
					out.println("Software studi di settore: " + settore.substring(1).trim().replaceAll(" +", " "));
				for (String riga : righe) {
					rigaString = riga;
					String testo = riga.length() == 0 ? "" : decodificaDiagnostico();
					if (testo.length() > 0)
						out.println(testo);
				}
			}
		} catch (Exception e) {
			throw new MainException("Diagnostici non visualizzabili (" + args[0] + "): " + e);
		}
	}

	/** il codice fornitura dalla riga di chiusura o dal record A del file controllato */
	private static String codiceFornitura(List<String> righe) throws IOException {
		String file = null;
		for (String riga : righe)
			if (riga.startsWith("9") && riga.length() >= 22)
				return riga.substring(17, 22);
			else if (riga.startsWith("0"))
				file = riga.substring(17).trim();
		if (file == null)
			throw new IOException("manca la prima riga del file dei diagnostici");
		byte[] testa = new byte[20];
		try (FileInputStream in = new FileInputStream(file)) {
			if (in.read(testa) < 20)
				throw new IOException("il file " + file + " non ha il record A");
		}
		return new String(testa, StandardCharsets.ISO_8859_1).substring(15);
	}

	/**
	 * decodificaDiagnostico: il testo del rapporto per la riga in esame, ""
	 * se la riga non va riportata.
	 */
	public String decodificaDiagnostico() throws NoSuchMethodException, InvocationTargetException,
			IllegalAccessException, ClassNotFoundException, IOException {
		String r = rigaString;
		switch (r.charAt(0)) {
		case '0':
			return "File controllato: " + r.substring(17).trim();
		case '1':
			return decodificaRiga(r);
		case '2':
			cfCorrente = r.substring(1, 17).trim();
			return "\nDichiarazione n. " + Integer.parseInt(r.substring(17, 26).trim()) + " - codice fiscale "
					+ cfCorrente;
		case '5':
			String[] testo = decodificaSettore();
			return testo == null ? "" : "  " + String.join("\n  ", testo);
		case '9':
			return "\nDichiarazioni: " + numero(r, 22) + " - scartate: " + numero(r, 31) + " - senza errori: "
					+ numero(r, 40) + " - con segnalazioni: " + numero(r, 49) + " - con errori: " + numero(r, 58)
					+ "\nProgramma di controllo " + modello + " versione " + r.substring(67, 75).trim() + " del "
					+ r.substring(75, Math.min(r.length(), 85)).trim();
		default:
			return "";
		}
	}

	private static int numero(String riga, int da) {
		return Integer.parseInt(riga.substring(da, da + 9).trim());
	}

	/** un diagnostico (tracciato nel commento di Trace) */
	private String decodificaRiga(String r) throws IOException {
		String cf = r.substring(1, 17).trim(), codice = r.substring(17, 21).trim();
		String campo = r.substring(21, 29).trim(), modulo = r.substring(29, 37).trim();
		int livello = Integer.parseInt(r.substring(69, 71).trim()), record = Integer.parseInt(r.substring(71, 80).trim());
		if (soloErrori && livello < 14)
			return "";
		if (messaggi == null)
			riempiDescrizioni();
		String testo = messaggi.getDescrizione(codice);
		StringBuilder sb = new StringBuilder("  [").append(codice).append("] ")
				.append(testo == null ? "messaggio " + codice : testo).append(" - ").append(livello(livello));
		StringBuilder dati = new StringBuilder();
		if (campo.matches("XX[ABCZ].*"))
			dati.append(" - record ").append(campo.charAt(2)).append(campo.length() > 3
					? " campo " + Integer.parseInt(campo.substring(3)) : "");
		else if (campo.length() > 0)
			dati.append(" - campo ").append(campo).append(modulo.length() > 0 ? " modulo " + Integer.parseInt(modulo) : "");
		if (r.substring(37, 53).trim().length() > 0)
			dati.append(" - dichiarato: ").append(r.substring(37, 53).trim());
		if (r.substring(53, 69).trim().length() > 0)
			dati.append(" - atteso: ").append(r.substring(53, 69).trim());
		if (!cf.equals(cfCorrente))
			dati.append(" - codice fiscale ").append(cf);
		if (record > 0)
			dati.append(" - dichiarazione dal record ").append(record);
		return dati.length() == 0 ? sb.toString() : sb.append("\n      ").append(dati.substring(3)).toString();
	}

	/** il livello di errore in parole */
	private static String livello(int livello) {
		switch (livello) {
		case 0:
			return "informazione";
		case 4:
			return "segnalazione";
		case 8:
			return "errore confermato";
		case 14:
			return "errore da confermare";
		case 16:
			return "errore bloccante";
		case 20:
			return "dichiarazione scartata";
		case 24:
			return "errore grave: file non elaborato";
		default:
			return "livello " + livello;
		}
	}

}
