package it.zallavo.entrate.sco.common.v2;

import it.zallavo.entrate.sco.liquidatori2018.Inf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Trace
 *
 * Raccoglie i diagnostici di una elaborazione: li scrive nel file dei
 * diagnostici (.dgn) se ne e` indicato il nome, altrimenti li conserva in
 * memoria, e tiene il livello di errore piu` alto.
 *
 * Riga di un diagnostico:
 *   1     '1'
 *   2-17  codice fiscale
 *   18-21 codice del messaggio
 *   22-29 campo (quadro+riga+colonna, o XXB.., XXZ.., XXC)
 *   30-37 modulo del campo
 *   38-53 valore dichiarato
 *   54-69 valore calcolato
 *   70-71 livello
 *   72-80 record di partenza della dichiarazione
 */
public class Trace {

	public static final char TIPO_DIAGNOSTICO = '1';

	private Inf inf = new Inf();
	private String nomeDGN = "";
	private FileOutputStream fileDiagnostici;
	private final Vector<String> righe = new Vector<String>();
	private int rc;
	private int startRec;

	/**
	 * newIstance: imposta le informazioni della liquidazione; il file dei
	 * diagnostici resta quello aperto.
	 */
	public void newIstance(Inf inf) {
		this.inf = inf;
	}

	public Inf getInf() {
		return inf;
	}

	/**
	 * setNomeDGN: apre il file dei diagnostici; "" li conserva in memoria.
	 */
	public void setNomeDGN(String nome) throws FileNotFoundException {
		nomeDGN = nome;
		fileDiagnostici = nome.length() == 0 ? null : new FileOutputStream(nome);
	}

	public String getNomeDGN() {
		return nomeDGN;
	}

	public FileOutputStream getFileDiagnostici() {
		return fileDiagnostici;
	}

	public void setFileDiagnostici(FileOutputStream fileDiagnostici) {
		this.fileDiagnostici = fileDiagnostici;
	}

	/** le righe conservate in memoria */
	public Vector<String> getRighe() {
		return righe;
	}

	public void setStartRec(int startRec) {
		this.startRec = startRec;
	}

	public void azzeraRC() {
		rc = 0;
	}

	public int restituisciRC() {
		return rc;
	}

	/**
	 * scriviDiagnostici: scrive una riga del file dei diagnostici.
	 */
	public void scriviDiagnostici(String riga) {
		if (fileDiagnostici == null) {
			righe.add(riga);
			return;
		}
		try {
			fileDiagnostici.write((riga + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * DIA: scrive un diagnostico e restituisce il maggiore tra il codice di
	 * ritorno ricevuto e il livello del diagnostico.
	 *
	 * @param rc codice di ritorno del chiamante
	 * @param livello livello di errore del diagnostico
	 * @param cf codice fiscale della dichiarazione
	 * @param codice codice del messaggio
	 * @param campo codice del campo
	 * @param valore valore dichiarato
	 * @param atteso valore calcolato
	 */
	public int DIA(int rc, int livello, String cf, String codice, String campo, Object valore, Object atteso) {
		String campo8 = campo.length() > 8 ? campo.substring(0, 8) : campo;
		String modulo = campo.length() > 8 ? campo.substring(8) : "";
		scriviDiagnostici(new StringBuilder().append(TIPO_DIAGNOSTICO).append(Util.formStr(16, cf, 'L'))
				.append(Util.formStr(4, codice, 'L')).append(Util.formStr(8, campo8, 'L'))
				.append(Util.formStr(8, modulo, 'L')).append(Util.formStr(16, testo(valore), 'R'))
				.append(Util.formStr(16, testo(atteso), 'R')).append(Util.formNum(2, livello))
				.append(Util.formNum(9, startRec)).toString());
		this.rc = Util.aggRc(this.rc, livello);
		return Util.aggRc(rc, livello);
	}

	/**
	 * DIA con messaggio parametrico: il file dei diagnostici riporta il
	 * codice non parametrico.
	 */
	public int DIA(int rc, int livello, String cf, String codice, String campo, Object valore, Object atteso,
			String codiceModello, String[] parametri, String codiceNonParametrico) {
		return DIA(rc, livello, cf, codiceNonParametrico, campo, valore, atteso);
	}

	/** il testo di un valore: gli importi interi senza decimali */
	protected static String testo(Object valore) {
		if (valore == null)
			return "";
		if (valore instanceof Double || valore instanceof Float)
			return Util.format(((Number)valore).doubleValue());
		return valore.toString().trim();
	}

}
