package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaDeduzioneACE
 *
 * Rigo dell'ACE del quadro RS (RS37, modulo 1): l'ACE utilizzata (colonna
 * 16, Costanti.ACEUTILIZZATA) non supera l'ACE della colonna 14
 * (Costanti.ACE) (1027).
 */
public class RigaDeduzioneACE extends Riga {

	public RigaDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, int riga, long numMaxMod) {
		super(d, doc, quadro, riga);
	}

	@Override
	protected void liquidaComponente() {
		controllaMinoreUguale(codice(16), L(codice(14)), d.getInf().CONFERMA);
	}

}
