package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori2018.RighiCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneCFC
 *
 * Sezione delle imprese estere controllate (CFC) del quadro RS, righe da
 * primaRiga a ultimaRiga di ogni modulo: in un rigo compilato le colonne 1 e
 * 2 sono obbligatorie (come per i righi RS21-RS22 del modello SP).
 */
public class SezioneCFC extends RighiCompilati {

	public SezioneCFC(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, "RS", 1, numMaxMod, primaRiga, ultimaRiga, d.getInf().BLOCCANTE_NO_BP, 1, 2);
	}

}
