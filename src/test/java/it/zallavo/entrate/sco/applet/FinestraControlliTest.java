/*
 * Drives the control window of ControlliRedditi18 on a copy of the sample file, and is skipped
 * when no display is available. AControlli2018.init receives the file path before the window is
 * created. parteControllo returns 0 when the check starts and 14 when the supply code is not
 * recognised. The first test polls the window's control field until it turns null, hiding any
 * visible message dialog on each pass. It then checks the report and output files, and checks that
 * the progress thread has ended.
 */
package it.zallavo.entrate.sco.applet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import it.zallavo.entrate.sco.main.ControlliRedditi18;

import java.awt.GraphicsEnvironment;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** La finestra dei controlli: richiede un display (Xvfb in .ci/run). */
class FinestraControlliTest {

	@TempDir
	Path dir;

	@Test
	void controlloDelFileIndicatoAllAvvio() throws Exception {
		// The test is skipped rather than failed on a headless JVM, because building the window
		// needs a display.
		assumeFalse(GraphicsEnvironment.isHeadless());
		Path input = Files.copy(Paths.get("examples/RPF18.txt"), dir.resolve("RPF18.txt"));
		AControlli2018.init(new String[] { input.toString() });
		ControlliRedditi18 finestra = new ControlliRedditi18();
		assertEquals(0, finestra.parteControllo());
		// The thread reference is taken now, while control is running, so that it can be joined at
		// the end.
		Thread barra = finestra.barra;
		Path wri = dir.resolve("RPF18.wri");
		// Waits at most 300 × 100 ms = 30 seconds for control to become null, which is how the end
		// of the check is observed here.
		for (int i = 0; i < 300 && finestra.control != null; i++) {
			if (finestra.dialogMes.isVisible())
				finestra.dialogMes.setVisible(false);
			Thread.sleep(100);
		}
		// The .wri report is read as ISO-8859-1 and must carry diagnostic 1027; the .dgn must
		// exist and the .dcm must not.
		assertTrue(new String(Files.readAllBytes(wri), StandardCharsets.ISO_8859_1).contains("[1027]"));
		assertTrue(Files.exists(dir.resolve("RPF18.dgn")));
		assertFalse(Files.exists(dir.resolve("RPF18.dcm")));
		barra.join(5000);
		assertFalse(barra.isAlive(), "la barra di avanzamento termina con il controllo");
		finestra.dispose();
	}

	@Test
	void codiceFornituraSconosciuto() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless());
		byte[] file = Files.readAllBytes(Paths.get("examples/RPF18.txt"));
		// Writes XYZ18 over the five bytes at offset 15 of the first record, which makes the
		// supply code unknown.
		System.arraycopy("XYZ18".getBytes(StandardCharsets.ISO_8859_1), 0, file, 15, 5);
		Path input = Files.write(dir.resolve("altro.txt"), file);
		AControlli2018.init(new String[] { input.toString() });
		ControlliRedditi18 finestra = new ControlliRedditi18();
		// An unrecognised supply returns 14 and starts no control, so control stays null.
		assertEquals(14, finestra.parteControllo());
		assertTrue(finestra.control == null);
		finestra.dispose();
	}
}
