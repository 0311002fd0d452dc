package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori2018.RighiCompilati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneAccontiCedutiRicevuti
 *
 * Acconti ceduti o ricevuti, righe da primaRiga a ultimaRiga di ogni modulo
 * (RS23-RS24 del modello PF, RK10-RK11 e RK17-RK19 del modello SC): in un
 * rigo compilato le colonne 1 e 2 sono obbligatorie, come nelle altre
 * sezioni del quadro RK. Il periodo (dataInizio, dataFine) delimita le date
 * dei righi; la colonna della data non e` nel codice e non e` controllata.
 */
public class SezioneAccontiCedutiRicevuti extends RighiCompilati {

	public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String dataInizio, String dataFine) {
		super(d, doc, quadro, 1, numMaxMod, primaRiga, ultimaRiga, d.getInf().CONFERMA, 1, 2);
	}

	public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String dataInizio, String dataFine, boolean ricevuti) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, dataInizio, dataFine);
	}

}
