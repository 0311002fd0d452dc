package it.zallavo.entrate.sco.modRSP2018;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Regole del modello RSP: perdite riportate e ACE nei righi del reddito, riporti nel quadro RX. */
class RegoleRSPTest {

	private Trace d;
	private ContenutoDocumento doc;

	private void nuovo(String... campi) {
		d = new Trace();
		InfRedditi inf = new InfRedditi();
		inf.NOME_MODELLO = "RSP18";
		d.newIstance(inf);
		RecordParser recB = new RecordParser("");
		// Only field 2 of record B is set.
		recB.impostaValore("01234567890", 2);
		doc = new ContenutoDocumento(recB, new Dichiarazione());
		for (int i = 0; i < campi.length; i += 2)
			doc.inserisciCampo(campi[i], campi[i + 1]);
	}

	/** codice messaggio + campo + calcolato di ogni diagnostico */
	private List<String> diagnostici() {
		// Trace rows are fixed width: message code at 17-21, field at 21-37, computed value at
		// 53-69.
		return d.getRighe().stream().map(r -> r.substring(17, 21) + " " + r.substring(21, 37).trim() + " " + r.substring(53, 69).trim())
				.collect(Collectors.toList());
	}

	@Test
	void perditePregresseOltreIlRedditoMinimo() {
		// reddito 10000, minimo 4000, perdite del periodo 1000: alle pregresse restano 5000
		nuovo("RF05800100000001", "4000", "RF06300100000001", "10000", "RF06400100000001", "1000",
				"RF06400200000001", "3000", "RF06400300000001", "3000", "RF06400400000001", "7000",
				"RF06600100000001", "3000");
		new RedditoImpresaNetto(d, doc, "RF", 63, 16, 14).liquida();
		// 10000 − 4000 − 1000 leaves 5000 for earlier losses. Column 2 already takes 3000, so
		// column 3 is limited to 2000.
		assertEquals("[1027 RF06400300000001 2000]", diagnostici().toString());

		// attivita` agricole: perdite pregresse oltre il reddito al netto di quelle del periodo, ACE oltre RS45
		nuovo("RD01400100000001", "5000", "RD01500200000001", "6000", "RD01500400000001", "6000",
				"RS04501100000001", "100", "RD01600100000001", "200", "RD01600200000001", "-1200");
		new RedditoAttivitaAgricoleSP(d, doc, 16).liquida();
		assertEquals("[1027 RD01500200000001 5000, 5210 RD01600100000001 0]", diagnostici().toString());
	}

	@Test
	void nelControlloDelFileIDichiaratiDelQuadroRQRestano() {
		nuovo("RQ06700300000001", "1000", "RQ06700400000001", "1000", "RQ06700700000001", "1000",
				"RQ06700800000001", "1000", "RQ06700900000001", "160", "RQ06900100000001", "160");
		new QuadroRQ(d, doc, "").liquida();
		// When checking the file, the declared value is kept and no diagnostic is raised.
		assertEquals("160", doc.S("RQ06700900000001"));
		assertEquals("[]", diagnostici().toString());
	}

	@Test
	void aceDelleStabiliOrganizzazioniPerStatoDelQuadroRG() {
		nuovo("RG03100100000002", "5000", "RG03300100000002", "800", "RG03400100000002", "4200",
				"RG04100200000002", "069", "RF13000200000002", "001",
				"RS04501400000002", "069", "RS04501100000002", "500");
		new RedditoImpresaNetto(d, doc, "RG", 31, 16, 14).liquida();
		// Both messages sit on RG33 and carry 500, the value of RS45 column 11 for module 2.
		assertEquals("[1018 RG03300100000002 500, 5260 RG03300100000002 500]", diagnostici().toString());
	}

	@Test
	void riportiNelQuadroRX() {
		// imposta sostitutiva del rigo RQ8 e utili dei soci (RO12, su righi e moduli) riportati in RX
		nuovo("RQ00100100000001", "2000", "RQ00300100000001", "2000", "RQ00400100000001", "380", "RQ00800100000001", "380",
				"RO01001200000001", "300", "RO01101200000002", "200", "RX00500100000001", "300");
		new LiquidatoreRSP(d, doc, "", 1, "", 0, 0).liquida();
		// RX5 gets 380 from RQ8. RX51 column 3 gets 500, which is 300 + 200 from RO12 across
		// modules 1 and 2.
		assertEquals("[1018 RX05100300000001 500, 1018 RX00500100000001 380]", diagnostici().toString());
		// il quadro RU chiesto da solo si liquida anche senza il quadro RX (credito D9: nel modello RSP nessun residuo)
		nuovo("RU00100100000001", "D9", "RU00200100000001", "1000", "RU01200100000001", "1000");
		new LiquidatoreRSP(d, doc, "RU", 1, "", 0, 0).liquida();
		// The computed column is empty for this diagnostic.
		assertEquals("[1012 RU00200100000001 ]", diagnostici().toString());
	}
}
