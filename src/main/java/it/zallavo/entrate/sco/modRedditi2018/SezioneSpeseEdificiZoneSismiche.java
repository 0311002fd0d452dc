package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Checks the seismic-zone building expense rows of each module and fills in the derived totals.
 */
public class SezioneSpeseEdificiZoneSismiche extends LiquidazioneGenerale {

	// ************ CLASSE PER I QUADRI **********************************

	public SezioneSpeseEdificiZoneSismiche(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	@Override
	protected void preliquidaComponente() {
	}

	@Override
	protected void liquidaComponente() {

		long valoreCampo = 0;
		String[] arrayCodColonne; // codici delle colonne da controllare
		String codice, numOrdineImmobile, condominio, codiceQR;
		boolean esisteCodImmobile;
		String mod, modulo, nRiga, nRiga1, nRiga2, nRiga5;
		String[] arrayCodCampiConduttore;
		String[] arrayCodCampiObbligatori;

		arrayCodColonne = null;
		arrayCodCampiConduttore = null;
		arrayCodCampiObbligatori = null;
		condominio = null;
		numOrdineImmobile = null;
		codice = null;
		codiceQR = null;
		esisteCodImmobile = false;

		// Costruzione codici campi principali
		nRiga = Util.formNum(3, primaRiga);
		nRiga1 = Util.formNum(3, primaRiga + 1);
		nRiga2 = Util.formNum(3, primaRiga + 2);
		nRiga5 = Util.formNum(3, primaRiga + 5);

		// Ciclo sui moduli del quadro
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			modulo = Util.formNum(8, indmod);
			controllaEdificiInZoneSismiche(modulo);

			// Runs for rows primaRiga + 3 and primaRiga + 4 only.
			for (int i = 3; i < 5; i++) {
				controllaRistrutturazioneEdilizia(nRiga, nRiga1, getRiga(primaRiga + i), modulo);
			}

			// Numero d'ordine dell'immobile del rigo primaRiga + 5

			numOrdineImmobile = quadro + nRiga5 + "001" + modulo;

			if (isPresenteDatoNelRigo(quadro + nRiga5, modulo)) {

				if (!doc.dich.esisteCampo(numOrdineImmobile))
					DIA(d.getInf().CONFERMA, "1811", numOrdineImmobile, "", "");

				valoreCampo = L(numOrdineImmobile);

				// il numero d'ordine deve comparire nella colonna 009 dei primi due righi di un modulo
				esisteCodImmobile = false;
				// Unlike the rows checked in controllaRistrutturazioneEdilizia, the order number
				// on row primaRiga + 5 may match column 009 of the first two rows in any module,
				// not just its own.
				for (int indmodulo = 1; indmodulo <= getNumMaxMod(); indmodulo++) {
					mod = Util.formNum(8, indmodulo);
					if (L(quadro + nRiga + "009" + mod) == valoreCampo
							|| L(quadro + nRiga1 + "009" + mod) == valoreCampo) {
						esisteCodImmobile = true;
					}
				}
				if (!esisteCodImmobile)
					DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");

			} // END CHECK ISPRESENTEDATONELRIGO

			// Controllo se casella condominio specificata
			condominio = quadro + nRiga5 + "002" + modulo;
			// Row primaRiga + 5 uses columns A05/B05 where the rows checked in
			// controllaRistrutturazioneEdilizia use 005 and A08/B08.
			arrayCodColonne = new String[] { "003", "004", "A05", "B05", "006", "007", "008", "009" };

			controllaCasellaCondominio(condominio, modulo, arrayCodColonne);

			// Dati del conduttore
			// CAMPI FACOLTATIVI
			codiceQR = quadro + nRiga5;
			// B05 counts as a filled field that makes the others required, but is not itself
			// required.
			arrayCodCampiConduttore = new String[] { codiceQR + "003", codiceQR + "004", codiceQR + "A05",
					codiceQR + "B05", codiceQR + "006" };
			// CAMPI OBBLIGATORI se ho compilato anche solo un campo dei precedenti
			arrayCodCampiObbligatori = new String[] { codiceQR + "003", codiceQR + "004", codiceQR + "A05",
					codiceQR + "006" };

			controllaDatiConduttore(modulo, arrayCodCampiObbligatori, arrayCodCampiConduttore);

			// CAMPI OBBLIGATORI se ho compilato anche solo uno di essi
			arrayCodColonne = new String[] { codiceQR + "007", codiceQR + "008", codiceQR + "009" };

			controllaCampiObbligatoriSePresenteAlmenoUnCampo(modulo, arrayCodColonne);

		} // FINE CICLO MODULI


		
		/**
		 * Somma della colonna 008 dei primi due righi su tutti i moduli
		 */

		codice = quadro + nRiga2 + "001" + "00000001";
		// The total over every module is written only to module 00000001. It is inserted before it
		// is checked.
		String[] campiDaSommare = { quadro + nRiga + "008", quadro + nRiga1 + "008" };
		long somma = sommaCampiSuTuttiIModuli(getNumMaxMod(), campiDaSommare);
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);

	}

	/**
	 * Does nothing for an empty row, so a blank row raises no mandatory-field errors.
	 */
	private void controllaRistrutturazioneEdilizia(String nRiga, String nRiga1, String nRiga3, String modulo) {

		long valoreCampo;
		String numOrdineImmobile;
		String condominio, codComune;
		String[] codiciCampo;
		String[] arrayCodColonne; // codici delle colonne da controllare

// Verifico se il rigo e' compilato
		
		if (!isPresenteDatoNelRigo(quadro + nRiga3, modulo))
			return;
		
// Il CONTROLLO PASSA SOLO in caso di dato presente nel rigo
		
		/**
		 * Numero d'ordine dell'immobile - CAMPO OBBLIGATORIO
		 */
		// -----------------------------------------------
		// controllo
		controllaCampoObbligatorioSePresenteDatoNelRigo(quadro + nRiga3 + "001", quadro + nRiga3, modulo);

		numOrdineImmobile = quadro + nRiga3 + "001" + modulo;
		// A zero or missing number is reported only by the mandatory check above. The match is
		// looked for only in this same module.
		valoreCampo = L(numOrdineImmobile);
		// se 0 non controllare
		if (valoreCampo != 0) {

			// il numero d'ordine deve comparire nella colonna 009 dei primi due righi del modulo
			if (L(quadro + nRiga + "009" + modulo) != valoreCampo
					&& L(quadro + nRiga1 + "009" + modulo) != valoreCampo) {
				DIA(d.getInf().CONFERMA, "3611", numOrdineImmobile, "", "");

			}
		}
		/**
		 * Controllo se casella condominio specificata
		 */
		condominio = quadro + nRiga3 + "002" + modulo;
		{
			arrayCodColonne = new String[] { "003", "004", "005", "006", "007", "A08", "B08", "009" };
			this.controllaCasellaCondominio(condominio, modulo, arrayCodColonne);
		}

		// Codice comune, colonna 003
		codComune = quadro + nRiga3 + "003" + modulo;

		// CONTROLLI SOLO SE LA CASELLA CONDOMINIO NON E' SPECIFICATA
		if (L(condominio) == 0) {
			// The municipality code is required and validated only while the condominium box is
			// zero.
			this.controllaCampoObbligatorio(codComune);
			this.controllaCodiceComune(codComune);
		}

		// campi obbligatori se la casella condominio non e' barrata
		codiciCampo = new String[] { quadro + nRiga3 + "004" + modulo, quadro + nRiga3 + "007" + modulo,
				quadro + nRiga3 + "A08" + modulo };
		this.controllaDatiObblSENonEBarrataLaCasella(condominio, codiciCampo);

	}

	/**
	 * Rows 150 and 151 always use the "RS" prefix, whatever the quadro is. codiceCampo is
	 * reassigned before each group of checks, so each group targets the column it was last set to.
	 */
	private void controllaEdificiInZoneSismiche(String modulo) {

		double importo;

		/**
		 * Controlli sui righi delle spese per edifici in zone sismiche
		 */

		// Controllare campi righi 150, 151
		for (rigaI = 150; rigaI <= 151; rigaI++) {
			// costruzione riga e codice campo
			riga = getRiga(rigaI);
			codiceCampo = "RS" + riga + "001" + modulo;
			if (isPresenteDatoNelRigo("RS" + riga, modulo)) {// controllo del contenuto in caso di ciclo
				controllaCampoDiversoDa(false, codiceCampo, "DA", 0.0, "1016", d.getInf().BLOCCANTE_NO_BP);
			}

			// When B63 equals 31/12/2017, year 2018 is rejected.
			if (data1UgualeAData2(S("B63"), "31/12/2017")) {
				controllaCampoDiversoDa(false, codiceCampo, "DA", 2018.0, "1020", d.getInf().BLOCCANTE_NO_BP);
			}

			// Se anno < 2017 campo vuoto, se anno = 2017 valori da 1 a 6
			codiceCampo = "RS" + riga + "002" + modulo;
			// Column 002 must be zero for years before 2017 and 1 to 6 for 2017. Other years get
			// no range check here.
			if (L("RS" + riga + "001" + modulo) < 2017) {
				controllaUguaglianza(false, codiceCampo, "N1", 0.0, "1812", d.getInf().BLOCCANTE_NO_BP);

			} else if (L("RS" + riga + "001" + modulo) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 1, 2, 3,
						4, 5, 6);
			}

			// Campo * controllo
			codiceCampo = "RS" + riga + "005" + modulo;
			// codiceCampo is still column 005 for the check against column 004 below.
			if (isPresenteDatoNelRigo("RS" + riga, modulo)) {
				controllaCampoDiversoDa(false, codiceCampo, "NP", 0.0, "1016", d.getInf().BLOCCANTE_NO_BP);
			}

			// La colonna 005 non deve superare la colonna 004
			if (checkPresente(D("RS" + riga + "004" + modulo))) {

				// valorizzo importo
				importo = round(sePositivo(D("RS" + riga + "004" + modulo)));
				controllaMinoreUguale(false, codiceCampo, "NP", importo, "3612", d.getInf().BLOCCANTE_NO_BP);

			}

			// -------------------------------------------------------------------------
			// CALCOLO
			codiceCampo = "RS" + riga + "006" + modulo;

			// ALIQUOTA is reset for each row so a rate from row 150 never carries into row 151.
			// Years before 2017 keep 0.65, and so does any column 002 value not listed. From 2017
			// on, codes 7 and 8 are range-checked only for 2017, so they can reach 0.80 or 0.85 in
			// other years.
			ALIQUOTA = 0.65;
			if (L("RS" + riga + "001" + modulo) >= 2017 && checkAssente(D("RS" + riga + "002" + modulo)))
				ALIQUOTA = 0.50;
			else if (L("RS" + riga + "001" + modulo) >= 2017 && D("RS" + riga + "002" + modulo) == 1)
				ALIQUOTA = 0.70;
			else if (L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 2 || D("RS" + riga + "002" + modulo) == 5))
				ALIQUOTA = 0.75;
			else if (L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 3 || D("RS" + riga + "002" + modulo) == 7))
				ALIQUOTA = 0.80;
			else if (L("RS" + riga + "001" + modulo) >= 2017
					&& (D("RS" + riga + "002" + modulo) == 4 || D("RS" + riga + "002" + modulo) == 6
							|| D("RS" + riga + "002" + modulo) == 8))
				ALIQUOTA = 0.85;

			// For 2018 there is no cap: 10000 in column 005 at 0.85 gives 8500.
			if (L("RS" + riga + "001" + modulo) == 2018) {

				importo = round(sePositivo(D("RS" + riga + "005" + modulo) * ALIQUOTA));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", importo, "1020", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS" + riga + "001" + modulo) != 2018 && checkPresente(D("RS" + riga + "004" + modulo))) {
				// Caps column 005 at its share of 96000 in proportion to column 004. For example,
				// 30000 out of 120000 gives 24000, and at 0.65 that is 15600. This branch runs
				// only when column 004 is present, because it divides by it.
				importo = round(
						sePositivo(min(D("RS" + riga + "005" + modulo), 96000 * D("RS" + riga + "005" + modulo)
								/ D("RS" + riga + "004" + modulo)) * ALIQUOTA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", importo, "1020", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else {
				// With no column 004 the cap is a flat 96000. For example, 100000 at 0.50 gives
				// 48000.
				importo = round(sePositivo(min(D("RS" + riga + "005" + modulo), 96000) * ALIQUOTA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", importo, "1020", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			// -------------------------------------------------------------------------
			// Numero rata in base all'anno e alla data B63

			codiceCampo = "RS" + riga + "007" + modulo;
			// For 2013 to 2017, a B63 later than 31/12/2017 allows two consecutive instalment
			// numbers, for example 5 or 6 for 2013. A B63 equal to that date forces the lower one.
			// Other years or B63 values get no check, except 2018, which is always 1.
			if (L("RS" + riga + "001" + modulo) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2017")) {

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 5, 6);

			} else if (L("RS" + riga + "001" + modulo) == 2013 && data1UgualeAData2(S("B63"), "31/12/2017"))
				controllaUguaglianzaEIns(false, codiceCampo, "NP", 5.0, "1020", d.getInf().BLOCCANTE_NO_BP);

			else if (L("RS" + riga + "001" + modulo) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2017"))

				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 4, 5);
			else if (L("RS" + riga + "001" + modulo) == 2014 && data1UgualeAData2(S("B63"), "31/12/2017"))
				controllaUguaglianzaEIns(false, codiceCampo, "NP", 4.0, "1020", d.getInf().BLOCCANTE_NO_BP);
			else if (L("RS" + riga + "001" + modulo) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 3, 4);
			else if (L("RS" + riga + "001" + modulo) == 2015 && data1UgualeAData2(S("B63"), "31/12/2017"))
				controllaUguaglianzaEIns(false, codiceCampo, "NP", 3.0, "1020", d.getInf().BLOCCANTE_NO_BP);
			else if (L("RS" + riga + "001" + modulo) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 2, 3);
			else if (L("RS" + riga + "001" + modulo) == 2016 && data1UgualeAData2(S("B63"), "31/12/2017"))
				controllaUguaglianzaEIns(false, codiceCampo, "NP", 2.0, "1020", d.getInf().BLOCCANTE_NO_BP);
			else if (L("RS" + riga + "001" + modulo) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "1020", d.getInf().BLOCCANTE_NO_BP, 1, 2);
			else if (L("RS" + riga + "001" + modulo) == 2017 && data1UgualeAData2(S("B63"), "31/12/2017"))
				controllaUguaglianzaEIns(false, codiceCampo, "NP", 1.0, "1020", d.getInf().BLOCCANTE_NO_BP);
			else if (L("RS" + riga + "001" + modulo) == 2018) {
				controllaUguaglianzaEIns(false, codiceCampo, "NP", 1.0, "1020", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS" + riga + "008" + modulo;
			// Se anno < 2017 o anno = 2018 N. Rate 10
			double NUM_RATE = 5;
			// Ten instalments for years before 2017 and for 2018. Five for 2017 and for anything
			// later than 2018.
			if (L("RS" + riga + "001" + modulo) < 2017 || L("RS" + riga + "001" + modulo) == 2018)
				NUM_RATE = 10;
			// Reads column 006 as set by the calculation above, so that step must stay first. For
			// example, 15600 over 10 gives 1560.
			importo = round(sePositivo(D("RS" + riga + "006" + modulo) / NUM_RATE));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", importo, "7375", d.getInf().BLOCCANTE_NO_BP, true);
		}

	}

	/**
	 * A box with any nonzero value exempts every listed field.
	 */
	protected void controllaDatiObblSENonEBarrataLaCasella(String codiceCasella, String... codiciCampi) {

		if (L(codiceCasella) == 0) {
			// Campi obbligatori solo se non e' barrata la casella
			for (String codiceCampo : codiciCampi)
				controllaCampoObbligatorio(codiceCampo);
		} else
			return; // esco

	}

	/**
	 * Controlla se una casella e' stata compilata, se cosi' allora alcune colonne
	 * devono essere vuote
	 * 
	 * @param condominio         codice della casella condominio
	 * @param modulo             codice del modulo
	 * @param arrayCodiciColonne array dei codici delle colonne che devono essere
	 *                           vuote se la casella e' compilata
	 */
	protected void controllaCasellaCondominio(String condominio, String modulo, String... arrayCodiciColonne) {

		// The first five characters of condominio are taken as the quadro-and-row prefix. A
		// shorter code throws.
		String codice = null;

		// ricostruisco il codice del rigo
		String quadroRiga = condominio.substring(0, 5);

		// controllo se casella e' stata compilata
		if (doc.dich.esisteCampo(condominio)) {
			// The box only needs to exist; its value is not read here. Each filled column gets its
			// own 1660 message.
			for (int c = 0; c < arrayCodiciColonne.length; c++) {
				// per ogni colonna nell'array controllo se e' vuota, in caso di errore aggiungo
				// un DIA
				codice = quadroRiga + arrayCodiciColonne[c] + modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1660", codice, "");

			}

		}
	}

	protected void controllaDatiConduttore(String modulo,
			String[] arrayDatiObbligatori,
			String... arrayCodiciCampoConduttore) {

		// If none of these fields is filled, no mandatory field is checked.
		boolean esisteCampo = controllaEsistenzaDiAlmenoUnCampo(modulo, arrayCodiciCampoConduttore);

		// se compilato almeno un campo, i campi obbligatori devono essere presenti
		if (esisteCampo) {
			controllaCampiObbligatori(modulo, arrayDatiObbligatori);
		}
	}

}
