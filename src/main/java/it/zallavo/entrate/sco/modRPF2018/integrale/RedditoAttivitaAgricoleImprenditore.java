package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoAttivitaAgricoleImprenditore
 *
 * Reddito delle attivita` agricole dell'imprenditore (quadro RD, righi
 * precedenti RD16, dopo RedditoAttivitaAgricole); il netto RD16-RD18 e` di
 * SezioneDeterminazioneReddito. Le regole dei righi non sono nel codice.
 */
public class RedditoAttivitaAgricoleImprenditore extends Sezione {

	public RedditoAttivitaAgricoleImprenditore(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RD");
	}

}
