package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinariePerditeFiscali
 *
 * Quadro RV, perdite fiscali delle societa` partecipanti all'operazione
 * straordinaria (RV27-RV29 e RV58-RV60 in QuadroRV), nel modulo indicato. Le
 * regole dei righi non sono nel codice: la sezione non aggiunge controlli.
 */
public class OpStraordinariePerditeFiscali extends Sezione {

	public OpStraordinariePerditeFiscali(Trace d, ContenutoDocumento doc, String quadro, int modulo, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, modulo, primaRiga, ultimaRiga);
	}

}
