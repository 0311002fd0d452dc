package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoPerditaImpreseMarittime
 *
 * Reddito e perdita delle imprese marittime nel quadro RF (RF9 in aumento,
 * RF37 in diminuzione, codici di 16 caratteri) rispetto al quadro RJ, di cui
 * il modello indica il campo del reddito (es. RJ015001 + modulo): senza il
 * quadro RJ le due righe non sono ammesse (1012 al livello rc). Il modello
 * che non indica un campo del quadro RJ non ha il controllo.
 */
public class RedditoPerditaImpreseMarittime extends Sezione {

	private final String campoRedditoRJ;
	private final String[] righeRF;
	private final int rc;

	public RedditoPerditaImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String campoRedditoRJ,
			String campoRF9, String campoRF37, int rc) {
		super(d, doc, quadro);
		this.campoRedditoRJ = campoRedditoRJ;
		this.righeRF = new String[] { campoRF9, campoRF37 };
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		if (campoRedditoRJ.startsWith("RJ") && !doc.esisteQuadro("RJ"))
			for (String campo : righeRF)
				controllaAssenza(campo, rc);
	}

}
