package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneZoneFrancheUrbane_SP
 *
 * Righi RS130-RS134 del quadro RS (zone franche urbane). Il rigo RS134 reca
 * la quota esente del reddito del quadro RF (colonna 1) e del quadro RG
 * (colonna 2), che RedditoImpresaNetto toglie dal reddito su cui si calcola
 * l'ACE. Le regole dei righi non compaiono nel codice: la sezione non ha
 * controlli.
 */
public class SezioneZoneFrancheUrbane_SP extends Sezione {

	public SezioneZoneFrancheUrbane_SP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, boolean soggettoOperativo) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}
}
