/*
 * Checks and fills quadro RF by running its section checkers in a fixed order on the shared Trace
 * and document, then validating the trust columns of the first module directly. Field codes are an
 * eight-character column name followed by an eight-digit module suffix, so "RF066003" + "00000001"
 * names column RF066003 of module 1. The error level given to ParametriStudiCause depends on
 * tipoErrore and the assistance flag, while the trust checks here report at the CONFERMA level.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.ParametriStudiCause;
import it.zallavo.entrate.sco.modRedditi2018.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2018.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Liquidazione del Quadro RF.
 */

public class QuadroRF extends Quadro {

  /**
   * The default 4 means no override: the first constructor keeps it, and liquidaComponente then
   * lets the assistance flag choose the level.
   */
  int tipoErrore=4;
  public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
    super(d, doc, "RF", quadroDaLiquidare);
  }
  public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoErrore,
      boolean usaWarning) {
    super(d, doc, "RF", quadroDaLiquidare);
    this.tipoErrore=tipoErrore;
    this.usaWarning=usaWarning;
  }

  protected void preliquidaComponente() {
    inizializzaCampiOutput(getQuadro(),getNumMaxMod());
  }// preliquidaComponente
  
  @Override
  protected void liquidaComponente() {
    long calcolato = 0;
    String codice12_str = "";
    // This is the level for ParametriStudiCause. With the default tipoErrore of 4, CONFERMA is
    // used unless ASSISTENZA is set, which forces 4. Any other tipoErrore, say 2, is used as given
    // whatever ASSISTENZA says.
    int rcAppoConferma=d.getInf().CONFERMA;
    if(d.getInf().ASSISTENZA && tipoErrore==4)
      rcAppoConferma=4;
    else if(tipoErrore!=4)
      rcAppoConferma=tipoErrore;
    Sezione sez;

    sez = new SezCodAtt(d, doc, quadro);
    sez.liquida();

    sez = new ParametriStudiCause(d, doc,quadro,1,"B15","B16","B180",L("B72")==1,rcAppoConferma);
    sez.liquida();

    // Inizio CALCOLATI
    
    // Prospetto interessi, per ogni modulo
    String m="";
    for (int i = 1; i <= doc.getMaxModulo(quadro); i++) {
      m = Util.formNum(8, i);
      sez = new ProspettoInteressi(d, doc, quadro, 118, m);
      sez.liquida();
    }

    // Liquidatori comuni
    sez = new SezioneRedditoSIIQ(d, doc, 96, 7, 31, 34, 54);
    sez.liquida();

    sez = new DeterminazioneReddito_ImpresaOrdinaria_SC(d, doc, "RS126001", "RS126002",
        "RS127001", "RS127002", "RS128001", "RS129001","RJ015001",true,usaWarning,L("B72")==1,"007");
    sez.liquida();
    
    // Inizio Gestione Trust

    m = "00000001";
    codice12_str = "RF066003" + m;

    // When TRUST is 3, RF066003 is filled from RF063001 of the same module, and a mismatch after
    // insertion is reported with code 5497.
    if (((InfRedditi) d.getInf()).TRUST == 3) {
      inserisciCampo(codice12_str, L("RF063001"+ m));
      if (L(codice12_str) != L("RF063001" + m)) {
        DIA(d.getInf().CONFERMA, "5497", codice12_str, S("RF063001" + m),
            L("RF063001" + m));
      }
    }

    // For TRUST 3, RF066003 must also equal RF066001 + RF066002, e.g. 400 + 100 = 500. Otherwise
    // any positive RF066003 is an error 5486, as are a positive RF067001 and RF067002 below.
    if (((InfRedditi) d.getInf()).TRUST == 3) {
      calcolato = L("RF066001" + m) + L("RF066002" + m);
      if (L(codice12_str) != calcolato) {
        DIA(d.getInf().CONFERMA, "5639", "RF066002" + m, String.valueOf(calcolato),
            S("RF063001" + m));
      }
    } else {
      if (L(codice12_str) > 0)
        DIA(d.getInf().CONFERMA, "5486", codice12_str, S(codice12_str), "");
    }

    if (((InfRedditi) d.getInf()).TRUST != 3) {
      codice12_str = "RF067001" + m;
      if (L(codice12_str) > 0)
        DIA(d.getInf().CONFERMA, "5486", codice12_str, S(codice12_str), "");

      codice12_str = "RF067002" + m;
      if (L(codice12_str) > 0)
        DIA(d.getInf().CONFERMA, "5486", codice12_str, S(codice12_str), "");
    }

    codice12_str = "RF067003" + m;

    // The sum is computed in both branches but used only when TRUST is 3, where RF067003 is filled
    // with it and must equal it; e.g. 300 + 200 gives 500.
    calcolato = L("RF067001" + m) + L("RF067002" + m);

    if(((InfRedditi) d.getInf()).TRUST != 3) {
      if (L(codice12_str) > 0)
        DIA(d.getInf().CONFERMA, "5486", codice12_str, S(codice12_str), "");
    } else {
      inserisciCampo(codice12_str,calcolato);    
      controllaUguaglianza( codice12_str, calcolato,d.getInf().CONFERMA);
    }

    sez = new SocietaSportiveDilettantistiche(d,doc,quadro,70,L("RF060001"+ m),m);
    sez.liquida();

    SezioneEsenzioneUtiliPerditeSO EUSOsez;
      EUSOsez = new SezioneEsenzioneUtiliPerditeSO(d, doc, this.getQuadro(),130,"RF13000A", "RF13000B","FC001011","RF063001",this.getNumMaxMod());
      EUSOsez.liquida();
  }

}
