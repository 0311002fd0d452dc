package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRCGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Adds the RC totals on top of QuadroRCGenerale. Each field code is the row code plus an
 * eight-digit module number, e.g. "RC006007" + "00000001" for module 1.
 */
public class QuadroRC extends QuadroRCGenerale {
 
	public QuadroRC(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(trace, doc, quadroDaLiquidare,usaWarning);
		this.usaWarning=usaWarning;
	}
	
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	
	/**
	 * Order matters here: RC006007 feeds RC007006, which feeds RC008001, which feeds RC010001.
	 * Each row is handled before the row that reads it.
	 */
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		
		inizializzaVariabili();
		String mod = null;
		for (int m=1; m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);
			
/*
	RC006007 TOTALE RETTIFICHE IN AUMENTO
           SE(RC006001 + RC006002 + RC006003  + RC006004 + RC006005 + RC006006 >  0;
           SALVA(RC006001 + RC006002 + RC006003  + RC006004 + RC006005 + RC006006;0); 0); 6331E NP
*/
			
			codiceCampo="RC006007" + mod; 
			// sePositivo floors the sum at zero, so negative entries can cancel positive ones but
			// never give a negative total, e.g. 100 + (-150) gives 0.
			calcolato = round(sePositivo(D("RC006001" + mod) + D("RC006002" + mod)
				                       + D("RC006003" + mod) + D("RC006004" + mod)
				                       + D("RC006005" + mod) + D("RC006006" + mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6331",d.getInf().BLOCCANTE_NO_BP);
			
/*
 * 
RC007006 TOTALE RETTIFICHE IN DIMINUZIONE
SE(RC004001+ RC005001+ RC006007+RC007001+RC007002+RC007003+RC007004+RC007005 > 0; 
 SALVA(RC004001+ RC005001+ RC006007+RC007001+RC007002+RC007003+RC007004+RC007005;0);  6332E NP
*/		
			codiceCampo="RC007006" + mod; 
			calcolato = round(sePositivo(
					D("RC004001"+ mod) +
					D("RC005001"+ mod) +
					D("RC006007"+ mod) +
					D("RC007001"+ mod) +
					D("RC007002"+ mod) +
					D("RC007003"+ mod) +
					D("RC007004"+ mod) +
					D("RC007005"+ mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6332",d.getInf().BLOCCANTE_NO_BP);
			
/*			
RC008001 REDDITO DELL'ANNO RETTIFICATO
RC003003 - RC007006; 6333E NU
*/
			codiceCampo="RC008001" + mod; 
			// There is no sePositivo here, so the adjusted income keeps its sign, e.g. 500 - 800 =
			// -300.
			calcolato = round(D("RC003003"+ mod)-D("RC007006"+ mod));
			controllaUguaglianzaEIns(false,codiceCampo,"NU",calcolato,"6333",d.getInf().BLOCCANTE_NO_BP);
/*			
RC010001 TOTALE ECCEDENZI RIPORTABILI AI PERIODI DI IMPOSTA SUCCESSIVI
SE(RC008001 - RC009004>0; RC008001 - RC009004; 0); 6338E NP
*/
			codiceCampo="RC010001" + mod; 
			// RC009004 is read as it stands when this runs; liquidaComponente checks it only
			// later.
			calcolato = round(sePositivo(D("RC008001"+ mod) - D("RC009004"+ mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6338",d.getInf().BLOCCANTE_NO_BP);	
		}
	}
	
	protected void liquidaComponente() {
		// liquidaCalcolati runs before the parent's liquidaComponente and before the loops below,
		// which read RC008001.
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();
		String mod = null;
		for (int m=1; m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);
			
			
/*
  RC001004 CREDITO IMPIEGATO NEL PERIODO D'IMPOSTA RIDUZIONE REDDITO PROVENIENTE DA ALTRI PERIODI D'IMPOSTA
          SE(RC001001+RC001002+RC001003>0; SALVA(RC001001+RC001002+RC001003;0); 0); 6328E NP
          
*/
			
			codiceCampo="RC001004" + mod; 
			calcolato = round(sePositivo(D("RC001001" + mod) + D("RC001002" + mod) + D("RC001003" + mod)));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6328", d.getInf().CONFERMA); 

/*
 RC002002 CREDITO ALIENAZIONE AZIENDE AGRICOLE DI CUI ALLA LEGGE 4/2006
	SE(RC002001 >0; SALVA(RC002001;0); 0); 6329E NP
	
*/				
			
			codiceCampo="RC002002" + mod; 
			calcolato = round(sePositivo(D("RC002001"+ mod)));
			controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6329",d.getInf().BLOCCANTE_NO_BP);
			
			
		}

/*
 	
RC003001 REDDITO IVA ESONERATI ANNI PREC. ASSOGGETTATO AD ADDIZIONALE IRES
SE(RC003003>0; SALVA(RC003001 ;0); 0); 6330E NP
Solo sul primo modulo.
*/		
		codiceCampo="RC00300100000001"; 
		// RC003001 is handled once, outside the module loops, and only against module 1's
		// RC003003.
		calcolato = round(sePositivo(D("RC00300300000001")));
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6330",d.getInf().BLOCCANTE_NO_BP);
		
		// RC009001 to RC009004 must be handled in this order, since each reads the rows before it.
		for (int m=1; m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);
			
/*			
RC009001 INTERESSI PASSIVI E ONERI ASSIMILATI DEDUCIBILI DESTINATO AI PERIODI SUCCESSIVI
SE(RC008001 * PERCENTUALE > 0; SALVA(RC008001 * PERCENTUALE;0); 0); 6334E NP
*/
			codiceCampo="RC009001" + mod; 
			// con B66 = 3 la percentuale deducibile e' il 100%, altrimenti l'80%
			double PERCENTUALE = 0.80;
			// B66 has no module suffix, so every module gets the same percentage, e.g. RC008001 =
			// 1000 gives 800, or 1000 when B66 is 3.
			if(D("B66") == 3) {
				PERCENTUALE = 1;
			}			
			calcolato = round(sePositivo(D("RC008001"+ mod) * PERCENTUALE));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6334",d.getInf().BLOCCANTE_NO_BP);	
			
/*			
RC009002 INTERESSI PASSIVI EXTRA DEDUCIBILITA' DESTINATO AI PERIODI SUCCESSIVI
SE(RC008001 - RC009001>0; RC008001 - RC009001; 0); 6335E NP			
*/
			codiceCampo="RC009002" + mod; 
			calcolato = round(sePositivo(D("RC008001"+ mod) - D("RC009001"+ mod)));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6335",d.getInf().BLOCCANTE_NO_BP);

/*
RC009003 INTERESSI PASSIVI E ONERI ASSIMILATI NON DEDUCIBILI DESTINATO AI PERIODI SUCCESSIVI
   se(se(RC008001-RC009001-RC009002 >0;RC008001-RC009001-RC009002;0)>0;se(RC008001-RC009001-RC009002 >0;RC008001-RC009001-RC009002;0);0);6336E NP
*/
			codiceCampo="RC009003" + mod; 
			calcolato = round(sePositivo(sePositivo(D("RC008001"+ mod) - D("RC009001"+ mod) - D("RC009002"+ mod))));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6336",d.getInf().BLOCCANTE_NO_BP);

/*
RC009004 INTERESSI PASSIVI E ONERI ASSIMILATI NON DEDUCIBILI O ECCEDENTI LA SOGLIA DI DEDUCIBILITà DESTINATO AI PERIODI SUCCESSIVI
SE(RC009001 + RC009002 + RC009003>0; SALVA(RC009001 + RC009002 + RC009003;0); 0); 6337E NP
*/
			codiceCampo="RC009004" + mod; 
			calcolato = round(sePositivo(D("RC009001"+ mod) + D("RC009002"+ mod) + D("RC009003"+ mod)));
			controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6337",d.getInf().BLOCCANTE_NO_BP);			
			
		}
		// postliquida runs once, after every module has been handled.
		super.postliquida();
		
	}

}
