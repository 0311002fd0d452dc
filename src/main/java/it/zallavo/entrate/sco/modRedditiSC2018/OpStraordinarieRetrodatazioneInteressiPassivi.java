package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieRetrodatazioneInteressiPassivi
 *
 * Quadro RV, retrodatazione e interessi passivi dell'operazione straordinaria
 * (RV30-RV34 e RV61-RV65 in QuadroRV), nel modulo indicato. Le regole dei
 * righi non sono nel codice: la sezione non aggiunge controlli.
 */
public class OpStraordinarieRetrodatazioneInteressiPassivi extends Sezione {

	public OpStraordinarieRetrodatazioneInteressiPassivi(Trace d, ContenutoDocumento doc, String quadro, int modulo,
			int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, modulo, primaRiga, ultimaRiga);
	}

}
