package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori2018.RighiCompilati;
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
public class SezioneCreditiImpostaImpreseDaImputare extends RighiCompilati {

	public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String dataFine) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, d.getInf().CONFERMA, dataFine);
	}

	public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, int rc, String dataFine) {
		super(d, doc, quadro, 1, numMaxMod, primaRiga, ultimaRiga, rc, 1, 2);
	}

}
