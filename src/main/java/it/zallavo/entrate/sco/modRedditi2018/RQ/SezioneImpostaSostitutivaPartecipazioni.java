package it.zallavo.entrate.sco.modRedditi2018.RQ;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneImpostaSostitutivaPartecipazioni
 *
 * Imposta sostitutiva sulle partecipazioni, righe primaRiga e primaRiga+1 di
 * ogni modulo (RQ67, RQ68) e totale in primaRiga+2 (RQ69 colonna 1, va nel
 * quadro RX), con le regole del quadro RQ del modello SC: colonna 3
 * obbligatoria, almeno una delle colonne 4-6, colonna 7 = minore tra la
 * colonna 3 e la somma delle colonne 4-6, colonna 8 non oltre la 7,
 * colonna 9 = 16% della colonna 8.
 */
public class SezioneImpostaSostitutivaPartecipazioni extends Sezione {

	public SezioneImpostaSostitutivaPartecipazioni(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, primaRiga + 2);
	}

	@Override
	protected void liquidaComponente() {
		int livello = d.getInf().BLOCCANTE_NO_BP;
		long totale = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String mod = Util.formNum(8, m);
			for (int r = primaRiga; r < ultimaRiga; r++) {
				String riga = quadro + Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), mod)) {
					if (!doc.esisteCampo(riga + "003" + mod))
						DIA(livello, ERR_ASSENTE, riga + "003" + mod, "", "");
					if (!controllaEsistenzaDiAlmenoUnCampo(mod, riga + "004", riga + "005", riga + "006"))
						for (int c = 4; c <= 6; c++)
							DIA(livello, ERR_ASSENTE, riga + Util.formNum(3, c) + mod, "", "");
				}
				long col7 = Math.max(0, Math.min(L(riga + "003" + mod), L(riga + "004" + mod) + L(riga + "005" + mod)
						+ L(riga + "006" + mod)));
				inserisciCampo(riga + "007" + mod, col7);
				controllaUguaglianza(riga + "007" + mod, col7, livello);
				controllaMinoreUguale(riga + "008" + mod, L(riga + "007" + mod), livello);

				long col9 = Math.round(Math.max(0, D(riga + "008" + mod) * 0.16));
				controllaMoltiplicazione(riga + "009" + mod, col9, livello, 1);
				inserisciCampo(riga + "009" + mod, col9);
				totale += L(riga + "009" + mod);
			}
		}
		String campo = quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001";
		inserisciCampo(campo, totale);
		controllaUguaglianza(campo, totale, livello);
	}

}
