/*
 * Runs the command-line entry points on a copy of the RPF18 sample in a temporary folder and
 * checks the text files they write next to it. ExecRPF18 controls the file and writes the .wri
 * report, and VisualRedditi builds a report from a .dgn file. ExecContenutoRPF18 and
 * ExecStampaRPF18 write the field listing and the printout. ExecContenutoRSP18 must refuse a file
 * of another model. The sample under examples must match, byte for byte, the one FornituraDiProva
 * builds.
 */
package it.zallavo.entrate.sco.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.VisualRedditi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** I programmi di avvio sul file di esempio: controllo e rapporto, rapporto, contenuto, stampa. */
class AvvioProgrammiTest {

	@TempDir
	Path dir;

	/**
	 * Each test works on its own copy, so every output file lands in the temporary folder and can
	 * be read by name.
	 */
	private Path esempio() throws IOException {
		return Files.copy(Paths.get("examples/RPF18.txt"), dir.resolve("RPF18.txt"));
	}

	private String leggi(String nome) throws IOException {
		// Outputs are read as UTF-8, while the .dgn input below is written as ISO-8859-1.
		return new String(Files.readAllBytes(dir.resolve(nome)), StandardCharsets.UTF_8);
	}

	@Test
	void esempioRiprodotto() throws IOException {
		assertArrayEquals(FornituraDiProva.esempio().bytes(), Files.readAllBytes(Paths.get("examples/RPF18.txt")));
	}

	@Test
	void controlloERapporto() throws IOException {
		ExecRPF18.main(new String[] { esempio().toString() });
		String wri = leggi("RPF18.wri");
		assertTrue(wri.startsWith("Mod. Redditi PF18 - Procedura di Controllo delle Dichiarazioni\n"), wri);
		// The third declaration starts at record 7 (A, B, C, B, C, S, B). It carries 1018 on RE25
		// (38000 declared, 36000 expected) and 1027 on RP57 column 2 (12000 against 10000).
		assertTrue(wri.contains("Dichiarazione n. 3 - codice fiscale VRDGPP70C15L219K\n"
				+ "  [1018] Valore diverso da quello calcolato - errore bloccante\n"
				+ "      campo RE025001 modulo 1 - dichiarato: 38000 - atteso: 36000 - dichiarazione dal record 7\n"
				+ "  [1027] Valore superiore al massimo consentito - errore bloccante\n"
				+ "      campo RP057002 modulo 1 - dichiarato: 12000 - atteso: 10000"), wri);
		// The S record that follows the second declaration is counted under that declaration's
		// codice fiscale.
		assertTrue(wri.contains("  Studi di settore (BNCLRA85M41F205X): ricevuti 1 record"), wri);
		assertTrue(wri.contains("Dichiarazioni: 3 - scartate: 0 - senza errori: 2 - con segnalazioni: 0 - con errori: 1"));
	}

	/** senza riga di chiusura il modello viene dal record A; con il flag "1" solo i livelli da 14 */
	@Test
	void rapportoDegliErrori() throws Exception {
		// Builds a partial .dgn: a level 4 row on the Z counter, a level 20 row from record 7, a
		// header row 0 with the input path added first, and no closing row.
		Trace trace = new Trace();
		trace.DIA(0, 4, "ZZZZZZZZZZZZZZZZ", "1018", "XXZ03", 5, 2);
		trace.setStartRec(7);
		trace.DIA(0, 20, "VRDGPP70C15L219K", "1079", "", "", "");
		List<String> righe = new ArrayList<String>(trace.getRighe());
		righe.add(0, "0****************" + esempio());
		String dgn = Files.write(dir.resolve("parziale.dgn"), righe, StandardCharsets.ISO_8859_1).toString();
		// With flag 1 the level 4 row for 1018 is left out, while 1079 appears with its codice
		// fiscale and starting record.
		VisualRedditi.main(new String[] { dgn, "1" });
		String wri = leggi("parziale.wri");
		assertTrue(wri.startsWith("Mod. Redditi PF18"));
		assertTrue(wri.contains("  [1079] Record della dichiarazione non in ordine: dichiarazione scartata - "
				+ "dichiarazione scartata\n      codice fiscale VRDGPP70C15L219K - dichiarazione dal record 7"), wri);
		assertFalse(wri.contains("[1018]"));
	}

	@Test
	void contenuto() throws IOException {
		ExecContenutoRPF18.main(new String[] { esempio().toString() });
		String testo = leggi("RPF18.contenuto.txt");
		assertTrue(testo.contains("Dichiarazione 3 - codice fiscale VRDGPP70C15L219K\n"), testo);
		// The listing gives each full field code next to its value; B15 and RG001 come from the
		// second declaration.
		assertTrue(testo.contains("  B15              1\n  RG00100100000001 561011\n"), testo);
		assertTrue(testo.contains("  RP05700200000001 12000\n"), testo);
	}

	@Test
	void contenutoDiUnaFornituraDiAltroModello() throws IOException {
		// System.err is swapped for a buffer and restored in finally, so the message can be read
		// and later tests still print to the real stream.
		PrintStream err = System.err;
		ByteArrayOutputStream messaggi = new ByteArrayOutputStream();
		System.setErr(new PrintStream(messaggi, true));
		try {
			ExecContenutoRSP18.main(new String[] { esempio().toString() });
		} finally {
			System.setErr(err);
		}
		assertTrue(messaggi.toString().contains("non e` una fornitura RSP18 ma RPF18"), messaggi.toString());
		// The wrong model stops the run before any listing is written.
		assertFalse(Files.exists(dir.resolve("RPF18.contenuto.txt")));
	}

	@Test
	void stampa() throws IOException {
		ExecStampaRPF18.main(new String[] { esempio().toString() });
		String stampa = leggi("RPF18.stampa.txt");
		// Each declaration starts after a form feed; the RP057 column 2 amount is aligned to the
		// right under the rigo and colonna label.
		assertTrue(stampa.contains("\fModello Redditi RPF 2018 - dichiarazione 3 - codice fiscale VRDGPP70C15L219K\n"), stampa);
		assertTrue(stampa.contains("\nQuadro RP - modulo 1\n  rigo RP057 colonna 001"), stampa);
		assertTrue(stampa.contains("  rigo RP057 colonna 002                12000\n"), stampa);
	}

}
