package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * CorrispettiviNonAnnotati
 *
 * Ricavi non annotati nelle scritture contabili (RF12, RG5) del modulo:
 * colonna 1 adeguamento (la legge ModelloRedditi18), colonna 2 l'altro "di
 * cui", colonna 3 il totale che entra nei componenti positivi; il totale non
 * puo` essere minore dei "di cui" (1406).
 */
public class CorrispettiviNonAnnotati extends Sezione {

	private final String modulo;

	public CorrispettiviNonAnnotati(Trace d, ContenutoDocumento doc, String quadro, String modulo, int riga) {
		super(d, doc, quadro, riga);
		this.modulo = modulo;
	}

	@Override
	protected void liquidaComponente() {
		new MaggioreSommaColonne(d, doc, quadro, primaRiga, Long.parseLong(modulo), 3, d.getInf().BLOCCANTE_NO_BP)
				.liquida();
	}

}
