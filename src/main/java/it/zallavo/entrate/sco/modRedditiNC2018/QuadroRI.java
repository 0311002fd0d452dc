/*
 * Runs the RI checks on rows 2 and 3 of every module. liquidaCalcolati derives columns 10, 11, 12,
 * 21, 23, 24, 25 and 27 from the entered amounts and passes each to controllaUguaglianzaEIns.
 * liquidaComponente calls liquidaCalcolati first, then the parent's checks. It then applies the
 * date, denomination and upper-bound checks on columns 18, 20, 22 and 26, and ends with
 * postliquida. Every step overwrites the shared fields rigaI, riga, codiceCampo and calcolato.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRIGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRI extends QuadroRIGenerale {

	public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarnings) {
		super(d, doc, quadroDaLiquidare, usaWarnings);
		this.usaWarning = usaWarnings;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
 	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		 
		// Elaborazioni
		inizializzaVariabili();
		String mod=null;
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);
			// Loop sui righi
			rigaI = 2;
			while (rigaI <= 3) {

				riga = getRiga(rigaI);

				// Colonna 10 – ACE DEL PERIODO
				codiceCampo = "RI" + riga + "010" + mod;
				A = D("RI" + riga + "002" + mod) + D("RI" + riga + "003" + mod) + D("RI" + riga + "004" + mod)
						+ D("RI" + riga + "005" + mod) + D("RI" + riga + "006" + mod) + abs(D("RI" + riga + "008" + mod))
						+ D("RI" + riga + "009" + mod);
 				
 						
				// Column 10 is derived only when the row has data and the sum of columns 2 to 6, 9
				// and the absolute value of 8 is positive. It keeps the positive part of
				// 2+3+9-4-5-6-8, and column 11 keeps the positive part of the opposite sum, so at
				// most one of the two computed values is above zero.
				if (isPresenteDatoNelRigo("RI" + riga, mod) && A > 0) {
					calcolato = round(sePositivo(
							D("RI" + riga + "002" + mod) + D("RI" + riga + "003" + mod) + D("RI" + riga + "009" + mod)
									- D("RI" + riga + "004" + mod) - D("RI" + riga + "005" + mod)
									- D("RI" + riga + "006" + mod) - D("RI" + riga + "008" + mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6359", d.getInf().CONFERMA);
				}

				// Colonna 11 – ACE UTILIZZABILE
				codiceCampo = "RI" + riga + "011" + mod;
				A = D("RI" + riga + "002" + mod) + D("RI" + riga + "003" + mod) + D("RI" + riga + "004" + mod)
						+ D("RI" + riga + "005" + mod) + D("RI" + riga + "006" + mod) + abs(D("RI" + riga + "008" + mod))
						+ D("RI" + riga + "009" + mod);
				if (isPresenteDatoNelRigo("RI" + riga, mod) && A > 0) {
					calcolato = round(sePositivo(D("RI" + riga + "004" + mod) + D("RI" + riga + "005" + mod)
							+ D("RI" + riga + "006" + mod) - D("RI" + riga + "002" + mod) - D("RI" + riga + "003" + mod)
							- D("RI" + riga + "009" + mod) + D("RI" + riga + "008" + mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6360", d.getInf().CONFERMA);

				}
				// Colonna 12 – IMPORTO AMMESSO IN DEDUZIONE

				codiceCampo = "RI" + riga + "012" + mod;

				// Column 12 is 20% of column 10 minus column 11, floored at zero; for example,
				// 1000 and 0 give 200. It comes after columns 10 and 11 because it reads them.
				calcolato = round(sePositivo((D("RI" + riga + "010" + mod) - D("RI" + riga + "011" + mod)) * 0.20));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6361", d.getInf().CONFERMA, true);

				// Colonna 21 – ACE RIPORTABILE ESERCIZI SUCCESSIVI

				codiceCampo = "RI" + riga + "021" + mod;
 
				// Column 21 is not floored and is checked as NU, so it may be negative. Columns 22
				// and 23 depend on that sign.
				calcolato = round(D("RI" + riga + "012" + mod) + D("RI" + riga + "016" + mod) + D("RI" + riga + "017" + mod)
						- D("RI" + riga + "009" + mod) - min(D("RI" + riga + "012" + mod), D("RI" + riga + "015" + mod))
						- D("RI" + riga + "018" + mod) - D("RI" + riga + "019" + mod) - D("RI" + riga + "020" + mod));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6364", d.getInf().CONFERMA);

				// Colonna 23 – ACE RESIDUA
				codiceCampo = "RI" + riga + "023" + mod;
				if (D("RI" + riga + "021" + mod) < 0) {
					// With column 21 at -500 and column 22 at 200, column 23 is 300.
					calcolato = round(
							sePositivo(abs(D("RI" + riga + "021" + mod)) - D("RI" + riga + "022" + mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6366", d.getInf().CONFERMA);
				}

				// Colonna 24 – Eccedenza di ACE deducibile
				codiceCampo = "RI" + riga + "024" + mod;
				calcolato = round(sePositivo(D("RI" + riga + "015" + mod) - D("RI" + riga + "012" + mod)));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6367", d.getInf().CONFERMA);

				// Colonna 25 – ACE RESIDUA ESERCIZI SUCCESSIVI

				codiceCampo = "RI" + riga + "025" + mod;

				// Column 25 mirrors column 12 but uses column 11 minus column 10, so at most one
				// of the two computed values is positive.
				calcolato = round(sePositivo(
						(D("RI" + riga + "011" + mod) - D("RI" + riga + "010" + mod)) * 0.20));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6368", d.getInf().CONFERMA, true);

				// Colonna 27
				codiceCampo = "RI" + riga + "027" + mod;
				calcolato = round(sePositivo(D("RI" + riga + "024" + mod) + D("RI" + riga + "025" + mod)
						- D("RI" + riga + "026" + mod)));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6370", d.getInf().CONFERMA);

				rigaI++;

			}
		}

	}

	@Override
	protected void liquidaComponente() {
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		String mod=null;
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// Controllo che Data DI CALCOLO di fine esercizio non oltre la data del 31/12
			// esercizio fiscale di
			// riferimento
			codiceCampo = "RI001001" + mod;
			// RI001 column 1 must not be later than a fixed end-of-period date, compared as a DT
			// value.
			calcolatoStr = "31122017";
			controllaMinoreUguale(false, codiceCampo, "DT", calcolatoStr, "6358", d.getInf().BLOCCANTE_NO_BP);
			// Data di fine esercizio obbligatoria se compilati i righi 2 e 3
			codiceCampo = "RI001001" + mod;
			// The date becomes required when esisteUnCampoTraRighe finds a field in rows 2 to 3.
			if (esisteUnCampoTraRighe(2, 3, "RI"))
				controllaPresenza(false, codiceCampo, "DT", d.getInf().CONFERMA);
			// loop sui righi
			rigaI = 2;
			while (rigaI <= 3) {
				riga = getRiga(rigaI);
				codiceCampo = "RI" + riga + "001" + mod;
				// Denominazione
				if (isPresenteDatoNelRigo("RI" + riga, mod))
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);

				// Elaborazioni

				// Colonna 18 – Non dedotta nel periodo
				codiceCampo = "RI" + riga + "018" + mod;
				// Column 18 may not exceed column 12 less columns 9 and 15, floored at zero.
				calcolato = round(sePositivo(sePositivo(D("RI" + riga + "012" + mod) - D("RI" + riga + "009" + mod)
						- D("RI" + riga + "015" + mod))));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6362", d.getInf().CONFERMA);
				// Colonna 20 – Eccedente
				codiceCampo = "RI" + riga + "020" + mod;
				// The bound for column 20 is the column 21 formula without subtracting column 20
				// itself.
				calcolato = round(sePositivo(sePositivo(D("RI" + riga + "012" + mod) + D("RI" + riga + "016" + mod)
						+ D("RI" + riga + "017" + mod) - D("RI" + riga + "009" + mod)
						- min(D("RI" + riga + "012" + mod), D("RI" + riga + "015" + mod))
						- D("RI" + riga + "018" + mod) - D("RI" + riga + "019" + mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6363", d.getInf().CONFERMA);

				// Colonna 22 – Ecc. residua

				codiceCampo = "RI" + riga + "022" + mod;

				// Column 22 is checked only when column 21 is negative, and is bounded by its
				// absolute value.
				if (D("RI" + riga + "021" + mod) < 0) {
					calcolato = round(sePositivo(abs(D("RI" + riga + "021" + mod))));

					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6365", d.getInf().CONFERMA);
				}

				// Colonna 26 – Ecc. Residua
				codiceCampo = "RI" + riga + "026" + mod;

				// Column 26 may not exceed column 24 plus column 25.
				calcolato = round(
						sePositivo(D("RI" + riga + "024" + mod) + D("RI" + riga + "025" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6369", d.getInf().CONFERMA);

				rigaI++;

			}
		}
		super.postliquida();
	}
}
