package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori2018.RighiCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneImputazioneSoci
 *
 * Quadro TN, righi dell'imputazione ai soci (TN30-TN33 nella chiamata di
 * QuadroRX), in tutti i moduli: il rigo compilato richiede la colonna 1, come
 * i righi TN22-TN29 di QuadroTN; la casella TN030000 non conta.
 */
public class SezioneImputazioneSoci extends RighiCompilati {

	public SezioneImputazioneSoci(Trace d, ContenutoDocumento doc, String quadro, int numMaxMod, int primaRiga,
			int ultimaRiga, int rc) {
		super(d, doc, quadro, 1, numMaxMod, primaRiga, ultimaRiga, rc, 1);
	}

}
