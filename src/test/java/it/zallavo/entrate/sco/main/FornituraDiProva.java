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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Un file telematico scritto con i tracciati del progetto (risorse A, Z e
 * <modello>_B); main scrive il file di esempio (examples/RPF18.txt, RSC18.txt).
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

	/** scrive l'esempio del modello che il nome del file indica (RPF18.txt, RSC18.txt) */
	public static void main(String[] args) throws IOException {
		Path nome = Paths.get(args[0]);
		(nome.getFileName().toString().startsWith("RSC") ? esempioRSC() : esempio()).scrivi(nome);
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

	/**
	 * l'esempio RSC18: tre societa` di capitali; la prima con un reddito di 10000 e acconti oltre l'IRES (credito
	 * di 600 compensato in RX1), la seconda in perdita, la terza con l'IRES di RN8 a 2000 invece del 24% (7206)
	 */
	static FornituraDiProva esempioRSC() {
		return new FornituraDiProva().a("RSC18", "RSSMRA80A01H501U")
				.b("01234567890", "62=01012017", "63=31122017", "86=1")
				.c("01234567890", 1, societa(2400, "RN022002=3000", "RN022006=3000", "RN024001=600", "RX001002=600",
						"RX001005=600"))
				.b("09876543210", "62=01012017", "63=31122017", "86=1")
				.c("09876543210", 1, "RF001001=702209", "RF063001=-5000", "RN002001=5000", "RN005003=5000")
				.b("11223344556", "62=01012017", "63=31122017", "86=1")
				.c("11223344556", 1, societa(2000, "RN023003=2000", "RX001001=2000"))
				.z(3, 3);
	}

	/** i campi RF e RN di una societa` con un reddito di 10000 e l'IRES indicata, piu` gli altri campi */
	private static String[] societa(long ires, String... altri) {
		List<String> campi = new ArrayList<String>(Arrays.asList("RF001001=702209", "RF063001=10000",
				"RN001002=10000", "RN006002=10000", "RN006010=10000", "RN008001=10000"));
		for (String c : new String[] { "RN008002", "RN009001", "RN011003", "RN017001" })
			campi.add(c + "=" + ires);
		campi.addAll(Arrays.asList(altri));
		return campi.toArray(new String[0]);
	}

}
