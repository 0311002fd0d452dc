package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRW
 *
 * Quadro RW (investimenti e attivita` finanziarie all'estero), liquidato
 * con il quadro RX. Le regole delle sue righe non sono nel codice: il quadro
 * viene liquidato come tale, rc e` il livello che il chiamante gli assegna.
 */
public class QuadroRW extends Quadro {

	public QuadroRW(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int rc) {
		super(d, doc, "RW", quadroDaLiquidare);
	}

}
