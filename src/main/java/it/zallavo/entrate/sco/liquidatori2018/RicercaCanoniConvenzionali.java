package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RicercaCanoniConvenzionali
 *
 * Cerca il fabbricato di ogni contratto di locazione del quadro: il
 * contratto (righe primaContratti..ultimaContratti di ogni modulo) indica
 * nella colonna 1 la riga del fabbricato e nella colonna 2 il suo modulo
 * (se assente, il modulo del contratto); la riga deve essere tra
 * primaFabbricati e ultimaFabbricati e compilata in quel modulo.
 */
public class RicercaCanoniConvenzionali extends Sezione {

	private final int primaContratti;
	private final int ultimaContratti;
	private final int livello;

	public RicercaCanoniConvenzionali(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaFabbricati, int ultimaFabbricati, int primaContratti, int ultimaContratti, int livello) {
		super(d, doc, quadro, numMaxMod, primaFabbricati, ultimaFabbricati);
		this.primaContratti = primaContratti;
		this.ultimaContratti = ultimaContratti;
		this.livello = livello;
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= numMaxMod; m++)
			for (int r = primaContratti; r <= ultimaContratti; r++) {
				String codice = quadro + Util.formNum(3, r) + "001" + Util.formNum(8, m);
				int rigaFabbricato = I(codice);
				if (rigaFabbricato == 0)
					continue;
				long moduloFabbricato = L(quadro + Util.formNum(3, r) + "002" + Util.formNum(8, m));
				if (rigaFabbricato < primaRiga || rigaFabbricato > ultimaRiga || !doc.dich.esisteQuadroRigaModello(quadro,
						Util.formNum(3, rigaFabbricato), Util.formNum(8, moduloFabbricato == 0 ? m : moduloFabbricato)))
					DIA(livello, ERR_NON_AMMESSO, codice, S(codice));
			}
	}

}
