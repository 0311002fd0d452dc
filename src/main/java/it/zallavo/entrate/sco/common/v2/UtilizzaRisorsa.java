/*
 * Reads a resource text file of code;description lines into a map and caches it by name in a
 * static map shared by every instance, so later instances for the same name reuse the loaded table
 * and lookups only query that map.
 */
package it.zallavo.entrate.sco.common.v2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * UtilizzaRisorsa
 *
 * Tabella codice;descrizione letta da una risorsa di testo
 * (it/zallavo/entrate/sco/resources/v2/<nome>.txt). Le righe che iniziano
 * con # sono commenti. Ogni tabella viene letta una sola volta.
 */
public class UtilizzaRisorsa {

	private static final Map<String, Map<String, String>> tabelle = new HashMap<String, Map<String, String>>();

	private final Map<String, String> tabella;

	public UtilizzaRisorsa(String nome) {
		// Locking the shared cache makes check, load and store one step, so concurrent
		// constructors read each name only once.
		synchronized (tabelle) {
			Map<String, String> t = tabelle.get(nome);
			if (t == null) {
				// A missing or unreadable resource throws before the put, so nothing is cached and
				// the next constructor retries.
				t = leggi(nome);
				tabelle.put(nome, t);
			}
			tabella = t;
		}
	}

	private static Map<String, String> leggi(String nome) {
		Map<String, String> t = new HashMap<String, String>();
		InputStream in = UtilizzaRisorsa.class.getResourceAsStream("/it/zallavo/entrate/sco/resources/v2/" + nome + ".txt");
		if (in == null)
			throw new IllegalStateException("Risorsa assente: " + nome);
		try (BufferedReader br = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String riga;
			while ((riga = br.readLine()) != null) {
				// The # test runs on the untrimmed line, so an indented # line is read as data.
				if (riga.trim().length() == 0 || riga.startsWith("#"))
					continue;
				int sep = riga.indexOf(';');
				// A line without ';' gives an empty description; a repeated code overwrites the
				// earlier one. The description is not trimmed: "A1 ; testo" gives key "A1", value
				// " testo".
				if (sep < 0)
					t.put(riga.trim(), "");
				else
					t.put(riga.substring(0, sep).trim(), riga.substring(sep + 1));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Risorsa illeggibile: " + nome, e);
		}
		return t;
	}

	/**
	 * getDescrizione: la descrizione del codice, null se il codice non c'e`.
	 */
	public String getDescrizione(String codice) {
		// The lookup matches the stored trimmed code exactly; the argument is not trimmed.
		return tabella.get(codice);
	}

	public boolean esisteCodice(String codice) {
		return tabella.containsKey(codice);
	}

}
