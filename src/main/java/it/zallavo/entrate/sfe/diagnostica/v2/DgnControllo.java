package it.zallavo.entrate.sfe.diagnostica.v2;

/**
 * DgnControllo
 *
 * Un diagnostico del controllo di un documento: livello, codice del
 * messaggio, campo, valore dichiarato e calcolato; per i messaggi
 * parametrici anche il modello, i parametri e il codice non parametrico.
 */
public class DgnControllo implements IDiagnostico {

	private final int livello;
	private final String codice;
	private final String campo;
	private final String valore;
	private final String atteso;
	private final String codiceModello;
	private final String[] parametri;
	private final String codiceNonParametrico;

	public DgnControllo(int livello, String codice, String campo, String valore, String atteso, String codiceModello,
			String[] parametri, String codiceNonParametrico) {
		this.livello = livello;
		this.codice = codice;
		this.campo = campo;
		this.valore = valore;
		this.atteso = atteso;
		this.codiceModello = codiceModello;
		this.parametri = parametri;
		this.codiceNonParametrico = codiceNonParametrico;
	}

	public int getLivello() {
		return livello;
	}

	public String getCodice() {
		return codice;
	}

	public String getCampo() {
		return campo;
	}

	public String getValore() {
		return valore;
	}

	public String getAtteso() {
		return atteso;
	}

	public String getCodiceModello() {
		return codiceModello;
	}

	public String[] getParametri() {
		return parametri;
	}

	public String getCodiceNonParametrico() {
		return codiceNonParametrico;
	}

	@Override
	public String toString() {
		return codice + " " + campo + " livello " + livello + " dichiarato '" + valore + "' calcolato '" + atteso + "'";
	}

}
