/*
 * Liquidates quadro RS module by module, then hands its remaining rows to section and row objects.
 * For each module, preliquidaComponente seeds column 004 of rows 002 to 004 and some RS018 to
 * RS020 cells with zero. liquidaComponente recomputes those column 004 values and checks that rows
 * 021, 022 and 041, when present, carry their mandatory columns. The rc value from the constructor
 * is forwarded to the ACE, start-up, country-communication and grandfathering parts.
 * isSoggettoOperativo, computed from rows RS011 and RS018, supplies the operating flag given to
 * SezioneZoneFrancheUrbane_SP.
 */
package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.RS.DatiBilancio;
import it.zallavo.entrate.sco.modRedditi2018.RS.ProspettoCrediti;
import it.zallavo.entrate.sco.modRedditi2018.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2018.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2018.RS.RigaElementiConoscitivi;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2018.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2018.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2018.ValoriFiscaliSocietaAgricole;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRS extends Quadro {

	/**
	 * Value supplied by the caller and forwarded unchanged to four of the delegated parts;
	 * QuadroRX passes its BLOCCANTE_NO_BP here.
	 */
	int rc;
	
	@Override
	protected void liquidaComponente() {
		String modulo = "";
		long RS002004calc = 0;
		long RS003004calc = 0;
		long RS004004calc = 0;
		// Each module is handled on its own: the module suffix is appended to every field code, so
		// values are never mixed across modules.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			// colonna 4 RS002
			RS002004calc = Math.max(0,
			// col 1
					L("RS002001" + modulo)
					// col 2
							- L("RS002002" + modulo)
							// col 3
							- L("RS002003" + modulo));
			// The value just computed is column 1 minus columns 2 and 3, floored at zero: 1000 -
			// 300 - 200 = 500, while 100 - 300 - 0 gives 0. A read-back mismatch raises blocking
			// 1018; rows 003 and 004 below follow the same rule.
			inserisciCampo("RS002004" + modulo, RS002004calc);
			if (L("RS002004" + modulo) != RS002004calc) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RS002004" + modulo, S("RS002004" + modulo), RS002004calc);
			}

			// colonna 4 RS003
			RS003004calc = Math.max(0,
			// col 1
					L("RS003001" + modulo)
					// col 2
							- L("RS003002" + modulo)
							// col 3
							- L("RS003003" + modulo));
			inserisciCampo("RS003004" + modulo, RS003004calc);
			if (L("RS003004" + modulo) != RS003004calc) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RS003004" + modulo, S("RS003004" + modulo), RS003004calc);
			}

			// colonna 4 RS004
			RS004004calc = Math.max(0,
			// col 1
					L("RS004001" + modulo)
					// col 2
							- L("RS004002" + modulo)
							// col 3
							- L("RS004003" + modulo));
			inserisciCampo("RS004004" + modulo, RS004004calc);
			if (L("RS004004" + modulo) != RS004004calc) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RS004004" + modulo, S("RS004004" + modulo), RS004004calc);
			}


			// Rows 021 and 022 are optional, but a module that has either row must carry both its
			// column 001 and column 002; each missing column raises its own blocking 5142.
			for (int rr = 21; rr <= 22; rr++) {
				String riga = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello("RS" + riga + modulo)) {
					if( !doc.esisteCampo("RS" + riga + "001" + modulo ) )
						DIA(d.getInf().BLOCCANTE_NO_BP, "5142", "RS" + riga + "001" + modulo,"","");
					if( !doc.esisteCampo("RS" + riga + "002" + modulo ) )
						DIA(d.getInf().BLOCCANTE_NO_BP, "5142", "RS" + riga + "002" + modulo,"","");
				}
			}

		}

		// Prospetto delle plusvalenze e sopravvenienze
		Sezione sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, quadro, getNumMaxMod(), 7);
		// After this prospetto, and only in assistance mode, the presence of any of rows 007 to
		// 010 without the RS001 column 001 field of module 1 raises blocking 1016.
		sez.liquida();
		
		// controllo rigo che non deve mancare
		if (d.getInf().ASSISTENZA && (
					doc.dich.esisteQuadroRiga("RS", "007") ||
					doc.dich.esisteQuadroRiga("RS", "008") ||
					doc.dich.esisteQuadroRiga("RS", "009") ||
					doc.dich.esisteQuadroRiga("RS", "010")
			) &&
			!doc.esisteCampo("RS00100100000001" ) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RS00100100000001","");

		// Operativita'
		boolean obbligo_operativita = 
				(	(doc.esisteQuadro("RF")
				|| doc.esisteQuadro("RG")
				|| doc.esisteQuadro("RJ")
				)
				&& (L("B65") != 23 || L("B66") == 8)
				);
		// The obligation computed above holds only when RF, RG or RJ is present and B65 differs
		// from 23 or B66 equals 8. A nonzero B72 sets isImpresaSociale, and both flags go to
		// SezioneOperativita.
		boolean isImpresaSociale = (I("B72") != 0);
		sez = new SezioneOperativita(isImpresaSociale, d, doc, quadro, 11, obbligo_operativita, false, true);
		sez.liquida();
		
		// Ammortamento terreni
		sez = new SezioneAmmortamentoTerreni(d, doc, 24);
		sez.liquida();

		//Valori fiscali per le societa' agricole
		sez = new ValoriFiscaliSocietaAgricole(d, doc, quadro, getNumMaxMod(), 27, 37);
		sez.liquida();
		
		Riga r;
		// Riporto doc in Conservazione
		r = new RigaConservazioneDocumenti(d, doc, quadro, 40, "B28", false);
		r.liquida();
		
		// Row 041 is checked per module: when the row exists, column 001 must be present,
		// otherwise blocking 1016 names that column for the module.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, 41);
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)
					&& !doc.dich.esisteCampo(quadro + riga + "001" + modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modello, "");
		}
		
		// Deduzione ACE
		r = new RigaDeduzioneACESP(d, doc, getQuadro(), 45, getNumMaxMod(), false, rc);
		r.liquida();
		
		// Elementi conoscitivi
		r = new RigaElementiConoscitivi(d, doc, getQuadro(), 46, 13);
		r.liquida();
	
		// Canone RAI
		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod(), 47, 47, "B69", true);
		sez.liquida();
		
		// Prospetto crediti
		sez = new ProspettoCrediti(d, doc, getQuadro(), 48);
		sez.liquida();
		
		// Dati di bilancio
		sez = new DatiBilancio(d, doc, getQuadro(), 97);
		sez.liquida();

		sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, getQuadro(), 118);
		sez.liquida();
		
		// Liquida sezione Start Up
		sez = new SezioneInvestimentiStartUp(d, doc, quadro, getNumMaxMod(), 121, 124, rc);
		sez.liquida();
		
		// isSoggettoOperativo is evaluated here, after SezioneOperativita and the later parts have
		// run, so it reads RS011 and RS018 as they stand at this point.
		sez = new SezioneZoneFrancheUrbane_SP(d, doc, quadro, getNumMaxMod(), 130, 134, isSoggettoOperativo());
		sez.liquida();
		
		sez = new SezioneComunicazioniPaese(d, doc, quadro, 135, rc);
		sez.liquida();
		
		sez = new SezioneGrandfathering(d, doc, quadro, 137, rc);
		sez.liquida();
	}
	
	/**
	 * Indica se il soggetto e' da considerare operativo in base ai dati
	 * del rigo RS011 e del rigo RS018. In assenza dei quadri RF, RG e RJ
	 * il soggetto e' sempre considerato operativo.
	 * 
	 * @return true se il soggetto e' operativo
	 */
	public boolean isSoggettoOperativo() {

		int esclusione = I("RS01100100000001"),
			disapplicazione = I("RS01100200000001");
				
		// condizioneDisappl holds for column 002 codes 2, 3, 7, 8, 9 or 99; e.g. code 8 together
		// with a nonzero column 005 makes the subject operative whatever the other columns hold.
		boolean interpelloReddito = I("RS01100400000001") != 0 && I("RS01100500000001") != 0,
				condizioneDisappl = disapplicazione == 2 || disapplicazione == 3 || (disapplicazione >= 7 && disapplicazione <= 9) || disapplicazione == 99;
				
		// Any one alternative is enough. The last group is skipped entirely when column 003 equals
		// 1. Inside it, the RS018 comparison counts only when column 004 is zero: column 003 at
		// 500 against column 002 at 400 gives true.
		boolean isOperativo = esclusione != 0 ||
				interpelloReddito ||
				(I("RS01100500000001") != 0 && condizioneDisappl) ||
				(I("RS01100300000001") != 1 &&
				(I("RS01100000000001") != 0 ||
				condizioneDisappl ||
				I("RS01100400000001") != 0 ||
				I("RS01100800000001") == 1 ||
				(L("RS01800300000001") >= L("RS01800200000001") && I("RS01100400000001") == 0)));
		
		// false therefore comes back only when every alternative above fails and at least one of
		// RF, RG or RJ exists.
		if (!isOperativo && !(doc.dich.esisteQuadro("RF") || doc.dich.esisteQuadro("RG") || doc.dich.esisteQuadro("RJ")))
			return true;
		
		return isOperativo;

	}
	
	@Override
	protected void preliquidaComponente() {
		String modulo = "";
		// For every module, seeds with 0.0 the column 004 cells that liquidaComponente recomputes,
		// plus RS018 columns 002 and 005, RS019 columns 001 and 004, and RS020 column 001.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);

			// colonna 4 RS002
			inserisciCampo("RS002004" + modulo, 0.0);

			// colonna 4 RS003
			inserisciCampo("RS003004" + modulo, 0.0);

			// colonna 4 RS004
			inserisciCampo("RS004004" + modulo, 0.0);

			inserisciCampo("RS018002" + modulo, 0.0);
			inserisciCampo("RS018005" + modulo, 0.0);
			inserisciCampo("RS019001" + modulo, 0.0);
			inserisciCampo("RS019004" + modulo, 0.0);
			inserisciCampo("RS020001" + modulo, 0.0);
		}
	}
		
	/**
	 * Fixes the quadro code to "RS" and keeps rc for the delegated parts.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RS", quadroDaLiquidare);
		this.rc = rc;
	}
}
