package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneRigheCompilate
 *
 * Sezione di righe da primaRiga a ultimaRiga di ogni modulo in cui un rigo
 * compilato deve avere le colonne 1 e 2.
 */
abstract class SezioneRigheCompilate extends Sezione {

	private final int livello;

	SezioneRigheCompilate(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,
			int livello) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.livello = livello;
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++)
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), mod))
					for (int c = 1; c <= 2; c++) {
						String campo = quadro + Util.formNum(3, r) + Util.formNum(3, c) + mod;
						if (!doc.esisteCampo(campo))
							DIA(livello, ERR_ASSENTE, campo, "", "");
					}
		}
	}

}
