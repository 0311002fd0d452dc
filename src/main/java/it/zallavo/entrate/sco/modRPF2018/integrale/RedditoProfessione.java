package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoProfessione
 *
 * Reddito della professione (rigo 23 colonna 1, campo calcolato che
 * QuadroRE azzera): la differenza del rigo 21 colonna 3 meno la quota del
 * rigo 22 colonna 1 (1018); il netto del rigo 25 e` di
 * SezioneDeterminazioneReddito.
 */
public class RedditoProfessione extends Sezione implements Costanti {

	public RedditoProfessione(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente() {
		String codice = quadro + "023001" + MOD1;
		long calcolato = L(quadro + "021003" + MOD1) - L(quadro + "022001" + MOD1);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

}
