package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneEsenzioneUtiliPerditeSORPF
 *
 * Esenzione degli utili e delle perdite delle stabili organizzazioni
 * all'estero nei quadri RF e RG del modello PF: le regole comuni di
 * SezioneEsenzioneUtiliPerditeSO, sul reddito netto del quadro.
 */
public class SezioneEsenzioneUtiliPerditeSORPF extends SezioneEsenzioneUtiliPerditeSO {

	public SezioneEsenzioneUtiliPerditeSORPF(Trace d, ContenutoDocumento doc, String quadro, int riga, String casellaA,
			String casellaB, String codiceFC, String redditoNetto, long numMaxMod) {
		super(d, doc, quadro, riga, casellaA, casellaB, codiceFC, redditoNetto, numMaxMod);
	}

}
