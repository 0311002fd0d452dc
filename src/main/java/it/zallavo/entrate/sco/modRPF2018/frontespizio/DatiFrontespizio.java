package it.zallavo.entrate.sco.modRPF2018.frontespizio;

import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DatiFrontespizio
 *
 * Dati del frontespizio (record B) che servono ai quadri.
 */
public class DatiFrontespizio {

	private DatiFrontespizio() {
	}

	/** vero se e` barrata la casella della dichiarazione correttiva o integrativa */
	public static boolean isCorrettivaIntegrativa(ContenutoDocumento doc) {
		return doc.I(Anagrafica.webCorrettivoIntegrativo) == 1;
	}

}
