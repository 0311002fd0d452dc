/*
 * Extends the inherited RA handling. Preparation only initialises output fields for every module.
 * The main step first runs a SezioneTerreniEnC section with bounds 1 and 51, then hands over to
 * the QuadroRA logic.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRA;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRA_ENC extends QuadroRA {

  public QuadroRA_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,
                  String[] colonne_imponibili, boolean controllo_tolleranza) {
    super(d, doc, quadroDaLiquidare, n_rigo_tot, colonne_imponibili, controllo_tolleranza);
  }

  @Override
  protected void preliquidaComponente() {

    // super.preliquidaComponente is not called, so the inherited preparation is replaced by this
    // single call.
    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
  }


  @Override
  protected void liquidaComponente() {

    Sezione sez = new SezioneTerreniEnC(d, doc, getQuadro(), getNumMaxMod(), 1,51);
    sez.liquida();

    super.liquidaComponente();

  }

}
