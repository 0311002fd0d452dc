package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneDatiDiBilancio
 *
 * Dati di bilancio del quadro RS degli enti non commerciali. Il chiamante
 * (generale.QuadroRSGenerale) passa l'ultimo codice campo usato, non il
 * quadro: la sezione e` sempre del quadro RS. I righi e le regole dei dati
 * di bilancio ENC non sono nel programma: la sezione non ha controlli.
 */
public class SezioneDatiDiBilancio extends Sezione {

	public SezioneDatiDiBilancio(Trace d, ContenutoDocumento doc, String codice) {
		super(d, doc, "RS");
	}
}
