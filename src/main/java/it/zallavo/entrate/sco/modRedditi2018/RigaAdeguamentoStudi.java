package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaAdeguamentoStudi
 *
 * Riga RQ80, maggiorazione per l'adeguamento agli studi di settore:
 * colonna 1 e colonna 2 vanno compilate insieme (come la stessa riga del
 * modello enti non commerciali, modRedditiNC2018.QuadroRQ), altrimenti 1016.
 */
public class RigaAdeguamentoStudi extends Riga {

	public RigaAdeguamentoStudi(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		super(d, doc, quadro, nRiga);
	}

	@Override
	protected void liquidaComponente() {
		for (int c = 1; c <= 2; c++)
			if (doc.esisteCampo(codice(3 - c)) && !doc.esisteCampo(codice(c)))
				DIA(d.getInf().BLOCCANTE_NO_BP, ERR_ASSENTE, codice(c), "");
	}

}
