package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DeterminazioneReddito_LavoroAutonomo_PF
 *
 * Totali del quadro RE, i campi calcolati che QuadroRE azzera (1018):
 * - RE6 totale dei compensi: RE2 colonna 2, RE3, RE4, RE5;
 * - RE20 totale delle spese: la colonna del totale dei righi RE7-RE19
 *   (colonna 2 per RE7 e RE8, 3 per RE15 e RE16, 4 per RE17 e RE19, 1 per
 *   gli altri; le colonne che ModelloRedditi18 legge per gli studi);
 * - RE21 colonna 3 differenza: RE6 - RE20.
 */
public class DeterminazioneReddito_LavoroAutonomo_PF extends Sezione implements Costanti {

	/** rigo e colonna del totale dei righi dei compensi e delle spese */
	private static final int[][] COMPENSI = { { 2, 2 }, { 3, 1 }, { 4, 1 }, { 5, 1 } };
	private static final int[][] SPESE = { { 7, 2 }, { 8, 2 }, { 9, 1 }, { 10, 1 }, { 11, 1 }, { 12, 1 }, { 13, 1 },
			{ 14, 1 }, { 15, 3 }, { 16, 3 }, { 17, 4 }, { 18, 1 }, { 19, 4 } };

	public DeterminazioneReddito_LavoroAutonomo_PF(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RE");
	}

	@Override
	protected void liquidaComponente() {
		totale("RE006001", somma(COMPENSI));
		totale("RE020001", somma(SPESE));
		totale("RE021003", L("RE006001" + MOD1) - L("RE020001" + MOD1));
	}

	private long somma(int[][] righi) {
		long somma = 0;
		for (int[] rigo : righi)
			somma += L(quadro + Util.formNum(3, rigo[0]) + Util.formNum(3, rigo[1]) + MOD1);
		return somma;
	}

	private void totale(String campo, long calcolato) {
		inserisciCampo(campo + MOD1, calcolato);
		controllaUguaglianza(campo + MOD1, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
