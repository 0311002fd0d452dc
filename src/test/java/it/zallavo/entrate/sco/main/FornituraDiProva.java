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
 * il record B del modello); main scrive un file di esempio (examples/RPF18.txt,
 * examples/RNC18.txt, examples/RSC18.txt).
 */
public class FornituraDiProva {

	/**
	 * The first three chars of the supply code passed to a(). They choose the record B layout, so
	 * a() must be called before b().
	 */
	String modello = "RPF";
	/**
	 * Records are appended in call order, with no check of their sequence, so tests can build
	 * files out of order.
	 */
	private final ByteArrayOutputStream file = new ByteArrayOutputStream();

	/**
	 * l'esempio: tre dichiarazioni. La prima ha un reddito di lavoro dipendente
	 * (RC) e una spesa di arredo (RP57); la seconda, con gli studi di settore,
	 * un reddito d'impresa in contabilita` semplificata (RG) e un credito
	 * d'imposta usato per l'IRPEF (RU); la terza un reddito di lavoro autonomo
	 * (RE) con il reddito netto sbagliato (RE25, 1018) e una spesa di arredo
	 * oltre il massimo (RP57, 1027).
	 */
	static FornituraDiProva esempio() {
		// The S record follows the second declaration, so z(3, 3, 1) counts 3 B, 3 C and 1 S.
		return new FornituraDiProva().a("RPF18", "RSSMRA80A01H501U")
				.b("RSSMRA80A01H501U").c("RSSMRA80A01H501U", 1, "RC001001=2", "RC001002=1", "RC001003=30000",
						"RC005005=30000", "RC006001=365", "RC010001=5800", "RC010002=400", "RP057001=1",
						"RP057002=8000", "RP057003=800")
				.b("BNCLRA85M41F205X", "15=1").c("BNCLRA85M41F205X", 1, "RG001001=561011", "RG002003=60000",
						"RG012001=60000", "RG015001=25000", "RG024001=25000", "RG025001=35000", "RG031001=35000",
						"RG036001=35000", "RG038001=1", "RU001001=17", "RU005003=3000", "RU007004=1000",
						"RU012001=2000")
				.record('S', "BNCLRA85M41F205X")
				.b("VRDGPP70C15L219K").c("VRDGPP70C15L219K", 1, "RE001001=691011", "RE002002=40000",
						"RE006001=40000", "RE009001=4000", "RE020001=4000", "RE021003=36000", "RE023001=36000",
						"RE025001=38000", "RP057001=1", "RP057002=12000", "RP057003=1200")
				.z(3, 3, 1);
	}

	/** l'esempio RNC18: tre enti, il terzo con l'IRES di RN17 diversa dal 24% del reddito (6443) */
	static FornituraDiProva esempioRNC() {
		// RN001001 = 180 is the sum of RA001 columns 9 and 10 (100 + 80).
		String[] terreni = { "RA001001=100", "RA001003=80", "RA001004=365", "RA001005=100", "RA001009=100",
				"RA001010=80", "RA052009=100", "RA052010=80", "RN001001=180" };
		return new FornituraDiProva().a("RNC18", "RSSMRA80A01H501U")
				.b("80012345678").c("80012345678", 1, ente(180, 43, terreni))
				.b("80087654321").c("80087654321", 1, ente(1050, 252, "RB001001=1000", "RB001002=1", "RB001003=365",
						"RB001004=100", "RB001010=1050", "RB035010=1050", "RN002001=1050"))
				.b("80011112222").c("80011112222", 1, ente(180, 60, terreni))
				.z(3, 3);
	}

	/** i campi dei redditi e quelli del quadro RN con il reddito imponibile e l'IRES indicati */
	private static String[] ente(long reddito, long ires, String... redditi) {
		List<String> campi = new ArrayList<String>(Arrays.asList(redditi));
		// The income goes into three RN fields and the IRES into the next five, so each ente's RN
		// totals agree unless ires is off 24%.
		for (String c : new String[] { "RN013006", "RN016001", "RN017001" })
			campi.add(c + "=" + reddito);
		for (String c : new String[] { "RN017002", "RN019001", "RN021002", "RN028001", "RN034003" })
			campi.add(c + "=" + ires);
		return campi.toArray(new String[0]);
	}

	/** scrive l'esempio del modello che il nome del file indica: RNC18, RSC18, altrimenti RPF18 */
	public static void main(String[] args) throws IOException {
		(args[0].contains("RNC18") ? esempioRNC() : args[0].contains("RSC18") ? esempioRSC() : esempio())
				.scrivi(Paths.get(args[0]));
	}

	/**
	 * Every record is 1900 chars: type at 0, cf left-aligned at 1-16, module at 17-24 only when
	 * above 0 (A and Z pass 0), 'A' at 1897, CR LF at the end.
	 */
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
		// ISO-8859-1 keeps one byte per char, so each record is exactly 1900 bytes.
		byte[] b = new String(record).getBytes(StandardCharsets.ISO_8859_1);
		file.write(b, 0, b.length);
		return this;
	}

	FornituraDiProva a(String codiceFornitura, String cfFornitore) {
		modello = codiceFornitura.substring(0, 3);
		// Fields 3, 4, 5, 7 and 8 of record A: supply code, supplier cf and three fixed flags.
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
		// Fields start at 89 in 24-char slots: an 8-char code, then a 16-char value. The 76th
		// field would end at 1913, past the array.
		int p = 89;
		for (String c : campi) {
			// Codes must be exactly 8 chars followed by '='. A value such as "-100" does not match
			// [0-9]+ and is left-aligned.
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
		// Nine digits per counter from position 15, so B is at 15-23 and C at 24-32, as
		// ControlloFileTest reads them.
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
		// With an income of 10000 the 24% is 2400. The first company's advances of 3000 leave the
		// 600 credit compensated in RX1.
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
		// Every company shares RF1 code 702209 and the income of 10000 in RF63 and RN; the IRES
		// and other fields vary.
		List<String> campi = new ArrayList<String>(Arrays.asList("RF001001=702209", "RF063001=10000",
				"RN001002=10000", "RN006002=10000", "RN006010=10000", "RN008001=10000"));
		for (String c : new String[] { "RN008002", "RN009001", "RN011003", "RN017001" })
			campi.add(c + "=" + ires);
		campi.addAll(Arrays.asList(altri));
		return campi.toArray(new String[0]);
	}

}
