package it.zallavo.entrate.sfe.compilazione.v2;

import it.zallavo.entrate.sco.common.v2.Modello;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.resources.v2.Controlli;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.Campo;

import java.util.Vector;

/**
 * ControlloFormale
 *
 * Controlli formali di un documento del servizio di compilazione contro le
 * tabelle dei formati (Controlli): i campi dei quadri (codice quadro+riga+
 * colonna) e i campi del record B (codice prefisso+numero, es. "XXB15").
 * Un valore che non rispetta formato o lunghezza del suo campo da` il
 * diagnostico 1012 (Modello.ERRORE_FORMATO) con il formato come valore
 * atteso; preliquida riporta i valori alla forma che la liquidazione legge.
 */
public class ControlloFormale {

	private final Trace d;
	private final String cfDichiarante;

	public ControlloFormale(Trace d, String cfDichiarante) {
		this.d = d;
		this.cfDichiarante = cfDichiarante;
	}

	/** verificaFormato: i campi di un quadro; restituisce il livello di errore */
	public int verificaFormato(Vector<Campo> campi, Controlli controlli) {
		int rc = 0;
		for (Campo c : campi)
			rc = verificaFormato(rc, controlli, c.getCodice(), c.getCodiceCompleto(), c.getValore());
		return rc;
	}

	/** verificaFormato: i campi del record con il codice prefisso+numero nella tabella */
	public int verificaFormato(RecordParser record, String[] prefissi, Controlli controlli) {
		int rc = 0;
		for (String prefisso : prefissi)
			for (int n = 1; n < record.getNumeroCampi(); n++)
				rc = verificaFormato(rc, controlli, prefisso + n, prefisso + n, record.getValore(n));
		return rc;
	}

	/**
	 * verificaFormato: un campo (codice nella tabella, campo del
	 * diagnostico); restituisce rc aggravato dall'errore. Senza tabella
	 * nessun controllo.
	 */
	public int verificaFormato(int rc, Controlli controlli, String codice, String campo, String valore) {
		if (controlli == null || controlli.formatoValido(codice, valore))
			return rc;
		return d.DIA(rc, d.getInf().BLOCCANTE_NO_BP, cfDichiarante, Modello.ERRORE_FORMATO, campo, valore,
				controlli.getFormato(codice));
	}

	/**
	 * preliquida: i valori dei campi senza spazi; i numeri (formati NU, NP,
	 * N1..N9) senza segno + ne' zeri iniziali.
	 */
	public void preliquida(Vector<Campo> campi, Controlli controlli) {
		for (Campo c : campi) {
			String v = c.getValore().trim();
			if (controlli.esisteCodice(c.getCodice()) && controlli.getFormato(c.getCodice()).matches("NU|NP|N[1-9]")
					&& v.matches("[+-]?0*[0-9]+([,.][0-9]+)?"))
				v = v.replaceFirst("^\\+", "").replaceFirst("^(-?)0+(?=[0-9])", "$1");
			c.setValore(v);
		}
	}

	/**
	 * preliquida: i valori dei campi del record senza spazi di riempimento
	 * (i codici numerici del record B, es. il codice dello stato, restano
	 * con i loro zeri).
	 */
	public void preliquida(RecordParser record, String[] prefissi, Controlli controlli) {
		for (int n = 1; n < record.getNumeroCampi(); n++)
			record.impostaValore(record.getValore(n).trim(), n);
	}

}
