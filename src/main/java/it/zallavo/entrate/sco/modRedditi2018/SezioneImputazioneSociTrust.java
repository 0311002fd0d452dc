package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneImputazioneSociTrust
 *
 * Imputazione ai beneficiari del trust (PN27 - PN30 di ogni modulo): le
 * quote imputate nelle colonne colonna1 e colonna2, sommate su righe e
 * moduli, non possono superare i totali da imputare (totale1 e totale2 del
 * primo modulo), altrimenti 1406 sul totale al livello rc.
 */
public class SezioneImputazioneSociTrust extends Sezione {

	private final String[] totali;
	private final String[] colonne;
	private final int rc;

	public SezioneImputazioneSociTrust(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, String totale1, String totale2, String colonna1, String colonna2,
			int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.totali = new String[] { totale1, totale2 };
		this.colonne = new String[] { colonna1, colonna2 };
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int i = 0; i < totali.length; i++) {
			long imputato = 0;
			for (int m = 1; m <= numMaxMod; m++)
				for (int r = primaRiga; r <= ultimaRiga; r++)
					imputato += L(quadro + Util.formNum(3, r) + colonne[i] + Util.formNum(8, m));
			controllaMaggioreUguale(totali[i] + "00000001", imputato, rc);
		}
	}

}
