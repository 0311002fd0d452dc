package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneZoneFrancheUrbane
 *
 * Righi delle agevolazioni per le zone franche urbane del quadro, nRighe
 * righi da primaRiga (RS280-RS285). Le regole dei righi e il significato del
 * codice "004" non sono nel codice: la sezione non aggiunge controlli.
 */
public class SezioneZoneFrancheUrbane extends Sezione {

	public SezioneZoneFrancheUrbane(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int nRighe, String codice, int rcBloccante, int rcConferma) {
		super(d, doc, quadro, numMaxMod, primaRiga, primaRiga + nRighe - 1);
	}

}
