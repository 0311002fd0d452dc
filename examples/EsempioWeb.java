/*
 * Builds the input map of an RPF18 return, runs ControlloDocumento's choice, section and
 * whole-document checks, then builds the telematic file from the map, reads it back and compares
 * it with the input. It then builds the file again from a copy holding a value with letters where
 * digits belong, to show the diagnostics carried by DocTelemException. Finally it prints the
 * liquidation outcome of the map that controllaDocumento returned.
 */
import it.zallavo.entrate.sco.modRPF2018.web.ControlloDocumento;
import it.zallavo.entrate.sco.modRPF2018.web.DocTelemException;
import it.zallavo.entrate.sfe.compilazione2018.DiagnosticaDocumento;
import it.zallavo.entrate.sfe.diagnostica.v2.DgnControllo;
import it.zallavo.entrate.sfe.diagnostica.v2.IDiagnostico;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * La parte del servizio web di compilazione: la mappa del documento di una
 * dichiarazione RPF18, i controlli di ControlloDocumento, il file
 * telematico e la sua rilettura, il messaggio dell'esito.
 *
 * java -cp target/classes examples/EsempioWeb.java
 */
public class EsempioWeb {

	public static void main(String[] args) throws Exception {
		// A TreeMap keeps the field codes sorted, so the map prints in a fixed order.
		Map<String, String> documento = new TreeMap<String, String>();
		documento.put("B2", "RSSMRA80A01H501U");
		documento.put("B34", "01011980");
		documento.put("B35", "M");
		documento.put("B71", "1");              // una scelta dell'otto per mille...
		documento.put("B84", "1");              // ...con la casella "scelta non effettuata"
		documento.put("RP05700100000001", "1");
		documento.put("RP05700200000001", "12000"); // spese di arredo oltre 10000
		documento.put("RP05700300000001", "1200");
		documento.put("RX00100100000001", "350");   // debito
		documento.put("RX00200400000001", "120");   // credito
		documento.put("RN06200100000001", "200");   // acconto

		ControlloDocumento cd = new ControlloDocumento();
		stampa("controllaScelte", cd.controllaScelte(documento));
		stampa("controllaQuadro RP", cd.controllaQuadro(documento, "RP"));
		// controllaDocumento gets its options from this second map, here only the model type.
		Map<String, String> info = new HashMap<String, String>();
		info.put("TIPOMODELLO", "RPF");
		DiagnosticaDocumento controllato = cd.controllaDocumento(documento, info);
		stampa("controllaDocumento", controllato);

		byte[] file = cd.creaMessaggioTelematico(documento, "RSSMRA80A01H501U", false);
		System.out.println("== creaMessaggioTelematico: " + file.length + " byte, record:");
		// The file is read in steps of 1900 bytes, one record each. Only the first 1897 bytes of
		// each record are printed, trimmed.
		for (int p = 0; p < file.length; p += 1900)
			System.out.println(new String(file, p, 1897, StandardCharsets.ISO_8859_1).trim());
		Map<String, String> riletto = cd.creaDocumentoUnicoMap(file);
		System.out.println("== creaDocumentoUnicoMap: " + riletto);
		// containsAll on the entry sets checks that every input code is read back with the same
		// value. Extra fields in the reread map do not make it false.
		System.out.println("   contiene tutti i campi del documento: " + riletto.entrySet().containsAll(documento.entrySet()));

		// A copy, so documento keeps the valid value and controllato is not affected.
		Map<String, String> errato = new TreeMap<String, String>(documento);
		errato.put("RP05700200000001", "12OOO");
		try {
			// Only DocTelemException is caught. If this call returns normally, nothing is printed
			// for it.
			cd.creaMessaggioTelematico(errato, "RSSMRA80A01H501U", false);
		} catch (DocTelemException e) {
			System.out.println("== creaMessaggioTelematico con RP057002 = 12OOO: file non trasmissibile");
			for (IDiagnostico dgn : e.getDiagnostici())
				System.out.println("   " + dgn);
		}

		System.out.println("== esitoLiquidaDocumento: " + cd.esitoLiquidaDocumento(controllato.getDocumentoMap(), "RPF"));
	}

	private static void stampa(String titolo, DiagnosticaDocumento d) {
		System.out.println("== " + titolo + ": " + d.getDgnList().size() + " diagnostici, livello " + d.restituisciRC());
		for (DgnControllo dgn : d.getDgnList())
			System.out.println("   " + dgn);
	}

}
