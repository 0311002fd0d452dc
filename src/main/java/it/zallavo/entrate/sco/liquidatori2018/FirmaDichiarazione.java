package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * FirmaDichiarazione
 *
 * Firma della dichiarazione nel frontespizio (quadro AN, record B): deve
 * essere compilato almeno uno dei due campi di firma indicati.
 */
public class FirmaDichiarazione extends Sezione {

	private final String campoFirma;
	private final String campoFirmaAlternativo;

	public FirmaDichiarazione(Trace d, ContenutoDocumento doc, String quadro, int campoFirma,
			int campoFirmaAlternativo, int campo) {
		super(d, doc, quadro);
		this.campoFirma = "B" + campoFirma;
		this.campoFirmaAlternativo = "B" + campoFirmaAlternativo;
	}

	@Override
	protected void liquidaComponente() {
		if (!doc.esisteCampo(campoFirma) && !doc.esisteCampo(campoFirmaAlternativo))
			DIA(d.getInf().CONFERMA, ERR_ASSENTE, restituisciCodiceCampo(campoFirma), "", "");
	}

}
