package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoAttivitaAgricole
 *
 * Reddito delle attivita` agricole del quadro RD (modello persone fisiche),
 * le righe che precedono la determinazione del reddito RD16 - RD18
 * (SezioneDeterminazioneReddito). Le regole di queste righe non sono nel
 * codice (il modello societa` di persone ha le sue in
 * RedditoAttivitaAgricoleSP): la sezione viene liquidata come tale.
 */
public class RedditoAttivitaAgricole extends Sezione {

	public RedditoAttivitaAgricole(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RD");
	}

}
