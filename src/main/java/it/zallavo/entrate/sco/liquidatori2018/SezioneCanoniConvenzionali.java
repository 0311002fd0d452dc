package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneCanoniConvenzionali
 *
 * Righe dei contratti di locazione del quadro RB, da primaRiga a ultimaRiga
 * di ogni modulo: una riga compilata deve indicare nella colonna 1 il
 * numero della riga del fabbricato a cui il contratto si riferisce (la
 * colonna 2 ne indica il modulo), che RicercaCanoniConvenzionali cerca.
 */
public class SezioneCanoniConvenzionali extends Sezione {

	public SezioneCanoniConvenzionali(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= numMaxMod; m++)
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r), modulo = Util.formNum(8, m);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) && !doc.esisteCampo(quadro + riga + "001" + modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP, ERR_ASSENTE, quadro + riga + "001" + modulo, "", "");
			}
	}

}
