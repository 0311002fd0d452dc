package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.modRNC.ModelloRNC18;
import it.zallavo.entrate.sco.resources.v2.RecordParser;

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
		return Files.readAllLines(dir.resolve("f.dgn"), StandardCharsets.ISO_8859_1).stream()
				.filter(r -> r.startsWith("1")).map(r -> r.substring(1, 17).trim() + " " + r.substring(17, 21) + " "
						+ r.substring(21, 37) + " " + r.substring(69, 71))
				.collect(Collectors.toList());
	}

	@Test
	void controlloDelFileRNC() throws Exception {
		assertArrayEquals(FornituraDiProva.esempioRNC().bytes(), Files.readAllBytes(Paths.get("examples/RNC18.txt")));
		assertEquals("[80011112222 6443 RN01700200000001 16]", controlla(FornituraDiProva.esempioRNC()).toString(),
				"IRES di RN17 diversa dal 24% del reddito, solo nella terza dichiarazione");
	}

	@Test
	void regoleDeiQuadriRNC() throws Exception {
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
		assertEquals("[80012345678 1027 RS04500100000001 14]", filtra(dgn, "RS045001"), "quadro RS liquidato una volta");
	}

	/** senza intermediario (codice diverso da 10) si svuotano i campi 207-213 del record B passato */
	@Test
	void sezioneIntermediario() {
		RecordParser recB = new RecordParser("");
		recB.impostaValore("80012345678", 208);
		new ModelloRNC18().resetSezioneIntermediario(recB, new String[] { "", "", "" });
		assertEquals("", recB.getValore(208));
	}

	private static String filtra(List<String> dgn, String campo) {
		return dgn.stream().filter(r -> r.contains(" " + campo)).collect(Collectors.toList()).toString();
	}
}
