package it.zallavo.entrate.sfe.documento.v2;

import it.zallavo.entrate.sco.common.v2.Util;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Dichiarazione
 *
 * I campi dei quadri di una dichiarazione, per codice di 16 caratteri
 * quadro (2) + riga (3) + colonna (3) + modulo (8). Un campo esiste se il
 * suo valore e` significativo (non vuoto e non uno zero numerico).
 */
public class Dichiarazione {

	private final TreeMap<String, Campo> campi = new TreeMap<String, Campo>();

	/** i campi il cui codice inizia con il prefisso indicato */
	private SortedMap<String, Campo> campiDa(String prefisso) {
		return campi.subMap(prefisso, prefisso + Character.MAX_VALUE);
	}

	private static boolean significativo(Campo c) {
		return Util.isSignificativo(c.getValore());
	}

	private boolean esisteConPrefisso(String prefisso) {
		for (Campo c : campiDa(prefisso).values())
			if (significativo(c))
				return true;
		return false;
	}

	public boolean esisteQuadro(String quadro) {
		return esisteConPrefisso(quadro);
	}

	public boolean esisteQuadroRiga(String quadro, String riga) {
		return esisteConPrefisso(quadro + riga);
	}

	public boolean esisteQuadroRigaModello(String quadro, String riga, String modulo) {
		for (Campo c : campiDa(quadro + riga).values())
			if (c.getModulo().equals(modulo) && significativo(c))
				return true;
		return false;
	}

	/**
	 * esisteQuadroRigaModello: chiave di 13 caratteri quadro+riga+modulo.
	 */
	public boolean esisteQuadroRigaModello(String quadroRigaModulo) {
		return esisteQuadroRigaModello(quadroRigaModulo.substring(0, 2), quadroRigaModulo.substring(2, 5),
				quadroRigaModulo.substring(5));
	}

	public boolean esisteCampo(String codice) {
		Campo c = campi.get(codice);
		return c != null && significativo(c);
	}

	public boolean esisteCampo(String quadro, String riga, String colonna, String modulo) {
		return esisteCampo(quadro + riga + colonna + modulo);
	}

	/** il numero di modulo piu` alto della dichiarazione */
	public int maxModuli() {
		int max = 0;
		for (Campo c : campi.values())
			if (significativo(c))
				max = Math.max(max, numeroModulo(c));
		return max;
	}

	/** il numero di modulo piu` alto del quadro, 0 se il quadro non c'e` */
	public int maxModuliDaQuadro(String quadro) {
		int max = 0;
		for (Campo c : campiDa(quadro).values())
			if (significativo(c))
				max = Math.max(max, numeroModulo(c));
		return max;
	}

	private static int numeroModulo(Campo c) {
		try {
			return Integer.parseInt(c.getModulo().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * prendiValoreCampo: il valore del campo, "0" se il campo non c'e`.
	 */
	public String prendiValoreCampo(String codice) {
		Campo c = campi.get(codice);
		return c == null ? "0" : c.getValore();
	}

	public void scriviValoreCampo(String codice, String valore) {
		Campo c = campi.get(codice);
		if (c == null)
			campi.put(codice, new Campo(codice, valore));
		else
			c.setValore(valore);
	}

	public void scriviValoreCampo(String codice, long valore) {
		scriviValoreCampo(codice, String.valueOf(valore));
	}

	public void eliminaCampo(String codice) {
		campi.remove(codice);
	}

	public void eliminaQuadro(String quadro) {
		campiDa(quadro).clear();
	}

	public void eliminaQuadroRigaColonna(String quadro, String riga, String colonna) {
		eliminaQuadroRigaColonna(quadro + riga + colonna);
	}

	/** elimina la colonna (codice di 8 caratteri) in tutti i moduli */
	public void eliminaQuadroRigaColonna(String codice) {
		campiDa(codice).clear();
	}

	public void eliminaQuadroModuloRiga(String quadro, String modulo, String riga) {
		Iterator<Campo> it = campiDa(quadro + riga).values().iterator();
		while (it.hasNext())
			if (it.next().getModulo().equals(modulo))
				it.remove();
	}

	/** i campi del quadro, gli stessi oggetti della dichiarazione */
	public Vector<Campo> ricavaCampoDaQuadro(String quadro) {
		return new Vector<Campo>(campiDa(quadro).values());
	}

	/**
	 * ricavaCampi: i campi il cui codice corrisponde a quadro+riga+colonna+
	 * modulo, dove '?' vale qualsiasi carattere.
	 */
	public Vector<Campo> ricavaCampi(String quadro, String riga, String colonna, String modulo) {
		String schema = quadro + riga + colonna + modulo;
		Vector<Campo> trovati = new Vector<Campo>();
		for (Campo c : campi.values())
			if (corrisponde(c.getCodiceCompleto(), schema))
				trovati.add(c);
		return trovati;
	}

	private static boolean corrisponde(String codice, String schema) {
		if (codice.length() < schema.length())
			return false;
		for (int i = 0; i < schema.length(); i++)
			if (schema.charAt(i) != '?' && schema.charAt(i) != codice.charAt(i))
				return false;
		return true;
	}

	/** tutti i campi della dichiarazione, in ordine di codice */
	public Map<String, Campo> getCampi() {
		return campi;
	}

}
