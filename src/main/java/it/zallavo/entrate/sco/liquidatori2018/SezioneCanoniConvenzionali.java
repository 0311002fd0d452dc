package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneCanoniConvenzionali
 *
 * Righe dei contratti di locazione del quadro RB, da primaRiga a ultimaRiga
 * di ogni modulo: una riga compilata deve indicare nella colonna 1 il
 * numero della riga del fabbricato a cui il contratto si riferisce (la
 * colonna 2 ne indica il modulo), che RicercaCanoniConvenzionali cerca.
 */
public class SezioneCanoniConvenzionali extends RighiCompilati {

	public SezioneCanoniConvenzionali(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, 1, numMaxMod, primaRiga, ultimaRiga, d.getInf().BLOCCANTE_NO_BP, 1);
	}

}
