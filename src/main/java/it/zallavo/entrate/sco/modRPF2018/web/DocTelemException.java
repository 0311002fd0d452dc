package it.zallavo.entrate.sco.modRPF2018.web;

import it.zallavo.entrate.sfe.diagnostica.v2.DocErrorCode;
import it.zallavo.entrate.sfe.diagnostica.v2.DocException;
import it.zallavo.entrate.sfe.diagnostica.v2.IDiagnostico;

import java.util.List;

/**
 * DocTelemException
 *
 * Il file telematico di un documento non e` trasmissibile: i diagnostici
 * dei controlli formali e il testo del file preparato.
 */
public class DocTelemException extends DocException {

	private static final long serialVersionUID = 1L;

	private final List<IDiagnostico> diagnostici;
	private final String fileTelematico;

	public DocTelemException(DocErrorCode codice, List<IDiagnostico> diagnostici, String fileTelematico) {
		super(codice);
		this.diagnostici = diagnostici;
		this.fileTelematico = fileTelematico;
	}

	public List<IDiagnostico> getDiagnostici() {
		return diagnostici;
	}

	public String getFileTelematico() {
		return fileTelematico;
	}

}
