package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneFabbricatiENC
 *
 * Quadro RB degli enti non commerciali, righi dei fabbricati (1-34) di ogni
 * modulo; il totale RB35 colonna 10 e i canoni (RB36-RB38) sono del quadro
 * RB. Per ogni rigo compilato: utilizzo (colonna 2) presente, giorni
 * (colonna 3) presenti e non oltre i giorni dell'anno in cui finisce il
 * periodo d'imposta, percentuale di possesso (colonna 4) non oltre 100.
 * La tabella nomeRisorsa (codici del quadro) non e` nei dati del programma
 * e non viene letta.
 */
public class SezioneFabbricatiENC extends SezioneTerreniEnC {

	public SezioneFabbricatiENC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String nomeRisorsa, String dataFinePeriodo) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		colonnaGiorni = 3;
		colonnaPossesso = 4;
		if (dataFinePeriodo.trim().length() > 0)
			this.dataFinePeriodo = dataFinePeriodo;
	}

	@Override
	protected void controllaRiga(String quadroRiga, String mod, int giorniAnno) {
		String codice = quadroRiga + "002" + mod;
		if (L(codice) == 0)
			DIA(rc, ERR_ASSENTE, codice, "", "");
		super.controllaRiga(quadroRiga, mod, giorniAnno);
	}
}
