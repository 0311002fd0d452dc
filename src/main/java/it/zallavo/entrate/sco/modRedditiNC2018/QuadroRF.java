package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRFGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Adds the RF interest-deduction rows on top of QuadroRFGenerale, one pass per module.
 */
public class QuadroRF extends QuadroRFGenerale {
 
	public QuadroRF(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(trace, doc, quadroDaLiquidare,usaWarning);
		this.usaWarning=usaWarning;
	}
	
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();
		String mod = null;
		for (int m=1; m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);
			
/*			
RF065001 MINORI INTERESSI NON DEDUCIBILI NELL'AMMONTARE DI CUI ALLA VALENDA DELLA NORMA
SE(RF063001 - RF064004>0; RF063001 - RF064004; 0); 6345E NP
*/			
			codiceCampo="RF065001" + mod; 
			// RF064004 is read as it stands here, because liquidaComponente checks it only later.
			// Example: RF063001 = 1000 and RF064004 = 700 give 300; a negative difference gives 0.
			calcolato = round(sePositivo(D("RF063001" + mod) - D("RF064004" + mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6345",d.getInf().BLOCCANTE_NO_BP);
			
		}
	}
	
	
	protected void liquidaComponente() {
		// liquidaCalcolati runs before the parent's checks and before the loops below.
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();
		String mod = null;
		for (int m=1; m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);
			
/*			
RF050003 ULTIMO PERIODO PRECEDENTE A PARTIRE DAL QUALE SI E' GODUTO DELLE AGEVOLAZIONI
RF050004 ULTIMO PERIODO GODUTO DELLE AGEVOLAZIONI PRIMA DEL FALLIMENTO/ACC. D. DEBITI
SE(B72=0; ControllaAssenza(RF050003);0)	
SE(B72=0; ControllaAssenza(RF050004);0)	
*/		

			codiceCampo="RF050003" + mod; 
			// When B72 is 0, RF050003 and RF050004 must be absent in every module; otherwise they
			// are not checked here.
			if (L("B72")==0)
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo="RF050004" + mod; 
			if (L("B72")==0)
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			
/*			
RF064001 QUOTA DEDUCIBILE (GLI) INTERESSI PASSIVI QUADRO RF
SE( RF063001>0; 
   SE( primo modulo e soggetto non operativo;
      SALVA (SE(min(RF063001*PERCENTUALE;RF063001-max(RS057001,RF058001))>0;min(RF063001*PERCENTUALE;RF063001-max(RS057001,RF058001) );0);0);
      SALVA (SE(min(RF063001*PERCENTUALE;RF063001-RF058001)>0; min(RF063001*PERCENTUALE;RF063001-RF058001 );0);0)
   ); 
   ControllaAssenza(RF064001)
); NP 6339E	
*/		
		
			codiceCampo="RF064001" + mod; 
			// con B66 = 3 la percentuale deducibile e' il 100%, altrimenti l'80%
			double PERCENTUALE = 0.8;
			// B66 has no module suffix, so the same percentage applies to every module.
			if(D("B66") == 3) {
				PERCENTUALE = 1;
			}
			
			// Only module 1 of a non-operative subject also subtracts RS057001, which is always
			// read from module 1. Example: RF063001 = 1000, RF058001 = 300 and 0.8 give min(800,
			// 700) = 700; non-operative with RS057001 = 400 gives min(800, 600) = 600. When
			// RF063001 is not positive the field must be absent.
			if ( isModulo1(mod) && D("RF063001"+ mod) > 0) {				
				if(isSoggettoOperativo()) {
					calcolato = round(sePositivo(min(D("RF063001"+ mod) * PERCENTUALE, sePositivo(D("RF063001"+ mod) - D("RF058001"+ mod)))));
				}
				if(!isSoggettoOperativo()) {
					calcolato = round(sePositivo(min(D("RF063001"+ mod) * PERCENTUALE, sePositivo(D("RF063001"+ mod) - max(D("RS05700100000001"), D("RF058001"+ mod))))));
				}			
				controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6339",d.getInf().CONFERMA);
			}	
			else if(!isModulo1(mod) && D("RF063001"+ mod) > 0) {
				calcolato = round(sePositivo(min(D("RF063001"+ mod) * PERCENTUALE, sePositivo(D("RF063001"+ mod) - D("RF058001"+ mod)))));
				controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6339",d.getInf().CONFERMA);
			}
			
			else if (D("RF063001"+ mod)<=0)
				controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);
			

			
/*			
RF064002 QUOTA DEDUCIBILE (GLI) INTERESSI PASSIVI QUADRI RF
SE( RF063001-RF064001>0;
   SE( primo modulo e soggetto non operativo;
      SALVA(SE(RF063001-max(RS057001,RF058001)-RF064001>0;RF063001-max(RS057001,RF058001)-RF064001; 0);0) 6341E;
      SALVA(SE(RF063001-RF058001-RF064001>0;RF063001-RF058001-RF064001; 0); 0) 6340E
   );
   ControllaAssenza(RF064002)
);NP
*/			
			codiceCampo="RF064002" + mod; 
			// RF064002 takes what is left after RF064001, with the same split between module 1 and
			// the other modules; the check code is 6341 for the non-operative case and 6340
			// otherwise. With the numbers above, 1000 - 300 - 700 = 0. When the remainder is not
			// positive the field must be absent.
			if ( isModulo1(mod) && D("RF063001"+ mod) - D("RF064001"+ mod) > 0) {	
				if(isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001"+ mod) - D("RF058001"+ mod)-D("RF064001"+ mod)));
					controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6340",d.getInf().CONFERMA);
				}
				if(!isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001"+ mod) - max(D("RS05700100000001"), D("RF058001"+ mod))-D("RF064001"+ mod)));
					controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6341",d.getInf().CONFERMA);
				}
			}
			else if (!isModulo1(mod) && D("RF063001"+ mod) - D("RF064001"+ mod) > 0) {	
				calcolato = round(sePositivo(D("RF063001"+ mod) - D("RF058001"+ mod)-D("RF064001"+ mod)));
				controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6340",d.getInf().CONFERMA);
			}

			else if (D("RF063001"+ mod) - D("RF064001"+ mod)<=0)
				controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);
			
/*			
RF064003 QUOTA DEDUCIBILE (GLI) INTERESSI PASSIVI QUADRI RF
SE( RF063001-RF064001-RF064002>0;
   SE( primo modulo e soggetto non operativo;
      SALVA(SE(RF063001-max(RS057001,RF058001)-RF064001-RF064002>0;RF063001-max(RS057001,RF058001)-RF064001-RF064002; 0);0) 6343E;
      SALVA(SE(RF063001-RF058001-RF064001-RF064002>0;RF063001-RF058001-RF064001-RF064002; 0); 0) 6342E
   );
   ControllaAssenza(RF064003)
);NP
*/			
			codiceCampo="RF064003" + mod; 
			// Same rule as RF064002, also subtracting RF064002; the check code is 6343 for the
			// non-operative case and 6342 otherwise.
			if ( isModulo1(mod) && D("RF063001"+ mod) - D("RF064001"+ mod) - D("RF064002"+ mod) > 0) {
				if(isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001"+ mod) - D("RF058001"+ mod)-D("RF064001"+ mod)-D("RF064002"+ mod)));
					controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6342",d.getInf().CONFERMA);
				}
				if(!isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001"+ mod) - max(D("RS05700100000001"), D("RF058001"+ mod))-D("RF064001"+ mod)-D("RF064002"+ mod)));
					controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6343",d.getInf().CONFERMA);
				}
			}
			else if (!isModulo1(mod) && D("RF063001"+ mod) - D("RF064001"+ mod) - D("RF064002"+ mod) > 0) {
				calcolato = round(sePositivo(D("RF063001"+ mod) - D("RF058001"+ mod)-D("RF064001"+ mod)-D("RF064002"+ mod)));
				controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6342",d.getInf().CONFERMA);
			}
			
			else if (D("RF063001"+ mod) - D("RF064001"+ mod) - D("RF064002"+ mod) <=0)
				controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);
			

/*			
RF064004 QUOTA DEDUCIBILE (GLI) INTERESSI PASSIVI QUADRI RF
SE(RF064001+ RF064002+RF064003>0; SALVA(RF064001+ RF064002+RF064003;0);0); 6344E NP
*/			
			codiceCampo="RF064004" + mod; 
			// Sum of the three quotas, as read from the document, floored at zero.
			calcolato = round(sePositivo(D("RF064001" + mod) + D("RF064002" + mod) + D("RF064003" + mod)));
			controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6344",d.getInf().BLOCCANTE_NO_BP);

		}	
		// This loop starts only after every module's RF064 rows have been handled.
		for (int m=1; m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);
			
/*
RF118004 QUOTA INTERESSI PASSIVI INDEDUCIBILE TROVANDO PRIMA APPLICAZIONE LA REGOLA DELL'ACE DI CUI ALL'ART 1 TR
se(B62<08/10/2015;ControllaAssenza(RF118004);sePositivo(min(RF118001+RF118002;RF118003)))6346E NP
*/
			codiceCampo="RF118004" + mod; 
			// When B62 is earlier than 08/10/2015, RF118004 through RF121001 must all be absent;
			// otherwise they are computed.
			if (data1MinoreDiData2(S("B62"),"08/10/2015")) {
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			else { 
				calcolato = round(sePositivo(min(D("RF118001"+ mod) + D("RF118002"+ mod), D("RF118003"+ mod))));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6346",d.getInf().BLOCCANTE_NO_BP);
			}
			
/*
RF118005 QUOTA INTERESSI PASSIVI INDEDUCIBILE TROVANDO PRIMA APPLICAZIONE LA REGOLA DEL ROL DI CUI ALL'ART 1 TR
se(B62<08/10/2015;ControllaAssenza(RF118005);sePositivo(RF118001+RF118002-RF118003))6347E NP
*/
			codiceCampo="RF118005" + mod; 
			if (data1MinoreDiData2(S("B62"),"08/10/2015")) {
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				calcolato = round(sePositivo(D("RF118001"+ mod) + D("RF118002"+ mod) - D("RF118003"+ mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6347",d.getInf().BLOCCANTE_NO_BP);
			}

/*RF119003 MAGGIORAZIONI APPLICABILI PER DEDUCIBILITA ROL
se(B62<08/10/2015;ControllaAssenza(RF119003);sePositivo(min(RF119001+RF119002*0,3;RF118005))
*/
			codiceCampo="RF119003" + mod; 
						
			if (data1MinoreDiData2(S("B62"),"08/10/2015")) {
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				// Example: RF119001 = 100 and RF119002 = 200 give 100 + 60 = 160. With RF118005 =
				// 120, RF119003 = 120, RF120001 = 40 and RF121001 = 0.
				calcolato = round(sePositivo(min(D("RF119001"+mod)+D("RF119002"+mod)*0.3, D("RF118005"+mod))));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6348",d.getInf().BLOCCANTE_NO_BP, true);
			}
/*			RF120001 QUOTA INTERESSI PASSIVI INDEDUCIBILE RIPORTABILI AI PERIODI SUCCESSIVI
se(B62<08/10/2015;ControllaAssenza(RF120001);sePositivo(RF119001+RF119002*0,3-RF118005))
*/
			codiceCampo="RF120001" + mod; 
			
			if (data1MinoreDiData2(S("B62"),"08/10/2015")) {
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				calcolato = round(sePositivo(D("RF119001"+mod)+D("RF119002"+mod)*0.3 - D("RF118005"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6349",d.getInf().BLOCCANTE_NO_BP, true);
			}
			
/*			RF121001 QUOTA INTERESSI PASSIVI INDEDUCIBILI RIPORTABILI AI PERIODI SUCCESSIVI
se(B62<08/10/2015;ControllaAssenza(RF121001);sePositivo(RF118005-RF119003))
*/
			codiceCampo="RF121001" + mod; 
			
			if (data1MinoreDiData2(S("B62"),"08/10/2015")) {
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				// RF119003 is read as it stands, so this row follows it.
				calcolato = round(sePositivo(D("RF118005"+mod) - D("RF119003"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6350",d.getInf().BLOCCANTE_NO_BP);
			}

		}	
		
		// postliquida runs once, after both loops.
		super.postliquida();		
		
	}

}
