package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori2018.RighiCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneEsenzioneUtiliPerditeSO
 *
 * Esenzione degli utili e delle perdite delle stabili organizzazioni
 * all'estero: la riga primaRiga (RF130, RG41, RC21) dei moduli da 1 a
 * numMaxMod, con il codice dello Stato estero in colonna 2 (lo legge
 * modRSP2018.RedditoImpresaNetto); le caselle casellaA e casellaB del quadro,
 * il campo del quadro FC e il reddito del quadro (campoReddito) completano la
 * sezione. La riga compilata senza Stato da` 1016; le altre regole non sono
 * nel codice.
 */
public class SezioneEsenzioneUtiliPerditeSO extends RighiCompilati {

	public SezioneEsenzioneUtiliPerditeSO(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			String casellaA, String casellaB, String campoFC, String campoReddito, long numMaxMod) {
		super(d, doc, quadro, 1, numMaxMod, primaRiga, primaRiga, d.getInf().BLOCCANTE_NO_BP, 2);
	}

}
