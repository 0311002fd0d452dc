package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaRimanenze
 *
 * Riga delle rimanenze del quadro RG (RG38): colonna 1 casella, colonne 2 -
 * 4 importi (rimanenze, rimanenze UA ...). Come la stessa riga del modello
 * enti non commerciali (modRedditiNC2018.QuadroRG): con il codice attivita`
 * compilato e nessun importo la casella e` obbligatoria (1016); con la
 * casella impostata gli importi non sono ammessi (in assistenza vengono
 * cancellati).
 */
public class RigaRimanenze extends Riga {

	public RigaRimanenze(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		super(d, doc, quadro, nRiga);
	}

	@Override
	protected void liquidaComponente() {
		int livello = d.getInf().BLOCCANTE_NO_BP;
		if (doc.esisteCampo(quadro + "001001" + "00000001") && L(codice(2)) + L(codice(3)) + L(codice(4)) == 0
				&& !doc.esisteCampo(codice(1)))
			DIA(livello, ERR_ASSENTE, codice(1), "");
		if (L(codice(1)) == 1)
			for (int c = 2; c <= 4; c++) {
				controllaAssenza(codice(c), livello);
				inserisciCampo(codice(c), "");
			}
	}

}
