package it.zallavo.entrate.sco.modRedditi2018.RQ;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneImposteSostitutiveRiserveSospensione
 *
 * Imposta sostitutiva su riserve e fondi in sospensione d'imposta, righe
 * RQ15-RQ18: le imposte dei righi da RQ15 a RQ17 (colonna 7) e il loro totale
 * in RQ18 colonna 1; RQ18 colonna 3 va nel quadro RX. Le aliquote non sono
 * nel codice: si controlla il totale.
 */
public class SezioneImposteSostitutiveRiserveSospensione extends Sezione {

	public SezioneImposteSostitutiveRiserveSospensione(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", 1, primaRiga, primaRiga + 3);
	}

	@Override
	protected void liquidaComponente() {
		long totale = 0;
		for (int r = primaRiga; r < ultimaRiga; r++)
			totale += L(quadro + Util.formNum(3, r) + "007" + "00000001");
		String campo = quadro + Util.formNum(3, ultimaRiga) + "001" + "00000001";
		inserisciCampo(campo, totale);
		controllaUguaglianza(campo, totale, d.getInf().BLOCCANTE_NO_BP);
	}

}
