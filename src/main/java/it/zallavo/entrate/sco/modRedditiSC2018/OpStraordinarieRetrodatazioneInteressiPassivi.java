package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinarieRetrodatazioneInteressiPassivi
 *
 * Quadro RV, retrodatazione e interessi passivi dell'operazione straordinaria
 * (RV30-RV34 e RV61-RV65 in QuadroRV), nel modulo indicato: il rigo compilato
 * richiede la colonna 1 (SezioneRighi), livello bloccante come gli altri
 * obblighi di QuadroRV.
 */
public class OpStraordinarieRetrodatazioneInteressiPassivi extends SezioneRighi {

	public OpStraordinarieRetrodatazioneInteressiPassivi(Trace d, ContenutoDocumento doc, String quadro, int modulo,
			int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, modulo, modulo, primaRiga, ultimaRiga, d.getInf().BLOCCANTE_NO_BP);
	}

}
