/*
 * Runs liquidation components directly on a Trace and a ContenutoDocumento built in memory, then
 * reads back the diagnostics. nuovo rebuilds both for each case, picks either the file check or
 * assistance through InfRedditi, and loads the field code/value pairs. diagnostici reduces each
 * row to message code, field and level. The tests cover when a Quadro gets liquidated, the
 * presence rules of quadro RO, and the computed value that is written into the document only in
 * assistance.
 */
package it.zallavo.entrate.sco.liquidatori.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modRedditi2018.SpeseCFC;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRO;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LiquidazioneTest {

	private Trace d;
	private ContenutoDocumento doc;

	/**
	 * campi alternates code and value; an odd count makes the last campi[i + 1] run past the
	 * array.
	 */
	private void nuovo(boolean assistenza, String... campi) {
		d = new Trace();
		InfRedditi inf = new InfRedditi();
		inf.ASSISTENZA = assistenza;
		// In assistance CONFERMA and BLOCCANTE_NO_BP are both set to 16, the level the assistance
		// diagnostics below carry.
		if (assistenza)
			inf.CONFERMA = inf.BLOCCANTE_NO_BP = 16;
		// Registers the mode on this Trace; every component built afterwards receives d.
		d.newIstance(inf);
		RecordParser recB = new RecordParser("");
		recB.impostaValore("RSSMRA80A01H501U", 2);
		recB.impostaValore("31122017", 63);
		doc = new ContenutoDocumento(recB, new Dichiarazione());
		for (int i = 0; i < campi.length; i += 2)
			doc.inserisciCampo(campi[i], campi[i + 1]);
	}

	/** codice messaggio + campo + livello di ogni diagnostico */
	private List<String> diagnostici() {
		// The field is the full 16 characters from 21 to 37, so it includes the module.
		return d.getRighe().stream().map(r -> r.substring(17, 21) + " " + r.substring(21, 37).trim() + " " + r.substring(69, 71))
				.collect(Collectors.toList());
	}

	@Test
	void quadroDaLiquidareEOrdineDeiComponenti() {
		nuovo(false, "RF05200200000001", "500", "RF02900100000001", "300");
		// With RERG as the list there is no diagnostic, and after liquida the quadro is no longer
		// aggiungibile.
		Quadro q = new Quadro(d, doc, "RF", "RERG");
		q.aggiungi(new SpeseCFC(d, doc, "RF", 52, 1, 2, "RF029001"));
		q.liquida();
		assertFalse(q.isAggiungibile);
		assertTrue(diagnostici().isEmpty());

		// An empty list and RNRF both give diagnostic 3602 on RF052 column 2 at level 14.
		for (String daLiquidare : new String[] { "", "RNRF" }) {
			nuovo(false, "RF05200200000001", "500", "RF02900100000001", "300");
			q = new Quadro(d, doc, "RF", daLiquidare);
			q.aggiungi(new SpeseCFC(d, doc, "RF", 52, 1, 2, "RF029001"));
			q.liquida();
			assertEquals("[3602 RF05200200000001 14]", diagnostici().toString());
		}
	}

	@Test
	void presenzaNelControlloDelFileEInAssistenza() {
		nuovo(false, "RO00100100000001", "X");
		// In the file check, filling RO1 column 1 alone gives three diagnostics, among them 1016
		// on RO1 column 2A, and a return code of 14.
		new QuadroRO(d, doc, "").liquida();
		assertEquals(3, diagnostici().size());
		assertTrue(diagnostici().contains("1016 RO00102A00000001 14"));
		assertEquals(14, d.restituisciRC());

		// In assistance, with columns 2A and 2B filled, the only diagnostic left is 1016 on RO7 at
		// level 16.
		nuovo(true, "RO00100100000001", "X", "RO00102A00000001", "A", "RO00102B00000001", "B");
		new QuadroRO(d, doc, "RO").liquida();
		assertEquals("[1016 RO00100700000001 16]", diagnostici().toString());
	}

	@Test
	void uguaglianzaConInserimentoERange() {
		// Year 2017, code 9, amount 1000 and a declared 400 in column 6, where the computed value
		// is 650.
		String[] campi = { "RS15000100000001", "2017", "RS15000200000001", "9", "RS15000500000001", "1000",
				"RS15000600000001", "400" };
		nuovo(false, campi);
		new SezioneSpeseEdificiZoneSismiche(d, doc, "RS", 1, 150).liquida();
		assertTrue(diagnostici().contains("1020 RS15000200000001 16"), diagnostici().toString());
		assertTrue(diagnostici().contains("1020 RS15000600000001 16"), diagnostici().toString());
		// The same input in assistance replaces the declared 400 with the computed 650.
		assertEquals(400, doc.L("RS15000600000001"), "nel controllo del file il dichiarato resta");

		nuovo(true, campi);
		new SezioneSpeseEdificiZoneSismiche(d, doc, "RS", 1, 150).liquida();
		assertEquals(650, doc.L("RS15000600000001"), "in assistenza il calcolato viene inserito");
	}
}
