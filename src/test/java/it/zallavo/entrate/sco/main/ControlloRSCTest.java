/*
 * Runs MRSC18 on the RSC18 sample written to a temporary folder, with both a .dgn and a .dcm path.
 * The single diagnostic row is reduced to codice fiscale, code, 8-character field, declared value,
 * expected value and level. The test then checks the archive size.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Il controllo di un file telematico RSC18 (MRSC18) fino ai diagnostici dei quadri. */
class ControlloRSCTest {

	@TempDir
	Path dir;

	@Test
	void controlloDellEsempio() throws Exception {
		Path in = FornituraDiProva.esempioRSC().scrivi(dir.resolve("RSC18.txt"));
		String dgn = dir.resolve("RSC18.dgn").toString(), dcm = dir.resolve("RSC18.dcm").toString();
		MRSC18.main(new String[] { in.toString(), dgn, dcm });
		// l'IRES di RN8 colonna 2 della terza societa`: dichiarata 2000, il 24% di 10000 e` 2400
		assertEquals("[11223344556 7206 RN008002 2000 2400 14]", Files.readAllLines(Paths.get(dgn),
				StandardCharsets.ISO_8859_1).stream().filter(r -> r.startsWith("1"))
				.map(r -> r.substring(1, 17).trim() + " " + r.substring(17, 21) + " " + r.substring(21, 29) + " "
						+ r.substring(37, 53).trim() + " " + r.substring(53, 69).trim() + " " + r.substring(69, 71))
				.collect(Collectors.toList()).toString());
		// The third company, the one with the diagnostic, is left out: A, two B and C pairs and Z
		// make 6 records of 1900 bytes.
		assertEquals(6 * 1900, Files.size(Paths.get(dcm)), "A, le due dichiarazioni corrette (B e C) e Z");
	}

}
