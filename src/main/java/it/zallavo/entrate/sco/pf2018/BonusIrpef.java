package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRPF2018.RighiCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * BonusIrpef
 *
 * Rigo del bonus IRPEF (RC14 nel modello Redditi PF): colonna 1 codice
 * bonus, colonna 2 bonus erogato. Nel modulo in cui il rigo e` compilato
 * il codice e` obbligatorio.
 */
public class BonusIrpef extends RighiCompilati {

	public BonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		super(d, doc, quadro, doc.getMaxModulo(quadro), riga, riga, 1, d.getInf().BLOCCANTE_NO_BP);
	}

}
