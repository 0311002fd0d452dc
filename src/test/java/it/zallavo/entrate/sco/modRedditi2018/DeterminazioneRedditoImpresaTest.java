/*
 * Runs the business-income liquidators for the RF, RG and RS forms, plus the RS, RG and RE
 * sections, against a Trace that collects diagnostics and a ContenutoDocumento built from field
 * pairs. nuovo must be called before each liquida because it replaces both d and doc, and its
 * assistance flag decides whether a computed total overwrites the declared one. Diagnostics are
 * read back as fixed-width rows: the code is in chars 17 to 21, the field in 21 to 37 and the
 * level in 69 to 71. Liquidators are subclassed with empty hooks to skip checks that the test does
 * not cover, and their field-code properties are set before liquida.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Le righe e le sezioni del reddito d'impresa come le liquidano i quadri RF, RG, RS del primo commit. */
class DeterminazioneRedditoImpresaTest {

	private Trace d;
	private ContenutoDocumento doc;

	/**
	 * The Trace gets its InfRedditi before the document is built; record B is left empty.
	 */
	private void nuovo(boolean assistenza, String... campi) {
		InfRedditi inf = new InfRedditi();
		inf.ASSISTENZA = assistenza;
		d = new Trace();
		d.newIstance(inf);
		Dichiarazione dich = new Dichiarazione();
		// Arguments are code/value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < campi.length; i += 2)
			dich.scriviValoreCampo(campi[i], campi[i + 1]);
		doc = new ContenutoDocumento(new RecordParser(""), dich);
	}

	/** codice messaggio, campo e livello di ogni diagnostico */
	private List<String> diagnostici() {
		List<String> righe = new ArrayList<String>();
		for (String r : d.getRighe())
			righe.add(r.substring(17, 21) + " " + r.substring(21, 37).trim() + " " + r.substring(69, 71));
		return righe;
	}

	/**
	 * Checks presence only, so unexpected extra diagnostics do not fail a test.
	 */
	private void assertDiagnostici(String... attesi) {
		for (String atteso : attesi)
			assertTrue(diagnostici().contains(atteso), atteso + " in " + diagnostici());
	}

	/** la semplificata di un modello, con il prospetto delle plusvalenze in RS8 */
	private DeterminazioneReddito_ImpresaSemplificata semplificata() {
		// The empty override keeps the revenue check from adding its own diagnostics.
		DeterminazioneReddito_ImpresaSemplificata rg = new DeterminazioneReddito_ImpresaSemplificata(d, doc) {
			protected void controlloRicavi(String modulo) {
			}
		};
		// Points the plus-value column at RS8 column 2, where the data puts 150.
		rg.quota_plusvalenze_col2 = "RS008002";
		return rg;
	}

	@Test
	void altriComponentiCorrispettiviEPlusvalenzeNelQuadroRG() {
		String[] campi = { "RG00500100000001", "100", "RG00500200000001", "50", "RG00500300000001", "120",
				"RG00600200000001", "100", "RS00800200000001", "150",
				"RG01000100000001", "19", "RG01000200000001", "300", "RG01000400000001", "200",
				"RG01003300000001", "500",
				"RG02200100000001", "33", "RG02200200000001", "40", "RG02200300000001", "35",
				"RG02200400000001", "10", "RG02203700000001", "60" };
		nuovo(false, campi);
		semplificata().liquida();
		// The 3414 field must match exactly, with three blanks where the column would be.
		assertDiagnostici("1406 RG00500300000001 16", "1406 RG00600200000001 14", "1016 RG01000300000001 16",
				"1018 RG02203700000001 16", "3414 RG022   00000001 14");
		assertFalse(diagnostici().contains("1018 RG01003300000001 16"), "il totale RG10 e` giusto");
		assertTrue(diagnostici().stream().noneMatch(r -> r.startsWith("3413")), "il codice 33 ha il 19 in RG10");
		// Without assistance the declared total 60 stays even though 1018 reports it as wrong.
		assertEquals(60, doc.L("RG02203700000001"), "nel controllo del file il dichiarato resta");

		nuovo(true, campi);
		semplificata().liquida();
		// The same data in assistance replaces 60 with the computed 50.
		assertEquals(50, doc.L("RG02203700000001"), "in assistenza il totale calcolato viene inserito");
	}

	@Test
	void variazioniImpreseMarittimeEPlusvalenzeNelQuadroRF() {
		nuovo(false, "RF00900100000001", "500", "RF00700200000001", "5", "RS12700200000001", "20",
				"RF03100100000001", "12", "RF03100200000001", "100", "RF03105500000001", "100",
				"RF05500100000001", "37", "RF05500200000001", "50", "RF05505500000001", "50",
				"RF11800200000001", "80", "RF12100300000001", "10");
		// Overriding three hooks leaves only the variation and plus-value rows to run.
		DeterminazioneReddito_ImpresaOrdinaria rf = new DeterminazioneReddito_ImpresaOrdinaria(d, doc) {
			protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
			}

			protected void controlloInteressiIndeducibili(String modulo) {
			}

			protected void controlloRegimeForfetario() {
			}
		};
		// The maritime-income and plus-value sources must be set before liquida reads them.
		rf.reddito_imprese_marittime = "RJ015001";
		rf.quota_plusvalenze_col2 = "RS127002";
		rf.liquida();
		// The service field XF055037 is written as 70 even when assistance is off.
		assertEquals(70, doc.L("XF05503700000001"), "il campo di servizio viene scritto anche nel controllo del file");
		assertDiagnostici("1012 RF00900100000001 14", "1406 RF00700200000001 14", "1406 RF05505500000001 04");
		assertTrue(diagnostici().stream().noneMatch(r -> r.contains("RF031055")), diagnostici().toString());
	}

	@Test
	void sezioniDeiQuadriRSERG() {
		nuovo(false, "RS04700100000001", "1", "RG00100100000001", "011100", "RG03800100000001", "1",
				"RG03800200000001", "10", "RE00200100000001", "5");
		// The two runs differ only in their first argument, yet the expected list holds a single
		// RS011 diagnostic.
		new SezioneOperativita(false, d, doc, "RS", 11, true, false, true).liquida();
		new SezioneOperativita(true, d, doc, "RS", 11, true, false, true).liquida();
		new SezioneCanoneRAI(d, doc, 1, 47, 47, "B69", true).liquida();
		new RigaRimanenze(d, doc, "RG", 38).liquida();
		new SezCodAtt(d, doc, "RE").liquida();
		// The list is compared whole, so its order follows the order of the liquida calls above.
		assertEquals("[1016 RS01100100000001 16, 1016 XXB69 14, 1012 RG03800200000001 16, 1016 RE00100100000001 16]",
				diagnostici().toString());
	}
}
