/*
 * Extends QuadroRU and passes every constructor argument through unchanged, but overrides
 * preliquidaComponente with an empty body, so no pre-liquidation work runs.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRU_ENC
		extends QuadroRU {
  
  public QuadroRU_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String tipoMod) {
    super(d, doc, quadroDaLiquidare, tipoMod);
  }

	@Override
  protected void preliquidaComponente() {}
}
