package it.zallavo.entrate.sco.modRedditi2018.RV;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieDisavanzo
 *
 * Operazioni straordinarie del quadro RV: disavanzo, righe da primaRiga a
 * ultimaRiga del modulo m (RV38-RV43) della sezione che inizia al rigo
 * rigaSezione (RV35).
 * Le regole non sono nel codice: la sezione non ha controlli.
 */
public class OpStraordinarieDisavanzo extends Sezione {

	public OpStraordinarieDisavanzo(Trace d, ContenutoDocumento doc, String quadro, int m, int primaRiga,
			int ultimaRiga, int rigaSezione) {
		super(d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), primaRiga, ultimaRiga);
	}

}
