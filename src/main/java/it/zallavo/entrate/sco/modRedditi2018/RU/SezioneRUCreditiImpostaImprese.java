/*
 * Validates and partly computes the RU tax-credit section of a return, one module at a time: each
 * module holds a single credit code in column 1 of primaRiga and its amounts on the rows below it.
 * liquidaComponente is the entry point. It first builds cross-module data (the module-to-code map
 * and per-code received and transferred totals) and checks codes repeated across modules. It then
 * loops over modules 1 to getNumMaxMod() and runs the row checks in a fixed order, ending with the
 * carried-forward residue. Most checks require that a field exists only for codes on an allowed
 * list (or not on a forbidden one) and stays under a ceiling built from getSommaCrediti minus
 * amounts used on other rows. The isModelloUSC/UPF/USP/ENC flags choose the code lists and rows
 * involved, and solare adds further restrictions for USC and ENC.
 */
package it.zallavo.entrate.sco.modRedditi2018.RU;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.common.v2.UtilizzaRisorsa;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Controlli della sezione RU relativa ai crediti d'imposta delle imprese.
 */
public class SezioneRUCreditiImpostaImprese extends SezioneRU {

	/**
	 * Set once by the constructor; when true it turns on the extra USC/ENC checks in
	 * controllaCodiciSuPiuModuli, liquidaCIresiduoPrecDic, liquidaCreditoRiversato and
	 * liquidaCreditoUtilizzatoDLGS24197, which reject codes or nonzero amounts.
	 */
	boolean solare = false;
	
	/**
	 * Passes every argument except solare unchanged to SezioneRU, then keeps solare for the checks
	 * of this subclass.
	 */
	public SezioneRUCreditiImpostaImprese(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, boolean solare) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
		this.solare=solare;
	}

	/**
	 * Field code of column 1 on the first row of module mod, the cell that holds the module's
	 * credit code; almost every other method starts by reading the code from here.
	 */
	private String getCampoCodiceCredito(String mod) {
		return getCodice(quadro, primaRiga, 1, mod);
	}

	/**
	 * Writes 0 to column 001 of row ultimaRiga in module 00000001, building the code by hand as
	 * quadro, three-digit row, three-digit column, eight-digit module; with ultimaRiga 150 the row
	 * part is "150".
	 */
	@Override
	protected void preliquidaComponente() {
		inserisciCampo(quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001", 0d);
	}

	/**
	 * Field in column colonna of rigaTotaleCreditiCompensazione, always in module 00000001, so
	 * every module is checked against the same compensation total.
	 */
	private String getCodiceTotaleCreditiCompensazione(int colonna) {
		return getCodice(quadro, rigaTotaleCreditiCompensazione, colonna, "00000001");
	}

	/**
	 * Order matters: the compensation totals are handled before the loop, and the code map and the
	 * received and transferred totals are built from all modules before any single module is
	 * checked, so each per-module check can compare against whole-return values.
	 */
	@Override
	protected void liquidaComponente() {
		
		// Runs first so that the later checks which read the compensation total row act after this
		// step.
		liquidaTotaliDaUtilInCompensazione_SEZ_VI_C();
		
		LinkedHashMap<String, String> codiciPresenti = getCodiciPresenti();
		String[] arrayCodiciPresenti = valuesToArray(codiciPresenti);
		HashMap<String, Long> totaleRicevutiSuPiuModuli = getTotaleRicevutiMap(arrayCodiciPresenti);

		// The transferred amount sits in column 1 nine rows below the code row, the same primaRiga
		// + 9 cell that the ceiling formulas subtract as trasferito.
		int rigaCreditiTrasferiti = primaRiga + 9;
		HashMap<String, Long> totaleTrasferitiSuPiuModuli = getTotaleTrasferitiMap(arrayCodiciPresenti, rigaCreditiTrasferiti);

		// Cross-module checks run once, before the per-module loop, so each duplicate or forbidden
		// code is reported by this pass rather than by the row checks.
		controllaCodiciSuPiuModuli(codiciPresenti);

		// Module numbers are padded to eight digits, so m = 3 becomes "00000003", matching the
		// literal "00000001" used for module 1 elsewhere.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);

			controllaCIRicevuto(mod, totaleRicevutiSuPiuModuli, codiciPresenti);

			liquidaCodiceCredito(mod);

			liquidaCIresiduoPrecDic(mod);

			liquidaCreditoSpettante(mod);

			liquidaCreditoUtilizzatoDLGS24197(mod);

			liquidaCreditoUtilizzatoAiFiniRitenute(mod);

			liquidaCreditoUtilizzatoAiFiniIVA(mod);

			// USP skips the IRES/IRPEF columns entirely, and only USC reaches the IRAP column
			// below.
			if (!isModelloUSP()) {
				liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(mod);
			}

			liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(mod);

			if (isModelloUSC()) {
				liquidaCreditoUtilizzatoAiFiniIRAP(mod);
			}

			liquidaCreditoRiversato(mod);

			liquidaCreditoCeduto(mod);

			if (isModelloUSC()) {
				liquidaCreditoCedutoCol2(mod);
			}

			// Transfers go through one of two paths: USC and ENC check the transferred field
			// alone, while USP checks ceded plus transferred together in
			// liquidaCreditoCedutoTrasferitoUSP.
			if (isModelloUSC() || isModelloENC()) {
				liquidaCreditoTrasferito(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
			}

			if (isModelloUSP()) {
				liquidaCreditoCedutoTrasferitoUSP(mod, arrayCodiciPresenti, totaleTrasferitiSuPiuModuli, rigaCreditiTrasferiti);
			}

			liquidaCreditoRichiestoRimborso(mod);

			// Runs last because its residue formula reads every used, ceded, transferred and
			// refunded field that the earlier steps have checked.
			liquidaCreditoResiduoDaRiportareSuccDich(mod);

		}
	}

	/**
	 * Values come out in the map's iteration order, which for the LinkedHashMap from
	 * getCodiciPresenti is module order; entries for modules with no code are included.
	 */
	private String[] valuesToArray(HashMap<String, String> codiciPresenti) {
		int size = codiciPresenti.values().size();
		return codiciPresenti.values().toArray(new String[size]);
	}

	/**
	 * For each module: rejects non-solar-only codes when solare is set, enforces the companion
	 * fields required by code B9, and flags codes used on more than one module. A duplicated code
	 * is reported once for each module that carries it, and every report points at the code cell
	 * of the last such module.
	 */
	private void controllaCodiciSuPiuModuli(LinkedHashMap<String, String> codiciPresenti) {
		Iterator<String> codici = codiciPresenti.keySet().iterator();
		while (codici.hasNext()) {
			String mod = codici.next();
			String codiceCredito = codiciPresenti.get(mod);

			String campo = getCampoCodiceCredito(mod);

			// Non-solar-only list for non-ENC models; getCodici appends the number 78 as the
			// string "78", so the list ends with "78".
			String[] codiciSoloAnnoNonSolare = getCodici(new String[] {"B1", "E3", "E5", "E6", "E7", "E8","E9", "F1", "F2", "F3"}, 78);
			if (isModelloENC()) {
				codiciSoloAnnoNonSolare = getCodici(new String[] {"E3", "E5", "E6", "E7", "E8", "E9", "F1", "F2"}, 78);
			}
			// Only USC and ENC with solare set reach 3819; the match is exact and case-sensitive,
			// unlike verificaCondizioneCodice.
			if ((isModelloENC() || isModelloUSC()) && solare && codicePresentabileSoloPerAnnoNonSolare(S(campo), codiciSoloAnnoNonSolare)) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "3819", campoFocus, "", "");
			}

			// The B9 rule applies only when field RU005003 of the same module is nonzero; both
			// 3875 checks below point at the fixed field RU10000200000001.
			if (S(campo).equalsIgnoreCase("B9") && L("RU005003" + mod) != 0) {
				if (!doc.esisteCampo(campo)) {
					DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");
				}
				// At least one of RU100002, RU100004 or RU100005 in module 00000001 must be
				// present for B9.
				boolean esiste = controllaEsistenzaDiAlmenoUnCampo("00000001", "RU100002", "RU100004", "RU100005");
				if (!esiste) {
					DIA(true, d.getInf().BLOCCANTE_NO_BP, "3875", "RU10000200000001", "", "");
				}
			}

			// isPresenteSoloSuUnModulo treats empty, blank or "0" codes as unique, so modules
			// without a code never raise 3820.
			if (!isPresenteSoloSuUnModulo(codiceCredito, codiciPresenti)) {
				String campoFocus = getCampoFocusDaCodiceCredito(1, 1, mod, codiciPresenti);
				DIA(d.getInf().BLOCCANTE_NO_BP, "3820", campoFocus, "", "");
			}
		}
	}

	/**
	 * Reads the credit code of mod and builds the field at riga and colonna in the last module
	 * holding that same code. If modules 1 and 4 both hold "B9", a call for module 1 returns a
	 * field in "00000004".
	 */
	private String getCampoFocusDaCodiceCredito(int riga, int colonna, String mod, LinkedHashMap<String, String> mappaCodici) {
		String campoOriginale = getCampoCodiceCredito(mod);
		String codiceCredito = S(campoOriginale);
		String moduloNuovo = getModuloDellUltimo(codiceCredito, mappaCodici, true);
		return getCodice(quadro, riga, colonna, moduloNuovo);
	}

	/**
	 * Residue to carry forward, in column 1 of primaRiga + 11. Start from getSommaCrediti plus
	 * primaRiga + 7, then subtract the DLGS row (+5), used columns 1 to 7 (+6), ceded columns 1
	 * and 2 (+8), transferred columns 1 and 2 (+9) and refunded (+10).
	 */
	private void liquidaCreditoResiduoDaRiportareSuccDich(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		// Codes whose residue is forced to 0: 06 and 38 in general, only 38 for UPF, USP and ENC.
		String[] codiciNonAmmessi = new String[] { "06", "38" };
		if (isModelloUPF() || isModelloUSP() || isModelloENC()) {
			codiciNonAmmessi = new String[] {"38"};
		}

		String campo = getCodice(quadro, primaRiga + 11, 1, mod);

		// Worked example: sum 350 plus row +7 of 10, less 50 on row +5 and 60 used on row +6
		// column 1, gives 250; the result then passes through getValoreSePositivo.
		long controllo = getSommaCrediti(mod, false) 
				+ L(getCodice(quadro, primaRiga + 7, 1, mod)) 
				- (L(getCodice(quadro, primaRiga + 5, 1, mod)) 
						+ L(getCodice(quadro, primaRiga + 6, 1, mod)) 
						+ L(getCodice(quadro, primaRiga + 6, 2, mod)) 
						+ L(getCodice(quadro, primaRiga + 6, 3, mod)) 
						+ L(getCodice(quadro, primaRiga + 6, 4, mod)) 
						+ L(getCodice(quadro, primaRiga + 6, 5, mod))
						+ L(getCodice(quadro, primaRiga + 6, 6, mod)) 
						+ L(getCodice(quadro, primaRiga + 6, 7, mod)) 
						+ L(getCodice(quadro, primaRiga + 8, 1, mod)) 
						+ L(getCodice(quadro, primaRiga + 8, 2, mod)) 
						+ L(getCodice(quadro, primaRiga + 9, 1, mod)) 
						+ L(getCodice(quadro, primaRiga + 9, 2, mod)) 
						+ L(getCodice(quadro, primaRiga + 10, 1, mod))
				);
		controllo = getValoreSePositivo(controllo);
		if (esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
			controllo = 0;
		}

		// The computed value is both written to the field and checked for equality with it, so the
		// declared residue has to match the formula.
		inserisciCampo(campo, controllo);
		controllaUguaglianza(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Refund request in column 1 of primaRiga + 10: allowed only for the model's code list, and
	 * capped by getSommaCrediti plus row +7 minus row +5, less a model-dependent amount already
	 * taken.
	 */
	private void liquidaCreditoRichiestoRimborso(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 10, 1, mod);

		// Allowed refund codes: 01, 05, 80, 90 for USC; 01 and 05 for UPF and USP; only 01 for
		// ENC.
		String[] codiciAmmessi = new String[] { "01", "05", "80", "90" };
		if (isModelloUPF() || isModelloUSP()) {
			codiciAmmessi = new String[] { "01", "05" };
		}
		if (isModelloENC()) {
			codiciAmmessi = new String[] {"01"};
		}
		controllaAmmesso(codiciAmmessi, codice, campo);

		long spettante = getSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod))
				- L(getCodice(quadro, primaRiga + 5, 1, mod));
		// For UPF none of the branches below runs, so nothing beyond row +5 is subtracted.
		long utilizzati = 0;
		// ENC example: sum 300, row +7 0, row +5 50, ceded 40, transferred 60 gives a cap of 300 -
		// 50 - 100 = 150.
		if (isModelloENC()) {
			utilizzati = utilizzati + L(getCodice(quadro, primaRiga + 8, 1, mod)) // ceduto
					+ L(getCodice(quadro, primaRiga + 9, 1, mod)); // trasferito
		} else if (isModelloUSP()) {
			utilizzati += L(getCodice(quadro, primaRiga + 9, 1, mod)); // trasferito
		} else if (isModelloUSC()) {
			// For USC the used column 1 is added and columns 2 to 7 are subtracted, then ceded
			// column 2 and transferred are added, and the whole result is subtracted from
			// spettante.
			utilizzati = L(getCodice(quadro, primaRiga + 6, 1, mod)) // utilizzato
					- L(getCodice(quadro, primaRiga + 6, 2, mod)) - L(getCodice(quadro, primaRiga + 6, 3, mod))
					- L(getCodice(quadro, primaRiga + 6, 4, mod))
					- L(getCodice(quadro, primaRiga + 6, 5, mod))
					- L(getCodice(quadro, primaRiga + 6, 6, mod))
					- L(getCodice(quadro, primaRiga + 6, 7, mod))
					+ L(getCodice(quadro, primaRiga + 8, 2, mod))
					+ L(getCodice(quadro, primaRiga + 9, 1, mod)); // trasferito
		}
		spettante -= utilizzati;

		controllaMinoreUgualeNP(campo, spettante, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * USC/ENC transfer check: the transferred field must not exceed
	 * getTotaleCreditoImpostaSenzaIres for this module. Its value must also match the total that
	 * liquidaRUCreditiTrasferiti returns for the credit code, which is reported with
	 * codiceErroreTrasferiti.
	 */
	private void liquidaCreditoTrasferito(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);

		long controllo = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);
		valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, L(campo), totaleTrasferiti, campo, codiceErroreTrasferiti);
	}

	/**
	 * Variant of the transfer check done per credit code instead of per module: for each code in
	 * totaleTrasferitiSuPiuModuli, the summed transfers across modules are compared with the total
	 * from liquidaRUCreditiTrasferiti. Returns at once when the array of codes is null or empty.
	 */
	private void liquidaCreditoTrasferitoSuTuttiModuli(String modCorrente, String[] codiciCreditoPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		if (codiciCreditoPresenti == null || codiciCreditoPresenti.length == 0) {
			return;
		}
		Iterator<String> codici = totaleTrasferitiSuPiuModuli.keySet().iterator();
		while (codici.hasNext()) {
			String codice = codici.next();
			long totalePerCodice = totaleTrasferitiSuPiuModuli.get(codice);
			long totaleTrasferiti = liquidaRUCreditiTrasferiti(codice);

			// Focus goes to the transferred field of the first module holding the code; it stays
			// "" if no module matches.
			String campoFocus = "";
			for (int m = 1; m <= getNumMaxMod(); m++) {
				String mod = Util.formNum(8, m);
				String codiceCampo = getCampoCodiceCredito(mod);
				String localCodice = S(codiceCampo);
				if (codice.equals(localCodice)) {
					campoFocus = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
					break;
				}
			}

			valoreUgualeRispettoAlControlloConWarning(d.getInf().BLOCCANTE_NO_BP, totalePerCodice, totaleTrasferiti, campoFocus, codiceErroreTrasferiti);
		}
	}

	/**
	 * Ceded amount in column 1 of primaRiga + 8. For allowed codes it is capped by
	 * getTotaleCreditoImpostaCeduto and compared with the total from getSommaCreditiCeduti. USC
	 * filters that total by natura "01" and reports with 3825/3826; other models use 3823/3824.
	 */
	private void liquidaCreditoCeduto(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 1;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);

		String[] codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72", "73", "85", "88", "89", "A1", "A4", "C9",
				"D2", "D3", "D4", "D5", "D6", "D7", "D8", "E2" };
		if (isModelloUPF() || isModelloUSP()) {
			codiciAmmessi = new String[] { "20", "28", "41", "42", "43", "44", "45", "57", "58", "59", "60", "68", "69", "70", "71", "72", "73", "85", "A4", "D2", "D3", "D4", "D5", "D6", "D7", "D8" };
		}
		if (isModelloENC()) {
			codiciAmmessi = new String[] { "28", "68", "A4", "C6", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "E1" };
		}
		controllaAmmesso(codiciAmmessi, codice, campo);

		String natura = null;
		String codErrore =  "3823";
		String codErroreNonParametrico = "3824";

		long ceduti = 0;
		if (isModelloUSC()) {
			natura="01";
			codErrore =  "3825";
			codErroreNonParametrico = "3826";

			ceduti = getSommaCreditiCeduti(codice, null, natura);
		} else {
			ceduti = getSommaCreditiCeduti(codice);
		}
		// The cap and the match are checked only for allowed codes; a disallowed code with the
		// field present has already been reported by controllaAmmesso.
		if (esiste_almeno_un_codice(codiciAmmessi, codice)) {
			long controllo = getTotaleCreditoImpostaCeduto(mod);
			controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

			// For USP the ceded total is compared with column 1 plus the transferred row (+9),
			// since USP reports both together; e.g. 30 ceded + 20 transferred must equal a ceduti
			// of 50.
			if (isModelloUSP()) {
				String campoRiga10 = getCodice(quadro, primaRiga + 9, colonna, mod);
				if ((L(campo) + L(campoRiga10)) != ceduti) {
					String[] args = { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), codice };
					DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico);
				}
			} else {
				if (L(campo) != ceduti) {
					String[] args = { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), codice };
					// USC adds natura as a fifth argument so the message names the nature that was
					// summed.
					if (isModelloUSC()) {
						args = new String[] { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), codice, natura };
					}
					DIA(confermaRC, codErrore, campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, codErroreNonParametrico);
				}
			}
		}
	}

	/**
	 * USC-only second ceded column, for natura "02" and codes 80, 88, 89, A1, C9, E2. Its cap is
	 * getSommaCrediti plus row +7 minus row +5 and minus transferred, refunded and ceded column 1;
	 * its value must equal the natura-02 ceded total, reported with 3825/3827.
	 */
	private void liquidaCreditoCedutoCol2(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int colonna = 2;
		String campo = getCodice(quadro, primaRiga + 8, colonna, mod);
		String[] codiciAmmessi = new String[] { "80", "88", "89", "A1", "C9", "E2" };
		String natura = "02";
		controllaAmmesso(codiciAmmessi, codice, campo);

		long controllo = getSommaCrediti(mod, false) + L(getCodice(quadro, primaRiga + 7, 1, mod))
				- L(getCodice(quadro, primaRiga + 5, 1, mod)) - L(getCodice(quadro, primaRiga + 9, 1, mod)) // trasferito

				- L(getCodice(quadro, primaRiga + 10, 1, mod)) // richiesto a rimborso
				- L(getCodice(quadro, primaRiga + 8, 1, mod)); // ceduto
		controllaMinoreUgualeNP(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		long ceduti = getSommaCreditiCeduti(codice, null, natura);
		if (L(campo) != ceduti) {
			String[] args = { campo, getCodice(quadro, primaRigaTrasferitiRU, 1, "00000001"), getCodice(quadro, primaRigaTrasferitiRU + 4, 1, "00000001"), codice, natura };
			DIA(confermaRC, "3825", campo, S(campo), String.valueOf(ceduti), getCodiceModelloCCCYY(), args, "3827");
		}
	}

	/**
	 * USP transfer check: code 38 may not use the ceded field, transfers are capped by
	 * getTotaleCreditoImpostaSenzaIres, and ceded plus transferred must equal
	 * getSommaCreditiCeduti(codice), reported with 3859.
	 */
	private void liquidaCreditoCedutoTrasferitoUSP(String mod, String[] arrayCodiciPresenti, HashMap<String, Long> totaleTrasferitiSuPiuModuli, int rigaCreditiTrasferiti) {
		String codice = S(getCampoCodiceCredito(mod));

		String campoCeduto = getCodice(quadro, primaRiga + 8, 1, mod);
		String[] codiciCampoNonAmm = new String[] { "38" };
		controllaNonAmmesso(codiciCampoNonAmm, codice, campoCeduto);
		
		String campoTrasferito = getCodice(quadro, rigaCreditiTrasferiti, 1, mod);
		long controllo2 = getTotaleCreditoImpostaSenzaIres(mod);
		controllaMinoreUgualeNP(campoTrasferito, controllo2, d.getInf().BLOCCANTE_NO_BP);
		
		long ceduti = getSommaCreditiCeduti(codice);
		long totale = L(campoCeduto) + L(campoTrasferito);
		if (totale != ceduti) {
			// Focus falls back to the transferred field when the ceded field is absent, so the
			// message points at a field that is filled in.
			String campoFocus = campoCeduto;
			if (!doc.esisteCampo(campoCeduto)) {
				campoFocus = campoTrasferito;
			}
			DIA(d.getInf().BLOCCANTE_NO_BP, "3859", campoFocus, String.valueOf(totale), ceduti);
		}	
	}

	/**
	 * Ceiling for transfers: getSommaCrediti plus row +7 minus row +5 and minus ceded columns 1
	 * and 2 and refunded. The used amount deducted is column 1 minus columns 2, 3, 6 and 7,
	 * leaving out columns 4 and 5; for ENC no used amount is deducted at all.
	 */
	private long getTotaleCreditoImpostaSenzaIres(String mod) {
		long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod))
				- L(getCodice(quadro, primaRiga + 6, 2, mod)) 
				- L(getCodice(quadro, primaRiga + 6, 3, mod))
				- L(getCodice(quadro, primaRiga + 6, 6, mod))
				- L(getCodice(quadro, primaRiga + 6, 7, mod));

		if (isModelloENC()) {
			creditoUtilizzato = 0;
		}
		// Example: sum 400, row +7 0, row +5 50, creditoUtilizzato 100, ceded 30 and 0, refunded
		// 20 gives 400 - 50 - 100 - 30 - 20 = 200.
		long controllo = getSommaCrediti(mod, false) 
				+ L(getCodice(quadro, primaRiga + 7, 1, mod)) 
				- L(getCodice(quadro, primaRiga + 5, 1, mod))
				- creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 8, 1, mod))
				- L(getCodice(quadro, primaRiga + 8, 2, mod))
				- L(getCodice(quadro, primaRiga + 10, 1, mod));
		return controllo;
	}

	/**
	 * Ceiling for ceded column 1: same shape as getTotaleCreditoImpostaSenzaIres, but the used
	 * amount takes in columns 4 and 5 as well, and transferred (+9) is subtracted in place of
	 * ceded column 1; ENC again deducts no used amount.
	 */
	private long getTotaleCreditoImpostaCeduto(String mod) {
		long creditoUtilizzato = L(getCodice(quadro, primaRiga + 6, 1, mod))
				- L(getCodice(quadro, primaRiga + 6, 2, mod)) 
				- L(getCodice(quadro, primaRiga + 6, 3, mod))
				- L(getCodice(quadro, primaRiga + 6, 4, mod)) 
				- L(getCodice(quadro, primaRiga + 6, 5, mod))
				- L(getCodice(quadro, primaRiga + 6, 6, mod))
				- L(getCodice(quadro, primaRiga + 6, 7, mod));

		if (isModelloENC()) {
			creditoUtilizzato = 0;
		}
		long controllo = getSommaCrediti(mod, false) 
				+ L(getCodice(quadro, primaRiga + 7, 1, mod)) 
				- L(getCodice(quadro, primaRiga + 5, 1, mod)) 
				- creditoUtilizzato
				- L(getCodice(quadro, primaRiga + 9, 1, mod)) 
				- L(getCodice(quadro, primaRiga + 10, 1, mod))
				- L(getCodice(quadro, primaRiga + 8, 2, mod));
		return controllo;
	}

	/**
	 * Column 1 of primaRiga + 7 must not be present for the model's forbidden codes. For USC and
	 * ENC with solare set, listed codes must also have a zero amount, reported with 1012 and
	 * expected value "0".
	 */
	private void liquidaCreditoRiversato(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 7, 1, mod);
		// Default forbidden list, used by USC; ENC and UPF/USP replace it below.
		String[] codiciNonAmmessi = new String[] { "90", "94", "B1", "D9", "E7", "E8", "F1", "F3" };
		if (isModelloENC()) {
			codiciNonAmmessi = new String[] { "D9", "E8", "F1" };
		}
		if (isModelloUPF() || isModelloUSP()) {
			codiciNonAmmessi = new String[] { "96", "D1", "D9", "E4" };
		}
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);

		boolean condizioneCodice = false;
		if (isModelloUSC()) {
			condizioneCodice = verificaCondizioneCodice(new String[] { "D1", "E3", "E4", "E5", "E6", "E9", "F2" }, codice);
		} else if (isModelloENC()) {
			condizioneCodice = verificaCondizioneCodice(new String[] { "96", "D1", "E3", "E5", "E6", "E9", "F2" }, codice);
		}
		if ((isModelloUSC() || isModelloENC()) && condizioneCodice && solare && L(campo) != 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "0");
		}
	}

	/**
	 * The USC guard repeats the one in liquidaComponente, so a call from anywhere else does
	 * nothing for other models; the cap uses confermaRC as severity instead of a blocking one.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRAP(String mod) {
		if (isModelloUSC()) {
			String codice = S(getCampoCodiceCredito(mod));
			String campo = getCodice(quadro, primaRiga + 6, 7, mod);
			String[] codiciAmmessi = new String[] { "90", "94", "B1" };
			controllaAmmesso(codiciAmmessi, codice, campo);

			long controllo = getSommaCrediti(mod, false);
			controllaMinoreUguale(campo, controllo, confermaRC);
		}
	}

	/**
	 * Column 6 of row +6: allowed for codes 17 and 20 (only 17 for ENC), capped both by
	 * getSommaCrediti and by the compensation total. That total is read from column 2, or column 1
	 * for USP.
	 */
	private void liquidaCreditoUtilizzatoAiFiniImpostaSostitutiva(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 6, mod);
		String[] codiciAmmessi = new String[] { "17", "20" };
		if (isModelloENC()) {
			codiciAmmessi = new String[] { "17" };
		}
		controllaAmmesso(codiciAmmessi, codice, campo);

		long controllo = getSommaCrediti(mod, false);
		controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);

		long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(2));
		if (isModelloUSP()) {
			totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
		}
		controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
	}

	/**
	 * Columns 4 and 5 of row +6. Both columns use the same model-dependent allowed list; the caps
	 * are checked only when the field exists.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIRES_IRPEF(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int[] colonne = { 4, 5 };
		for (int i = 0; i < colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			String[] codiciAmmessi = new String[] { "17", "20", "85", "90", "94", "B1", "D9" };
			if (isModelloUPF()) {
				codiciAmmessi = new String[] { "17", "20", "85", "D9" };
			}
			if (isModelloUSP()) {
				// An empty list makes any present value a 3830 error; liquidaComponente does not
				// call this method for USP.
				codiciAmmessi = new String[] {};
			}
			if (isModelloENC()) {
				codiciAmmessi = new String[] { "17", "D9" };
			}
			controllaAmmesso(codiciAmmessi, codice, campo);

			boolean acconti = colonne[i] == 5 ? true : false;
			if (doc.dich.esisteCampo(campo)) {
				long controllo = 0;

				// Column 5 is capped by getSommaCrediti less field RU007004 of the same module,
				// and also by compensation total column 1; e.g. sum 350 and RU007004 of 50 allow
				// at most 300.
				if (acconti) {
					controllo = getSommaCrediti(mod, false) 
							- L("RU007004" + mod);
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
					long totaleDaUtilizzareInCompensazione = L(getCodiceTotaleCreditiCompensazione(1));
					controllaMinoreUguale(campo, totaleDaUtilizzareInCompensazione, d.getInf().BLOCCANTE_NO_BP);
				} else {
					controllo = getSommaCrediti(mod, false);
					// non è previsto acconto IRES/IRPEF: nulla da sottrarre
					controllaMinoreUguale(campo, controllo, d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}

	/**
	 * Columns 2 and 3 of row +6, checked with CONFERMA severity. Column 3 subtracts column 2 from
	 * the ceiling, so sum 350 with column 2 at 100 lets column 3 reach 250.
	 */
	private void liquidaCreditoUtilizzatoAiFiniIVA(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		int[] colonne = { 2, 3 };
		for (int i = 0; i < colonne.length; i++) {
			String campo = getCodice(quadro, primaRiga + 6, colonne[i], mod);
			// Stays null only when no model flag matches.
			String[] codiciAmmessi = null;
			if (isModelloUSC()) {
				codiciAmmessi = new String[] { "02", "17", "20", "85", "94", "D9" };
			}
			if (isModelloUPF() || isModelloUSP()) {
				codiciAmmessi = new String[] { "02", "17", "20", "85", "D9" };
			}
			if (isModelloENC()) {
				codiciAmmessi = new String[] { "02", "17", "D9" };
			}
			controllaAmmesso(codiciAmmessi, codice, campo);

			boolean ivaAcconti = colonne[i] == 3 ? true : false;
			if (doc.dich.esisteCampo(campo)) {
				long controllo = getSommaCrediti(mod, ivaAcconti);
				controllaMinoreUguale(campo, controllo, d.getInf().CONFERMA);
			}
		}
	}

	/**
	 * Base credit available to the module: column 1 of rows +1 and +2 plus column 3 of row +4.
	 * With sottraiIVAAcconti, column 2 of row +6 is subtracted, e.g. 100 + 50 + 200 - 30 = 320.
	 */
	private long getSommaCrediti(String mod, boolean sottraiIVAAcconti) {
		String[] campi = new String[] { 
				getCodice(quadro, primaRiga + 1, 1, mod),
				getCodice(quadro, primaRiga + 2, 1, mod), 
				getCodice(quadro, primaRiga + 4, 3, mod) };

		long controllo = somma(campi);
		if (sottraiIVAAcconti) {
			controllo -= L(getCodice(quadro, primaRiga + 6, 2, mod));
		}
		return controllo;
	}

	/**
	 * Column 1 of row +6: allowed for 20, 85, D9 (only D9 for ENC), capped by the same three-field
	 * sum as getSommaCrediti with CONFERMA severity.
	 */
	private void liquidaCreditoUtilizzatoAiFiniRitenute(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 6, 1, mod);
		String[] codiciAmmessi = new String[] { "20", "85", "D9" };
		if (isModelloENC()) {
			codiciAmmessi = new String[] { "D9" };
		} else if (isModelloUSC()) {
			codiciAmmessi = new String[] { "20", "85", "D9" };
		}
		controllaAmmesso(codiciAmmessi, codice, campo);

		if (doc.dich.esisteCampo(campo)) {
			String[] campi = new String[] { 
					getCodice(quadro, primaRiga + 1, 1,mod),
					getCodice(quadro, primaRiga + 2, 1, mod),
					getCodice(quadro, primaRiga + 4, 3, mod)};

			controllaMinoreUguale(campo, somma(campi), d.getInf().CONFERMA);
		}
	}

	/**
	 * Column 1 of row +5 follows the same rules as liquidaCreditoRiversato: forbidden lists per
	 * model, and for USC/ENC with solare set, listed codes must be zero (1012).
	 */
	private void liquidaCreditoUtilizzatoDLGS24197(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String campo = getCodice(quadro, primaRiga + 5, 1, mod);

		String[] codiciNonAmmessi = null;
		if (isModelloENC()) {
			codiciNonAmmessi = new String[] { "D9", "E8", "F1" };
		} else if (isModelloUSC()) {
			codiciNonAmmessi = new String[] { "90", "94", "B1", "D9", "E7", "E8", "F1", "F3" };
		} else {
			codiciNonAmmessi = new String[] { "96", "D1", "D9", "E4" };
		}
		controllaNonAmmesso(codiciNonAmmessi, codice, campo);

		boolean condizioneCodice = false;
		if (isModelloUSC()) {
			condizioneCodice = verificaCondizioneCodice(new String[] { "96", "D1", "E3", "E4", "E5", "E6", "E9", "F2" }, codice);
		} else if (isModelloENC()) {
			condizioneCodice = verificaCondizioneCodice(new String[] { "96", "D1", "E3", "E4", "E5", "E6", "E9", "F2" }, codice);
		}
		if ((isModelloUSC() || isModelloENC()) && condizioneCodice && solare && L(campo) != 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", campo, S(campo), "0");
		}
	}

	/**
	 * Case-insensitive membership test; returns false for an empty list.
	 */
	private boolean verificaCondizioneCodice(String[] codici, String codice) {
		boolean condizioneCodice = false;
		for (String cod : codici) {
			if (codice.equalsIgnoreCase(cod)) {
				condizioneCodice = true;
				break;
			}
		}
		return condizioneCodice;
	}

	/**
	 * Row +4: column 1 allowed for 01 (and 80 for USC); column 2 only for 80 and only in USC. The
	 * sum of the two must not exceed column 3, and column 3 is rejected for the forbidden codes
	 * only when it is present.
	 */
	private void liquidaCreditoSpettante(String mod) {
		String codice = S(getCampoCodiceCredito(mod));
		String spettanteDiCui = getCodice(quadro, primaRiga + 4, 1, mod);
		String spettanteDiCuiBis = getCodice(quadro, primaRiga + 4, 2, mod);
		String spettantePeriodo = getCodice(quadro, primaRiga + 4, 3, mod);

		String[] codiciAmmessi = null;

		if (isModelloUSC()) {
			codiciAmmessi = new String[] { "01", "80" };
		}
		if (isModelloUPF() || isModelloENC() || isModelloUSP()) {
			codiciAmmessi = new String[] { "01" };
		}
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCui);

		if (isModelloUSC()) {
			codiciAmmessi = new String[] { "80" };
		} else {
			// An empty list makes any value in column 2 an error outside USC.
			codiciAmmessi = new String[] {};
		}
		controllaAmmesso(codiciAmmessi, codice, spettanteDiCuiBis);

		// Example: column 1 at 60 and column 2 at 40 need column 3 to be at least 100.
		long sommaDiCui = L(spettanteDiCui) + L(spettanteDiCuiBis);
		controllaMaggioreUguale(spettantePeriodo, sommaDiCui, d.getInf().BLOCCANTE_NO_BP);

		if (doc.dich.esisteCampo(spettantePeriodo)) {
			String[] codiciNonAmmessi = new String[] {"03", "09", "VS", "TS", "20", "41", "42", "43", "44", "45",
					"48", "49", "50", "51", "53", "54", "55", "57", "58", "59", "60", "63", "69", "70", "71", "72",
					"73", "74", "75", "77", "81", "85", "87", "A5", "A7", "A8", "A9", "B2", "C3" };
			if (isModelloUPF()) {
				codiciNonAmmessi = new String[] { "03", "09", "VS", "TS", "20","30", "41", "42", "43", "44", "45",
						"48", "49", "50", "51", "53", "54", "55", "57", "58", "59", "60", "63", "69", "70", "71", "72",
						"73", "74", "75", "77", "81", "85", "87", "A5", "A7", "A8", "A9", "B2", "C3" };
			}
			if (isModelloENC()) {
				codiciNonAmmessi = new String[] { "03", "09", "TS", "48", "49", "51", "50", "53", "55", "63", "74",
						"75", "77", "81", "A2", "87", "A5", "A7", "A8", "A9", "B2", "B4" };
			}
			controllaNonAmmesso(codiciNonAmmessi, codice, spettantePeriodo);
		}
	}

	/**
	 * Row +3 columns 1 and 2 belong to code 79 only. For such a code, the agevolato field is
	 * required when the period credit exists. Unless the code is "83", complessivo is required
	 * whenever agevolato is present, and agevolato may not exceed complessivo.
	 */
	private void liquidaAmmontareCostiSostenuti(String mod) {
		String codice = S(getCampoCodiceCredito(mod));

		String complessivo = getCodice(quadro, primaRiga + 3, 1, mod);
		boolean esisteComplessivo = doc.dich.esisteCampo(complessivo);
		String[] codiciAmmessiComplessivo = new String[] { "79" };

		String agevolato = getCodice(quadro, primaRiga + 3, 2, mod);
		boolean esisteAgevolato = doc.dich.esisteCampo(agevolato);
		String[] codiciAmmessiAgevolato = new String[] { "79" };

		controllaAmmesso(codiciAmmessiComplessivo, codice, complessivo);
		controllaAmmesso(codiciAmmessiAgevolato, codice, agevolato);

		if (esiste_almeno_un_codice(codiciAmmessiComplessivo, codice) || esiste_almeno_un_codice(codiciAmmessiAgevolato, codice)) {
			boolean esisteCreditoSpettanteNelPeriodo = doc.dich.esisteCampo(getCodice(quadro, primaRiga + 4, 3, mod));
			if (esisteCreditoSpettanteNelPeriodo && !esisteAgevolato) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", agevolato, "", "");
			}

			if (!codice.equals("83")) {
				if (!esisteComplessivo && esisteAgevolato) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", complessivo, "", "");
				}

				if (esisteAgevolato && esiste_almeno_un_codice(codiciAmmessiComplessivo, codice)) {
					controllaMinoreUguale(agevolato, L(complessivo), d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}

	/**
	 * Adds column 1 of row +2 over every module whose code matches exactly; modules 1 and 3 with
	 * "B9" at 100 and 50 give 150.
	 */
	private long getTotaleRicevutiSuPiuModuli(String codice) {
		long ricevuti = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			if (S(getCampoCodiceCredito(mod)).equals(codice)) {
				ricevuti += L(getCodice(quadro, primaRiga + 2, 1, mod));
			}
		}
		return ricevuti;
	}

	/**
	 * Runs only when the code cell of mod exists; the received amount is checked by
	 * liquidaCIRicevuto with error 3828, with focus on the last module that holds the same code.
	 */
	private void controllaCIRicevuto(String mod, HashMap<String, Long> totaleRicevutiSuPiuModuli, LinkedHashMap<String, String> codiciPresenti) {
		String codiceCredito = S(getCampoCodiceCredito(mod));
		if (doc.esisteCampo(getCampoCodiceCredito(mod))) {
			int riga = primaRiga + 2;
			int colonna = 1;
			String campo = getCodice(quadro, riga, colonna, mod);

			String campoFocus = getCampoFocusDaCodiceCredito(riga, colonna, mod, codiciPresenti);
			liquidaCIRicevuto(L(campo), campoFocus, "3828", codiceCredito);

		}

	}

	/**
	 * The previous-return residue (column 1 of row +1) must be absent for the model's unavailable
	 * codes. For USC/ENC with solare set, codes 84, C8, D1 and D9 must have a zero residue; both
	 * cases are reported with 1012.
	 */
	private void liquidaCIresiduoPrecDic(String mod) {
		String campo = getCampoCodiceCredito(mod);
		String codice = S(campo);

		String[] codiciCreditoNonDisponibili = null;
		if (isModelloUSC()) {
			// getCodici appends the numbers 38 and 78 as "38" and "78" after the string codes.
			codiciCreditoNonDisponibili = getCodici(new String[] { "B1", "E2", "E3", "E4", "E5", "E6", "E7", "E8", "E9", "F1", "F2", "F3", "06" }, 38, 78);
		}
		if (isModelloUPF() || isModelloUSP()) {
			codiciCreditoNonDisponibili = new String[] { "38", "84", "C8", "D1", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "D9", "E4" };
			codiciCreditoNonDisponibili = new String[] { "38", "84", "D1", "D2", "D3", "D4", "D5", "D6", "D7", "D8", "D9", "E4" };
		}
		if (isModelloENC()) {
			codiciCreditoNonDisponibili = new String[] { "38", "78", "E3", "E4", "E5", "E6", "E8", "E9", "F1", "F2" };
		}

		String ciResiduo = getCodice(quadro, primaRiga + 1, 1, mod);
		if (esiste_almeno_un_codice(codiciCreditoNonDisponibili, codice) && doc.dich.esisteCampo(ciResiduo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}

		// Matched exactly with List.contains, so lowercase codes do not match here.
		String[] codiciSoloCavalli = new String[] { "84", "C8", "D1", "D9" };
		boolean isCodCreditoUnoDeiCodiciSoloCavalli = Arrays.asList(codiciSoloCavalli).contains(codice);
		if ((isModelloUSC() || isModelloENC()) && solare && isCodCreditoUnoDeiCodiciSoloCavalli && L(ciResiduo) != 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", ciResiduo, "", "");
		}

	}

	/**
	 * Year field in column 3 of the code row: required for code 79 (1016) and allowed only for it.
	 */
	private void liquidaAnnoPresentazione(String mod) {
		String codiceCampoCredito = getCampoCodiceCredito(mod);
		String codice = S(codiceCampoCredito);

		String anno = getCodice(quadro, primaRiga, 3, mod);
		if (codice.equals("79") && !doc.dich.esisteCampo(anno)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", anno, "", "");
		}
		controllaAmmesso(new String[] { "79" }, codice, anno);
	}

	/**
	 * Maps each module number to its trimmed code, in module order, for all modules up to
	 * getNumMaxMod(), including those with no code.
	 */
	private LinkedHashMap<String, String> getCodiciPresenti() {
		LinkedHashMap<String, String> lista = new LinkedHashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codice = getCampoCodiceCredito(mod);
			lista.put(mod, S(codice));
		}
		return lista;
	}

	/**
	 * Checks that the code cell and the rest of the section rows (primaRiga + 1 to ultimaRiga) are
	 * present together: 3829 when the code has no data, 1016 when data has no code. Then writes
	 * the code's description, cut to 26 characters, to MU001001 of the same module.
	 */
	private void liquidaCodiceCredito(String mod) {
		//produco i descrittori
		String codiceCampo = getCampoCodiceCredito(mod);
		boolean esisteCampo = doc.dich.esisteCampo(codiceCampo);
		boolean esisteSezione = esisteSezioneRU(primaRiga + 1, ultimaRiga, mod);
		if (esisteCampo && !esisteSezione) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3829", codiceCampo, "", "");
		}
		if (!esisteCampo && esisteSezione) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceCampo, "", "");
		}
		
		String valore = getDescrizioneCodice(codiceCampo, 26);
		inserisciCampo("MU001001" + mod, valore);
	}

	/**
	 * Looks the code up in the resource named from the two-digit tax year. A missing description
	 * becomes "". Texts longer than maxLength go through Util.accorciaFrase, and maxLength -1
	 * turns the cut off.
	 */
	private String getDescrizioneCodice(String codiceCampo, int maxLength) {
		String anno = getAnnoImpostaYY();
		UtilizzaRisorsa r = new UtilizzaRisorsa("R" + anno + "_codiciCreditiImposta");
		String desc = r.getDescrizione(S(codiceCampo));
		if (desc == null) {
			desc = "";
		}
		if (maxLength != -1 && desc.length() > maxLength) {
			desc = Util.accorciaFrase(desc, maxLength, 6);
		}
		return desc;
	}

	/**
	 * Half-open range as strings: (1, 4) gives "1", "2", "3"; no padding is added.
	 */
	private String[] getCodici(int codiceDa, int codiceA) {
		ArrayList<String> lista = new ArrayList<String>();
		for (int codice = codiceDa; codice < codiceA; codice++) {
			lista.add(String.valueOf(codice));
		}
		return lista.toArray(new String[lista.size()]);
	}

	/**
	 * Returns the string codes first, then each int as a string: ({"B1"}, 78) gives {"B1", "78"}.
	 */
	private String[] getCodici(String[] codiciString, int... codice) {
		ArrayList<String> lista = new ArrayList<String>();

		for (int i = 0; i < codiciString.length; i++) {
			lista.add(codiciString[i]);
		}

		for (int i = 0; i < codice.length; i++) {
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);
	}

	private String[] getCodici(int... codice) {
		ArrayList<String> lista = new ArrayList<String>();

		for (int i = 0; i < codice.length; i++) {
			lista.add(String.valueOf(codice[i]));
		}
		return lista.toArray(new String[lista.size()]);
	}

	/**
	 * Exact, case-sensitive match against the list.
	 */
	private boolean codicePresentabileSoloPerAnnoNonSolare(String codiceCredito, String[] codiciSoloAnnoNonSolare) {
		for (int i = 0; i < codiciSoloAnnoNonSolare.length; i++) {
			String codice = codiciSoloAnnoNonSolare[i];
			if (codice.equals(codiceCredito)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True only when at least two modules carry the code with a region field filled and all those
	 * regions are the same value. Two modules with region "05" give true; "05" and "07" give
	 * false; a single module gives false.
	 */
	private boolean stessoCodiceRegioneSuPiuModuli(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String codiceRegione = getCodice(quadro, primaRiga, 2, mod);
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(codiceRegione)) {
				map.put(mod, S(codiceRegione));
			}
		}
		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String, String> regioni = new HashMap<String, String>();

		// Reversing the map keeps one entry per distinct region, so its size counts distinct
		// regions.
		while (it1.hasNext()) {
			String key = it1.next();
			String regione = map.get(key);
			regioni.put(regione, key);
		}

		if (map.size() > 1 && regioni.size() == 1) {
			return true;
		}

		return false;

	}

	/**
	 * Returns the last module key in iteration order, after optionally keeping only entries whose
	 * value equals codiceCredito. It returns "" when nothing is left: {1:B9, 2:06, 3:B9} filtered
	 * on B9 gives "00000003".
	 */
	private String getModuloDellUltimo(String codiceCredito, LinkedHashMap<String, String> map, boolean filtraPerCodiceCredito) {
		Iterator<String> it1 = map.keySet().iterator();

		if (filtraPerCodiceCredito) {
			LinkedHashMap<String, String> newMap = new LinkedHashMap<String, String>();
			while (it1.hasNext()) {
				String modulo = it1.next();
				String value = map.get(modulo);
				if (value.equals(codiceCredito)) {
					newMap.put(modulo, value);
				}
			}
			map = newMap;
		}
		it1 = map.keySet().iterator();
		String modulo = "";
		while (it1.hasNext()) {
			modulo = it1.next();
		}
		return modulo;
	}

	@SuppressWarnings("unused")
	private boolean esisteSuPiuAnni(String codiceCredito) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			String codiceCampo = getCampoCodiceCredito(mod);
			String anno = getCodice(quadro, primaRiga, 3, mod);
			if (S(codiceCampo).equals(codiceCredito) && doc.dich.esisteCampo(anno)) {
				map.put(mod, S(anno));
			}
		}
		Iterator<String> it1 = map.keySet().iterator();
		HashMap<String, String> listaAnni = new HashMap<String, String>();

		while (it1.hasNext()) {
			String key = it1.next();
			String anno = map.get(key);
			listaAnni.put(anno, key);
		}

		if (map.size() > 1 && listaAnni.size() == 1) {
			return true;
		}

		return false;
	}

	/**
	 * Null, blank or "0" codes count as unique; otherwise the code must match exactly on at most
	 * one module.
	 */
	private boolean isPresenteSoloSuUnModulo(String codiceCredito, LinkedHashMap<String, String> codiciPresenti) {
		if (codiceCredito == null || codiceCredito.trim().equals("0") || codiceCredito.trim().equals("")) {
			return true;
		}

		int codiceCount = count(valuesToArray(codiciPresenti), codiceCredito);

		if (codiceCount > 1) {
			return false;
		}
		return true;
	}

	private int count(String[] codiciPresenti, String codice) {
		int count = 0;
		for (int i = 0; i < codiciPresenti.length; i++) {
			if (codice.equals(codiciPresenti[i])) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Fires 3830 (with fallback code 1012) only when the field is present and the code is on the
	 * forbidden list, so absent fields never fail.
	 */
	private void controllaNonAmmesso(String[] codiciNonAmmessi, String codice, String campo) {
		if (doc.dich.esisteCampo(campo) && esiste_almeno_un_codice(codiciNonAmmessi, codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] {codice}, "1012");
		}
	}

	/**
	 * Fires 3830 only when the field is present and the code is not on the allowed list; an empty
	 * list therefore rejects every present value.
	 */
	private void controllaAmmesso(String[] codiciAmmessi, String codice, String campo) {

		if (doc.dich.esisteCampo(campo) && !esiste_almeno_un_codice(codiciAmmessi, codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3830", campo, S(campo), "", getCodiceModelloCCCYY(), new String[] { codice }, "3830");
		}

	}

	/**
	 * One entry per distinct code among the values, including "" for empty modules; repeated codes
	 * simply overwrite the same key with the same total.
	 */
	private HashMap<String, Long> getTotaleRicevutiMap(String[] codiciPresenti) {
		HashMap<String, Long> map = new HashMap<String, Long>();
		for (int i = 0; i < codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			long ricevuti = getTotaleRicevutiSuPiuModuli(codice);
			map.put(codice, ricevuti);
		}
		return map;
	}

	/**
	 * Generalises the received total: sums column 1 of the given row over all modules whose code
	 * matches exactly.
	 */
	private long getTotaleCampoSuPiuModuli(String codice, int riga) {
		long totale = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			if (S(getCampoCodiceCredito(mod)).equals(codice)) {
				totale += L(getCodice(quadro, riga, 1, mod));
			}
		}
		return totale;
	}

	/**
	 * Built before the module loop so transfer checks can see the total per code across all
	 * modules.
	 */
	private HashMap<String, Long> getTotaleTrasferitiMap(String[] codiciPresenti, int rigaTrasferiti) {
		HashMap<String, Long> map = new HashMap<String, Long>();
		for (int i = 0; i < codiciPresenti.length; i++) {
			String codice = codiciPresenti[i];
			long tot = getTotaleCampoSuPiuModuli(codice, rigaTrasferiti);
			map.put(codice, tot);
		}
		return map;
	}

}
