package it.zallavo.entrate.sfe.documento.v2;

/**
 * Campo
 *
 * Un campo di un quadro della dichiarazione: quadro (2), riga (3),
 * colonna (3), modulo (8) e valore. Riga e colonna possono contenere
 * lettere.
 */
public class Campo {

	private final String codice;
	private String valore;

	/**
	 * @param codice codice di 16 caratteri quadro+riga+colonna+modulo
	 */
	public Campo(String codice, String valore) {
		this.codice = codice;
		this.valore = valore;
	}

	/** codice del campo senza modulo (8 caratteri) */
	public String getCodice() {
		return codice.substring(0, 8);
	}

	/** codice del campo con il modulo (16 caratteri) */
	public String getCodiceCompleto() {
		return codice;
	}

	public String getQuadro() {
		return codice.substring(0, 2);
	}

	public String getRiga() {
		return codice.substring(2, 5);
	}

	public String getColonna() {
		return codice.substring(5, 8);
	}

	public String getModulo() {
		return codice.substring(8);
	}

	public String getValore() {
		return valore;
	}

	public void setValore(String valore) {
		this.valore = valore;
	}

}
