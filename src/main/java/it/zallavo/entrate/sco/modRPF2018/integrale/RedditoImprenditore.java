package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoImprenditore
 *
 * Reddito netto d'impresa dell'imprenditore, per modulo, come
 * modRSP2018.RedditoImpresaNetto con i righi del modello PF: il reddito del
 * rigo rigaReddito (RF63, RG31), le perdite dei righi primaRigaNetto e
 * seguente (RF98-RF99, RG33-RG34) e l'ACE del rigo successivo (RF100,
 * RG35), colonna 1; il netto nel quarto rigo (RF101, RG36), come in
 * SezioneDeterminazioneReddito:
 * - le perdite non superano il reddito meno il reddito minimo
 *   (redditoMinimo) (1027);
 * - nel modulo 1 l'ACE non supera quella del quadro RS (Costanti.ACE)
 *   (1027);
 * - netto = reddito - perdite - ACE se il reddito e` positivo, altrimenti
 *   il reddito (1018).
 * L'effetto della liquidazione volontaria (casellaLiquidazione) non e` nel
 * codice.
 */
public class RedditoImprenditore extends SezioneDeterminazioneReddito {

	private final String redditoMinimo;
	private final String ace;

	public RedditoImprenditore(Trace d, ContenutoDocumento doc, String quadro, int rigaReddito, int primaRigaNetto,
			String redditoMinimo, String casellaLiquidazione) {
		super(d, doc, quadro, colonna1(quadro, rigaReddito),
				new String[] { colonna1(quadro, primaRigaNetto), colonna1(quadro, primaRigaNetto + 1) },
				colonna1(quadro, primaRigaNetto + 3));
		this.redditoMinimo = redditoMinimo;
		this.ace = colonna1(quadro, primaRigaNetto + 2);
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= doc.getMaxModulo(quadro); m++) {
			String modulo = Util.formNum(8, m);
			long dedotto = deduzioni(modulo, L(redditoMinimo + modulo));
			String codiceAce = ace + modulo;
			if (m == 1 && L(codiceAce) > L(ACE))
				DIA(d.getInf().CONFERMA, ERR_MAGGIORE, codiceAce, S(codiceAce), L(ACE));
			scriviNetto(modulo, dedotto + L(codiceAce));
		}
	}

	/** colonna 1 del rigo, 8 caratteri */
	private static String colonna1(String quadro, int riga) {
		return quadro + Util.formNum(3, riga) + "001";
	}

}
