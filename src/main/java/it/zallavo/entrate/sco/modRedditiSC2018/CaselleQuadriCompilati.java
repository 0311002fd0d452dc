package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * CaselleQuadriCompilati
 *
 * Frontespizio, caselle dei quadri compilati, liquidata in preparazione
 * dell'invio (QuadroRXPrepara.liquidaIntegrativa). Le posizioni di queste
 * caselle nel record B non sono nel codice ne` nei tracciati del progetto:
 * la sezione non scrive nulla.
 */
public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
		super(d, doc, "AN");
	}

}
