/*
 * Exercises the web entry points of ControlloDocumento on documents held as maps from field code
 * to value. The tests cover checking a document (diagnostics, return code, kept values), building
 * the telematic file and reading it back, the exception raised on formal errors, the text summary
 * of the settlement, the 730 conversion, and the web rules for the correction summary, the extra
 * front page and a single section. Every document comes from documento, so each map, including
 * ones compared whole with assertEquals, already carries the tax code under B2.
 */
package it.zallavo.entrate.sco.modRPF2018.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.sfe.compilazione2018.DiagnosticaDocumento;
import it.zallavo.entrate.sfe.diagnostica.v2.IDiagnostico;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class ControlloDocumentoTest {

	private final ControlloDocumento cd = new ControlloDocumento();

	/** il documento di una dichiarazione: codice fiscale e le coppie codice, valore */
	private static Map<String, String> documento(String... campi) {
		// A TreeMap keeps keys sorted, so a map printed in a failure message lists fields in code
		// order; equality with other maps still compares content only.
		Map<String, String> m = new TreeMap<String, String>();
		// A later pair with key B2 overwrites this tax code.
		m.put("B2", "RSSMRA80A01H501U");
		// Arguments are code/value pairs; an odd count makes campi[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < campi.length; i += 2)
			m.put(campi[i], campi[i + 1]);
		return m;
	}

	private static Map<String, String> tipo(String tipoModello) {
		Map<String, String> info = new HashMap<String, String>();
		info.put("TIPOMODELLO", tipoModello);
		return info;
	}

	/** codice e campo di ogni diagnostico */
	private static List<String> dgn(List<? extends IDiagnostico> lista) {
		// Each entry reads as "code field", the same form as the expected strings such as "1012
		// XXB8".
		List<String> l = new ArrayList<String>();
		for (IDiagnostico d : lista)
			l.add(d.getCodice() + " " + d.getCampo());
		return l;
	}

	@Test
	void controllaDocumentoDiagnosticaICampiErrati() throws Exception {
		DiagnosticaDocumento d = cd.controllaDocumento(
				documento("B8", "2", "RP05700100000001", "1", "RP05700200000001", "12000"), tipo("RPF"));
		// Only presence is checked, so other diagnostics and their order do not affect the test.
		assertTrue(dgn(d.getDgnList()).contains("1012 XXB8"), dgn(d.getDgnList()).toString());
		assertTrue(dgn(d.getDgnList()).contains("1027 RP05700200000001"), dgn(d.getDgnList()).toString());
		assertEquals(16, d.restituisciRC());
		// Checking does not alter the declared value: the map still holds 12000 after the
		// diagnostics are raised.
		assertEquals("12000", d.getDocumentoMap().get("RP05700200000001"));
	}

	@Test
	void ilFileTelematicoSiRilegge() throws Exception {
		// 80 campi nel modulo 1 (due record C), uno nel modulo 2, un valore di 40 caratteri (coppie con '+')
		Map<String, String> m = documento("B35", "M", "B71", "1", "B202", "1", "RP05700200000002", "800",
				"RL00100100000001", "DESCRIZIONE DI QUARANTA CARATTERI   FINE", "RV00400100000001", "0");
		// Adds rows RP101 to RP180, column 1, module 1, with values r * 1000; for example r = 1
		// gives RP10100100000001 = 1000 and r = 80 gives RP18000100000001 = 80000.
		for (int r = 1; r <= 80; r++)
			m.put("RP" + String.format("%03d", 100 + r) + "00100000001", String.valueOf(r * 1000));
		byte[] file = cd.creaMessaggioTelematico(m, "RSSMRA80A01H501U", false);
		// The length must be exactly six records of 1900 bytes each.
		assertEquals(6 * 1900, file.length);
		// new String uses the platform default charset to read the 23 bytes starting at offset 15.
		assertEquals("RPF1801RSSMRA80A01H501U", new String(file, 15, 23));
		// The round trip must return the same map, including the 40-character value with its inner
		// blanks and the "0" of RV004.
		assertEquals(m, cd.creaDocumentoUnicoMap(file));
	}

	@Test
	void ilFileConErroriFormaliPortaIDiagnostici() {
		// The value uses letters in place of zeros, so building the file fails with
		// DocTelemException instead of returning bytes.
		DocTelemException e = assertThrows(DocTelemException.class,
				() -> cd.creaMessaggioTelematico(documento("B8", "2", "RP05700200000001", "12OOO"), "RSSMRA80A01H501U", false));
		assertEquals("[1012 XXB8, 1012 RP05700200000001]", dgn(e.getDiagnostici()).toString());
		// The exception still carries the file text, which begins with record A.
		assertTrue(e.getFileTelematico().startsWith("A"));
	}

	@Test
	void esitoDellaLiquidazione() throws Exception {
		// Amounts are printed with a dot as thousands separator and a comma before the two
		// decimals.
		assertEquals("Dalla dichiarazione emerge un credito totale di 1.120,00 euro, un debito totale di 350,00 euro"
				+ " e un acconto totale di 200,00 euro", cd.esitoLiquidaDocumento(documento("RX00100100000001", "350",
						"RX01200100000001", "100", "RX00200400000001", "1000", "RX05100500000001", "120",
						"LC00200100000001", "100"), "RPF"));
		// A document holding only the tax code gives the message with no credits and no debts.
		assertEquals("Dalla dichiarazione non emergono crediti e debiti", cd.esitoLiquidaDocumento(documento(), "RPF"));
	}

	@Test
	void convertiIl730() throws Exception {
		// The expected result drops B999, keeps B35 and the RP field, and sets B19 and B20 to 1.
		Map<String, String> rpf = cd.converti730ToRPF(documento("B35", "F", "B999", "X", "RP05700200000001", "800"),
				tipo("RPFAC"));
		assertEquals(documento("B35", "F", "B19", "1", "B20", "1", "RP05700200000001", "800"), rpf);
	}

	@Test
	void regoleDeiControlliWeb() throws Exception {
		// il riepilogo aggiuntivo correttivo toglie il quadro RV (era passato come correttivo)
		Map<String, String> m = documento("B20", "1", "RV00200100000001", "300");
		// Both rules get the same map m; only the additional correction summary drops the RV
		// field.
		assertFalse(cd.controllaRiepilogoAggiuntivoCorrettivo(m).getDocumentoMap().containsKey("RV00200100000001"));
		assertTrue(cd.controllaRiepilogoCorrettivo(m).getDocumentoMap().containsKey("RV00200100000001"));
		// il frontespizio aggiuntivo: scelte dell'otto per mille a 0, le altre tolte, le caselle "non effettuata"
		Map<String, String> a = cd.controllaFrontespizioAggiuntivo(documento("B71", "1", "B86", "X", "B101", "X"))
				.getDocumentoMap();
		// B83 becomes 0, B84, B100 and B105 become 1, and B86 and B101 are removed, so get returns
		// null for them.
		assertEquals("0 1 null 1 null 1", a.get("B83") + " " + a.get("B84") + " " + a.get("B86") + " " + a.get("B100")
				+ " " + a.get("B101") + " " + a.get("B105"));
		// i controlli formali normalizzano i numeri del quadro
		assertEquals("800", cd.controllaQuadro(documento("RP05700200000001", "00800"), "RP").getDocumentoMap()
				.get("RP05700200000001"));
	}

}
