/*
 * Liquidates quadro RI on top of QuadroRIGenerale, for each module and for the two rows given by
 * getRiga(2) and getRiga(3). liquidaCalcolati derives and checks the computed columns of each row.
 * liquidaComponente runs it first, then the parent's liquidation, then the upper-bound, presence
 * and range checks, and finally postliquida. Columns 010 and 011 take opposite signs of the same
 * balance, and several later columns build on them, so the bound checks read values settled in the
 * first pass.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroRIGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Classe che rappresenta il Quadro RI.
 */

public class QuadroRI extends QuadroRIGenerale { 

  public QuadroRI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
      boolean usaWarning) {
    super(d, doc, quadroDaLiquidare, usaWarning);
    this.usaWarning = usaWarning;
  }

  protected void preliquidaComponente()
  {
    super.preliquidaComponente();
  }
     
  @Override
  protected void liquidaCalcolati() {    
    super.liquidaCalcolati();
    
    inizializzaVariabili();
    
    String mod=null;
    for (int i = 1; i <= getNumMaxMod(); i++) 
    {
      mod=Util.formNum(8, i);
        // rigaI drives the inherited riga field, which every code built below uses as its row
        // part.
        for (rigaI = 2; rigaI <= 3; rigaI++) { 
          riga = getRiga(rigaI);
          
          codiceCampo = "RI"+riga+"010"+mod;
    
          // This sum serves only as a gate: 010 and 011 are checked only when the row has data and
          // the sum is positive. Column 008 enters as its absolute value, so a negative 008 cannot
          // cancel the other columns.
          A = D("RI"+riga+"002"+mod) +
              D("RI"+riga+"003"+mod) +
              D("RI"+riga+"004"+mod) +
              D("RI"+riga+"005"+mod) +
              D("RI"+riga+"006"+mod) +
              Math.abs(D("RI"+riga+"008"+mod)) +
              D("RI"+riga+"009"+mod);
          if (isPresenteDatoNelRigo("RI" + riga, mod)  && A > 0) {
            // Column 002 + 003 + 009 is set against 004 + 005 + 006 + 008. For example, 002 = 1000
            // and 004 = 200 give 800 here, and the opposite difference, -200, for 011 below.
            calcolato = round(sePositivo(D("RI" + riga + "002" + mod)+
                D("RI" + riga + "003" + mod)+
                D("RI" + riga + "009" + mod)-
                D("RI" + riga + "004" + mod)-
                D("RI" + riga + "005" + mod)-
                D("RI" + riga + "006" + mod)-
                D("RI" + riga + "008" + mod)));
            
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7124", d.getInf().CONFERMA);
          }//if
          
          codiceCampo = "RI"+riga+"011"+mod;
          
          A = D("RI"+riga+"002"+mod) +
              D("RI"+riga+"003"+mod) +
              D("RI"+riga+"004"+mod) +
              D("RI"+riga+"005"+mod) +
              D("RI"+riga+"006"+mod) +
              Math.abs(D("RI"+riga+"008"+mod)) +
              D("RI"+riga+"009"+mod);
          if (isPresenteDatoNelRigo("RI" + riga, mod) && A > 0) {
            calcolato = round(sePositivo(D("RI" + riga + "004" + mod)+
                D("RI" + riga + "005" + mod)+
                D("RI" + riga + "006" + mod)-
                D("RI" + riga + "002" + mod)-
                D("RI" + riga + "003" + mod)-
                D("RI" + riga + "009" + mod)+
                D("RI" + riga + "008" + mod)));
            
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7125", d.getInf().CONFERMA);
          }//if
          
          codiceCampo = "RI" + riga + "012" + mod;
          // Twenty percent of 010 minus 011, e.g. (800 - 0) x 0.2 = 160, computed without the A
          // gate.
          calcolato = round(sePositivo(D("RI"+ riga + "010"+mod)-
              D("RI"+ riga +"011"+mod))*0.2);
          
          controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7126", d.getInf().CONFERMA, true);
                    
          codiceCampo = "RI"+ riga +"021"+mod;
          // Column 021 may be negative, hence type NU. Only the smaller of 012 and 015 is
          // subtracted, e.g. 012 = 160 and 015 = 100 remove 100.
          calcolato = round(D("RI"+ riga +"012"+mod)+
              D("RI"+ riga +"016"+mod)+
              D("RI"+ riga +"017"+mod)-
              D("RI"+ riga +"009"+mod)-
              Math.min(D("RI"+ riga +"012"+mod), D("RI"+ riga +"015"+mod))-
              D("RI"+ riga +"018"+mod)-
              D("RI"+ riga +"019"+mod)-
              D("RI"+ riga +"020"+mod));
          controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7129", d.getInf().CONFERMA);
          
          codiceCampo = "RI"+ riga +"023"+mod;
          // Column 023 is derived only when 021 is negative, as its magnitude less 022; e.g. 021 =
          // -50 and 022 = 20 give 30.
          if(D("RI"+ riga +"021"+mod) < 0){ 
          calcolato = round(sePositivo(Math.abs(D("RI"+ riga +"021"+mod))-
              D("RI"+ riga +"022"+mod)));
          controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7131", d.getInf().CONFERMA);
          }//if
          
          codiceCampo = "RI"+ riga +"024"+mod;
          // Column 024 takes the part of 015 above 012, the counterpart of the minimum subtracted
          // for 021.
          calcolato = round(sePositivo(D("RI"+ riga +"015"+mod)-D("RI"+riga+"012"+mod)));
          controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7132", d.getInf().CONFERMA);
          
          codiceCampo = "RI"+ riga +"025"+mod;
          calcolato = round(sePositivo(D("RI" + riga +"011"+mod)-
              D("RI" + riga +"010"+mod))*0.2);
          controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7133", d.getInf().CONFERMA, true);
          
          codiceCampo = "RI"+ riga +"027"+mod;
          calcolato = round(sePositivo(D("RI"+ riga +"024"+mod)+
              D("RI"+ riga +"025"+mod)-
              D("RI"+ riga +"026"+mod)));
          controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"7135", d.getInf().CONFERMA);
          
        }//for-riga
      
        // Per module, outside the row loop, RI010003 is 20 percent of RI010001; e.g. 1000 gives
        // 200.
        codiceCampo = "RI010003"+mod;
        calcolato = round(sePositivo(D("RI010001"+mod)*0.2));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7136", d.getInf().CONFERMA, true);
      
    }//for-modulo
  }//liquidaCalcolati

  @Override
  protected void liquidaComponente() {
    
    // The computed pass runs first so that columns 010 to 027 are filled or flagged before the
    // parent's checks and the bounds below read them.
    liquidaCalcolati();
    
    super.liquidaComponente();
        
    inizializzaVariabili();

    String mod=null;
    for (int i = 1; i <= getNumMaxMod(); i++) 
    {
      mod=Util.formNum(8, i);
      
      codiceCampo="RI001001"+mod;
      calcolatoStr = "31122017";
      // RI001001 is compared as a DT value against 31122017, at a blocking level.
      controllaMinoreUguale(false,codiceCampo,"DT",calcolatoStr,"7123",d.getInf().BLOCCANTE_NO_BP);

      codiceCampo="RI001001"+mod;
      // The date becomes mandatory once any field in rows 2 to 3 of RI is filled.
      if(esisteUnCampoTraRighe(2,3,"RI"))
      controllaPresenza(false,codiceCampo,"DT",d.getInf().CONFERMA);
      
      for (rigaI = 2; rigaI <= 3; rigaI++) { 
        riga = getRiga(rigaI);

        codiceCampo = "RI" + riga +"001"+ mod;
        if(isPresenteDatoNelRigo("RI" + riga, mod))
          controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
        
        codiceCampo = "RI"+ riga +"018"+mod;
        // The upper bound for 018 is 012 less 009 and 015, e.g. 160 - 0 - 100 = 60.
        calcolato = round(sePositivo(sePositivo(D("RI"+ riga +"012"+mod)-
                          D("RI"+ riga +"009"+mod)-
                          D("RI"+ riga +"015"+mod))));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7127", d.getInf().CONFERMA);

        codiceCampo = "RI" + riga + "020" + mod;
        // Column 020 is capped by the 021 formula without its own term, so 020 alone cannot push
        // 021 below zero.
        calcolato = round(sePositivo(sePositivo(D("RI"+ riga +"012"+mod)+
                            D("RI"+ riga +"016"+mod)+
                            D("RI"+ riga +"017"+mod)-
                            D("RI"+ riga +"009"+mod)-
                            Math.min(D("RI"+ riga +"012"+mod), D("RI"+ riga +"015"+mod))-
                            D("RI"+ riga +"018"+mod)-
                            D("RI"+ riga +"019"+mod))));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7128", d.getInf().CONFERMA);
         
        codiceCampo = "RI" +riga+ "022"+ mod;
        // Column 022 is bounded by the magnitude of a negative 021, the same value that 023 is
        // derived from.
        if(D("RI"+ riga +"021"+mod)<0){
          calcolato = round(sePositivo(Math.abs(D("RI"+ riga + "021"+ mod))));
          controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7130", d.getInf().CONFERMA);
        }//if
        
        codiceCampo = "RI"+ riga +"026"+mod; 
        calcolato = round(sePositivo(D("RI"+ riga +"024"+mod)+
            D("RI"+riga+"025"+mod)));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7134", d.getInf().CONFERMA);
        
      }//for-riga 
      
      codiceCampo = "RI011003"+mod;
      // The range is given as three rates of RI011001: 12.5, 20 and 26 percent; e.g. RI011001 =
      // 1000 gives 125, 200 and 260.
      controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7137", d.getInf().CONFERMA, 
                                    new double[]{D("RI011001"+mod)*0.125,
                                                 D("RI011001"+mod)*0.2,
                                                 D("RI011001"+mod)*0.26});
    }
    
    super.postliquida();
    
  }
}
