package it.zallavo.entrate.sco.modRPF2018.web;

import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;

import java.util.ArrayList;
import java.util.List;

/**
 * CostantiWeb
 *
 * I campi che il modello web aggiuntivo azzera o toglie
 * (ControlloDocumento.preliquidaAggiuntivo) e le scelte che ScelteRPF
 * controlla, dalle posizioni di Anagrafica:
 * - scelte8: le scelte dell'otto per mille, da B71 a B83 (prima della
 *   casella "scelta non effettuata" B84);
 * - scelte5: i campi del cinque per mille, da B86 (dopo l'anomalia B85) a
 *   B99 (prima della casella "scelta non effettuata" B100);
 * - scelte2: i campi del due per mille, da B101 a B106 senza la casella
 *   "scelta non effettuata" B105;
 * - blackListQuadriAggiuntivo, blackListCampiRMAggiuntivo: i quadri e le
 *   colonne del quadro RM (quadro+riga+colonna) che il modello aggiuntivo
 *   non porta; il codice non ne nomina nessuno, le liste sono vuote.
 */
public final class CostantiWeb {

	public static final String[] scelte8 = campiB(Anagrafica.primaScelta8_int, Anagrafica.sceltaNonEffettuata8_int - 1, 0);
	public static final String[] scelte5 = campiB(Anagrafica.Anomalia8_int + 1, Anagrafica.sceltaNonEffettuata5_int - 1, 0);
	public static final String[] scelte2 = campiB(Anagrafica.sceltaNonEffettuata5_int + 1, Anagrafica.ultimaSceltaPartiti_int,
			Anagrafica.sceltaNonEffettuata2_int);
	public static final String[] blackListQuadriAggiuntivo = {};
	public static final String[] blackListCampiRMAggiuntivo = {};

	private CostantiWeb() {
	}

	/** i codici "B"+n da primo a ultimo, senza escluso */
	private static String[] campiB(int primo, int ultimo, int escluso) {
		List<String> campi = new ArrayList<String>();
		for (int n = primo; n <= ultimo; n++)
			if (n != escluso)
				campi.add("B" + n);
		return campi.toArray(new String[0]);
	}

}
