package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezionePerditeSncSas
 *
 * Perdite delle societa` in nome collettivo e in accomandita semplice nel
 * quadro RS degli enti non commerciali, dal rigo RS70 (prima del canone
 * RAI, RS81). Le perdite di RS71 e RS74 colonna 1 sono lette da
 * QuadroRSGenerale; le regole dei righi non sono nel programma: la sezione
 * non ha controlli.
 */
public class SezionePerditeSncSas extends Sezione {

	public SezionePerditeSncSas(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}
}
