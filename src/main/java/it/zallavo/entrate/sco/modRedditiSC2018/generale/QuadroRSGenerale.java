package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.time.LocalDate;
import java.time.Year;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.HashSet;
import java.util.Set;

/**
 * QuadroRSGenerale
 *
 * Base del quadro RS del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroRS.
 *
 * La sezione dell'operativita` del quadro RS del modello SC inizia alla riga
 * 116: il reddito minimo RS125 ne e` la decima riga, come RS57 della sezione
 * RS48 del modello NC.
 */
public class QuadroRSGenerale extends LiquidazioneGenerale {

	public QuadroRSGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RS", quadroDaLiquidare);
		this.usaWarning = usaWarning;
		primaRigaOperativita = 116;
	}

	/** valori gia` indicati nei moduli per i campi che non si possono ripetere */
	protected Set<String> codiciUnici = new HashSet<String>();

	/** soggetto operativo (non di comodo), anche per il liquidatore del modello */
	/** il valore del campo non deve essere gia` stato indicato in un altro modulo */
	protected void controllaValoreUnico(boolean usaWarning, String codice, String formato, String codiceErrore,
			int livello, Set<String> codiciUnici) {
		if (doc.esisteCampo(codice) && !codiciUnici.add(codice.substring(0, 8) + S(codice).trim()))
			DIA(livelloWarning(usaWarning, livello), codiceErrore == null ? ERR_NON_AMMESSO : codiceErrore, codice,
					S(codice));
	}

	/** il valore indicato, riferito al campo, non deve essere minore del calcolato */
	protected void controllaMaggioreUguale(boolean usaWarning, String codice, double valore, String formato,
			double calcolato, String codiceErrore, int livello) {
		if (valore < calcolato - 0.001)
			DIA(livelloWarning(usaWarning, livello), codiceErrore == null ? ERR_MINORE : codiceErrore, codice,
					S(codice), Util.format(calcolato));
	}

	/** al piu` uno dei campi (codici di 8 caratteri) del modulo puo` essere compilato */
	protected void controllaCampiAlternativi(boolean usaWarning, String formato, String codiceErrore, int livello,
			String modulo, String... codici) {
		String primo = null;
		for (String codice : codici)
			if (doc.esisteCampo(codice + modulo)) {
				if (primo != null)
					DIA(livelloWarning(usaWarning, livello), codiceErrore, codice + modulo, S(codice + modulo), primo);
				else
					primo = codice + modulo;
			}
	}

	/** almeno uno dei campi (codici di 8 caratteri) del modulo deve essere compilato */
	protected void controllaAlmenoUnCampoPresente(boolean usaWarning, String formato, String codiceErrore,
			int livello, String modulo, String... codici) {
		if (!controllaEsistenzaDiAlmenoUnCampo(modulo, codici))
			DIA(livelloWarning(usaWarning, livello), codiceErrore, codici[0] + modulo, "");
	}

	/**
	 * getNumeroDiGiorniTraDate: i giorni del periodo dalla prima alla seconda
	 * data (ggmmaaaa), estremi compresi; una data non valida e` quella del
	 * periodo d'imposta (DATA_INIZIO, DATA_FINE).
	 */
	protected double getNumeroDiGiorniTraDate(String dataInizio, String dataFine) {
		return ChronoUnit.DAYS.between(data(dataInizio, true), data(dataFine, false)) + 1;
	}

	/** vero se il 29 febbraio cade nel periodo d'imposta (record B campi 62 e 63) */
	protected boolean is29FebbraioInclusoNelPI() {
		LocalDate inizio = data(S("B62"), true), fine = data(S("B63"), false);
		for (int anno = inizio.getYear(); anno <= fine.getYear(); anno++)
			if (Year.isLeap(anno) && !LocalDate.of(anno, 2, 29).isBefore(inizio)
					&& !LocalDate.of(anno, 2, 29).isAfter(fine))
				return true;
		return false;
	}

	private LocalDate data(String data, boolean inizio) {
		DateTimeFormatter ggmmaaaa = DateTimeFormatter.ofPattern("ddMMuuuu");
		try {
			return LocalDate.parse(Util.dateWithoutSlash(data.trim()), ggmmaaaa);
		} catch (DateTimeParseException e) {
			InfRedditi inf = (InfRedditi) d.getInf();
			return LocalDate.parse(inizio ? inf.DATA_INIZIO : inf.DATA_FINE, ggmmaaaa);
		}
	}

}
