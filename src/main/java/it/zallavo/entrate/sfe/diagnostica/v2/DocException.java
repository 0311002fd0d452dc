/*
 * Wraps a failure while processing a document with a DocErrorCode, optionally keeping the
 * exception that caused it.
 */
package it.zallavo.entrate.sfe.diagnostica.v2;

/**
 * DocException
 *
 * Errore nell'elaborazione di un documento.
 */
public class DocException extends Exception {

	private static final long serialVersionUID = 1L;

	private final DocErrorCode codice;

	/**
	 * The cause goes to Exception, so getCause returns it.
	 */
	public DocException(Exception causa, DocErrorCode codice) {
		super(causa);
		this.codice = codice;
	}

	public DocException(DocErrorCode codice) {
		this.codice = codice;
	}

	public DocErrorCode getCodice() {
		return codice;
	}

}
