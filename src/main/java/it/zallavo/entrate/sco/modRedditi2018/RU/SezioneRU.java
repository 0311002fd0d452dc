package it.zallavo.entrate.sco.modRedditi2018.RU;

import it.zallavo.entrate.sco.common.v2.Information;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.util.Hashtable;

/**
 * SezioneRU
 *
 * Base delle sezioni del quadro RU (crediti d'imposta): ogni modulo e` un
 * credito, con il codice nella prima riga e i suoi importi fino a
 * ultimaRiga. Il tipo di modello (RPF, RSP, RSC, RNC: i primi caratteri di
 * tipoMod) decide i codici ammessi.
 *
 * Righe delle altre sezioni del quadro (la loro posizione non e` nel codice;
 * quella scelta segue la numerazione per sezione di RU404):
 * - righe da primaRigaTrasferitiRU a primaRigaTrasferitiRU+4, in ogni modulo:
 *   elenco dei crediti ceduti, colonna 1 codice fiscale del cessionario,
 *   2 codice credito, 3 natura (solo RSC: 01 ceduto di colonna 1, 02 di
 *   colonna 2 del rigo del credito ceduto), 4 importo;
 * - riga rigaTotaleCreditiCompensazione: totale dei crediti da utilizzare in
 *   compensazione (sezione VI-C), limite dei crediti utilizzati.
 */
public abstract class SezioneRU extends Sezione {

	private static final int COL_CODICE_CEDUTO = 2;
	private static final int COL_NATURA_CEDUTO = 3;
	private static final int COL_IMPORTO_CEDUTO = 4;

	/** importi dei crediti ricevuti, per codice credito */
	protected Hashtable<String, String> codiciRic;
	protected Hashtable<String, String> codiciSezioniPresenti;
	/** livello dei diagnostici da confermare */
	protected int confermaRC;
	protected String tipoMod;
	protected int primaRigaTrasferitiRU = 501;
	protected int rigaTotaleCreditiCompensazione = 603;
	protected String codiceErroreTrasferiti = ERR_DIVERSO;

	public SezioneRU(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC,
			Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.codiciRic = codiciRic;
		this.codiciSezioniPresenti = codiciSezioniPresenti;
		this.confermaRC = confermaRC;
		this.tipoMod = tipoMod;
	}

	protected String getCodice(String quadro, int riga, int colonna, String modulo) {
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + modulo;
	}

	protected boolean isModelloUPF() {
		return tipoMod.startsWith("RPF");
	}

	protected boolean isModelloUSP() {
		return tipoMod.startsWith("RSP");
	}

	protected boolean isModelloUSC() {
		return tipoMod.startsWith("RSC");
	}

	protected boolean isModelloENC() {
		return tipoMod.startsWith("RNC");
	}

	/** le ultime due cifre dell'anno dei modelli (nome delle tabelle R18_...) */
	protected String getAnnoImpostaYY() {
		return Information.ANNO_CORRENTE;
	}

	/** il modello dei messaggi parametrici, es. RSC18 */
	protected String getCodiceModelloCCCYY() {
		return tipoMod.substring(0, 3) + getAnnoImpostaYY();
	}

	/** vero se codice e` tra i codici (falso se l'elenco manca) */
	protected boolean esiste_almeno_un_codice(String[] codici, String codice) {
		if (codici != null)
			for (String c : codici)
				if (c.equals(codice))
					return true;
		return false;
	}

	protected long somma(String[] campi) {
		long somma = 0;
		for (String campo : campi)
			somma += L(campo);
		return somma;
	}

	/** il campo (numero positivo) non deve superare il limite; un limite negativo vale 0 */
	protected void controllaMinoreUgualeNP(String campo, long limite, int livello) {
		controllaMinoreUguale(campo, getValoreSePositivo(limite), livello);
	}

	/** il valore deve essere uguale al controllo; in assistenza il diagnostico e` un avviso */
	protected void valoreUgualeRispettoAlControlloConWarning(int livello, long valore, long controllo, String campoFocus,
			String codiceErrore) {
		if (valore != controllo)
			DIA(true, livello, codiceErrore, campoFocus, String.valueOf(valore), controllo);
	}

	/** vero se nel modulo e` compilata una delle righe da rigaDa a rigaA */
	protected boolean esisteSezioneRU(int rigaDa, int rigaA, String modulo) {
		for (int r = rigaDa; r <= rigaA; r++)
			if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), modulo))
				return true;
		return false;
	}

	/** credito trasferito del codice: la riga del trasferito (primaRiga+9) dei moduli del codice */
	protected long liquidaRUCreditiTrasferiti(String codiceCredito) {
		long totale = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			if (S(getCodice(quadro, primaRiga, 1, mod)).equals(codiceCredito))
				totale += L(getCodice(quadro, primaRiga + 9, 1, mod));
		}
		return totale;
	}

	protected long getSommaCreditiCeduti(String codiceCredito) {
		return getSommaCreditiCeduti(codiceCredito, null, null);
	}

	/**
	 * getSommaCreditiCeduti: somma degli importi dell'elenco dei crediti ceduti
	 * per il codice credito e, se indicata, la natura (altro: sempre null nei
	 * chiamanti, non filtra).
	 */
	protected long getSommaCreditiCeduti(String codiceCredito, String altro, String natura) {
		long somma = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			for (int r = primaRigaTrasferitiRU; r <= primaRigaTrasferitiRU + 4; r++)
				if (S(getCodice(quadro, r, COL_CODICE_CEDUTO, mod)).equals(codiceCredito)
						&& (natura == null || L(getCodice(quadro, r, COL_NATURA_CEDUTO, mod)) == Long.parseLong(natura)))
					somma += L(getCodice(quadro, r, COL_IMPORTO_CEDUTO, mod));
		}
		return somma;
	}

	/** il credito ricevuto deve essere uguale a quello noto per il codice (codiciRic), se c'e` */
	protected void liquidaCIRicevuto(long importo, String campoFocus, String codiceErrore, String codiceCredito) {
		String ricevuto = codiciRic.get(codiceCredito);
		if (ricevuto != null)
			valoreUgualeRispettoAlControlloConWarning(confermaRC, importo, (long) Util.valoreDouble(ricevuto), campoFocus,
					codiceErrore);
	}

	/**
	 * liquidaTotaliDaUtilInCompensazione_SEZ_VI_C: le regole della sezione VI-C
	 * non sono nel codice; i totali dichiarati fanno da limite ai crediti
	 * utilizzati nelle righe dei crediti.
	 */
	protected void liquidaTotaliDaUtilInCompensazione_SEZ_VI_C() {
	}

}
