package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * CaselleQuadriCompilati
 *
 * Caselle "quadri compilati" del frontespizio, preparate per la
 * dichiarazione integrativa (QuadroRXPrepara.liquidaIntegrativa). Le
 * posizioni di queste caselle nel record B non sono note nel codice: la
 * sezione non scrive e non controlla nulla.
 */
public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
		super(d, doc, "");
	}
}
