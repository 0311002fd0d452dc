package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * CaselleQuadriCompilati
 *
 * Caselle "quadri compilati" del frontespizio degli enti non commerciali,
 * impostate dalla preparazione del quadro RX in assistenza. Le posizioni di
 * queste caselle nel record B non sono nel tracciato del programma: la
 * sezione non imposta nulla.
 */
public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
		super(d, doc, "");
	}
}
