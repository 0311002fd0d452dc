package it.zallavo.entrate.sfe.modRedditi2018.compilazione;

import it.zallavo.entrate.sco.common.v2.BaseTelem;
import it.zallavo.entrate.sco.common.v2.Modello;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.Controlli;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.compilazione.v2.ControlloFormale;
import it.zallavo.entrate.sfe.compilazione.v2.DocumentoTelematico;
import it.zallavo.entrate.sfe.compilazione2018.DiagnosticaDocumento;
import it.zallavo.entrate.sfe.diagnostica.v2.DocException;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.DocManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * FileTelematicoRedditi
 *
 * Il file telematico (record di 1900 byte) di un documento del servizio di
 * compilazione, scritto come lo rileggono Modello e ControlloDocumento:
 * - record A: codice fornitura, tipo fornitore (le cifre del tipo web, es.
 *   "WEB01" -> 01), codice fiscale del fornitore, dalla posizione 1698
 *   versione e data del programma (come l'autenticazione di MainRedditi);
 * - record B: i campi "B"+n del documento alle posizioni del tracciato del
 *   modello;
 * - record dei quadri (il primo dei tipi record, C): tipo, codice fiscale,
 *   progressivo modulo, dalla posizione 90 coppie codice (8) + valore (16),
 *   al piu` 75 per record, un modulo dopo l'altro in ordine di codice; un
 *   valore piu` lungo di 16 caratteri continua nelle coppie seguenti dello
 *   stesso record con '+';
 * - record Z: numero dei record B (uno) e dei record di ciascun tipo record,
 *   nell'ordine dei tipi.
 * I campi dei record A, B e Z stanno dove li mettono i tracciati del
 * progetto (BaseTelem); i numeri allineati a destra (i contatori di Z con
 * gli zeri). Prima di scriverli record B e quadri passano i controlli
 * formali (ControlloFormale); un campo "B"+n che il tracciato non ha non
 * puo` essere scritto (1012). Il livello di errore piu` alto e` quello del
 * DocumentoTelematico, i diagnostici sono in getDiagnostica().
 */
public class FileTelematicoRedditi {

	private static final int LUNGHEZZA_RECORD = 1900;
	/** inizio (0-based) delle coppie codice-valore dei record dei quadri */
	private static final int INIZIO_CAMPI = 89;
	private static final int COPPIA = Modello.LUNGHEZZA_CODICE + Modello.LUNGHEZZA_VALORE;
	/** inizio (0-based) di versione e data del programma nel record A */
	private static final int INIZIO_VERSIONE = 1697;

	private final Map<String, String> documento;
	private final String tipoModello;
	private final String anno;
	private final char[] tipiRecord;
	private final String tipoFornitore;
	private final String cfFornitore;
	private final String versioneData;
	private String codiceFornitura;
	private final DiagnosticaDocumento diagnostica = new DiagnosticaDocumento();
	private final ByteArrayOutputStream file = new ByteArrayOutputStream();

	/**
	 * @param tipoModello es. "RPF"
	 * @param anno es. "18"
	 * @param tipiRecord i tipi dei record dei quadri, nell'ordine dei contatori del record Z
	 * @param versioneData versione (6) e data ggmmaaaa del programma
	 */
	public FileTelematicoRedditi(Map<String, String> documento, String tipoModello, String anno, char[] tipiRecord,
			String tipoFornitore, String cfFornitore, String versioneData) {
		this.documento = documento;
		this.tipoModello = tipoModello;
		this.anno = anno;
		this.tipiRecord = tipiRecord;
		this.tipoFornitore = tipoFornitore;
		this.cfFornitore = cfFornitore;
		this.versioneData = versioneData;
		codiceFornitura = tipoModello + anno;
		diagnostica.newIstance(new InfRedditi());
	}

	/** il codice fornitura del record A, se non e` tipoModello+anno */
	public void setCodiceFornitura(String codiceFornitura) {
		this.codiceFornitura = codiceFornitura;
	}

	/** i diagnostici dei controlli formali del documento */
	public DiagnosticaDocumento getDiagnostica() {
		return diagnostica;
	}

	public DocumentoTelematico preparaFileTelematico() throws DocException {
		ContenutoDocumento doc = new DocManager().getContenutoFromMap(documento, codiceFornitura);
		String cf = doc.getCfDichiarante().trim();
		BaseTelem bt = BaseTelem.getInstance();
		Controlli tracciatoB = bt.getRecordBcontrolli(tipoModello, anno);
		Controlli formati = bt.getControlli(tipoModello, anno);
		String[] prefissi = { BaseTelem.RECORD_B };
		Vector<Campo> campi = new Vector<Campo>(doc.getDich().getCampi().values());
		ControlloFormale controllo = new ControlloFormale(diagnostica, cf);
		controllo.verificaFormato(doc.getRecB(), prefissi, tracciatoB);
		controllo.preliquida(doc.getRecB(), prefissi, tracciatoB);
		controllo.verificaFormato(campi, formati);
		controllo.preliquida(campi, formati);

		Controlli tracciato = bt.getRecordAcontrolli();
		char[] a = record('A', "", "");
		campo(a, tracciato, BaseTelem.RECORD_A + 3, codiceFornitura);
		campo(a, tracciato, BaseTelem.RECORD_A + 4, tipoFornitore.replaceAll("[^0-9]", ""));
		campo(a, tracciato, BaseTelem.RECORD_A + 5, cfFornitore);
		Util.formStr(14, versioneData, 'L').getChars(0, 14, a, INIZIO_VERSIONE);
		scrivi(a);

		RecordParser recB = doc.getRecB();
		char[] b = record('B', cf, "");
		for (int n = 1; n < recB.getNumeroCampi(); n++) {
			String valore = recB.getValore(n);
			if (valore.length() == 0)
				continue;
			if (tracciatoB.esisteCodice(BaseTelem.RECORD_B + n))
				campo(b, tracciatoB, BaseTelem.RECORD_B + n, valore);
			else
				diagnostica.DIA(0, diagnostica.getInf().BLOCCANTE_NO_BP, cf, Modello.ERRORE_FORMATO,
						BaseTelem.RECORD_B + n, valore, "");
		}
		scrivi(b);

		int[] contatori = new int[tipiRecord.length + 1];
		contatori[0] = 1;
		contatori[1] = scriviQuadri(campi, cf);
		tracciato = bt.getRecordZcontrolli();
		char[] z = record('Z', "", "");
		for (int k = 0; k < contatori.length; k++) {
			String codice = BaseTelem.RECORD_Z + (3 + k);
			campo(z, tracciato, codice, Util.formNum(tracciato.getLunghezza(codice), contatori[k]));
		}
		scrivi(z);
		return new DocumentoTelematico(file, diagnostica.restituisciRC());
	}

	/**
	 * scriviQuadri: i record dei quadri, un modulo dopo l'altro, i campi in
	 * ordine di codice; restituisce il numero dei record scritti.
	 */
	private int scriviQuadri(Vector<Campo> campi, String cf) {
		Map<String, List<Campo>> moduli = new TreeMap<String, List<Campo>>();
		for (Campo c : campi) {
			if (c.getValore().length() == 0)
				continue;
			if (!moduli.containsKey(c.getModulo()))
				moduli.put(c.getModulo(), new ArrayList<Campo>());
			moduli.get(c.getModulo()).add(c);
		}
		int nRecord = 0;
		for (Map.Entry<String, List<Campo>> modulo : moduli.entrySet()) {
			char[] r = null;
			int coppie = 0;
			for (Campo c : modulo.getValue()) {
				List<String> parti = spezza(c.getValore());
				if (r == null || coppie > 0 && coppie + parti.size() > Modello.NUMERO_CAMPI) {
					if (r != null)
						scrivi(r);
					r = record(tipiRecord[0], cf, modulo.getKey());
					nRecord++;
					coppie = 0;
				}
				for (String parte : parti.subList(0, Math.min(parti.size(), Modello.NUMERO_CAMPI)))
					(c.getCodice() + parte).getChars(0, COPPIA, r, INIZIO_CAMPI + COPPIA * coppie++);
			}
			scrivi(r);
		}
		return nRecord;
	}

	/**
	 * spezza: il valore in coppie di 16 caratteri, i numeri allineati a
	 * destra; oltre i 16 caratteri le coppie seguenti iniziano con '+'.
	 */
	private static List<String> spezza(String valore) {
		List<String> parti = new ArrayList<String>();
		parti.add(Util.formStr(Modello.LUNGHEZZA_VALORE, valore, numerico(valore) ? 'R' : 'L'));
		for (int p = Modello.LUNGHEZZA_VALORE; p < valore.length(); p += Modello.LUNGHEZZA_VALORE - 1)
			parti.add(Util.formStr(Modello.LUNGHEZZA_VALORE, "+" + valore.substring(p), 'L'));
		return parti;
	}

	private static boolean numerico(String valore) {
		return valore.matches("-?[0-9]+([,.][0-9]+)?");
	}

	/** un record vuoto con tipo, codice fiscale e progressivo modulo */
	private static char[] record(char tipo, String cf, String modulo) {
		char[] r = new char[LUNGHEZZA_RECORD];
		Arrays.fill(r, ' ');
		r[0] = tipo;
		Util.formStr(16, cf, 'L').getChars(0, 16, r, 1);
		Util.formStr(8, modulo, 'L').getChars(0, 8, r, 17);
		r[LUNGHEZZA_RECORD - 3] = 'A';
		r[LUNGHEZZA_RECORD - 2] = '\r';
		r[LUNGHEZZA_RECORD - 1] = '\n';
		return r;
	}

	/** il valore alla posizione del campo nel tracciato */
	private static void campo(char[] r, Controlli tracciato, String codice, String valore) {
		int lunghezza = tracciato.getLunghezza(codice);
		Util.formStr(lunghezza, valore, numerico(valore) ? 'R' : 'L').getChars(0, lunghezza, r,
				tracciato.getInizio(codice) - 1);
	}

	private void scrivi(char[] r) {
		byte[] b = new String(r).getBytes(StandardCharsets.ISO_8859_1);
		file.write(b, 0, b.length);
	}

}
