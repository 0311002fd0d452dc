package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaRitenute
 *
 * Rigo delle ritenute d'acconto del reddito d'impresa (RF102, RG37), dopo
 * il reddito netto del quadro. Le sue regole non sono nel codice: il
 * valore resta quello dichiarato.
 */
public class RigaRitenute extends Riga {

	public RigaRitenute(Trace d, ContenutoDocumento doc, String quadro, int riga) {
		super(d, doc, quadro, riga);
	}

}
