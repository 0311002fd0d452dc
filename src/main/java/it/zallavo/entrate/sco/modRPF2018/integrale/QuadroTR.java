package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroTR
 *
 * Quadro TR (trasferimento all'estero), come modRSP2018.QuadroTR con i
 * righi del modello PF:
 * - righi TR2-TR4 di ogni modulo: se compilati, la colonna 3 e`
 *   obbligatoria (1016, rcBloccante);
 * - rigo TR5: colonna 1 (colonna 2) = il minore tra il reddito d'impresa
 *   netto (RF101 + RG36, i righi di Costanti) e TR1 colonna 1 (colonna 2)
 *   piu` le colonne 1 (2) dei righi TR2-TR4, non negativo (1018,
 *   rcBloccante). Il controllo di TR1 sulle altre variazioni dei quadri RF
 *   e RG usa codici del modello SP e non e` riportato.
 */
public class QuadroTR extends Quadro implements Costanti {

	private final int rcBloccante;

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rcBloccante, int rcConferma) {
		super(d, doc, "TR", quadroDaLiquidare);
		this.rcBloccante = rcBloccante;
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo("TR005001" + MOD1, 0.0);
		inserisciCampo("TR005002" + MOD1, 0.0);
	}

	@Override
	protected void liquidaComponente() {
		long[] somma = { L("TR001001" + MOD1), L("TR001002" + MOD1) };
		for (int m = 1; m <= numMaxMod; m++) {
			String modulo = Util.formNum(8, m);
			for (int r = 2; r <= 4; r++) {
				String rigo = quadro + Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(rigo + modulo) && !doc.esisteCampo(rigo + "003" + modulo))
					DIA(rcBloccante, ERR_ASSENTE, rigo + "003" + modulo, "");
				somma[0] += L(rigo + "001" + modulo);
				somma[1] += L(rigo + "002" + modulo);
			}
		}
		long reddito = L(IMPRESA_ORDINARIA) + L(IMPRESA_SEMPLIFICATA);
		for (int c = 1; c <= 2; c++) {
			String codice = "TR00500" + c + MOD1;
			long calcolato = Math.max(0, Math.min(reddito, somma[c - 1]));
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, rcBloccante);
		}
	}

}
