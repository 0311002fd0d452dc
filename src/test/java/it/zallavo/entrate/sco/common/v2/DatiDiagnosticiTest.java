package it.zallavo.entrate.sco.common.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import org.junit.jupiter.api.Test;

class DatiDiagnosticiTest {

	/**
	 * The period end is padded with spaces at position 63 so that the later read shows the
	 * trimming.
	 */
	private ContenutoDocumento documento() {
		RecordParser recB = new RecordParser("");
		recB.impostaValore("RSSMRA80A01H501U", 2);
		recB.impostaValore(" 31122017 ", 63);
		return new ContenutoDocumento(recB, new Dichiarazione());
	}

	@Test
	void campiConLettereRecordBECampiAssenti() {
		ContenutoDocumento doc = documento();
		// Code PN001B02 followed by module 00000002 gives quadro PN in module 2, so getMaxModulo
		// returns 2 and the dichiarazione knows PN001 in module 2.
		doc.inserisciCampo("PN001B0200000002", "1234");
		doc.inserisciCampo("RO00102A00000001", "0");
		assertTrue(doc.esisteQuadro("PN"));
		assertEquals(2, doc.getMaxModulo("PN"));
		assertTrue(doc.dich.esisteQuadroRigaModello("PN001" + "00000002"));
		assertEquals(1234, doc.L("PN001B0200000002"));
		// A value of 0 is not stored as a filled field, so quadro RO does not exist at all.
		assertFalse(doc.esisteCampo("RO00102A00000001"), "uno zero non e` un campo compilato");
		assertFalse(doc.esisteQuadro("RO"));

		// B63 reads position 63 of record B trimmed, giving 31122017 both as text and as a long.
		assertEquals("31122017", doc.S("B63"));
		assertEquals(31122017L, doc.L("B63"));
		assertTrue(doc.esisteCampo("B2"));
		doc.inserisciCampo("B84", "1");
		assertEquals(1, doc.I("B84"));

		// Absent fields read as empty strings and as zero for numbers, both for C fields and for
		// record B positions with no value.
		assertEquals("", doc.S("RN00100100000001"));
		assertEquals("", doc.S("B210"));
		assertEquals(0, doc.L("RN00100100000001"));
		assertEquals(0.0, doc.D("B2"));
	}

	@Test
	void livelliDeiDiagnostici() {
		Trace d = new Trace();
		// DIA returns the greater of the code passed in and the new level: max(0, 14) = 14 and
		// max(20, 4) = 20. The code kept in Trace stays 14, because 20 was only an argument.
		assertEquals(14, d.DIA(0, 14, "CF", "1018", "RN00100100000001", "10", "20"));
		assertEquals(20, d.DIA(20, 4, "CF", "1016", "RN00200100000001", "", ""));
		assertEquals(14, d.restituisciRC());
		// Row layout: message code at 17–21, quadro, rigo and colonna at 21–29, module at 29–37,
		// level at 69–71.
		String riga = d.getRighe().get(0);
		assertEquals("1018", riga.substring(17, 21));
		assertEquals("RN001001", riga.substring(21, 29));
		assertEquals("00000001", riga.substring(29, 37));
		assertEquals("14", riga.substring(69, 71));
		d.azzeraRC();
		assertEquals(0, d.restituisciRC());
	}

	@Test
	void estensioniEImporti() {
		// Only the extension of the file name is replaced; when the name has none, a dot in the
		// directory is left alone.
		assertEquals("dati/prova.dgn", Util.cambiaEstensione("dati/prova.txt", "dgn"));
		assertEquals("dati.v1/prova.dgn", Util.cambiaEstensione("dati.v1/prova", "dgn"));
		// 1234567 is formatted, rounded to two decimals and grouped into 1.234.567,00; 999 needs
		// no separator.
		assertEquals("1.234.567,00", Util.aggiungiMigliaia(Util.arrotondaDecimaliCOBOL(Util.format(1234567L), 2)));
		assertEquals("999,00", Util.aggiungiMigliaia(Util.arrotondaDecimaliCOBOL(Util.format(999L), 2)));
		// Each part of the version becomes two digits: 1.0.3 gives 01, 00, 03.
		assertEquals("010003", Util.versionWithoutPoint("1.0.3"));
	}
}
