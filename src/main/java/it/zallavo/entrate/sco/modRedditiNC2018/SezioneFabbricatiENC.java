package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneFabbricatiENC
 *
 * Quadro RB degli enti non commerciali, righi dei fabbricati (RB1-RB34) di
 * ogni modulo; il totale RB35 colonna 10 e i canoni (RB36-RB38) sono del
 * quadro RB. Le regole dei righi non sono nel codice e la tabella nomeRisorsa
 * (codici del quadro) non e` nei dati del programma: la sezione non aggiunge
 * controlli.
 */
public class SezioneFabbricatiENC extends Sezione {

	public SezioneFabbricatiENC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String nomeRisorsa, String dataFinePeriodo) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

}
