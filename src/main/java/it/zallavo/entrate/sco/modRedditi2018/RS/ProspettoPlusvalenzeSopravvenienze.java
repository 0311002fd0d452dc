package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * ProspettoPlusvalenzeSopravvenienze
 *
 * Prospetto delle plusvalenze e sopravvenienze rateizzate del quadro RS,
 * righe da primaRiga a primaRiga+3 di ogni modulo, lette dalla
 * determinazione del reddito d'impresa: plusvalenze complessive (colonne 1 e
 * 2), loro quota (colonne 1 e 2), sopravvenienze complessive, loro quota. La
 * quota non puo` superare l'importo complessivo.
 */
public class ProspettoPlusvalenzeSopravvenienze extends Sezione {

	public ProspettoPlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, primaRiga + 3);
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			controllaQuota(primaRiga, 1, mod);
			controllaQuota(primaRiga, 2, mod);
			controllaQuota(primaRiga + 2, 1, mod);
		}
	}

	/** la quota (riga successiva) non supera il complessivo della riga */
	private void controllaQuota(int rigaComplessivo, int colonna, String mod) {
		String colonne = Util.formNum(3, colonna) + mod;
		controllaMinoreUguale(quadro + Util.formNum(3, rigaComplessivo + 1) + colonne,
				L(quadro + Util.formNum(3, rigaComplessivo) + colonne), d.getInf().CONFERMA);
	}

}
