package it.zallavo.entrate.sco.modRPF2018.frontespizio;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2018.web.CostantiWeb;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * ScelteRPF
 *
 * Scelte per la destinazione dell'otto, del cinque e del due per mille
 * dell'IRPEF (record B, campi di Anagrafica):
 * - otto per mille: scelte da B71 a B83; con la casella "scelta non
 *   effettuata" (B84) nessuna scelta e` ammessa (1012); piu` di una scelta
 *   e` ammessa solo con la casella di anomalia (B85), altrimenti 1012;
 * - cinque per mille: campi da B86 a B99, non ammessi con la casella
 *   "scelta non effettuata" (B100);
 * - due per mille: campi da B101 a B106, non ammessi con la casella
 *   "scelta non effettuata" (B105).
 * I campi di ogni scelta sono quelli di CostantiWeb.
 */
public class ScelteRPF extends Liquidatore implements Anagrafica {

	public ScelteRPF(Trace d, ContenutoDocumento doc) {
		super(d, doc);
	}

	@Override
	protected void liquidaComponente() {
		int scelte8 = compilati(CostantiWeb.scelte8);
		nonEffettuata(sceltaNonEffettuata8_int, scelte8);
		if (scelte8 > 1 && !doc.esisteCampo("B" + Anomalia8_int))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_NON_AMMESSO, "XXB" + primaScelta8_int, S("B" + primaScelta8_int));
		nonEffettuata(sceltaNonEffettuata5_int, compilati(CostantiWeb.scelte5));
		nonEffettuata(sceltaNonEffettuata2_int, compilati(CostantiWeb.scelte2));
	}

	/** numero dei campi compilati */
	private int compilati(String[] campi) {
		int n = 0;
		for (String campo : campi)
			if (doc.esisteCampo(campo))
				n++;
		return n;
	}

	/** con la casella "scelta non effettuata" non sono ammesse scelte */
	private void nonEffettuata(int casella, int scelte) {
		if (scelte > 0 && doc.esisteCampo("B" + casella))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_NON_AMMESSO, "XXB" + casella, S("B" + casella));
	}

}
