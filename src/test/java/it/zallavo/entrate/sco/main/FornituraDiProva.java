package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common.v2.BaseTelem;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.resources.v2.Controlli;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Un file telematico RPF18 scritto con i tracciati del progetto (risorse A,
 * Z e RPF18_B); main scrive il file di esempio (examples/RPF18.txt).
 */
public class FornituraDiProva {

	String modello = "RPF";
	private final ByteArrayOutputStream file = new ByteArrayOutputStream();

	/** l'esempio: tre dichiarazioni, la terza con una spesa di arredo oltre il massimo (1027) */
	static FornituraDiProva esempio() {
		return new FornituraDiProva().a("RPF18", "RSSMRA80A01H501U")
				.b("RSSMRA80A01H501U").c("RSSMRA80A01H501U", 1, "RP057001=1", "RP057002=8000", "RP057003=800")
				.b("BNCLRA85M41F205X", "15=1").c("BNCLRA85M41F205X", 1, "RG001001=561011").record('S', "BNCLRA85M41F205X")
				.b("VRDGPP70C15L219K").c("VRDGPP70C15L219K", 1, "RP057001=1", "RP057002=12000", "RP057003=1200")
				.z(3, 3, 1);
	}

	public static void main(String[] args) throws IOException {
		esempio().scrivi(Paths.get(args[0]));
	}

	private static char[] vuoto(char tipo, String cf, int modulo) {
		char[] r = new char[1900];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		Util.formStr(16, cf, 'L').getChars(0, 16, r, 1);
		if (modulo > 0)
			Util.formNum(8, modulo).getChars(0, 8, r, 17);
		r[1897] = 'A';
		r[1898] = '\r';
		r[1899] = '\n';
		return r;
	}

	/** i campi "n=valore" del tracciato, alle loro posizioni */
	private static char[] campi(char[] r, Controlli tracciato, String prefisso, String... campi) {
		for (String c : campi) {
			String codice = prefisso + c.substring(0, c.indexOf('=')), valore = c.substring(c.indexOf('=') + 1);
			int lunghezza = tracciato.getLunghezza(codice);
			String v = tracciato.getFormato(codice).matches("N.") ? Util.formNum(lunghezza, valore)
					: Util.formStr(lunghezza, valore, 'L');
			v.getChars(0, lunghezza, r, tracciato.getInizio(codice) - 1);
		}
		return r;
	}

	FornituraDiProva aggiungi(char[] record) {
		byte[] b = new String(record).getBytes(StandardCharsets.ISO_8859_1);
		file.write(b, 0, b.length);
		return this;
	}

	FornituraDiProva a(String codiceFornitura, String cfFornitore) {
		modello = codiceFornitura.substring(0, 3);
		return aggiungi(campi(vuoto('A', "", 0), BaseTelem.getInstance().getRecordAcontrolli(), BaseTelem.RECORD_A,
				"3=" + codiceFornitura, "4=1", "5=" + cfFornitore, "7=1", "8=1"));
	}

	FornituraDiProva b(String cf, String... campi) {
		return aggiungi(campi(vuoto('B', cf, 1), BaseTelem.getInstance().getRecordBcontrolli(modello, "18"),
				BaseTelem.RECORD_B, campi));
	}

	/** un record C: campi "codice=valore", i numeri allineati a destra */
	FornituraDiProva c(String cf, int modulo, String... campi) {
		char[] r = vuoto('C', cf, modulo);
		int p = 89;
		for (String c : campi) {
			String valore = c.substring(9);
			(c.substring(0, 8) + Util.formStr(16, valore, valore.matches("[0-9]+") ? 'R' : 'L')).getChars(0, 24, r, p);
			p += 24;
		}
		return aggiungi(r);
	}

	FornituraDiProva record(char tipo, String cf) {
		return aggiungi(vuoto(tipo, cf, 1));
	}

	/** record Z con i contatori dei record B, C, S, T, U, X */
	FornituraDiProva z(int... contatori) {
		char[] r = vuoto('Z', "", 0);
		for (int i = 0; i < contatori.length; i++)
			Util.formNum(9, contatori[i]).getChars(0, 9, r, 15 + 9 * i);
		return aggiungi(r);
	}

	byte[] bytes() {
		return file.toByteArray();
	}

	Path scrivi(Path nome) throws IOException {
		return Files.write(nome, bytes());
	}

}
