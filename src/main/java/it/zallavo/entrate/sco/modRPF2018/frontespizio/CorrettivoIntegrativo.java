package it.zallavo.entrate.sco.modRPF2018.frontespizio;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * CorrettivoIntegrativo
 *
 * Frontespizio ("AN"): la casella della dichiarazione correttiva o
 * integrativa (Anagrafica.webCorrettivoIntegrativo) deve corrispondere al
 * prodotto scelto: barrata per il correttivo e l'integrativo (1016 se
 * manca), assente altrimenti (1012). In assistenza la casella viene
 * impostata prima del controllo.
 */
public class CorrettivoIntegrativo extends Quadro {

	private final boolean correttivoIntegrativo;

	public CorrettivoIntegrativo(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isCorrettivo,
			boolean isIntegrativo) {
		super(d, doc, "AN", quadroDaLiquidare);
		correttivoIntegrativo = isCorrettivo || isIntegrativo;
	}

	@Override
	protected void liquidaComponente() {
		String casella = Anagrafica.webCorrettivoIntegrativo;
		inserisciCampo(casella, correttivoIntegrativo ? "1" : "");
		if (correttivoIntegrativo && !DatiFrontespizio.isCorrettivaIntegrativa(doc))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_ASSENTE, "XX" + casella, S(casella));
		else if (!correttivoIntegrativo && doc.esisteCampo(casella))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_NON_AMMESSO, "XX" + casella, S(casella));
	}

}
