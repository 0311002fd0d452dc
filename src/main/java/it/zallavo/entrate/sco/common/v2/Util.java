package it.zallavo.entrate.sco.common.v2;

import it.zallavo.entrate.sco.resources.v2.RecordParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Util
 *
 * Funzioni di servizio comuni ai controlli: formattazione di numeri e
 * stringhe a lunghezza fissa, date, importi e codici di ritorno.
 */
public final class Util {

	private Util() {
	}

	/**
	 * aggRc: restituisce il maggiore dei due codici di ritorno.
	 */
	public static int aggRc(int rc, int nuovo) {
		return Math.max(rc, nuovo);
	}

	/**
	 * formNum: numero allineato a destra e riempito di zeri a sinistra.
	 */
	public static String formNum(int len, long n) {
		return formNum(len, String.valueOf(n));
	}

	public static String formNum(int len, String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = s.length(); i < len; i++)
			sb.append('0');
		return sb.append(s).toString();
	}

	/**
	 * formStr: stringa di lunghezza fissa; 'L' allineata a sinistra,
	 * 'R' allineata a destra. Se piu` lunga viene troncata.
	 */
	public static String formStr(int len, String s, char allin) {
		if (s == null)
			s = "";
		if (s.length() >= len)
			return s.substring(0, len);
		StringBuilder blank = new StringBuilder();
		for (int i = s.length(); i < len; i++)
			blank.append(' ');
		return allin == 'R' ? blank + s : s + blank;
	}

	/**
	 * cambiaEstensione: sostituisce l'estensione del nome del file,
	 * o la aggiunge se il nome non ne ha.
	 */
	public static String cambiaEstensione(String path, String ext) {
		int sep = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		int punto = path.lastIndexOf('.');
		if (punto > sep)
			return path.substring(0, punto + 1) + ext;
		return path + "." + ext;
	}

	/**
	 * versionWithoutPoint: "1.0.3" diventa "010003".
	 */
	public static String versionWithoutPoint(String versione) {
		StringBuilder sb = new StringBuilder();
		for (String parte : versione.split("\\."))
			sb.append(formNum(2, parte));
		return sb.toString();
	}

	/**
	 * dateWithoutSlash: "07/06/2018" diventa "07062018".
	 */
	public static String dateWithoutSlash(String data) {
		return data.replace("/", "");
	}

	/**
	 * getDataCorrente: la data di oggi nel formato ggmmaaaa.
	 */
	public static String getDataCorrente() {
		return new SimpleDateFormat("ddMMyyyy").format(new Date());
	}

	public static String format(long valore) {
		return String.valueOf(valore);
	}

	/**
	 * format: importo senza decimali se intero, altrimenti con la virgola.
	 */
	public static String format(double valore) {
		if (valore == Math.rint(valore) && !Double.isInfinite(valore))
			return String.valueOf((long) valore);
		return BigDecimal.valueOf(valore).stripTrailingZeros().toPlainString().replace('.', ',');
	}

	/**
	 * arrotondaDecimaliCOBOL: arrotonda per eccesso al numero di decimali
	 * indicato e restituisce il numero con la virgola e i decimali fissi.
	 */
	public static String arrotondaDecimaliCOBOL(String num, int dec) {
		BigDecimal bd = new BigDecimal(num.trim().replace(',', '.')).setScale(dec, RoundingMode.HALF_UP);
		return bd.toPlainString().replace('.', ',');
	}

	/**
	 * aggiungiMigliaia: inserisce il punto ogni tre cifre della parte intera.
	 */
	public static String aggiungiMigliaia(String num) {
		int virgola = num.indexOf(',');
		String intera = virgola < 0 ? num : num.substring(0, virgola);
		String resto = virgola < 0 ? "" : num.substring(virgola);
		String segno = intera.startsWith("-") ? "-" : "";
		intera = intera.substring(segno.length());
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < intera.length(); i++) {
			if (i > 0 && (intera.length() - i) % 3 == 0)
				sb.append('.');
			sb.append(intera.charAt(i));
		}
		return segno + sb + resto;
	}

	public static double arrotondaDecimali(double valore, int dec) {
		return BigDecimal.valueOf(valore).setScale(dec, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * valoreDouble: il valore numerico di un campo (virgola decimale);
	 * vuoto o non numerico vale 0.
	 */
	public static double valoreDouble(String s) {
		if (s == null)
			return 0;
		try {
			return Double.parseDouble(s.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean isNumericoAssoluto(String s) {
		return s != null && s.length() > 0 && s.chars().allMatch(Character::isDigit);
	}

	/**
	 * esisteAlmenoUnCampo: vero se almeno uno dei campi del record e`
	 * valorizzato (non vuoto e non tutto zeri).
	 */
	public static boolean esisteAlmenoUnCampo(RecordParser record, int[] campi) {
		for (int campo : campi)
			if (isSignificativo(record.getValore(campo)))
				return true;
		return false;
	}

	public static boolean esisteAlmenoUnCampo(RecordParser record, int da, int a) {
		for (int campo = da; campo <= a; campo++)
			if (isSignificativo(record.getValore(campo)))
				return true;
		return false;
	}

	/**
	 * isSignificativo: un valore e` significativo se non e` vuoto e non e`
	 * uno zero numerico.
	 */
	public static boolean isSignificativo(String valore) {
		if (valore == null || valore.trim().length() == 0)
			return false;
		String v = valore.trim().replace(',', '.');
		if (v.matches("[+-]?[0-9]*\\.?[0-9]*"))
			return valoreDouble(v) != 0;
		return true;
	}

	/**
	 * aaaammgg: una data ggmmaaaa (o gg/mm/aaaa) nella forma confrontabile
	 * aaaammgg; null se non e` una data.
	 */
	private static String aaaammgg(String data) {
		if (data == null)
			return null;
		String d = dateWithoutSlash(data.trim());
		if (d.length() != 8 || !isNumericoAssoluto(d))
			return null;
		return d.substring(4) + d.substring(2, 4) + d.substring(0, 2);
	}

	public static boolean isData1compresatraData2eData3(String d1, String d2, String d3) {
		String a = aaaammgg(d1), b = aaaammgg(d2), c = aaaammgg(d3);
		return a != null && b != null && c != null && b.compareTo(a) <= 0 && a.compareTo(c) <= 0;
	}

	public static boolean isData1minoreUgualeData2(String d1, String d2) {
		String a = aaaammgg(d1), b = aaaammgg(d2);
		return a != null && b != null && a.compareTo(b) <= 0;
	}

	/**
	 * confrontaDate: confronto di due date ggmmaaaa; 0 se una non e` valida.
	 */
	public static int confrontaDate(String d1, String d2) {
		String a = aaaammgg(d1), b = aaaammgg(d2);
		return a == null || b == null ? 0 : a.compareTo(b);
	}

	/**
	 * normalizeMap: copia della mappa con i valori senza spazi, senza i
	 * campi vuoti.
	 */
	public static Map<String, String> normalizeMap(Map<String, String> mappa) {
		Map<String, String> normalizzata = new HashMap<String, String>();
		for (Map.Entry<String, String> e : mappa.entrySet())
			if (e.getValue() != null && e.getValue().trim().length() > 0)
				normalizzata.put(e.getKey(), e.getValue().trim());
		return normalizzata;
	}

	/**
	 * accorciaFrase: riduce la frase entro max caratteri abbreviando a n
	 * caratteri le parole piu` lunghe, poi troncando.
	 */
	public static String accorciaFrase(String frase, int max, int n) {
		if (frase == null || frase.length() <= max)
			return frase;
		String[] parole = frase.split(" ");
		for (int i = 0; i < parole.length && String.join(" ", parole).length() > max; i++)
			if (parole[i].length() > n)
				parole[i] = parole[i].substring(0, n) + ".";
		String ridotta = String.join(" ", parole);
		return ridotta.length() > max ? ridotta.substring(0, max) : ridotta;
	}
}
