package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRXPrepara
 *
 * Preparazione del quadro RX del modello RPF: sezione I righi 1-37,
 * sezione II righi 51-58 (Costanti). I riporti dei righi (RX1 IRPEF dal
 * quadro RN, RX2 e RX3 addizionali dal quadro RV, RX4 cedolare secca dal
 * quadro RB) vengono dai quadri RN, RV e RB del modello RPF, non ancora
 * presenti: per ora nessun rigo viene riportato.
 */
public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2018.QuadroRXPrepara implements Costanti {

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, ULTIMA_RIGA_SEZ_I_RX, new int[] { PRIMA_RIGA_SEZ_I_RX }, PRIMA_RIGA_SEZ_II_RX,
				ULTIMA_RIGA_SEZ_II_RX);
	}

	@Override
	protected void impostaRiporti() {
	}

}
