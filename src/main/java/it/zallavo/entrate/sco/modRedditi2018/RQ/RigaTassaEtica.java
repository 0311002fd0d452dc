package it.zallavo.entrate.sco.modRedditi2018.RQ;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaTassaEtica
 *
 * Rigo della tassa etica del quadro RQ (RQ49): le colonne 2, 6 (debito) e
 * 7 (credito) sono calcolate, le colonne 6 e 7 vanno nel quadro RX. Il
 * calcolo, il ruolo della casella del frontespizio (B24, codice degli eventi
 * eccezionali) e il livello rc non sono nel codice: il rigo non ha controlli.
 */
public class RigaTassaEtica extends Riga {

	public RigaTassaEtica(Trace d, ContenutoDocumento doc, String quadro, int riga, int rc) {
		super(d, doc, quadro, riga);
	}

	public RigaTassaEtica(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean conCasella, String casella,
			int rc) {
		super(d, doc, quadro, riga);
	}

}
