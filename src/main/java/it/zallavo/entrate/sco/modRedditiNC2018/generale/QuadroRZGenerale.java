/*
 * Checks quadro RZ module by module: the MZ flag, the tax code in RZ1, rows RZ2 to RZ10 whose
 * column 3 is recomputed, and rows 11 to 27 passed to RigaVersamentiSostituti. It then checks the
 * years in RZ28 and RZ29 and, for module 1, bounds from limitiSommaDecimali on RZ28 and RZ31.
 * Under d.getInf().ASSISTENZA the shared CONFERMA level is changed at the start and set again at
 * the end. The module-1 MZ flag is cleared only when the trace return code is still 0.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sco.liquidatori2018.RigaVersamentiSostituti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRZGenerale extends Quadro {

	@Override
	protected void liquidaComponente() {
		String mod1 = "00000001";
		// With the module-1 MZ flag at 1, CONFERMA holds 4 for the diagnostics below that use it.
		if (d.getInf().ASSISTENZA && L("MZ000000" + mod1) == 1)
			d.getInf().CONFERMA = 4;
		String nMod = "";
		String nRiga = "";
		String codice = "";
		double[] limiti = new double[2];
		double op;
		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			nMod = Util.formNum(8, indmod);

			codice = "MZ000000" + nMod;
			// Only module 1 may carry a non-zero MZ flag; any other module gets blocking
			// diagnostic 1052.
			if (indmod != 1 && L(codice) != 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1052", codice, "", "");

			/**********************************************************
			 * Codice fiscale
			 **********************************************************/

			codice = "RZ001001" + nMod;
			// Only a purely numeric RZ1 value equal to B2 is reported; non-numeric values are
			// never compared.
			if (Util.isNumericoAssoluto(S(codice).trim()) && L(codice) == L("B2"))
				DIA(d.getInf().CONFERMA, "5278", codice, S(codice), "");

			/**********************************************************
			 * Importo dal quadro richiamato
			 **********************************************************/

			codice = quadro + "001002" + nMod;
			// Column 2 of row 1 in the liquidated quadro may be positive only when column 1
			// exists.
			if (!doc.dich.esisteCampo(quadro + "001001" + nMod) && I(codice) > 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "5305", codice, S(codice));

			/**********************************************************
			 * Controllo righi da RZ2 a RZ10
			 **********************************************************/

			for (int rr = 2; rr < 11; rr++) {
				nRiga = Util.formNum(3, rr);
				/*
				 * Se e' presente un quadro e un rigo ma non nella percentuale
				 */
				if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)) {
					// A row present in this module needs non-zero values in both column 1 and
					// column 2.
					if (D("RZ" + nRiga + "001" + nMod) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "001" + nMod, "", "");
					if (D("RZ" + nRiga + "002" + nMod) == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RZ" + nRiga + "002" + nMod, "", "");
				}
				/* Base*percentuale/100 arrotondato a due decimali */

				op = Util.arrotondaDecimali(
						(D("RZ" + nRiga + "001" + nMod) * D("RZ" + nRiga + "002" + nMod) / 100), 2);

				// Column 3 is column 1 times column 2 over 100, rounded to two decimals, e.g.
				// 1234.56 at 12.5 gives 154.32. A declared 155.50 is more than 1.0 away and raises
				// 1018, while 155.00 passes.
				codice = "RZ" + nRiga + "003" + nMod;
				inserisciCampo(codice, op);

				if (Math.abs(D(codice) - op) > 1.0)
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), op);
			}

			/**********************************************************
			 * Sezione II - versamenti sostituti d'imposta
			 **********************************************************/

			for (int indriga = 11; indriga <= 27; indriga++) {
				String riga = Util.formNum(3, indriga);

				// Row presence is looked up in quadro, while column 010 and the row object use the
				// literal RZ; column 010 must lie between 1023 and 1924.
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)) {
					codice = "RZ" + riga + "010" + nMod;
					controllaCampoCompresoTra(codice, 1023.0, 1924.0, d.getInf().BLOCCANTE_NO_BP);
					Riga r = new RigaVersamentiSostituti(d, doc, "RZ", indriga, indmod, 1, "RNC");
					r.liquida();
				}
			}

		}

		/**********************************************************
		 * Righi RZ28 e RZ29 - controllo anni
		 **********************************************************/

		codice = "RZ028001" + mod1;
		// Each of RZ28 and RZ29 columns 1 and 3, when non-zero, must equal the reference or
		// presentation year from d.getInf().
		if (L(codice) != 0 && L(codice) != d.getInf().ANNO_RIFERIMENTO
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE) 
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));

		codice = "RZ028003" + mod1;
		if (L(codice) != 0 && L(codice) != d.getInf().ANNO_RIFERIMENTO
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE) 
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));

		codice = "RZ029001" + mod1;
		if (L(codice) != 0 && L(codice) != d.getInf().ANNO_RIFERIMENTO
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE) 
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));

		codice = "RZ029003" + mod1;
		if (L(codice) != 0 && L(codice) != d.getInf().ANNO_RIFERIMENTO
				&& L(codice) != d.getInf().ANNO_PRESENTAZIONE) 
			DIA(d.getInf().CONFERMA, "1012", codice, S(codice));

		codice = "RZ028002" + mod1;
		// limitiSommaDecimali evaluates the signed field expression for module 1; [0] is used as
		// lower bound and [1] as upper. RZ28 columns 2 and 4 are each capped by RZ31 column 4
		// minus the other.
		limiti = limitiSommaDecimali(mod1, "RZ031004-RZ028004");
		if (D(codice) > limiti[1]) 
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]));

		codice = "RZ028004" + mod1;
		limiti = limitiSommaDecimali(mod1, "RZ031004-RZ028002");
		if (D(codice) > limiti[1])
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), String.valueOf(limiti[1]));

		/**********************************************************
		 * Rigo RZ31 - controllo limiti
		 **********************************************************/

		codice = "RZ031005" + mod1;
		// RZ31 columns 5 and 6 each need to fall within columns 1 - 2 + 3 - 4 minus the other;
		// otherwise a blocking 1018 is raised.
		limiti = limitiSommaDecimali(mod1, "RZ031001-RZ031002+RZ031003-RZ031004-RZ031006");
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]),String.valueOf(limiti[1]), "");

		codice = "RZ031006" + mod1;
		limiti = limitiSommaDecimali(mod1, "RZ031001-RZ031002+RZ031003-RZ031004-RZ031005");
		if (D(codice) < limiti[0] || D(codice) > limiti[1])
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");

		// The MZ flag is cleared only when d.restituisciRC() still returns 0 after all checks
		// above.
		if (d.restituisciRC() == 0)
			inserisciCampo("MZ000000" + mod1, "0");
		// CONFERMA is set to 16 outright rather than restored to a saved value.
		if (d.getInf().ASSISTENZA)
			d.getInf().CONFERMA = 16;

	}

	public QuadroRZGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}

	/**
	 * Raises a CONFERMA diagnostic when campo1 exceeds campo2, including campo2's value only when
	 * yesCalc is true.
	 */
	public int campoNonSuperiore(String campo1, String campo2, String diagnostico, boolean yesCalc) {
		int rc = 0;

		if (D(campo1) > D(campo2)) {
			if (yesCalc)
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1), S(campo2));
			else
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1), "");
		}

		return rc;
	}

}
