/*
 * Covers rules shared by several forms: carry-overs and offsets in RX, the RA and RB totals, RH
 * losses for both the SC and the ENC variants, CE credit limits, and RB and RZ rows. nuovo builds
 * a fresh Trace and document for each case, with the tax code at position 2 of record B and ZZ at
 * 163. dia returns the diagnostics as one printed list of code, field and level, so each assertion
 * fixes both the content and the order. Some cases reuse the same field array with a different
 * constructor flag or one extra field to show how the outcome changes.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori2018.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2018.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRH_ENC;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRZGenerale;
import it.zallavo.entrate.sco.modRedditiSC2018.QuadroRH_SC;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Regole dei quadri comuni: riporti e compensazioni RX, totali RA/RB, perdite RH, crediti CE, righe RB/RZ. */
class QuadriComuniTest {

	private Trace d;
	private ContenutoDocumento doc;

	private void nuovo(boolean assistenza, String... campi) {
		InfRedditi inf = new InfRedditi();
		inf.ASSISTENZA = assistenza;
		(d = new Trace()).newIstance(inf);
		RecordParser b = new RecordParser("");
		b.impostaValore("RSSMRA80A01H501U", 2);
		b.impostaValore("ZZ", 163); // non residente: i quadri RA, RB e RH dell'SC si liquidano
		Dichiarazione dich = new Dichiarazione();
		for (int i = 0; i < campi.length; i += 2)
			dich.scriviValoreCampo(campi[i], campi[i + 1]);
		// Record B is built before the document so the value at position 163 is in place when a
		// form reads it.
		doc = new ContenutoDocumento(b, dich);
	}

	/** codice + campo + livello di ogni diagnostico */
	private String dia() {
		List<String> l = new ArrayList<String>();
		for (String r : d.getRighe())
			l.add(r.substring(17, 21) + " " + r.substring(21, 37).trim() + " " + r.substring(69, 71));
		return l.toString();
	}

	@Test
	void rxCreditoEsauritoDaRimborsoECompensazioneEAvvisoOltre5000() {
		// Collects calls to the overridden hooks in call order.
		List<String> avvisi = new ArrayList<String>();
		nuovo(false, "RX00100200000001", "6000", "RX00100500000001", "6000", "RX00200200000001", "1000",
				"RX00200400000001", "300", "RX00200500000001", "600", "RX02100100000001", "1000",
				"RX02100300000001", "400", "RX02100500000001", "600");
		// The anonymous subclass records the hook calls instead of running them.
		new QuadroRX(d, doc, "RX", 16, 21, 24, new int[] { 1 }, false) {
			@Override
			protected void controllaRiporti() {
				avvisi.add("riporti");
			}

			@Override
			protected void controllaWarningCompensazioniSup5000(boolean sup5000, String codice) {
				avvisi.add(sup5000 + " " + codice);
			}
		}.liquida();
		assertEquals("[3081 RX00200400000001 16]", dia());
		// controllaRiporti runs before the over-5000 warning, which gets true and the RX001 column
		// 5 code.
		assertEquals("[riporti, true RX00100500000001]", avvisi.toString());
	}

	@Test
	void totaliRaRb() {
		String[] campi = { "RB00101300000001", "700", "RB00101300000002", "301", "RB00101700000002", "50",
				"RB01001300000001", "1000", "RB01001700000001", "60" };
		nuovo(false, campi);
		new QuadroRB(d, doc, "", 10, 13, 17, true).liquida();
		// Only the column-17 total is flagged: the rows hold 50 there against 60 declared.
		assertEquals("[1018 RB01001700000001 16]", dia(), "1000 vale 1001 con la tolleranza");

		nuovo(true, "RA00101100000001", "40", "RA00201100000001", "2", "RA02300100000001", "9");
		new QuadroRA(d, doc, "RA", 23, new String[] { "11", "012" }, false).liquida();
		// In assistance the RA023 column-11 total becomes 40 + 2 = 42 from rows RA001 and RA002.
		assertEquals(42, doc.L("RA02301100000001"));
		// The 1018 diagnostic on that total is still raised in assistance.
		assertEquals("[1018 RA02301100000001 16]", dia());
	}

	@Test
	void rhPerditeImpresaInContabilitaOrdinaria() {
		String[] campi = { "RH00900200000001", "1000", "RH00700100000001", "200", "RN00500300000001", "500",
				"RH01000100000001", "600" };
		nuovo(false, campi);
		new QuadroRH_SC(d, doc, "RH", true, false).liquida();
		// With the first flag true the RH010 column-1 value gets 1027 at level 14.
		assertEquals("[1027 RH01000100000001 14]", dia());

		nuovo(false, campi);
		doc.inserisciCampo("RF06000100000001", "700");
		// The ENC variant with RF060 set to 700 raises nothing for the same RH data.
		new QuadroRH_ENC(d, doc, "", true, false).liquida();
		assertEquals("[]", dia(), "limite min(800, 700)");

		nuovo(false, campi);
		doc.inserisciCampo("RN00500100000001", "5");
		new QuadroRH_SC(d, doc, "RH", false, false).liquida();
		// With RN005 column 1 set and the flag false, the same field gets 1012 instead of 1027.
		assertEquals("[1012 RH01000100000001 14]", dia());
	}

	@Test
	void ceLimitiDelCreditoEComma6() {
		String[] campi = { "CE00100300000001", "5000", "CE00100900000001", "1600", "CE00200300000001", "2000",
				"CE00200900000001", "500", "CE01000200000001", "100", "CE02600100000001", "2200" };
		nuovo(false, campi);
		new it.zallavo.entrate.sco.modRPF2018.integrale.QuadroCE(d, doc, "", "Test_CE_sezI", 10000, 3000, 2000,
				null, "Test_CE_comma6", true, true, "RN").liquida();
		// With prospect RN, both the CE009 column-1 value and the CE026 column-1 value exceed
		// their limits and get 1027.
		assertEquals("[1027 CE00100900000001 14, 1027 CE02600100000001 14]", dia());

		nuovo(false, campi);
		new it.zallavo.entrate.sco.modRPF2018.integrale.QuadroCE(d, doc, "", "Test_CE_sezI", 10000, 3000, 2200,
				null, "Test_CE_comma6", true, false, "XN").liquida();
		// With prospect XN the service field XE026001 holds 2100 and no diagnostic is raised.
		assertEquals(2100, doc.L("XE02600100000001"), "con il prospetto XN il comma 6 non si liquida");
		assertEquals("[]", dia());
	}

	@Test
	void righeDeiContrattiEDeiVersamenti() {
		nuovo(false, "RB00100100000001", "1", "RB03600100000001", "1", "RB03700100000001", "2",
				"RB03700200000001", "1", "RB03800300000001", "X");
		// The two RB sections share one Trace, so their diagnostics appear in call order.
		new SezioneCanoniConvenzionali(d, doc, "RB", 1, 36, 38).liquida();
		new RicercaCanoniConvenzionali(d, doc, "RB", 1, 1, 35, 36, 38, 4).liquida();
		assertEquals("[1016 RB03800100000001 16, 1012 RB03700100000001 04]", dia());

		nuovo(false, "RZ01100100000001", "100");
		new QuadroRZGenerale(d, doc, "RZ").liquida();
		// With only column 1 of RZ011 given, RZ011 column 10 is reported with 1016.
		assertEquals("[1016 RZ01101000000001 16]", dia());
	}
}
