package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneCreditiImpostaImpreseDaImputare
 *
 * Crediti d'imposta delle imprese da imputare ai soci (PN15 - PN18, GC23 -
 * GC26), righe da primaRiga a ultimaRiga di ogni modulo: la riga compilata
 * richiede il codice del credito (colonna 1) e l'importo (colonna 2),
 * altrimenti 1016 al livello rc (CONFERMA se non indicato). dataFine (fine
 * del periodo d'imposta) serve alla validita` dei codici, le cui regole non
 * sono nel codice.
 */
public class SezioneCreditiImpostaImpreseDaImputare extends Sezione {

	private final int rc;

	public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String dataFine) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, d.getInf().CONFERMA, dataFine);
	}

	public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, int rc, String dataFine) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= numMaxMod; m++) {
			String modulo = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (!doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
					continue;
				for (int c = 1; c <= 2; c++) {
					String codice = quadro + riga + Util.formNum(3, c) + modulo;
					if (!doc.esisteCampo(codice))
						DIA(rc, ERR_ASSENTE, codice, "");
				}
			}
		}
	}

}
