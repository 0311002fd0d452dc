/*
 * Runs MRPF18 on supplies built with FornituraDiProva and reads back the .dgn rows. controlla
 * writes the bytes to name.txt and passes the .dgn path, plus the .dcm path when an archive is
 * wanted. diagnostici keeps the rows of one message code as codice fiscale, 8-character field and
 * level. The tests cover diagnostics for each declaration, the archive of the accepted records,
 * record order rules and the file length.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Il controllo di un file telematico RPF18 (MRPF18): diagnostici e archivio da inviare. */
class ControlloFileTest {

	@TempDir
	Path dir;

	/** esegue MRPF18 sul file nome.txt (con nome.dcm se richiesto) e restituisce le righe di nome.dgn */
	private List<String> controlla(byte[] file, String nome, boolean dcm) throws Exception {
		Path in = Files.write(dir.resolve(nome + ".txt"), file);
		String dgn = dir.resolve(nome + ".dgn").toString();
		// The third argument, when present, names the archive that MRPF18 writes.
		MRPF18.main(dcm ? new String[] { in.toString(), dgn, dir.resolve(nome + ".dcm").toString() }
				: new String[] { in.toString(), dgn });
		return Files.readAllLines(Paths.get(dgn), StandardCharsets.ISO_8859_1);
	}

	/** le righe dei diagnostici con il codice indicato: codice fiscale, campo, livello */
	private static List<String> diagnostici(List<String> dgn, String codice) {
		// Only rows beginning with 1 are diagnostics. The field is cut at 29, so the module is
		// dropped, and the field is empty for rows on the whole file.
		return dgn.stream().filter(r -> r.startsWith("1") && r.substring(17, 21).equals(codice))
				.map(r -> r.substring(1, 17).trim() + " " + r.substring(21, 29).trim() + " " + r.substring(69, 71))
				.collect(Collectors.toList());
	}

	@Test
	void controlloConArchivioDaInviare() throws Exception {
		// The second declaration has B15=7 and no RP57 column 1, and the third spends 12000 on
		// RP57 column 2. The Z record counts 3 B and 3 C.
		List<String> dgn = controlla(new FornituraDiProva().a("RPF18", "RSSMRA80A01H501U")
				.b("RSSMRA80A01H501U").c("RSSMRA80A01H501U", 1, "RP057001=1", "RP057002=8000", "RP057003=800")
				.b("BNCLRA85M41F205X", "15=7").c("BNCLRA85M41F205X", 1, "RP057002=500", "RP057003=50")
				.b("VRDGPP70C15L219K").c("VRDGPP70C15L219K", 1, "RP057001=1", "RP057002=12000", "RP057003=1200")
				.z(3, 3).bytes(), "f", true);
		// The first row is the header: 0, sixteen stars and the input path.
		assertTrue(dgn.get(0).startsWith("0****************" + dir.resolve("f.txt")));
		assertEquals("[BNCLRA85M41F205X XXB15 16]", diagnostici(dgn, "1012").toString(), "formato del record B");
		assertEquals("[BNCLRA85M41F205X RP057001 16]", diagnostici(dgn, "1016").toString(), "rata mancante");
		assertEquals("[VRDGPP70C15L219K RP057002 16]", diagnostici(dgn, "1027").toString(), "spesa oltre 10000");
		// Three rows begin with 2, matching the three declarations.
		assertEquals(3, dgn.stream().filter(r -> r.startsWith("2")).count());
		assertTrue(dgn.get(dgn.size() - 1).startsWith("9****************RPF18000000003000000000000000001000000000000000002"));

		String dcm = new String(Files.readAllBytes(dir.resolve("f.dcm")), StandardCharsets.ISO_8859_1);
		// Only the first declaration has no diagnostic, so the archive holds A, its B and C, and
		// Z: 4 records of 1900 bytes.
		assertEquals(4 * 1900, dcm.length(), "A, la dichiarazione corretta e Z");
		assertEquals("ABCZ", "" + dcm.charAt(0) + dcm.charAt(1900) + dcm.charAt(3800) + dcm.charAt(5700));
		// The archived Z carries counters for what it keeps: nine digits each from offset 15, 1 B
		// and then 1 C.
		assertEquals("000000001000000001", dcm.substring(5700 + 15, 5700 + 33), "contatori B e C del record Z");
		assertFalse(dcm.contains("VRDGPP70C15L219K"));
	}

	@Test
	void esempioConIQuadriDelModello() throws Exception {
		List<String> dgn = controlla(FornituraDiProva.esempio().bytes(), "esempio", false);
		assertEquals("[VRDGPP70C15L219K RE025001 16]", diagnostici(dgn, "1018").toString(), "reddito netto, quadro RE");
		assertEquals("[VRDGPP70C15L219K RP057002 16]", diagnostici(dgn, "1027").toString(), "spesa oltre 10000");
		// The whole sample gives only two diagnostics, both on the third declaration.
		assertEquals(2, dgn.stream().filter(r -> r.startsWith("1")).count(), "RC, RG, RU e RP corretti");
	}

	@Test
	void regoleDelFile() throws Exception {
		// A C comes before its B, the second B has no C of its own and is followed by a C of
		// another codice fiscale, and Z claims 5 B while 2 are present.
		List<String> dgn = controlla(new FornituraDiProva().a("RPF18", "RSSMRA80A01H501U")
				.c("RSSMRA80A01H501U", 1, "RP057002=1").b("RSSMRA80A01H501U")
				.b("VRDGPP70C15L219K").c("BNCLRA85M41F205X", 1, "RP057002=1").z(5, 2).bytes(), "ordine", false);
		assertEquals("[RSSMRA80A01H501U  20]", diagnostici(dgn, "1006").toString(), "record prima del B");
		assertEquals("[VRDGPP70C15L219K  20]", diagnostici(dgn, "1079").toString(), "codice fiscale diverso");
		assertEquals("[ZZZZZZZZZZZZZZZZ XXZ03 04]", diagnostici(dgn, "1018").toString(), "contatore dei B");

		// The sample has 9 records, 9 × 1900 = 17100 bytes; one extra byte gives 1059 at level 04,
		// and the archive is still written.
		byte[] unByteInPiu = Arrays.copyOf(FornituraDiProva.esempio().bytes(), 9 * 1900 + 1);
		assertEquals("[0000000000000000  04]", diagnostici(controlla(unByteInPiu, "lungo", true), "1059").toString());
		assertTrue(Files.exists(dir.resolve("lungo.dcm")));
		// The file is cut to 17095 bytes, leaving the Z record incomplete. This gives 1059 and
		// 1005 at level 24, and no archive is written.
		dgn = controlla(Arrays.copyOf(unByteInPiu, 9 * 1900 - 5), "troncato", true);
		assertEquals("[0000000000000000  24]", diagnostici(dgn, "1059").toString(), "file non elaborato");
		assertEquals("[0000000000000000  24]", diagnostici(dgn, "1005").toString(), "manca il record Z");
		assertFalse(Files.exists(dir.resolve("troncato.dcm")));
	}

}
