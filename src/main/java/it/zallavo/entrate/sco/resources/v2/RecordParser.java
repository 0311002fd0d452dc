package it.zallavo.entrate.sco.resources.v2;

import java.util.Vector;

/**
 * RecordParser
 *
 * Un record a lunghezza fissa (A, B o Z) diviso nei suoi campi, numerati
 * come nel tracciato ufficiale (1 = tipo record, 2 = codice fiscale ...).
 * I campi vengono estratti dal modello con il tracciato del record.
 */
public class RecordParser {

	private final String record;
	private final Vector<String> campi = new Vector<String>();

	public RecordParser(String record) {
		this.record = record;
	}

	/**
	 * riempi: estrae il campo nCampo dalla posizione inizio (1-based) per
	 * lunghezza caratteri del record.
	 */
	public void riempi(int nCampo, int inizio, int lunghezza) {
		String valore = "";
		if (record != null && record.length() >= inizio - 1 + lunghezza)
			valore = record.substring(inizio - 1, inizio - 1 + lunghezza);
		impostaValore(valore, nCampo);
	}

	public void impostaValore(String valore, int nCampo) {
		if (campi.size() <= nCampo)
			campi.setSize(nCampo + 1);
		campi.set(nCampo, valore);
	}

	/**
	 * getValore: il valore del campo, "" se il campo non e` impostato.
	 */
	public String getValore(int nCampo) {
		if (nCampo < 0 || nCampo >= campi.size() || campi.get(nCampo) == null)
			return "";
		return campi.get(nCampo);
	}

	public int getNumeroCampi() {
		return campi.size();
	}

	public String getRecord() {
		return record;
	}

}
