package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRPF2018.RighiCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RHDettaglio
 *
 * Righi delle partecipazioni del quadro RH (da primaRiga a ultimaRiga,
 * RH1-RH6): nel modulo in cui il rigo e` compilato il codice fiscale della
 * societa` partecipata (colonna 1) e` obbligatorio.
 */
public class RHDettaglio extends RighiCompilati {

	public RHDettaglio(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, "RH", numMaxMod, primaRiga, ultimaRiga, 1, d.getInf().BLOCCANTE_NO_BP);
	}

}
