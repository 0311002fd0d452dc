package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneRS
 *
 * Sezioni contabile e patrimoniale del quadro RS. Le loro righe e regole non
 * sono nel codice.
 */
public class SezioneRS extends Sezione {

	public SezioneRS(Trace d, ContenutoDocumento doc, long numMaxMod) {
		super(d, doc, "RS", numMaxMod);
	}

}
