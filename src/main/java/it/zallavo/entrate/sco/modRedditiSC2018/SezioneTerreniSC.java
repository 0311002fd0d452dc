package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneTerreniSC
 *
 * Quadro RA del modello SC, righi dei terreni (RA1-RA51). I totali del rigo
 * RA52 sono del quadro base modRedditi2018.QuadroRA; il codice non ha le
 * regole dei singoli righi: la sezione non aggiunge controlli.
 */
public class SezioneTerreniSC extends Sezione {

	public SezioneTerreniSC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

}
