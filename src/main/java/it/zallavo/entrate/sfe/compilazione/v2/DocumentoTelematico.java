package it.zallavo.entrate.sfe.compilazione.v2;

import java.io.ByteArrayOutputStream;

/**
 * DocumentoTelematico
 *
 * Il file telematico preparato da un documento e il livello di errore piu`
 * alto dei suoi controlli formali.
 */
public class DocumentoTelematico {

	private final ByteArrayOutputStream fileTelematico;
	private final int rc;

	public DocumentoTelematico(ByteArrayOutputStream fileTelematico, int rc) {
		this.fileTelematico = fileTelematico;
		this.rc = rc;
	}

	public ByteArrayOutputStream getFileTelematico() {
		return fileTelematico;
	}

	public int getRc() {
		return rc;
	}

}
