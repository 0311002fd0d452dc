package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneFabbricatiSC
 *
 * Quadro RB del modello SC, righi dei fabbricati (RB1-RB34), con la tabella
 * nomeRisorsa (NOME_MODELLO + "_QuadroRB") e la data di fine del periodo
 * d'imposta. I totali del rigo RB35 sono del quadro base
 * modRedditi2018.QuadroRB; il codice non ha le regole dei singoli righi ne`
 * il contenuto della tabella: la sezione non aggiunge controlli.
 */
public class SezioneFabbricatiSC extends Sezione {

	public SezioneFabbricatiSC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String nomeRisorsa, String dataFinePeriodo) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

}
