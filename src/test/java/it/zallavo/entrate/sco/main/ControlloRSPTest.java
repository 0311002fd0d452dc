/*
 * Rebuilds the RSP18 sample with FornituraRSP and requires it to equal examples/RSP18.txt. It then
 * runs MRSP18 with .dgn and .dcm paths and checks the one diagnostic and the archive.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Il controllo di un file RSP18 (MRSP18): il diagnostico del quadro RF e l'archivio da inviare. */
class ControlloRSPTest {

	@TempDir
	Path dir;

	@Test
	void controlloDellEsempio() throws Exception {
		byte[] esempio = FornituraRSP.esempio().bytes();
		assertArrayEquals(esempio, Files.readAllBytes(Paths.get("examples/RSP18.txt")), "esempio riprodotto");
		Path in = Files.write(dir.resolve("RSP18.txt"), esempio);
		MRSP18.main(new String[] { in.toString(), dir.resolve("RSP18.dgn").toString(), dir.resolve("RSP18.dcm").toString() });
		// Offsets 1–71 of each row are kept with runs of spaces collapsed. Declared 8000, expected
		// 6000 and level 14 then read as one string, with the level joined to the expected value
		// as 600014.
		List<String> errori = Files.readAllLines(dir.resolve("RSP18.dgn"), StandardCharsets.ISO_8859_1).stream()
				.filter(r -> r.startsWith("1")).map(r -> r.substring(1, 71).replaceAll(" +", " "))
				.collect(Collectors.toList());
		assertEquals("[05555555555 1027RF06400300000001 8000 600014]", errori.toString(), "perdite oltre il reddito minimo");
		String dcm = new String(Files.readAllBytes(dir.resolve("RSP18.dcm")), StandardCharsets.ISO_8859_1);
		// The declaration with the error is left out: 6 records of 1900 bytes remain, and its
		// codice fiscale appears nowhere.
		assertEquals(6 * 1900, dcm.length(), "A, le due dichiarazioni corrette e Z");
		assertFalse(dcm.contains("05555555555"));
	}
}
