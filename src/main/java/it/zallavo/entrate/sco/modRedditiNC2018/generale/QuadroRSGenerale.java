/*
 * Validates and completes quadro RS. For each module it recomputes the RS47 carry-forward from
 * RS44, RS45 and RS46, and makes every RS60 column mandatory once that row holds data. It checks
 * RS84 and RS85 of module 1 against getRendimentoTotAttribuitoCasaMadre. The other blocks are
 * handed, in a fixed order, to Sezione subclasses that share the Trace d and the document doc and
 * run through liquida(). Field codes are the quadro letters, a three-digit row, a three-digit
 * column and an eight-character module suffix like mod1. liquidaCalcolati derives RS121 column 5
 * per module, and postliquida can add an informational message.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneCFC;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2018.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2018.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRedditi2018.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2018.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.SezioneDatiDiBilancio;
import it.zallavo.entrate.sco.modRedditiNC2018.SezionePerditeSncSas;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRSGenerale extends LiquidazioneGenerale {

	int rcAppo;

	@Override
	protected void liquidaComponente() {

		String nMod = "";
		String mod1 = "00000001";
		String codice = "";
		long comodo = 0;
		double calcolato = 0;

		isSoggettoOperativo();

		// nMod is the module number padded by Util.formNum to eight characters, as mod1 is for
		// module 1.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8, indmod);

			inserisciCampo("RS047001" + nMod, 0.0);

			// Crediti esclusi
			codice = "RS045001" + nMod;
			// RS45 may not exceed RS44; a CONFERMA-level 1027 diagnostic reports both values, and
			// RS46 below gets the same bound.
			if (L(codice) > L("RS044001" + nMod))
				DIA(d.getInf().CONFERMA, "1027", codice, S(codice), S("RS044001" + nMod));

			// credito da liquidare
			codice = "RS046001" + nMod;
			if (L(codice) > L("RS044001" + nMod))
				DIA(d.getInf().CONFERMA, "1027", codice, S(codice), S("RS044001" + nMod));

			// riporto successivo
			codice = "RS047001" + nMod;
			// Carry-forward is RS44 minus RS45 minus RS46 passed through sePositivo, e.g. 1000 -
			// 300 - 200 = 500. It is written with inserisciCampo and then compared with what L
			// reads back; a mismatch gives 1018.
			comodo = sePositivo(L("RS044001" + nMod) - L("RS045001" + nMod) - L("RS046001" + nMod));
			inserisciCampo(codice, comodo);
			if (L(codice) != comodo)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
		}

		/***************************************************************************************************
		 *
		 * QUADRO RS - OPERATIVITA
		 *
		 **************************************************************************************************/

		boolean obbligo_operativita = false;

		// Dalle istruzioni
		// I soggetti tenuti alla compilazione sono quelli in contabilita' ordinari che
		// esercitano attivita' d'impresa, anche non esclusivamente, che hanno
		// anche solo uno dei seguenti requisiti:
		// 1. quadro RF o RG compilato:
		// a. se rigo RF40, colonna 2, oppure RF54, colonna 1 e 2, e' indicato un numero
		// di giorni superiore a 29 ma inferiore a 44
		// b. rigo RG (intero prospetto)

		if ((doc.esisteQuadro("RF") || doc.esisteQuadro("RG")) && I("B65") > 29 && I("B65") < 44)
			obbligo_operativita = true;

		// The obligation is set only when quadro RF or RG exists and B65 lies strictly between 29
		// and 44, so 30 or 43 set it while 29 or 44 do not. The section also gets whether B72
		// equals 1.
		Sezione sez = new SezioneOperativita(L("B72") == 1, d, doc, quadro, primaRigaOperativita, obbligo_operativita, false);
		sez.liquida();

		/***************************************************************************************************
		 *
		 * QUADRO RS - CFC
		 *
		 **************************************************************************************************/

		sez = new SezioneCFC(d, doc, getNumMaxMod(), 58, 59);
		sez.liquida();

		/***************************************************************************************************
		 *
		 * QUADRO RS - RIGO RS60
		 *
		 **************************************************************************************************/

		String quadroRiga = "RS060";
		// In each module, any datum in row RS60 makes columns 001 to 004 each mandatory; a row
		// without data is skipped.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8, indmod);
			codice = "RS060001";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice + nMod);
			codice = "RS060002";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice + nMod);
			codice = "RS060003";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice + nMod);
			codice = "RS060004";
			if (isPresenteDatoNelRigo(quadroRiga, nMod))
				controllaCampoObbligatorio(codice + nMod);
		}

		/***************************************************************************************************
		 *
		 * QUADRO RS - CREDITO ABRUZZO E PERDITE SNC/SAS
		 *
		 **************************************************************************************************/

		SezioneCreditoAbruzzo sca = new SezioneCreditoAbruzzo(d, doc, getQuadro(), getNumMaxMod(), 67);
		sca.liquida();

		SezionePerditeSncSas spss = new SezionePerditeSncSas(d, doc, getQuadro(), getNumMaxMod(), 70);
		spss.liquida();

		/***********************************************************************************************
		 * QUADRO RS - CANONE RAI
		 **********************************************************************************************/

		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 81, 82, "B69", usaWarning);
		sez.liquida();

		/***************************************************************************************************
		 *
		 * QUADRO RS - RIGHI RS84 E RS85
		 *
		 **************************************************************************************************/

		//---------- 84004 -----------------------------------
		codiceCampo = "RS084004" + mod1;
		// Column 4 is the yield from RS084002 and RS084007 plus column 3, through sePositivo and
		// round, checked for equality and inserted. For example, a yield of 8000 and RS084003 =
		// 2000 give 10000.
		calcolato = round(sePositivo(getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007")
				+ D("RS084003" + mod1)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);

		//---------- 84005 -----------------------------------
		codiceCampo = "RS084005" + mod1;
		// With B17 equal to 2, column 5 must be empty. Otherwise it is capped by the yield less
		// sePositivo of RN013005 + PN001004 + PN010001 - RS084003, e.g. a yield of 10000 with 4000
		// + 0 + 0 - 1000 gives a cap of 7000.
		if (D("B17") == 2)
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else {
			calcolato = round(sePositivo(getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007")
					- sePositivo(D("RN013005" + mod1) + D("PN001004" + mod1) + D("PN010001" + mod1)
							- D("RS084003" + mod1))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
		}
		
		//---------- 85002 -----------------------------------
		codiceCampo = "RS085002" + mod1;
		// An operative subject whose RS071001 + RS074001 is not above zero only needs column 2
		// between RS085001 and RS085001 plus the yield. Every other case requires it to equal that
		// rounded sum, with diagnostic 6525.
		if (isSoggettoOperativo() && !(D("RS071001" + mod1) + D("RS074001" + mod1) > 0))
			controllaCampoCompresoTra(false, codiceCampo, "NP", null, d.getInf().BLOCCANTE_NO_BP, D("RS085001" + mod1) , D("RS085001" + mod1)
					+ getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007"));
		else
		{
			calcolato = round(sePositivo(D("RS085001" + mod1) + getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6525", d.getInf().BLOCCANTE_NO_BP);
		}
		
		/***************************************************************************************************
		 *
		 * QUADRO RS - DATI DI BILANCIO
		 *
		 **************************************************************************************************/

		sez = new SezioneDatiDiBilancio(d, doc, codice);
		// codice still holds the last value set by the loops above ("RS060004" when at least one
		// module exists), so editing those loops changes what this section receives.
		sez.liquida();

		/***************************************************************************************************
		 *
		 * QUADRO RS - MINUSVALENZE E DIFFERENZE NEGATIVE
		 *
		 **************************************************************************************************/

		sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, quadro, 142);
		sez.liquida();

		/***************************************************************************************************
		 *
		 * QUADRO RS - SPESE EDIFICI ZONE SISMICHE
		 *
		 **************************************************************************************************/

		SezioneSpeseEdificiZoneSismiche seszs = new SezioneSpeseEdificiZoneSismiche(d, doc, quadro, getNumMaxMod(),
				150);
		seszs.liquida();

	}

	/**
	 * usaWarning goes to the inherited field passed on to SezioneCanoneRAI and the RS84 checks,
	 * and it gates warningEccStartupDaRiportare.
	 */
	public QuadroRSGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RS", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	/**
	 * Emits info diagnostic 5346 once, not per field, when usaWarning is on and any listed
	 * module-1 field is non-zero, then calls d.azzeraRC().
	 */
	private void warningEccStartupDaRiportare() {
		if (usaWarning
				&& (L("RS16400100000001") != 0 || L("RS16500200000001") != 0 || L("RS16500300000001") != 0
						|| L("RS16500400000001") != 0 || L("RS16700100000001") != 0 || L("RS16700200000001") != 0
						|| L("RS16700300000001") != 0 || L("RS17100200000001") != 0 || L("RS17200200000001") != 0
						|| L("RS17200300000001") != 0 || L("RS17200400000001") != 0)) {
			DIA(false, d.getInf().INFO, "5346", "", "", "");
			d.azzeraRC();
		}
	}

	@Override
	public void postliquida() {
		if (d.getInf().ASSISTENZA)
			warningEccStartupDaRiportare();
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	/**
	 * calcolato and riga are inherited fields, so their last values stay set after this loop.
	 */
	protected void liquidaCalcolati() {
		String mod = null;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			riga = "121";

			codiceCampo = "RS" + riga + "005" + mod;

			// The cap defaults to 100000; with column 3 present it becomes 60000 scaled by column
			// 4 over column 3, e.g. 50000 over 100000 gives 30000.
			double SOGLIA = 100000;
			if (checkPresente(D("RS" + riga + "003" + mod)))
				SOGLIA = 60000.0 * (D("RS" + riga + "004" + mod) / D("RS" + riga + "003" + mod));

			// Branches are tried in order. Before 2014 with no type, the rate is 55% with the cap;
			// type 1 before 2014, or no type from 2014, gives 65% with the cap. For example,
			// column 4 = 200000 with cap 100000 gives min(110000, 100000) = 100000. A year from
			// 2014 with type 1 matches no branch.
			if (L("RS" + riga + "001" + mod) < 2014 && checkAssente(D("RS" + riga + "002" + mod))
					&& isPresenteDatoNelRigo("RS" + riga, mod)) {
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS" + riga + "001" + mod) < 2014 && D("RS" + riga + "002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
			} else if (L("RS" + riga + "001" + mod) >= 2014 && checkAssente(D("RS" + riga + "002" + mod))) {
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP, true);
			} else if (D("RS" + riga + "002" + mod) == 2) {
				// Types 2 and 3 ignore year and cap: column 5 is only bounded above by 70% or 75%
				// of column 4 through controllaMinoreUguale.
				calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.7));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS" + riga + "002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
			}
		}
	}
}
