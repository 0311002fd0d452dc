package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRPF2018.RighiCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneZoneFrancheUrbane
 *
 * Righi delle agevolazioni per le zone franche urbane del quadro, nRighe
 * righi da primaRiga (RS280-RS285): nel modulo in cui il rigo e` compilato
 * la colonna 1 (codice della zona) e` obbligatoria (rcBloccante). Il
 * significato del codice "004" e le altre regole non sono nel codice.
 */
public class SezioneZoneFrancheUrbane extends RighiCompilati {

	public SezioneZoneFrancheUrbane(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int nRighe, String codice, int rcBloccante, int rcConferma) {
		super(d, doc, quadro, numMaxMod, primaRiga, primaRiga + nRighe - 1, 1, rcBloccante);
	}

}
