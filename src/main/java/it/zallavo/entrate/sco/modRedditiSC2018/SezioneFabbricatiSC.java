package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditiNC2018.SezioneFabbricatiENC;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneFabbricatiSC
 *
 * Quadro RB del modello SC, righi dei fabbricati (RB1-RB34): lo stesso
 * quadro del modello NC (modRedditiNC2018.SezioneFabbricatiENC). I totali del
 * rigo RB35 sono del quadro base modRedditi2018.QuadroRB.
 */
public class SezioneFabbricatiSC extends SezioneFabbricatiENC {

	public SezioneFabbricatiSC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String nomeRisorsa, String dataFinePeriodo) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, nomeRisorsa, dataFinePeriodo);
	}

}
