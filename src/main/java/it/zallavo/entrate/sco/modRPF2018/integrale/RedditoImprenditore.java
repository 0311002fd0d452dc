package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoImprenditore
 *
 * Reddito netto d'impresa dell'imprenditore, per modulo, come
 * modRSP2018.RedditoImpresaNetto con i righi del modello PF: il reddito del
 * rigo rigaReddito (RF63, RG31), le perdite dei righi primaRigaNetto e
 * seguente (RF98-RF99, RG33-RG34) e l'ACE del rigo successivo (RF100,
 * RG35), colonna 1; il netto nel quarto rigo (RF101, RG36):
 * - le perdite non superano il reddito meno il reddito minimo
 *   (redditoMinimo) (1027);
 * - nel modulo 1 l'ACE non supera quella del quadro RS (Costanti.ACE)
 *   (1027);
 * - netto = reddito - perdite - ACE se il reddito e` positivo, altrimenti
 *   il reddito (1018).
 * L'effetto della liquidazione volontaria (casellaLiquidazione) non e` nel
 * codice.
 */
public class RedditoImprenditore extends Sezione implements Costanti {

	private final String redditoMinimo;

	public RedditoImprenditore(Trace d, ContenutoDocumento doc, String quadro, int rigaReddito, int primaRigaNetto,
			String redditoMinimo, String casellaLiquidazione) {
		super(d, doc, quadro, primaRigaNetto);
		this.riga = Util.formNum(3, rigaReddito);
		this.redditoMinimo = redditoMinimo;
	}

	@Override
	protected void liquidaComponente() {
		int rc = d.getInf().CONFERMA;
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			String modulo = Util.formNum(8, m);
			long reddito = L(quadro + riga + "001" + modulo);
			String perdite = codice(0, modulo);
			long dedotte = L(perdite) + L(codice(1, modulo));
			long limite = Math.max(0, reddito - L(redditoMinimo + modulo));
			if (dedotte > limite)
				DIA(rc, ERR_MAGGIORE, perdite, String.valueOf(dedotte), limite);
			String ace = codice(2, modulo);
			if (m == 1 && L(ace) > L(ACE))
				DIA(rc, ERR_MAGGIORE, ace, S(ace), L(ACE));
			long calcolato = reddito > 0 ? reddito - dedotte - L(ace) : reddito;
			String netto = codice(3, modulo);
			inserisciCampo(netto, calcolato);
			controllaUguaglianza(netto, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/** colonna 1 del rigo primaRigaNetto + scarto nel modulo */
	private String codice(int scarto, String modulo) {
		return quadro + Util.formNum(3, primaRiga + scarto) + "001" + modulo;
	}

}
