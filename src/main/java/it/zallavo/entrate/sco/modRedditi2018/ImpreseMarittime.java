package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * ImpreseMarittime
 *
 * Quadro RJ (reddito delle imprese marittime), liquidato con il quadro RX
 * nel periodo d'imposta dataInizio - dataFine (ggmmaaaa). Le colonne delle
 * righe delle navi e le regole del reddito forfetario non sono nel codice:
 * il quadro viene liquidato come tale; i quadri RF e RN ne leggono il
 * reddito (RJ015001, vedi RedditoPerditaImpreseMarittime).
 */
public class ImpreseMarittime extends Quadro {

	public ImpreseMarittime(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,
			String dataInizio, String dataFine, int rc) {
		super(d, doc, quadro, quadroDaLiquidare);
	}

}
