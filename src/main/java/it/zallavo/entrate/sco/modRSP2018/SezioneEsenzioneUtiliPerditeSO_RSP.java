package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneEsenzioneUtiliPerditeSO_RSP
 *
 * Esenzione degli utili e delle perdite delle stabili organizzazioni
 * (righi RF130 e RG41) del modello RSP: le caselle A e B del rigo, il
 * reddito netto del quadro (RF66, RG34, vedi RedditoImpresaNetto) e la
 * casella del quadro FC, come negli altri modelli.
 */
public class SezioneEsenzioneUtiliPerditeSO_RSP extends SezioneEsenzioneUtiliPerditeSO {

	public SezioneEsenzioneUtiliPerditeSO_RSP(Trace d, ContenutoDocumento doc, String quadro, int riga, int rc) {
		super(d, doc, quadro, riga, quadro + Util.formNum(3, riga) + "00A", quadro + Util.formNum(3, riga) + "00B", "FC001011",
				"RF".equals(quadro) ? "RF066001" : "RG034001", doc.dich.maxModuliDaQuadro(quadro));
	}
}
