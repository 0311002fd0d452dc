/*
 * Records every diagnostic as a DgnControllo in a list before handing it to the Trace
 * implementation, so the returned rc still comes from the base class. The checked document is
 * stored separately as a map through its setter and getter.
 */
package it.zallavo.entrate.sfe.compilazione2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.diagnostica.v2.DgnControllo;

import java.util.ArrayList;
import java.util.Map;

/**
 * DiagnosticaDocumento
 *
 * I diagnostici del controllo di un documento del servizio di compilazione:
 * ogni diagnostico diventa un DgnControllo; il documento controllato
 * (eventualmente modificato) viene restituito come mappa.
 */
public class DiagnosticaDocumento extends Trace {

	private final ArrayList<DgnControllo> dgnList = new ArrayList<DgnControllo>();
	private Map<String, String> documentoMap;

	@Override
	public int DIA(int rc, int livello, String cf, String codice, String campo, Object valore, Object atteso) {
		// The short form passes null model, parameters and non-parametric code to the long form,
		// which records the diagnostic.
		return DIA(rc, livello, cf, codice, campo, valore, atteso, null, null, null);
	}

	@Override
	public int DIA(int rc, int livello, String cf, String codice, String campo, Object valore, Object atteso,
			String codiceModello, String[] parametri, String codiceNonParametrico) {
		// Added before super.DIA so the list holds the diagnostic whatever rc Trace returns;
		// valore and atteso are stored as text through testo.
		dgnList.add(new DgnControllo(livello, codice, campo, testo(valore), testo(atteso), codiceModello, parametri,
				codiceNonParametrico));
		return super.DIA(rc, livello, cf, codice, campo, valore, atteso);
	}

	public ArrayList<DgnControllo> getDgnList() {
		return dgnList;
	}

	public Map<String, String> getDocumentoMap() {
		return documentoMap;
	}

	public void setDocumentoMap(Map<String, String> documentoMap) {
		this.documentoMap = documentoMap;
	}

}
