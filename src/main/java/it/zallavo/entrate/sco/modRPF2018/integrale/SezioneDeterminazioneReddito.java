package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneDeterminazioneReddito
 *
 * Reddito netto del quadro (modulo 1, codici di 8 caratteri): il reddito
 * meno le perdite (e l'ACE) indicate, se il reddito e` positivo, altrimenti
 * il reddito stesso (RD16-RD18, RE23-RE25). Le deduzioni non superano il
 * reddito positivo (1027) e il netto e` calcolato (1018).
 */
public class SezioneDeterminazioneReddito extends Sezione implements Costanti {

	private final String reddito;
	private final String[] deduzioni;
	private final String netto;

	public SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro, String reddito, String perdite,
			String netto) {
		this(d, doc, quadro, reddito, new String[] { perdite }, netto);
	}

	public SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro, String reddito, String perdite,
			String ace, String netto) {
		this(d, doc, quadro, reddito, new String[] { perdite, ace }, netto);
	}

	protected SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro, String reddito,
			String[] deduzioni, String netto) {
		super(d, doc, quadro);
		this.reddito = reddito;
		this.deduzioni = deduzioni;
		this.netto = netto;
	}

	@Override
	protected void liquidaComponente() {
		scriviNetto(MOD1, deduzioni(MOD1, 0));
	}

	/** le deduzioni del modulo, che non superano il reddito positivo meno il minimo (1027) */
	protected long deduzioni(String modulo, long minimo) {
		long limite = Math.max(L(reddito + modulo) - minimo, 0);
		long dedotto = 0;
		for (String deduzione : deduzioni)
			dedotto += L(deduzione + modulo);
		if (dedotto > limite)
			DIA(d.getInf().CONFERMA, ERR_MAGGIORE, deduzioni[0] + modulo, String.valueOf(dedotto), limite);
		return dedotto;
	}

	/** il netto del modulo: il reddito meno il dedotto se positivo, altrimenti il reddito (1018) */
	protected void scriviNetto(String modulo, long dedotto) {
		long lordo = L(reddito + modulo);
		long calcolato = lordo > 0 ? lordo - dedotto : lordo;
		inserisciCampo(netto + modulo, calcolato);
		controllaUguaglianza(netto + modulo, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
