/*
 * Checks the GC section of the document against its own totals, against the matching GN fields and
 * against header dates, and reports each rule with a numbered error code and a severity of
 * BLOCCANTE_NO_BP or CONFERMA. liquidaComponente is the single entry point. It runs
 * liquidaCalcolati, the superclass checks and inizializzaVariabili, then the fixed-code rules,
 * then module loops over getNumMaxMod() for GC016 and for row groups 27–29, 30–34 and 38–40, and
 * finally super.postliquida. Every rule works through inherited fields: codiceCampo names the
 * target field and calcolato holds the bound or expected value, so each pair must be set just
 * before its check call.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroGCGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroGC extends QuadroGCGenerale {
	public QuadroGC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Writes the inherited usaWarning flag itself, after the superclass constructor has
		// received the same value.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		// Delegates unchanged to the superclass.
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// Runs after super.liquidaCalcolati, so the calculation step always ends with a fresh
		// inizializzaVariabili call.
		this.inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		/** PRELIQUIDA CALCOLATI */
		this.liquidaCalcolati();

		// The superclass checks run after liquidaCalcolati and before the second
		// inizializzaVariabili call, so the rules below start from the state that call leaves.
		super.liquidaComponente();

		this.inizializzaVariabili();

		/********************************************************************************************
		 * GC00000200000001 obbligatorio se il quadro GC è presente > d.getInf().BLOCCANTE_NO_BP
		 ********************************************************************************************/
		codiceCampo = "GC00000200000001";
		// Only the presence of the section as a whole triggers this requirement;
		// checkQuadroPresente receives just the section prefix "GC".
		if (checkQuadroPresente("GC")) {
			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		}

		/********************************************************************************************
		 * GC001A0100000001 <= GC001B0100000001 d.getInf().BLOCCANTE_NO_BP Errore 7053
		 ********************************************************************************************/
		codiceCampo = "GC001A0100000001";
		// The upper bound for GC001A0100000001 is GC001B0100000001, passed through sePositivo and
		// round. This rule and the interest total under 7058 use BLOCCANTE_NO_BP, while the GN
		// comparisons in this block only ask for CONFERMA.
		calcolato = round(this.sePositivo((D("GC001B0100000001"))));
		this.controllaMinoreUguale(false, codiceCampo, "NP", this.calcolato, "7053", d.getInf().BLOCCANTE_NO_BP);

		/********************************************************************************************
		 * GC001A0100000001 Totale dei ricavi >= GN001A0100000001 d.getInf().CONFERMA Errore 7054
		 ********************************************************************************************/
		codiceCampo = "GC001A0100000001";
		// Each GN comparison from here on has the same shape: the GN value, passed through
		// sePositivo and round, becomes the lower bound for the GC field with the same row and
		// column part.
		calcolato = round(this.sePositivo((D("GN001A0100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7054", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC001B0100000001 Totale dei compensi >= GN001B0100000001 d.getInf().CONFERMA Errore 7055
		 ********************************************************************************************/
		codiceCampo = "GC001B0100000001";
		calcolato = round(this.sePositivo((D("GN001B0100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7055", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC00300100000001 Interessi deducibili >= GN00300300000001 d.getInf().CONFERMA Errore 7056
		 ********************************************************************************************/
		codiceCampo = "GC00300100000001";
		calcolato = round(this.sePositivo((D("GN00300300000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7056", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC00300200000001 Interessi indeducibili >= GN00300200000001 d.getInf().CONFERMA Errore 7057
		 ********************************************************************************************/
		codiceCampo = "GC00300200000001";
		calcolato = round(this.sePositivo((D("GN00300200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7057", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC00300300000001 Totale interessi passivi = GC00300100000001 + GC00300200000001 d.getInf().BLOCCANTE_NO_BP Errore 7058
		 ********************************************************************************************/
		codiceCampo = "GC00300300000001";
		// Example: deductible interest of 1200 in GC00300100000001 and non-deductible interest of
		// 300 in GC00300200000001 give an expected total of 1500, which controllaUguaglianzaEIns
		// compares with GC00300300000001 under 7058 as a blocking rule.
		calcolato = round(this.sePositivo((D("GC00300100000001") + D("GC00300200000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", this.calcolato, "7058", d.getInf().BLOCCANTE_NO_BP);

		/********************************************************************************************
		 * GC00600100000001 >= GN00600100000001 d.getInf().CONFERMA Errore 7059
		 ********************************************************************************************/
		codiceCampo = "GC00600100000001";
		calcolato = round(this.sePositivo((D("GN00600100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7059", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC00700100000001 Variazioni in aumento >= GN00700100000001 d.getInf().CONFERMA Errore 7060
		 ********************************************************************************************/
		codiceCampo = "GC00700100000001";
		calcolato = round(this.sePositivo((D("GN00700100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7060", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC00800100000001 Variazioni in diminuzione >= GN00800100000001 d.getInf().CONFERMA Errore 7061
		 ********************************************************************************************/
		codiceCampo = "GC00800100000001";
		calcolato = round(this.sePositivo((D("GN00800100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7061", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01000100000001 Eccedenze di interessi passivi di precedenti esercizi >= GN01000100000001 d.getInf().CONFERMA Errore 7062
		 ********************************************************************************************/
		codiceCampo = "GC01000100000001";
		calcolato = round(this.sePositivo((D("GN01000100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7062", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01000100000001 <= GC00700100000001 - GC00800100000001 d.getInf().CONFERMA Errore 7063
		 ********************************************************************************************/
		calcolato = round(this.sePositivo((D("GC00700100000001") - D("GC00800100000001"))));
		this.controllaMinoreUguale(false, codiceCampo, "NP", this.calcolato, "7063", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01100100000001 Eccedenza riportabile = GC00700100000001 - GC00800100000001 - GC01000100000001 Errore 7064, >= GN01100100000001 Errore 7065
		 * d.getInf().CONFERMA
		 ********************************************************************************************/
		codiceCampo = "GC01100100000001";
		// Example: increases of 1000, decreases of 300 and a prior excess of 200 give 1000 - 300 -
		// 200 = 500, which sePositivo and round turn into the expected carry-forward for
		// GC01100100000001 under 7064.
		calcolato = round(this.sePositivo((D("GC00700100000001") - D("GC00800100000001") - D("GC01000100000001"))));
		this.controllaUguaglianzaEIns(false, codiceCampo, "NP", this.calcolato, "7064", d.getInf().CONFERMA);
		// calcolato is overwritten only after the equality check has used it. The same field is
		// then held to the GN01100100000001 lower bound under 7065.
		calcolato = round(this.sePositivo((D("GN01100100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7065", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01500100000001 ROL >= GN01500100000001 d.getInf().CONFERMA Errore 7066
		 ********************************************************************************************/
		codiceCampo = "GC01500100000001";
		calcolato = round(this.sePositivo((D("GN01500100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7066", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01500200000001 >= GN01500200000001 d.getInf().CONFERMA Errore 7067
		 ********************************************************************************************/
		codiceCampo = "GC01500200000001";
		calcolato = round(this.sePositivo((D("GN01500200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7067", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01500300000001 >= GN01500300000001 d.getInf().CONFERMA Errore 7068
		 ********************************************************************************************/
		codiceCampo = "GC01500300000001";
		calcolato = round(this.sePositivo((D("GN01500300000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7068", d.getInf().CONFERMA);

		// Per-module GC016 rules. mod is the inherited field here, not a local, and the later
		// module loops reuse it.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// codiceCampo for each GC016 column is rebuilt from the module suffix on every pass,
			// so each module is checked on its own fields.
			codiceCampo = "GC016001" + mod;
			// 1. L'impresa si trova in contabilità ordinaria a causa del superamento del limite di ricavi?
			if (data1UgualeAData2(S("B63"), "31/12/2017")) {
				// Both branches use 9. When the B63 date equals 31/12/2017, the code in GC016001
				// must differ from 9 (error 7027). For any other B63 value it must equal 9 (error
				// 7028).
				calcolato = 9;
				this.controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7027", d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = 9;
				this.controllaUguaglianzaEIns(false, codiceCampo, "N1", calcolato, "7028", d.getInf().BLOCCANTE_NO_BP);
			}
			// 2A. Anno di acquisizione dei requisiti:
			codiceCampo = "GC016002" + mod;
			// Each code in GC016001 sets a minimum acquisition year for GC016002: 5 needs at least
			// 2012, 6 or 7 need at least 2015, and 8 needs at least 2016. These are separate ifs,
			// but a single value can match only one of them.
			if (D("GC016001" + mod) == 5) {
				calcolato = 2012;
				this.controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("GC016001" + mod) == 6 || D("GC016001" + mod) == 7) {
				calcolato = 2015;
				this.controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("GC016001" + mod) == 8) {
				calcolato = 2016;
				this.controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);
			}
			// Con codice 9 l'anno deve essere 2018
			if (D("GC016001" + mod) == 9) {
				// Code 9 is the only one that fixes the year exactly, through
				// controllaUguaglianzaEIns rather than a minimum.
				calcolato = 2018;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7069", d.getInf().BLOCCANTE_NO_BP);
			}

			// This date rule is independent of the code tests above. With code 9 and B63 equal to
			// 31/12/2017, both the 7069 equality rule and this 7033 difference rule target the
			// same value, 2018.
			if (data1UgualeAData2(S("B63"), "31/12/2017")) {
				calcolato = 2018;
				this.controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
			}

			// 2B. Anno di fuoriuscita dei requisiti:
			codiceCampo = "GC016003" + mod;
			// The acquisition year read through L decides the allowed exit codes in GC016003: 2017
			// allows 0, 2 and 3; 2013 allows 0 and 1; 2018 allows 0, 2, 3 and 4. Any other year,
			// such as 2015, sends the field to controllaAssenzaEIns.
			if (L("GC016002" + mod) == 2017) {
				this.controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[] {
						0,
						2,
						3
				});
			} else if (L("GC016002" + mod) == 2013) {
				this.controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[] {
						0,
						1
				});
			} else if (L("GC016002" + mod) == 2018) {
				this.controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[] {
						0,
						2,
						3,
						4
				});
			} else {
				this.controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			// Rivalutazione beni patrimoniali
			codiceCampo = "GC016005" + mod;
			// GC016005 is held by controllaMinore to GC016004 under 7070 only when GC016004 is
			// present; when it is absent, GC016005 gets no bound here.
			if (checkPresente(D("GC016004" + mod))) {
				this.calcolato = round(this.sePositivo((D("GC016004" + mod))));
				this.controllaMinore(false, codiceCampo, "NP", this.calcolato, "7070", d.getInf().BLOCCANTE_NO_BP);
			}

			// GC016006aa 3A Ai fini del c. 102 art. un. - categoria prevalente (c.115)
			codiceCampo = "GC016006" + mod;
			// Together with the GC016009 rule further down, this ties GC016006 and GC016009 in
			// both directions: either one present makes the other required.
			if (checkPresente(D("GC016009" + mod))) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			// GC016007aa 3B Ai fini della l. 296 - categoria prevalente (c. 305, 306)
			codiceCampo = "GC016007" + mod;
			// The year in GC016006 decides GC016007. A year below 2017 sends it to
			// controllaAssenzaEIns, exactly 2017 allows codes 1 to 6 under 7038, and a later year
			// gets no check from this block.
			if (L("GC016006" + mod) < 2017) {
				this.controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("GC016006" + mod) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP, new int[] {
						1,
						2,
						3,
						4,
						5,
						6
				});
			}

			// GC016009aa Imponibile bonus, obbligatorio se GC016006aa è presente
			codiceCampo = "GC016009" + mod;
			// GC016006 is read through L here, while the reverse rule above tests GC016009 through
			// D.
			if (checkPresente(L("GC016006" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			// Non può superare GC016008aa: d.getInf().BLOCCANTE_NO_BP Errore 7071
			if (checkPresente(D("GC016008" + mod))) {
				this.calcolato = round(this.sePositivo((D("GC016008" + mod))));
				this.controllaMinoreUguale(false, codiceCampo, "NP", this.calcolato, "7071", d.getInf().BLOCCANTE_NO_BP);
			}



		}

		/********************************************************************************************
		 * GC01700100000001 Interessi passivi imputabili a plusvalenze esenti >= GN01700100000001 d.getInf().CONFERMA Errore 7072
		 ********************************************************************************************/
		codiceCampo = "GC01700100000001";
		// Single-field GN comparisons resume after the module loop, with the same lower-bound
		// shape as the earlier block and CONFERMA severity.
		calcolato = round(this.sePositivo((D("GN01700100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7072", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01800100000001 Interessi passivi non dedotti in eccedenza al ROL >= GN01800100000001 d.getInf().CONFERMA Errore 7073
		 ********************************************************************************************/
		codiceCampo = "GC01800100000001";
		calcolato = round(this.sePositivo((D("GN01800100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7073", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01800200000001 >= GN01800200000001 d.getInf().CONFERMA Errore 7074
		 ********************************************************************************************/
		codiceCampo = "GC01800200000001";
		calcolato = round(this.sePositivo((D("GN01800200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7074", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC01900100000001 >= GN01900100000001 d.getInf().CONFERMA Errore 7075
		 ********************************************************************************************/
		codiceCampo = "GC01900100000001";
		calcolato = round(this.sePositivo((D("GN01900100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7075", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC02100100000001 >= GN02100100000001 d.getInf().CONFERMA Errore 7076
		 ********************************************************************************************/
		codiceCampo = "GC02100100000001";
		calcolato = round(this.sePositivo((D("GN02100100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7076", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC02100200000001 >= GN02100200000001 d.getInf().CONFERMA Errore 7077
		 ********************************************************************************************/
		codiceCampo = "GC02100200000001";
		calcolato = round(this.sePositivo((D("GN02100200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7077", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC02100300000001 >= GN02100300000001 d.getInf().CONFERMA Errore 7078
		 ********************************************************************************************/
		codiceCampo = "GC02100300000001";
		calcolato = round(this.sePositivo((D("GN02100300000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7078", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC02100500000001 = GC02100100000001 + GC02100200000001 - GC02100300000001 + GC02100400000001 Errore 7079, >= GN02100400000001 Errore 7080
		 * d.getInf().CONFERMA
		 ********************************************************************************************/
		codiceCampo = "GC02100500000001";
		// Example: 100 + 50 - 30 + 10 from columns 001 to 004 gives 130 as the expected
		// GC02100500000001 under 7079. The same field is then held to the GN02100400000001 lower
		// bound under 7080.
		calcolato = round(this.sePositivo((D("GC02100100000001") + D("GC02100200000001") - D("GC02100300000001") + D("GC02100400000001"))));
		this.controllaUguaglianzaEIns(false, codiceCampo, "NP", this.calcolato, "7079", d.getInf().CONFERMA);
		calcolato = round(this.sePositivo((D("GN02100400000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7080", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC02200100000001 >= GN02200100000001 d.getInf().CONFERMA Errore 7081
		 ********************************************************************************************/
		codiceCampo = "GC02200100000001";
		calcolato = round(this.sePositivo((D("GN02200100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7081", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC02200200000001 >= GN02200200000001 d.getInf().CONFERMA Errore 7082
		 ********************************************************************************************/
		codiceCampo = "GC02200200000001";
		calcolato = round(this.sePositivo((D("GN02200200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7082", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC02200300000001 >= GN02200300000001 d.getInf().CONFERMA Errore 7083
		 ********************************************************************************************/
		codiceCampo = "GC02200300000001";
		calcolato = round(this.sePositivo((D("GN02200300000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7083", d.getInf().CONFERMA);

		// Two row groups per module follow, each with its own field types: rows 27 to 29 and rows
		// 30 to 34. rigaI and riga are inherited fields, overwritten for every row.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			for (rigaI = 27; rigaI <= 29; rigaI++) {

				riga = this.getRiga(rigaI);

				/********************************************************************************************
				 * GC...001aa obbligatorio se il rigo è compilato > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					// In rows 27 to 29, column 001 is checked as N3 and column 002 as DA, the
					// reverse of rows 30 to 34.
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * GC...002aa obbligatorio se il rigo è compilato > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "002" + mod;

				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * GC...004aa <= GC...005aa d.getInf().CONFERMA Errore 7084
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "004" + mod;

				// Runs for every row whether or not it is filled: the 005 value, through
				// sePositivo and round, is the upper bound for 004.
				calcolato = round(this.sePositivo((D("GC" + riga + "005" + mod))));
				this.controllaMinoreUguale(false, codiceCampo, "NP", this.calcolato, "7084", d.getInf().CONFERMA);

			}

			for (rigaI = 30; rigaI <= 34; rigaI++) {

				riga = this.getRiga(rigaI);

				/********************************************************************************************
				 * GC...001aa obbligatorio se il rigo è compilato > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "001" + mod;

				// Here column 001 is a DA field and 002 an N3 field, and both are required once
				// any data sits in the row.
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * GC...002aa obbligatorio se il rigo è compilato > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "002" + mod;

				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * GC...003aa obbligatorio se il rigo è compilato e GC...004aa è assente > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "003" + mod;

				// Columns 003 and 004 cover each other. In a filled row, 003 is required only when
				// checkAssente reports 004 absent, and the later rule on 004 mirrors this, so with
				// both absent both presence checks run.
				if (isPresenteDatoNelRigo("GC" + riga, mod) && checkAssente(D("GC" + riga + "004" + mod)) ) {
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * GC...003aa >= somma condizionata dei righi GN30-GN34 d.getInf().CONFERMA Errore 7085
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "003" + mod;

				// The lower bound for 003 comes from sommaCondizionata over GN30 to GN34, called
				// with 3 as its first argument and the pairs (1, this row's 001 read through L)
				// and (2, this row's 002 read through D). The rounded result applies with type NU
				// under 7085 even on an empty row.
				calcolato = round(sommaCondizionata(3, "GN30", "GN34", 1, L("GC" + riga + "001" + mod), 2, D("GC" + riga + "002" + mod)));
				this.controllaMaggioreUguale(false, codiceCampo, "NU", this.calcolato, "7085", d.getInf().CONFERMA);

				/********************************************************************************************
				 * GC...004aa obbligatorio se il rigo è compilato e GC...003aa è assente > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "004" + mod;

				if (isPresenteDatoNelRigo("GC" + riga, mod) && checkAssente(D("GC" + riga + "003" + mod)) ) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

			}
		}

		/********************************************************************************************
		 * GC03500100000001 >= GN03500100000001 d.getInf().CONFERMA Errore 7086
		 ********************************************************************************************/
		codiceCampo = "GC03500100000001";
		// The comparisons for rows 35 to 37 sit outside any module loop and address only the fixed
		// suffix 00000001.
		calcolato = round(this.sePositivo((D("GN03500100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7086", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC03500200000001 >= GN03500200000001 d.getInf().CONFERMA Errore 7087
		 ********************************************************************************************/
		codiceCampo = "GC03500200000001";
		calcolato = round(this.sePositivo((D("GN03500200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7087", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC03600100000001 >= GN03600100000001 d.getInf().CONFERMA Errore 7088
		 ********************************************************************************************/
		codiceCampo = "GC03600100000001";
		calcolato = round(this.sePositivo((D("GN03600100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7088", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC03600200000001 >= GN03600200000001 d.getInf().CONFERMA Errore 7089
		 ********************************************************************************************/
		codiceCampo = "GC03600200000001";
		calcolato = round(this.sePositivo((D("GN03600200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7089", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC03700100000001 >= GN03700100000001 d.getInf().CONFERMA Errore 7090
		 ********************************************************************************************/
		codiceCampo = "GC03700100000001";
		calcolato = round(this.sePositivo((D("GN03700100000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7090", d.getInf().CONFERMA);

		/********************************************************************************************
		 * GC03700200000001 >= GN03700200000001 d.getInf().CONFERMA Errore 7091
		 ********************************************************************************************/
		codiceCampo = "GC03700200000001";
		calcolato = round(this.sePositivo((D("GN03700200000001"))));
		this.controllaMaggioreUguale(false, codiceCampo, "NP", this.calcolato, "7091", d.getInf().CONFERMA);

		// Rows 38 to 40 per module. In a filled row, 001 is required, and 002 is passed to
		// controllaCampoCompresoTra with the header values S("B62") and S("B63") as its limits
		// under 7092.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (rigaI = 38; rigaI <= 40; rigaI++) {

				riga = this.getRiga(rigaI);

				/********************************************************************************************
				 * GC...001aa obbligatorio se il rigo è compilato > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * GC...002aa data compresa tra B62 e B63 > d.getInf().BLOCCANTE_NO_BP Errore 7092
				 ********************************************************************************************/
				codiceCampo = "GC" + riga + "002" + mod;

				// The date check is skipped for empty rows, so an empty row needs neither the code
				// nor a date within the range.
				if (isPresenteDatoNelRigo("GC" + riga, mod)) {
					controllaCampoCompresoTra(false, codiceCampo, "DT", "7092", d.getInf().BLOCCANTE_NO_BP, S("B62"), S("B63"));
				}

			}
		}

		// super.postliquida runs last, after every rule in this method has been issued.
		super.postliquida();
	}
}
