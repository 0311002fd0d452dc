/*
 * Checks the controls of the RNC18 model, both through MRNC18 on a whole supply and by calling
 * ModelloRNC18 directly. controlla writes a FornituraDiProva to f.txt and runs MRNC18 with a .dgn
 * path only. It reduces each diagnostic row to codice fiscale, message code, full 16-character
 * field and level. filtra then picks the rows that contain a given field code. The direct tests
 * give ModelloRNC18 a record B and a Dichiarazione before liquidaAssistenza.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.modRNC.ModelloRNC18;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Il controllo di un file RNC18 (MRNC18) e le regole dei quadri degli enti non commerciali. */
class ControlloRNCTest {

	@TempDir
	Path dir;

	/** le righe dei diagnostici di MRNC18 sul file: codice fiscale, codice, campo, livello */
	private List<String> controlla(FornituraDiProva file) throws Exception {
		Path in = file.scrivi(dir.resolve("f.txt"));
		MRNC18.main(new String[] { in.toString(), dir.resolve("f.dgn").toString() });
		// The field keeps its module, so filtra can match either an 8-character code or a full one
		// such as RG03200100000002.
		return Files.readAllLines(dir.resolve("f.dgn"), StandardCharsets.ISO_8859_1).stream()
				.filter(r -> r.startsWith("1")).map(r -> r.substring(1, 17).trim() + " " + r.substring(17, 21) + " "
						+ r.substring(21, 37) + " " + r.substring(69, 71))
				.collect(Collectors.toList());
	}

	@Test
	void controlloDelFileRNC() throws Exception {
		// 24% of 180 is 43.2. The first body declares 43 and the third declares 60, so only the
		// third gets 6443 on RN17 column 2; for 1050, 24% gives 252.
		assertArrayEquals(FornituraDiProva.esempioRNC().bytes(), Files.readAllBytes(Paths.get("examples/RNC18.txt")));
		assertEquals("[80011112222 6443 RN01700200000001 16]", controlla(FornituraDiProva.esempioRNC()).toString(),
				"IRES di RN17 diversa dal 24% del reddito, solo nella terza dichiarazione");
	}

	@Test
	void regoleDeiQuadriRNC() throws Exception {
		// One body with the period 01012017–31122017, B16=1, and RK8 column 2 dated 01062016,
		// before the period starts.
		List<String> dgn = controlla(new FornituraDiProva().a("RNC18", "RSSMRA80A01H501U")
				.b("80012345678", "62=01012017", "63=31122017", "16=1")
				.c("80012345678", 1, "RD014001=5000", "RD015001=1000", "RD015004=800", "RD016001=4000", "RK008001=1",
						"RK008002=01062016", "RK008003=10", "RF001001=561011", "RF001004=1", "RS044001=100",
						"RS045001=200")
				.z(1, 1));
		assertEquals("[80012345678 1406 RD01500400000001 16]", filtra(dgn, "RD015004"), "totale delle perdite");
		assertEquals("[80012345678 1018 RD01600100000001 16]", filtra(dgn, "RD016001"), "reddito netto agricolo");
		assertEquals("[80012345678 1813 RK00800200000001 16]", filtra(dgn, "RK008002"), "data prima del periodo");
		assertEquals("[80012345678 3312 RF00100400000001 14]", filtra(dgn, "RF001004"), "studi: livello di conferma");
		// A single 1027 row on RS45 is expected.
		assertEquals("[80012345678 1027 RS04500100000001 14]", filtra(dgn, "RS045001"), "quadro RS liquidato una volta");
	}

	@Test
	void regoleDelleDichiarazioniConB17Uguale3() throws Exception {
		// Two bodies with B17=3. The second body has two modules, each with a negative RG31, and
		// only module 2 has RG32.
		List<String> dgn = controlla(new FornituraDiProva().a("RNC18", "RSSMRA80A01H501U")
				.b("80012345678", "62=01012017", "63=31122017", "17=3")
				.c("80012345678", 1, "RS084004=1000", "RC010001=500", "RH014002=300", "PN001001=1000",
						"PN001004=700")
				.b("80087654321", "62=01012017", "63=31122017", "17=3")
				.c("80087654321", 1, "RH016001=1000", "RN008001=500", "RN013006=1000", "RS031001=800",
						"RN015001=500", "RQ062010=100", "RS172003=500", "RN020004=300", "RS173001=100",
						"RG031001=-100")
				.c("80087654321", 2, "RG031001=-100", "RG032001=50")
				.z(2, 3));
		// An empty list means no diagnostic on that field.
		assertEquals("[]", filtra(dgn, "PN001004"), "il limite B toglie il reddito di RN8, non di nuovo RH14");
		assertEquals("[]", filtra(dgn, "RN008001"), "RN8 minore del calcolato");
		assertEquals("[]", filtra(dgn, "RN015001"), "RN15 minore del calcolato");
		assertEquals("[]", filtra(dgn, "RS173001"), "RQ62 colonna 10 si somma all'IRES di RN20");
		// The full code includes module 00000002, so only the second module is matched.
		assertEquals("[80087654321 1012 RG03200100000002 14]", filtra(dgn, "RG03200100000002"),
				"RG32 non ammesso nel secondo modulo senza reddito in RG31");
	}

	/** in assistenza il totale delle rettifiche in aumento RC6 col. 7 precede RC7 col. 6 e RC8 */
	@Test
	void rettificheRCInAssistenza() {
		// No file is read: the record B and the Dichiarazione are built in memory and handed to
		// the model before liquidation.
		RecordParser recB = new RecordParser("");
		recB.impostaValore("80012345678", 2);
		Dichiarazione dich = new Dichiarazione();
		dich.scriviValoreCampo("RC00100100000001", "1000");
		dich.scriviValoreCampo("RC00100400000001", "1000");
		dich.scriviValoreCampo("RC00600100000001", "100");
		ModelloRNC18 m = new ModelloRNC18();
		m.setRecordB(recB);
		m.setDichiarazione(dich);
		// Liquidates quadro RC for module 00000001. With RC1 columns 1 and 4 at 1000 and RC6
		// column 1 at 100, it ends with 100 in RC7 column 6 and 900 in RC8 column 1.
		m.liquidaAssistenza("RC", "00000001");
		assertEquals("100 900", dich.prendiValoreCampo("RC00700600000001") + " " + dich.prendiValoreCampo("RC00800100000001"));
	}

	/** senza intermediario (codice diverso da 10) si svuotano i campi 207-213 del record B passato */
	@Test
	void sezioneIntermediario() {
		RecordParser recB = new RecordParser("");
		recB.impostaValore("80012345678", 208);
		// Position 208, filled beforehand, must read empty after the reset with three empty
		// values.
		new ModelloRNC18().resetSezioneIntermediario(recB, new String[] { "", "", "" });
		assertEquals("", recB.getValore(208));
	}

	private static String filtra(List<String> dgn, String campo) {
		// The leading space keeps the match on the field column instead of the codice fiscale at
		// the start of the row.
		return dgn.stream().filter(r -> r.contains(" " + campo)).collect(Collectors.toList()).toString();
	}
}
