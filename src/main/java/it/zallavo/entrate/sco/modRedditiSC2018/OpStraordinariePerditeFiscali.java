package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * OpStraordinariePerditeFiscali
 *
 * Quadro RV, perdite fiscali delle societa` partecipanti all'operazione
 * straordinaria (RV27-RV29 e RV58-RV60 in QuadroRV), nel modulo indicato: il
 * rigo compilato richiede la colonna 1 (SezioneRighi), livello bloccante come
 * gli altri obblighi di QuadroRV.
 */
public class OpStraordinariePerditeFiscali extends SezioneRighi {

	public OpStraordinariePerditeFiscali(Trace d, ContenutoDocumento doc, String quadro, int modulo, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, modulo, modulo, primaRiga, ultimaRiga, d.getInf().BLOCCANTE_NO_BP);
	}

}
