package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * BonusIrpef
 *
 * Rigo del bonus IRPEF (RC14 nel modello Redditi PF), in tutti i moduli del
 * quadro. Le regole del rigo non sono nel codice: la sezione non aggiunge
 * controlli.
 */
public class BonusIrpef extends Sezione {

	public BonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		super(d, doc, quadro, doc.getMaxModulo(quadro), riga, riga);
	}

}
