package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRQGenerale
 *
 * Base del quadro RQ del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroRQ.
 *
 * La sezione dell'operativita` del quadro RS inizia alla riga 116
 * (QuadroRSGenerale).
 */
public class QuadroRQGenerale extends LiquidazioneGenerale {

	public QuadroRQGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RQ", quadroDaLiquidare);
		this.usaWarning = usaWarning;
		primaRigaOperativita = 116;
	}

}
