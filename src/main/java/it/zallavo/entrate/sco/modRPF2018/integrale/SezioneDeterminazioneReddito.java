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

	private SezioneDeterminazioneReddito(Trace d, ContenutoDocumento doc, String quadro, String reddito,
			String[] deduzioni, String netto) {
		super(d, doc, quadro);
		this.reddito = reddito + MOD1;
		this.deduzioni = deduzioni;
		this.netto = netto + MOD1;
	}

	@Override
	protected void liquidaComponente() {
		long lordo = L(reddito);
		long dedotto = 0;
		for (String deduzione : deduzioni)
			dedotto += L(deduzione + MOD1);
		if (dedotto > Math.max(lordo, 0))
			DIA(d.getInf().CONFERMA, ERR_MAGGIORE, deduzioni[0] + MOD1, String.valueOf(dedotto), Math.max(lordo, 0));
		long calcolato = lordo > 0 ? lordo - dedotto : lordo;
		inserisciCampo(netto, calcolato);
		controllaUguaglianza(netto, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
