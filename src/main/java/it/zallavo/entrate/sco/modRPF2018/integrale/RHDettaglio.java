package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RHDettaglio
 *
 * Righi delle partecipazioni del quadro RH (da primaRiga a ultimaRiga,
 * RH1-RH6). Le regole dei righi non sono nel codice: la sezione non
 * aggiunge controlli.
 */
public class RHDettaglio extends Sezione {

	public RHDettaglio(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, "RH", numMaxMod, primaRiga, ultimaRiga);
	}

}
