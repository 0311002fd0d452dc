package it.zallavo.entrate.sco.modRedditi2018.RS;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DatiBilancio
 *
 * Dati di bilancio del quadro RS, righi da RS97 a RS117 (dal rigo
 * primaRiga). Le regole non sono nel codice: la sezione non ha controlli.
 */
public class DatiBilancio extends Sezione {

	public DatiBilancio(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}

	public DatiBilancio(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, boolean opzione) {
		this(d, doc, quadro, primaRiga);
	}

}
