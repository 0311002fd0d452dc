package it.zallavo.entrate.sfe.diagnostica.v2;

/**
 * DocErrorCode
 *
 * Codici degli errori dell'elaborazione di un documento.
 */
public enum DocErrorCode {
	DOC_EXCEPTION
}
