/*
 * Derives the two TR005 fields and checks TR fields against other quadri. preliquidaComponente
 * first sets both TR005 fields to zero. liquidaComponente then compares TR001001 with a sum of
 * paired rows from RF or RG, and requires column 003 on every TR row 2 to 4 whose section exists.
 * It also totals columns 001 and 002 over rows 2 to 4 of every module. Each total is capped by a
 * sum of RG, RH and RF or RJ fields, clamped at zero, and written to TR005.
 */
package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroTR extends Quadro {
	
	public QuadroTR(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "TR", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		// Azzera i campi TR005
		inserisciCampo("TR00500100000001", 0.0);
		inserisciCampo("TR00500200000001", 0.0);
	}

	@Override
	protected void liquidaComponente() {
		// var. di comodo
		long sommaPlusUnitaria;
		long altraSomma;
		long calcolato;
		long sommaMin;

		//controlla esistenza quadri RF e RG
		int nMaxModuli, iRig, iMod;
		String cod;
		boolean esisteRF = doc.esisteQuadro("RF");
		boolean esisteRG = doc.esisteQuadro("RG");
		String TR001001_cod = "TR00100100000001";

		sommaPlusUnitaria = L(TR001001_cod);

		// The cross-check runs only when TR001001 is positive. A zero or negative value skips it.
		if (sommaPlusUnitaria > 0) {// verifica valorizzazione solo se maggiore di 0
			calcolato = 0;
			if (esisteRF) {
				calcolato += L("RJ00900100000001");
				// Rows are scanned in pairs: an odd row holds a code and the next row holds an
				// amount. For iRig 5, if RF031005 equals 39, then RF031006 is added. The RJ field
				// is added only on the RF path.
				for (iRig = 1; iRig < 36; iRig += 2) {
					cod = "RF031" + Util.formNum(3, iRig) + "00000001";
					if (I(cod) == 39) {
						cod = "RF031" + Util.formNum(3, iRig + 1) + "00000001";
						calcolato += L(cod);
					}
				}
			} else if (esisteRG) {
				for (iRig = 1; iRig < 32; iRig += 2) {
					cod = "RG010" + Util.formNum(3, iRig) + "00000001";
					if (I(cod) == 11) {
						cod = "RG010" + Util.formNum(3, iRig + 1) + "00000001";
						calcolato += L(cod);
					}
				}
			}
			if (sommaPlusUnitaria != calcolato) {
				DIA(16, "1018", TR001001_cod, S(TR001001_cod), calcolato);
			}
		}

		// sommaPlusUnitaria is reset here and rebuilt from scratch. Row 1 is read only from module
		// 00000001, while rows 2 to 4 are added from every module.
		nMaxModuli = doc.dich.maxModuliDaQuadro(quadro);
		sommaPlusUnitaria = L("TR00100100000001");
		long sommaPlusSosp = L("TR00100200000001");
		for (iMod = 1; iMod <= nMaxModuli; iMod++) {
			String moduloS = Util.formNum(8, iMod);
			for (iRig = 2; iRig < 5; iRig++) {
				String rigaS = Util.formNum(3, iRig);
				// A row whose section exists must also have its column 003 field. Without it,
				// diagnostic 1016 is raised.
				if (doc.esisteSezione(quadro, iRig, iRig)) {
					cod = quadro + rigaS + "003" + moduloS;
					if (!doc.esisteCampo(cod)) {
						DIA(16, "1016", cod, "");
					}
				}
				sommaPlusUnitaria += L(quadro + rigaS + "001" + moduloS);
				sommaPlusSosp += L(quadro + rigaS + "002" + moduloS);
			}
		}

		// The cap takes RF066001 when RF exists and RJ015002 otherwise.
		altraSomma = L("RG03400100000001") + L("RH01200300000001");
		if (esisteRF) {
			altraSomma += L("RF06600100000001");
		} else {
			altraSomma += L("RJ01500200000001");
		}

		// calcola il minimo tra altraSomma e sommaPlusUnitaria/Sosp, se positiva, altrimenti zero
		sommaMin = Math.max(0, Math.min(altraSomma, sommaPlusUnitaria));

		String TR005001_cod = "TR00500100000001";
		String TR005002_cod = "TR00500200000001";
		inserisciCampo(TR005001_cod, sommaMin);
		long sommaMinSosp = Math.max(0, Math.min(altraSomma, sommaPlusSosp));
		inserisciCampo(TR005002_cod, sommaMinSosp);

		if (sommaMin != L(TR005001_cod)) {
			DIA(16, "1018", TR005001_cod, S(TR005001_cod), sommaMin);
		}
		if (sommaMinSosp != L(TR005002_cod)) {
			DIA(16, "1018", TR005002_cod, S(TR005002_cod), sommaMinSosp);
		}

	}

}
