package it.zallavo.entrate.sco.resources.v2;

import it.zallavo.entrate.sco.common.v2.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Controlli
 *
 * Tabella dei formati dei campi, letta dalla risorsa di testo
 * it/zallavo/entrate/sco/resources/v2/<nome>.txt, una riga per campo
 * (le righe che iniziano con # sono commenti):
 *
 *   codice;inizio;lunghezza;formato
 *
 * Nei tracciati dei record (A, Z, <modello>_B) il codice e` il numero del
 * campo e inizio la sua posizione nel record (1-based); nelle tabelle dei
 * quadri (<modello>_controlli) il codice e` quadro+riga+colonna (8
 * caratteri) e inizio resta vuoto. Un prefisso (es. "XXB") viene anteposto
 * ai codici dei tracciati.
 *
 * Formati: AN alfanumerico, CB casella (0 o 1), NU numero intero con
 * segno, NP numero intero positivo, N1..N9 numero con al piu` n decimali,
 * DT data ggmmaaaa, DA anno aaaa, CF codice fiscale (16 caratteri o 11
 * cifre), CN codice fiscale numerico (11 cifre). Un valore vuoto o zero e`
 * sempre ammesso: l'assenza non e` un errore di formato.
 */
public class Controlli {

	private final Map<String, String[]> righe = new LinkedHashMap<String, String[]>();

	public Controlli(String nome, String prefisso) {
		InputStream in = Controlli.class.getResourceAsStream(nome + ".txt");
		if (in == null)
			throw new IllegalStateException("Tabella dei controlli assente: " + nome);
		try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String riga;
			while ((riga = br.readLine()) != null) {
				if (riga.trim().length() == 0 || riga.startsWith("#"))
					continue;
				String[] c = (riga + ";;;").split(";", -1);
				righe.put(prefisso + c[0].trim(), new String[] { c[1].trim(), c[2].trim(), c[3].trim() });
			}
		} catch (IOException e) {
			throw new IllegalStateException("Tabella dei controlli illeggibile: " + nome, e);
		}
	}

	public Set<String> getCodici() {
		return righe.keySet();
	}

	public boolean esisteCodice(String codice) {
		return righe.containsKey(codice);
	}

	/** posizione del campo nel record (1-based), 0 se non ha posizione */
	public int getInizio(String codice) {
		return numero(righe.get(codice)[0]);
	}

	public int getLunghezza(String codice) {
		return numero(righe.get(codice)[1]);
	}

	public String getFormato(String codice) {
		return righe.get(codice)[2];
	}

	private static int numero(String s) {
		return s.length() == 0 ? 0 : Integer.parseInt(s);
	}

	/**
	 * riempi: divide il record nei campi del tracciato.
	 *
	 * @param prefisso il prefisso dei codici del tracciato
	 */
	public void riempi(RecordParser record, String prefisso) {
		for (String codice : righe.keySet())
			record.riempi(Integer.parseInt(codice.substring(prefisso.length())), getInizio(codice),
					getLunghezza(codice));
	}

	/**
	 * formatoValido: vero se il valore rispetta lunghezza e formato del
	 * campo; i campi assenti dalla tabella non hanno vincoli.
	 */
	public boolean formatoValido(String codice, String valore) {
		String v = valore == null ? "" : valore.trim();
		if (!Util.isSignificativo(v) || !esisteCodice(codice))
			return true;
		int lunghezza = getLunghezza(codice);
		if (lunghezza > 0 && v.length() > lunghezza)
			return false;
		String f = getFormato(codice);
		if (f.equals("CB"))
			return v.equals("0") || v.equals("1");
		if (f.equals("NU"))
			return v.matches("-?[0-9]+");
		if (f.equals("NP"))
			return v.matches("[0-9]+");
		if (f.matches("N[1-9]"))
			return v.matches("-?[0-9]+([,.][0-9]{1," + f.charAt(1) + "})?");
		if (f.equals("DT"))
			return v.matches("(0[1-9]|[12][0-9]|3[01])(0[1-9]|1[0-2])[0-9]{4}");
		if (f.equals("DA"))
			return v.matches("[0-9]{4}");
		if (f.equals("CF"))
			return v.matches("[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]|[0-9]{11}");
		if (f.equals("CN"))
			return v.matches("[0-9]{11}");
		return true;
	}

}
