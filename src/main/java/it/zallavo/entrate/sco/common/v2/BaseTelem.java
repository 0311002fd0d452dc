package it.zallavo.entrate.sco.common.v2;

import it.zallavo.entrate.sco.resources.v2.Controlli;

import java.util.HashMap;
import java.util.Map;

/**
 * BaseTelem
 *
 * Le tabelle del file telematico (risorse in sco/resources/v2, formato in
 * Controlli), lette una volta sola:
 * - A, Z: tracciati dei record di testa e di coda (codici "XXA"+n, "XXZ"+n);
 * - <tipo><anno>_B (es. RPF18_B): tracciato e formati del record B del
 *   modello (codici "XXB"+n);
 * - <tipo><anno>_controlli: formati dei campi dei quadri del modello
 *   (codici quadro+riga+colonna).
 */
public class BaseTelem {

	public static final String RECORD_A = "XXA";
	public static final String RECORD_B = "XXB";
	public static final String RECORD_Z = "XXZ";

	private static final BaseTelem istanza = new BaseTelem();

	private final Map<String, Controlli> tabelle = new HashMap<String, Controlli>();

	public static BaseTelem getInstance() {
		return istanza;
	}

	private synchronized Controlli tabella(String nome, String prefisso) {
		Controlli c = tabelle.get(nome);
		if (c == null) {
			c = new Controlli(nome, prefisso);
			tabelle.put(nome, c);
		}
		return c;
	}

	/** formati dei campi dei quadri del modello (es. "RPF", "18") */
	public Controlli getControlli(String tipoModello, String anno) {
		return tabella(tipoModello + anno + "_controlli", "");
	}

	/** tracciato e formati del record B del modello */
	public Controlli getRecordBcontrolli(String tipoModello, String anno) {
		return tabella(tipoModello + anno + "_B", RECORD_B);
	}

	public Controlli getRecordAcontrolli() {
		return tabella("A", RECORD_A);
	}

	public Controlli getRecordZcontrolli() {
		return tabella("Z", RECORD_Z);
	}

}
