package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneTerreniEnC
 *
 * Quadro RA degli enti non commerciali, righi dei terreni (RA1-RA51) di ogni
 * modulo; i totali del rigo RA52 (colonne 9 e 10) sono del quadro RA. Le
 * regole dei righi non sono nel codice: la sezione non aggiunge controlli.
 */
public class SezioneTerreniEnC extends Sezione {

	public SezioneTerreniEnC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

}
