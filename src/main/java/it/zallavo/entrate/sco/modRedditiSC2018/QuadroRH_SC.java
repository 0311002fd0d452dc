/*
 * Limits the inherited quadro RH checks to one kind of filer and replaces the loss cap check on
 * RH010001. When isEnteNonResPost is false, the quadro must be absent and nothing else runs;
 * otherwise the parent's liquidation runs.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRH;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Quadro RH
 */

public class QuadroRH_SC extends QuadroRH {

  protected void liquidaComponente() { 
    
    if(!isEnteNonResPost())
    {
      controllaAssenzaQuadro("RH");
      return;
    }

    super.liquidaComponente();
  }//liquidaComponente

  protected void checkPerditeImpresaCO() {
    String codiceCampo = "RH01000100000001";

    // usato come limite
    long limite = getValoreSePositivo(L("RH00900200000001") - L("RH00700100000001"));

    if (L("RH00900200000001") == 0 && L("RH01000100000001") > 0) {
      DIA(d.getInf().CONFERMA, "1027" , codiceCampo, S(codiceCampo), 0L);

    }// if

    long calcolatoTot = 0;

    // Operative filers, and non-operative ones with RN005001 at zero, get the cap min(limit,
    // RN005003), e.g. min(700, 500) = 500. Non-operative filers with a nonzero RN005001 must leave
    // RH010001 empty.
    if (soggettoOperativo)
    {
      // Min(limite,RN005003):
      calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolatoTot, d.getInf().CONFERMA);
    }

    else if (!soggettoOperativo && L("RN00500100000001") != 0) {
      // RN005001 diverso da zero
      controllaAssenza(usaWarning, codiceCampo, d.getInf().CONFERMA);
    }

    else if (!soggettoOperativo && L("RN00500100000001") == 0) {
      // Min(limite,RN005003):
      calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolatoTot, d.getInf().CONFERMA);
    }

  }

  public QuadroRH_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
      boolean soggettoOperativo, boolean usaWarning) {
    super(d, doc, quadroDaLiquidare, soggettoOperativo);
    this.soggettoOperativo = soggettoOperativo;
    this.usaWarning = usaWarning;
  }
}
