package it.zallavo.entrate.sco.common.v2;

import it.zallavo.entrate.sco.resources.v2.Controlli;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.compilazione.v2.ControlloFormale;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Modello
 *
 * Una dichiarazione del file telematico come la vedono i controlli: i
 * record A, B e Z divisi nei campi con i tracciati (BaseTelem), i campi dei
 * quadri letti dai record C, i diagnostici (Trace) e i controlli formali
 * dei record contro le tabelle dei formati (ControlloFormale).
 *
 * Il codice fornitura del modello (es. "RPF18") sono gli ultimi 5
 * caratteri del nome della classe (ModelloRPF18).
 */
public abstract class Modello {

	/** livello delle segnalazioni */
	public static final int CODWARNING = 4;

	/** codice dei diagnostici di formato: valore non ammesso */
	public static final String ERRORE_FORMATO = "1012";

	/** le coppie codice-valore dei record dei quadri */
	public static final int LUNGHEZZA_CODICE = 8;
	public static final int LUNGHEZZA_VALORE = 16;
	public static final int NUMERO_CAMPI = 75;

	protected Trace d = new Trace();
	protected RecordParser recordA = new RecordParser("");
	protected RecordParser recordB = new RecordParser("");
	protected RecordParser recordZ = new RecordParser("");
	protected Dichiarazione dich = new Dichiarazione();
	protected Globali varGlob = new Globali();
	protected String codFiscDichiarante = "";
	protected String codFiscFornitore = "";
	protected int tipoFornitore;
	protected boolean flagConferma;
	protected Controlli controlli;
	protected Controlli controlliB;

	public String getCodiceFornitura() {
		String nome = getClass().getSimpleName();
		return nome.substring(nome.length() - 5);
	}

	public Trace getDiagnostici() {
		return d;
	}

	public void setDiagnostici(Trace d) {
		this.d = d;
	}

	/** il file dei diagnostici; "" li conserva in memoria */
	public void setNomeDGN(String nome) throws FileNotFoundException {
		d.setNomeDGN(nome);
	}

	/** carica le tabelle dei formati del modello (quadri e record B) */
	public void riempiControlli() {
		String cod = getCodiceFornitura();
		controlli = BaseTelem.getInstance().getControlli(cod.substring(0, 3), cod.substring(3));
		controlliB = BaseTelem.getInstance().getRecordBcontrolli(cod.substring(0, 3), cod.substring(3));
	}

	public void setRecordA(RecordParser recordA) {
		this.recordA = recordA;
	}

	public void riempiRecordA() {
		BaseTelem.getInstance().getRecordAcontrolli().riempi(recordA, BaseTelem.RECORD_A);
	}

	public void setRecordB(RecordParser recordB) {
		this.recordB = recordB;
	}

	public RecordParser getRecordB() {
		return recordB;
	}

	/** divide il record B nei campi del tracciato del modello */
	public void riempiRecordB() {
		if (controlliB == null)
			riempiControlli();
		controlliB.riempi(recordB, BaseTelem.RECORD_B);
		codFiscDichiarante = BS(2).trim();
	}

	public void setRecordZ(RecordParser recordZ) {
		this.recordZ = recordZ;
	}

	public void riempiRecordZ() {
		BaseTelem.getInstance().getRecordZcontrolli().riempi(recordZ, BaseTelem.RECORD_Z);
	}

	public void setDichiarazione(Dichiarazione dich) {
		this.dich = dich;
	}

	public Dichiarazione getDichiarazione() {
		return dich;
	}

	public void setVarGlob(Globali varGlob) {
		this.varGlob = varGlob;
	}

	public void setTipoFornitore(int tipoFornitore) {
		this.tipoFornitore = tipoFornitore;
	}

	public void setCodFiscFornitore(String codFiscFornitore) {
		this.codFiscFornitore = codFiscFornitore;
	}

	public void setcodFiscDichiarante(String codFiscDichiarante) {
		this.codFiscDichiarante = codFiscDichiarante;
	}

	public void setFlagConferma(boolean flagConferma) {
		this.flagConferma = flagConferma;
	}

	/**
	 * riempiDichiarazione: carica nella dichiarazione i campi di un record
	 * dei quadri: dalla posizione indicata 75 coppie codice (8) + valore
	 * (16); la chiave del campo e` il codice seguito dal progressivo modulo
	 * del record (posizioni 18-25). Un codice vuoto chiude il record; un
	 * valore che inizia con '+' nella coppia seguente dello stesso codice
	 * continua il valore precedente. Ogni campo viene controllato con la
	 * tabella dei formati.
	 *
	 * @return il livello di errore dei controlli di formato
	 */
	public int riempiDichiarazione(String record, int inizio) {
		String modulo = record.substring(17, 25);
		Map<String, String> campi = new LinkedHashMap<String, String>();
		String ultimo = "";
		int fine = Math.min(record.length(), inizio + NUMERO_CAMPI * (LUNGHEZZA_CODICE + LUNGHEZZA_VALORE));
		for (int p = inizio; p + LUNGHEZZA_CODICE + LUNGHEZZA_VALORE <= fine; p += LUNGHEZZA_CODICE + LUNGHEZZA_VALORE) {
			String codice = record.substring(p, p + LUNGHEZZA_CODICE);
			if (codice.trim().length() == 0)
				break;
			String valore = record.substring(p + LUNGHEZZA_CODICE, p + LUNGHEZZA_CODICE + LUNGHEZZA_VALORE);
			String chiave = codice + modulo;
			if (chiave.equals(ultimo) && valore.startsWith("+"))
				campi.put(chiave, campi.get(chiave) + valore.substring(1));
			else
				campi.put(chiave, valore);
			ultimo = chiave;
		}
		ControlloFormale formale = controlloFormale();
		int rc = 0;
		for (Map.Entry<String, String> c : campi.entrySet()) {
			dich.scriviValoreCampo(c.getKey(), c.getValue().trim());
			rc = formale.verificaFormato(rc, controlli, c.getKey().substring(0, 8), c.getKey(), c.getValue());
		}
		return rc;
	}

	/** i controlli formali con i diagnostici e il codice fiscale della dichiarazione */
	protected ControlloFormale controlloFormale() {
		return new ControlloFormale(d, BS(2));
	}

	/**
	 * controllaFissaB: controlli formali dei campi del record B contro il
	 * tracciato del modello.
	 */
	public int controllaFissaB() {
		if (controlliB == null)
			riempiControlli();
		ControlloFormale formale = controlloFormale();
		int rc = 0;
		for (String codice : controlliB.getCodici())
			rc = formale.verificaFormato(rc, controlliB, codice, codice,
					recordB.getValore(Integer.parseInt(codice.substring(BaseTelem.RECORD_B.length()))));
		return rc;
	}

	/**
	 * preliquidaFissaB: toglie gli spazi di riempimento dai campi del
	 * record B prima della liquidazione.
	 */
	public int preliquidaFissaB() {
		controlloFormale().preliquida(recordB, new String[] { BaseTelem.RECORD_B }, controlliB);
		return 0;
	}

	/**
	 * preliquida: riporta alla forma numerica semplice (senza zeri iniziali
	 * ne' segno +) i valori dei campi numerici dei quadri.
	 */
	public int preliquida() {
		if (controlli != null)
			controlloFormale().preliquida(new Vector<Campo>(dich.getCampi().values()), controlli);
		return 0;
	}

	public int liquidaTRecZ(int[] ctrRecords) {
		return 0;
	}

	public abstract int liquida();

	public abstract void liquidaAssistenza(String quadro, String modulo);

	public boolean isDatiIncoerentiBanchePoste() {
		return false;
	}

	/** campi del record A */
	public String AS(int n) {
		return recordA.getValore(n);
	}

	public int AI(int n) {
		return (int) Util.valoreDouble(AS(n));
	}

	/** campi del record B */
	public String BS(int n) {
		return recordB.getValore(n);
	}

	public int BI(int n) {
		return (int) BL(n);
	}

	public long BL(int n) {
		return (long) Util.valoreDouble(BS(n));
	}

	/** campi del record Z */
	public double ZD(int n) {
		return Util.valoreDouble(recordZ.getValore(n));
	}

	/**
	 * I valori dei campi dei quadri (codice di 16 caratteri) e del record B
	 * ("B"+numero), letti come da ContenutoDocumento: "" o 0 se assenti.
	 */
	public String S(String codice) {
		return documento().S(codice);
	}

	public double D(String codice) {
		return documento().D(codice);
	}

	public long L(String codice) {
		return documento().L(codice);
	}

	public int I(String codice) {
		return documento().I(codice);
	}

	private ContenutoDocumento documento() {
		return new ContenutoDocumento(recordB, dich);
	}

	/** il modulo n di 8 cifre */
	public String mod(int n) {
		return Util.formNum(8, n);
	}

}
