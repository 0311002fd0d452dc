package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RighiCompilati
 *
 * Righi da primaRiga a ultimaRiga dei moduli da 1 a numMaxMod in cui la
 * colonna indicata (codice, codice fiscale ...) e` obbligatoria quando il
 * rigo e` compilato: in sua assenza il diagnostico 1016 di livello rc.
 */
public class RighiCompilati extends Sezione {

	private final String colonna;
	private final int rc;

	public RighiCompilati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, int colonna, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.colonna = Util.formNum(3, colonna);
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= numMaxMod; m++)
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				String modulo = Util.formNum(8, m);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) && !doc.esisteCampo(quadro + riga + colonna + modulo))
					DIA(rc, ERR_ASSENTE, quadro + riga + colonna + modulo, "");
			}
	}

}
