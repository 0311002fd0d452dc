package it.zallavo.entrate.sco.modRedditi2018.RQ;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneImpostaSostitutivaAttivitaNoleggio
 *
 * Imposta sostitutiva sui redditi dell'attivita` di noleggio, rigo RQ70:
 * colonna 2 = 20% della colonna 1 (come nei quadri RQ dei modelli SC e NC),
 * va nel quadro RX.
 */
public class SezioneImpostaSostitutivaAttivitaNoleggio extends Sezione {

	public SezioneImpostaSostitutivaAttivitaNoleggio(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RQ", 1, 70, 70);
	}

	@Override
	protected void liquidaComponente() {
		String imposta = "RQ07000200000001";
		long calcolato = Math.round(Math.max(0, D("RQ07000100000001") * 20 / 100));
		controllaMoltiplicazione(imposta, calcolato, d.getInf().BLOCCANTE_NO_BP, 1);
		inserisciCampo(imposta, calcolato);
	}

}
