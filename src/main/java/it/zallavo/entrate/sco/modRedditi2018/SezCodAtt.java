package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezCodAtt
 *
 * Codice attivita` dei quadri d'impresa e di lavoro autonomo (RD, RE, RF,
 * RG): riga 1 colonna 1 del primo modulo, la stessa che ParametriStudiCause
 * e StudiSettore leggono. Il quadro compilato senza codice attivita` da`
 * 1016.
 */
public class SezCodAtt extends Sezione {

	public SezCodAtt(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente() {
		String codice = quadro + "001001" + "00000001";
		if (doc.esisteQuadro(quadro) && !doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_ASSENTE, codice, "");
	}

}
