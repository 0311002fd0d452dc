/*
 * Extends the inherited RB handling. Preparation only initialises output fields. The main step
 * runs three sections in order: SezioneFabbricatiENC with bounds 1 and 34, then
 * SezioneCanoniConvenzionali with 36 and 38, then RicercaCanoniConvenzionali given both ranges.
 * The inherited QuadroRB logic runs last.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori2018.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2018.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRB;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRB_ENC extends QuadroRB {

  public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,
                      int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
    super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, controllo_tolleranza);
  }

  public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,
                      int n_col_imponibile_ordinario,
                      int n_col_immobili_non_locati, boolean controllo_tolleranza) {
    super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario,
        n_col_immobili_non_locati, controllo_tolleranza);
  }

  @Override
  protected void preliquidaComponente() {

    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
  }

  @Override
  protected void liquidaComponente() {

    // rcAppo is the level passed to RicercaCanoniConvenzionali. It is CONFERMA normally and the
    // literal 4 when the ASSISTENZA flag is set.
    int rcAppo = d.getInf().CONFERMA;
    if(d.getInf().ASSISTENZA)
      rcAppo = 4;

    // This section also receives the model name with "_QuadroRB" appended and the value of
    // S("B63").
    Sezione sez = new SezioneFabbricatiENC(d, doc, getQuadro(), getNumMaxMod(), 1,34,d.getInf().NOME_MODELLO+"_QuadroRB", S("B63"));
    sez.liquida();

    sez = new SezioneCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 36,38);
    sez.liquida();

    sez = new RicercaCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 1,35,36,38, rcAppo);
    sez.liquida();

    super.liquidaComponente();

  }




}
