/*
 * Checks the DI section of the document module by module and row by row, calling inherited check
 * helpers on field codes built from "DI", the row label from getRiga, a three-digit column and the
 * module suffix from Util.formNum(8, m). liquidaComponente first runs the calculated-value step
 * and the superclass checks, then applies the per-row rules, and ends with super.postliquida. Rows
 * 1 to 20 are scanned for every module up to getNumMaxMod(). codiceCampo, rigaI and riga are
 * inherited fields that each rule overwrites before it uses them.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroDIGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroDI extends QuadroDIGenerale {
	public QuadroDI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Sets the inherited usaWarning field directly, after the superclass constructor has also
		// received the same flag.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		this.inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		/** PRELIQUIDA CALCOLATI */
		this.liquidaCalcolati();

		// liquidaCalcolati runs before the superclass checks, and inizializzaVariabili is called
		// again afterwards, so the row rules below start from the state that call leaves.
		super.liquidaComponente();

		this.inizializzaVariabili();

		String mod = null;

		// Viene effettuato il controllo per ogni modulo
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// ciclo sulle righe
			for (rigaI = 1; rigaI <= 20; rigaI++) {

				riga = this.getRiga(rigaI);

				/********************************************************************************************
				 * DI..002aa obbligatorio se il rigo è compilato > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "DI" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("DI" + riga, mod)) {

					controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * DI..003aa obbligatorio se il rigo è compilato > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "DI" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("DI" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * DI..004aa obbligatorio se il rigo è compilato e DI..005aa è zero > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "DI" + riga + "004" + mod;
				// Columns 004 and 005 cover each other: in a filled row, 004 is checked for
				// presence only when 005 reads as zero, and the next rule mirrors this. With both
				// at zero, both presence checks run. With 005 at 150, neither check on 004 runs.
				if (D("DI" + riga + "005" + mod) == 0 && isPresenteDatoNelRigo("DI" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				/********************************************************************************************
				 * DI..005aa obbligatorio se il rigo è compilato e DI..004aa è zero > d.getInf().BLOCCANTE_NO_BP
				 ********************************************************************************************/
				codiceCampo = "DI" + riga + "005" + mod;
				if (D("DI" + riga + "004" + mod) == 0 && isPresenteDatoNelRigo("DI" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

			}
		}

		super.postliquida();
	}
}
