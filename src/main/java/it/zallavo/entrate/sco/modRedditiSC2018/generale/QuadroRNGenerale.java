package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRNGenerale
 *
 * Base del quadro RN del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroRN.
 *
 * La sezione dell'operativita` del quadro RS inizia alla riga 116
 * (QuadroRSGenerale).
 */
public class QuadroRNGenerale extends LiquidazioneGenerale {

	public QuadroRNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RN", quadroDaLiquidare);
		this.usaWarning = usaWarning;
		primaRigaOperativita = 116;
	}

	/** il campo non deve superare il calcolato oltre la tolleranza */
	protected void controllaMinoreUgualeConToll(boolean usaWarning, String codice, String formato, double calcolato,
			double tolleranza, String codiceErrore, int livello) {
		if (D(codice) > calcolato + tolleranza)
			DIA(livelloWarning(usaWarning, livello), codiceErrore == null ? ERR_MAGGIORE : codiceErrore, codice,
					S(codice), Util.format(calcolato));
	}

}
