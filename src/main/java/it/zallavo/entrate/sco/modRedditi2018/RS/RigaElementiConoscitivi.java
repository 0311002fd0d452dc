package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaElementiConoscitivi
 *
 * Elementi conoscitivi, rigo del quadro con nColonne colonne (RS46 del
 * modello SP, RS38 del modello PF). Le regole non sono nel codice: il rigo
 * non ha controlli.
 */
public class RigaElementiConoscitivi extends Riga {

	public RigaElementiConoscitivi(Trace d, ContenutoDocumento doc, String quadro, int riga, int nColonne) {
		super(d, doc, quadro, riga);
	}

}
