package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneDeterminazioneReddito_LavoroAutonomo
 *
 * Determinazione del reddito di lavoro autonomo del quadro RE degli enti non
 * commerciali: quella comune di modRedditi2018, senza righe del quadro RO.
 */
public class SezioneDeterminazioneReddito_LavoroAutonomo extends DeterminazioneReddito_LavoroAutonomo {

	public SezioneDeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc) {
		super(d, doc, 0, d.getInf().CONFERMA);
	}
}
