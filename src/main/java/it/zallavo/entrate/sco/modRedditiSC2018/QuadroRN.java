/*
 * Computes expected values for the fields of the RN section and passes each one to an inherited
 * controlla method, together with a numeric code and a constant from d.getInf() such as CONFERMA
 * or BLOCCANTE_NO_BP. The class extends QuadroRNGenerale. liquidaComponente first runs
 * liquidaCalcolati for RN006001, then the parent's liquidaComponente, and last postliquida. Each
 * check sets the inherited codiceCampo and calcolato fields before its controlla call. The scratch
 * fields A, B, C, D, E and T are reassigned and reused from block to block. The branches depend on
 * D("B12"), L("B18"), L("B20"), isSoggettoOperativo and isEnteNonResPost, and later formulas read
 * RN fields that were checked earlier in the same pass.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroRNGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRN extends QuadroRNGenerale {

	/**
	 * Passes the warning flag to the superclass and also stores it in usaWarning. Only the
	 * RS184004 checks near the end pass usaWarning to their controlla calls; every other check
	 * passes false.
	 */
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
	
		inizializzaVariabili();
		
		codiceCampo = "RN00600100000001";
		// With L("B18") present and L("B20") equal to 0, only RH007001 counts. Otherwise operating
		// subjects add RF058003, and the rest add the larger of RF058003 and RS125001. Each case
		// reports its own code: 7189, 7190 or 7191.
		if (checkPresente(L("B18")) && L("B20")==0){
			calcolato = (round(sePositivo(D("RH00700100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7189", d.getInf().CONFERMA);
		}
		else  {
			if(isSoggettoOperativo()){
				calcolato = (round(sePositivo(D("RF05800300000001")+D("RH00700100000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7190", d.getInf().CONFERMA);
			}else{
				calcolato = (round(sePositivo(max(D("RF05800300000001"),D("RS12500100000001"))+D("RH00700100000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7191", d.getInf().CONFERMA);
			}
		}
	}

	@Override
	protected void liquidaComponente() {
		
		// The RN006001 check must run first, because the RN004, RN005 and RN006 formulas below
		// read D("RN00600100000001").
		this.liquidaCalcolati();
		
		super.liquidaComponente();

		// Clears the shared scratch state left by the parent before the RN field checks start.
		inizializzaVariabili();
		
		codiceCampo = "RN001A0100000001";
		// RN001A001 is bounded above by RN001B001 here. The cap based on income follows separately
		// as code 7165.
		calcolato = (round(sePositivo( D("RN001B0100000001")  )));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7164", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RN001A0100000001";
		double REDDITO = sePositivo(D("RF06300100000001")+D("RF07300200000001"));
		if (D("B12")==3)
			REDDITO = sePositivo(D("RF06600200000001"));
		if (!isEnteNonResPost()){
			// The limit is 20% of REDDITO, capped by min at 100000. For REDDITO 300000 that gives
			// 60000; for 700000 the 140000 exceeds the cap, so 100000 is used.
			calcolato = (round(sePositivo( min(100000,REDDITO*0.2))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7165", d.getInf().CONFERMA);
		}
		else{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RN001B0100000001";
		REDDITO = sePositivo(D("RF06300100000001")+D("RF07300200000001"));
		if (D("B12")==3)
			REDDITO = sePositivo(D("RF06600200000001"));
		if (!isEnteNonResPost()){
			// The same REDDITO with a 10% rate and a 70000 cap. For example, 500000 gives 50000,
			// below the cap. The extra operand is the difference RN001B001 minus RN001A001.
			calcolato = (round(sePositivo( min(70000,REDDITO*0.1))));
			controllaMinoreUguale(false, codiceCampo, D("RN001B0100000001")-D("RN001A0100000001"), "NP", calcolato, "7166", d.getInf().CONFERMA);
		}
		else{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "RN00100200000001";
		// This field and RN002001 are checked against each other through controllaCampoAlternativo
		// (codes 7167 and 7169). The L("B18")/L("B20") case instead requires both to be absent.
		if (checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = (round(sePositivo(D("RN00200100000001"))));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7167", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RN00100200000001";
		// A is RF058003 for operating subjects. For the others it is the larger of RF058003 and
		// RS125001. C then takes the larger of A and RS184001.
		A = D("RF05800300000001");
		
		if (!isSoggettoOperativo())
			A = max(D("RF05800300000001"),D("RS12500100000001"));
			
		C = max(A,D("RS18400100000001"));
		// Assigns the scratch field D, which is distinct from the D("...") calls. It holds
		// abs(seNegativo(RH007002 − RH007001 − RH008001)) plus RS184006. It is read only as the
		// first argument of min in the RN001002 formulas below.
		D = abs(seNegativo(D("RH00700200000001")-D("RH00700100000001")-D("RH00800100000001")))+D("RS18400600000001");

		// rapporto RF066002/RF066003, 1 se RF066003 assente
		B=1;
		
		// For example, RF066002 = 3000 and RF066003 = 12000 give B = 0.25, so an RS184001 of 8000
		// gives an expected RN001002 of 2000 at code 7168.
		if (checkPresente(D("RF06600300000001")))
			B = abs(D("RF06600200000001"))/abs(D("RF06600300000001"));
			
		if (checkPresente(L("B18")) && L("B20")==0) {	
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			
			if (isEnteNonResPost()) {
				calcolato = (round(sePositivo(D("RS18400100000001")*B)));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7168", d.getInf().CONFERMA);
			} 
			else if (checkQuadroAssente("RF")){
				// Without section RF, the base is RJ015001 minus RN001B001. A D("B12") below 3
				// gets an equality check; exactly 3 gets only an upper bound.
				if (D("B12")<3)
				{
				calcolato = (round(sePositivo(sePositivo(D("RJ01500100000001")-D("RN001B0100000001"))-min(D,sePositivo(D("RJ01500100000001")-D("RN001B0100000001")-C)))) );
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7168", d.getInf().CONFERMA);
				}
				
				if (D("B12")==3)
				{
				calcolato = (round(sePositivo(sePositivo(D("RJ01500100000001")-D("RN001B0100000001"))-min(D,sePositivo(D("RJ01500100000001")-D("RN001B0100000001")-C)))) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7168", d.getInf().CONFERMA);
				}
				
			} 
			else {
				if (checkQuadroPresente("RF")){

					// With RF present, D("B12") below 2 uses the RF063001+RF073002 sum with
					// equality, and 3 uses RF066002 as a lower bound. A D("B12") equal to 2 gets
					// neither check here.
					if (D("B12")<2)
					{
					calcolato = (round(sePositivo(sePositivo(D("RF06300100000001")+D("RF07300200000001"))-D("RN001B0100000001")-min(D,sePositivo(REDDITO-D("RN001B0100000001")-C)))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7168", d.getInf().CONFERMA);
					}
					
					if (D("B12")==3)
					{
					calcolato = (round(sePositivo(sePositivo(D("RF06600200000001"))-D("RN001B0100000001")-min(D,sePositivo(sePositivo(D("RF06600200000001"))-D("RN001B0100000001")-C)))));
					controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7168", d.getInf().CONFERMA);
					}
				}	
			}
		}

		codiceCampo = "RN00200100000001";
		
		if (checkPresente(L("B18")) && L("B20")==0) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = (round(sePositivo(D("RN00100200000001"))));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RN00200100000001";
		
		// RN002001 takes the negative part of the income, through abs(seNegativo(...)): from
		// RJ015001 without RF, or from the RF sums with RF present. Non-resident entities with
		// RS184001 present must leave it absent.
		if (isEnteNonResPost() && checkPresente(D("RS18400100000001"))){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (checkQuadroAssente("RF")){
			if (D("B12")<3)
			{
			calcolato = (round(sePositivo(abs(seNegativo(D("RJ01500100000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7170", d.getInf().CONFERMA);
			}
			
			if (D("B12")==3)
			{
			calcolato = (round(sePositivo(abs(seNegativo(D("RJ01500100000001"))))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7171", d.getInf().CONFERMA);
			}

		} else if (checkQuadroPresente("RF")){
			
			if (D("B12")<2)
			{
			calcolato = (round(sePositivo(abs(seNegativo(D("RF06300100000001")+D("RF07300200000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
			}
			
			if (D("B12")==3)
			{
			calcolato = (round(sePositivo(abs(seNegativo(D("RF06600200000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7172", d.getInf().CONFERMA);
			}
		}
		
		codiceCampo = "RN00300100000001";
		
		// RN003001 and RN003002 each get a lower bound built from RF, RH and the summed RL004
		// columns. The check is skipped when L("B18") is present or D("B12") is 3.
		if (checkAssente(L("B18")) && D("B12")!=3) {
			calcolato = (round(sePositivo(D("RF06800200000001")+D("RH01800100000001")+sum("RL004003"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7173", d.getInf().CONFERMA);
		}

		codiceCampo = "RN00300200000001";
		
		if (checkAssente(L("B18")) && D("B12")!=3) {
			calcolato = (round(sePositivo(D("RF06800800000001")+D("RH02300100000001")+ sum("RL004009"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7174", d.getInf().CONFERMA);
		}
		
		// = Somma RN003003 RN003001+RN003002
		codiceCampo = "RN00300300000001";
		
		if (isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			// For anyone except non-resident entities, RN003003 must equal RN003001 plus RN003002.
			// For example, 1200 + 800 gives 2000.
			calcolato = (round(sePositivo(D("RN00300100000001")+D("RN00300200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7175", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RN00400100000001";
		
		// The percentage is 0.8, or 1 when D("B66") is 3. With RN001002 50000, RN002001 0 and
		// RN003003 0, B is 40000 at 0.8. RN004001 is then bounded by the smaller of A and B.
		double PERCENTUALE = 0.8;
		if(D("B66")==3)
			PERCENTUALE = 1;
		
		A =  sePositivo(D("RN00100200000001") + D("RN00300300000001") - D("RN00600100000001") + D("RH00700100000001"));
		
		B = sePositivo(D("RN00100200000001") - D("RN00200100000001") + D("RN00300300000001"))*PERCENTUALE;
		
		if(checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		else {
			calcolato =  (round(sePositivo(min(A, B))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7176", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RN00400200000001";
		// C is not passed through sePositivo, so a zero or negative result skips the bound.
		// Because && binds tighter than ||, the absence branch fires either in the
		// L("B18")/L("B20") case or whenever C <= 0.
		C =  D("RN00100200000001")+D("RN00300300000001")-D("RN00600100000001")-D("RN00400100000001")+D("RH00700100000001");
		
		if(checkPresente(L("B18")) && L("B20")==0 || C<=0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
		}
		else{
			calcolato =  (round(sePositivo(C)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7177", d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RN00400400000001";
		
		if(checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
		}
		else{
			// A lower bound for RN004004: the sum of RN004001, RN004002 and RN004003. The next
			// block adds a second, upper bound on the same field.
			calcolato =  (round(sePositivo(D("RN00400100000001")+ D("RN00400200000001")+ D("RN00400300000001"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato,  "7178", d.getInf().BLOCCANTE_NO_BP);
		}	
		
		// = MIN( MIN( RN001002 - RN002001 + RN003003; RN001002 + RN003003 - RN006001 + RH007001 ) ; RN004001 + RN004002+ RN004003 +RF060001-
		// RF072001 )
		
		codiceCampo = "RN00400400000001";
		
		double PERDITE_SCOMP = D("RN00400100000001") + D("RN00400200000001") + D("RN00400300000001") + D("RF06000100000001") - D("RF07200100000001");
		double LIM1  =  sePositivo(D("RN00100200000001")-D("RN00200100000001")+D("RN00300300000001"));
		double LIM2  =  sePositivo(D("RN00100200000001")+D("RN00300300000001")-D("RN00600100000001")+D("RH00700100000001"));
		// Three-way min of the two income limits and the loss total. For example, LIM1 30000, LIM2
		// 25000 and PERDITE_SCOMP 40000 cap RN004004 at 25000.
		double LIMITE = min(LIM1,LIM2,PERDITE_SCOMP);
		if (checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		else {
			calcolato = (round(sePositivo(LIMITE)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7179", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RN00500100000001";
		
		// RN005001 is the RF loss total (RF060001 − RF072001) minus the positive part of the
		// income after RN006001 and RH007001.
		double PERDITE_RF =  D("RF06000100000001") - D("RF07200100000001");
		A =  sePositivo(D("RN00100200000001") + D("RN00300300000001") - D("RN00600100000001") + D("RH00700100000001"));
		if (checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		else {
			calcolato =  (round(sePositivo(PERDITE_RF - A)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7180", d.getInf().CONFERMA);	
		}
		
		codiceCampo = "RN00500200000001";
		
		if (checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		else if( checkAssente(D("RN00200100000001")) && checkAssente(D("RN00500100000001")) ){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		else {
			calcolato = (round(sePositivo(D("RN00200100000001")+D("RN00500100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7181", d.getInf().CONFERMA);	
		}
		
		codiceCampo = "RN00500300000001";
		if (checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00500300000001";
		// A is income minus RN002001, plus RN003003, minus RN004004. A negative A means a
		// remaining loss.
		A = D("RN00100200000001")-D("RN00200100000001")+D("RN00300300000001")-D("RN00400400000001");
		
		if (A<0){
			B = sePositivo(
				     abs(A)
					 - D("RN00500200000001")
				 );
		}
		if (checkPresente(L("B18")) && L("B20")==0){
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
		
			// Operating subjects without RN006001 get either absence (A >= 0) or |A| − RN005002.
			// With RN006001 present, the expected value is RN005001 − RN005002 instead. Both cases
			// report code 7182.
			if(isSoggettoOperativo()){
			
				if(checkAssente(D("RN00600100000001"))){
					if (A>=0){
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
					} 
					else if (A<0){
						calcolato = (round(sePositivo(abs(A)-	D("RN00500200000001"))));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7182", d.getInf().CONFERMA);	
					}
				}
				if(checkPresente(D("RN00600100000001"))){
					calcolato = (round(sePositivo(D("RN00500100000001")-D("RN00500200000001"))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7182", d.getInf().CONFERMA);	
				}
		
			} else if (!isSoggettoOperativo()){
			
				// Non-operating subjects: when RF058003 is absent and RS125001 is negative, a loss
				// is limited to the smaller of B and |RS125001|. For example, B 5000 and RS125001
				// −3000 give 3000. Otherwise RN005003 must be absent.
				if(checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0){
					if (A>=0)
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
					else if (A<0){
						calcolato = (round(sePositivo(min(B,abs(D("RS12500100000001")))
							)));	
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7182", d.getInf().CONFERMA);	
					}
				}
				if (checkPresente(D("RF05800300000001")) || D("RS12500100000001")>=0){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
			}
		}
			codiceCampo = "RN00500400000001";
			
			// This check applies only to non-resident entities with RN001002 present and not in
			// the L("B18")-without-L("B20")==1 case. RN005004 is the larger of (RN001002 −
			// RN004004) and RS125001.
			if (isEnteNonResPost() && (checkAssente(L("B18")) || (checkPresente(L("B18")) && L("B20")==1)) && checkPresente(D("RN00100200000001"))){
				calcolato = (round(sePositivo( max(sePositivo(D("RN00100200000001")-D("RN00400400000001")),D("RS12500100000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7183", d.getInf().CONFERMA);	
			}
			
			codiceCampo =  "RN00500500000001";
			
			// With D("B12") at 3, the expected RN005005 is only an upper bound when RS184002 is
			// present. A D("B12") below 2 requires equality. Its type is "NU" rather than "NP",
			// and no sePositivo is applied.
			if(D("B12")==3.0 && checkPresente(D("RS18400200000001"))){
				calcolato = (round(max(D("RH01600100000001"),D("RS18400200000001"))));
				controllaMinoreUguale(false, codiceCampo, "NU", calcolato,  "7184", d.getInf().CONFERMA);	
			}
			else if(D("B12")==3.0 && checkAssente(D("RS18400200000001"))){	
				calcolato = (round(D("RH01600100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,  "7185", d.getInf().CONFERMA);	
			}
			
			if(D("B12")<2.0 && checkPresente(D("RS18400200000001"))){
				calcolato =  (round( max( D("RH01600100000001"),D("RS18400200000001") ) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,  "7186", d.getInf().CONFERMA);	
			}
			else if(D("B12")<2.0 && checkAssente(D("RS18400200000001"))){	
				calcolato = (round(D("RH01600100000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato,  "7185", d.getInf().CONFERMA);	
			}
			
			
			codiceCampo =  "RN00500600000001";
				// The same sum of RA, RB, RT and RL fields feeds RN005006. It is an equality check
				// for D("B12") below 2 and an upper bound when it is 3.
				if (D("B12")<2.0){
					calcolato = (round(sePositivo(	D("RA05200900000001") +
							D("RA05201000000001") +
							D("RB03501000000001")+
							sum("RT066001")+ 
							D("RT08700100000001")+
							D("RL00300200000001") +
							sum("RL004002")+
							D("RL01500100000001") ) 
							)
							);
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7187", d.getInf().BLOCCANTE_NO_BP);	
				}
				
				if (D("B12")==3){
					calcolato= (round(sePositivo(	D("RA05200900000001") +
							D("RA05201000000001") +
							D("RB03501000000001")+
							sum("RT066001")+ 
							D("RT08700100000001")+
							D("RL00300200000001") +
							sum("RL004002")+
							D("RL01500100000001") ) 
							)
							);
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7188", d.getInf().CONFERMA);	
			}
				
				codiceCampo="RN00500700000001";
				if(!isEnteNonResPost()){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
				} 
				
				codiceCampo="RN00600200000001";
				A = D("RN00100200000001")-D("RN00200100000001")+D("RN00300300000001")-D("RN00400400000001");
				if(isEnteNonResPost()){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				} 
				else if(isSoggettoOperativo()){
					calcolato = (round(sePositivo(max(A, D("RN00600100000001")))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7192", d.getInf().CONFERMA);	
				} 
				else if(!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")<0){
					if (A>=0){
						calcolato = (round(sePositivo(A)));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7192", d.getInf().CONFERMA);	
					} else if (A<0){
						controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);	
					}
				}
				else if(!isSoggettoOperativo() && ( checkPresente(D("RF05800300000001")) || D("RS12500100000001")>=0)){
					calcolato = (round( sePositivo(max(A, D("RN00600100000001")))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7192", d.getInf().CONFERMA);	
				}
				
				codiceCampo = "RN00600300000001";
				
				// B is RH014001, plus the negative part of RH016001 when RS184002 is present, for
				// operating subjects. It is 0 for the others.
				if(isSoggettoOperativo() && checkPresente(D("RS18400200000001")))
					B = D("RH01400100000001")+abs(seNegativo(D("RH01600100000001")));
					
				if ( isSoggettoOperativo() && checkAssente(D("RS18400200000001")) )
					B = D("RH01400100000001");
						
				if ( !isSoggettoOperativo())
					B = 0;
							
				// RN006003 is bounded by the smaller of B plus RS184007 and the positive total of
				// RN005004..RN005007 minus RN006001.
				calcolato = (round(sePositivo( 
						min
						(B+D("RS18400700000001"), 
								
							sePositivo(D("RN00500400000001")+D("RN00500500000001")+D("RN00500600000001")+D("RN00500700000001")-D("RN00600100000001"))
						) 
						
				    )));
				        
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7193", d.getInf().CONFERMA);	
				
				codiceCampo="RN00600400000001";
				
				
				if(!isEnteNonResPost()){
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				} 
				else{
					// For non-resident entities, 80% of the net total is capped at 70000. A total
					// of 100000 gives 80000, so min picks 70000.
					calcolato = (round(sePositivo(
									min(
										70000,
										sePositivo(D("RN00500400000001")+D("RN00500500000001") +
													D("RN00500600000001")+D("RN00500700000001")-
													D("RN00600300000001"))*0.8
									)
								)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7194", d.getInf().CONFERMA);	
					
					}

			codiceCampo = "RN00600500000001";
			// B is RN006002, except for non-resident entities, where it is rebuilt from
			// RN005004..RN005007, RN006003, RN006001 and RN006004.
			B=D("RN00600200000001");
			if(isEnteNonResPost())
				B=max(sePositivo(D("RN00500400000001")+D("RN00500500000001") +
					D("RN00500600000001")+D("RN00500700000001")-
					D("RN00600300000001")),D("RN00600100000001"))-D("RN00600400000001");
				
			// A is the RF066002/RF066003 ratio, or 1 when RF066003 is absent. It scales RS184003
			// only in the D("B12")==3 branch.
			if (checkAssente(D("RF06600300000001")))
				A=1;
			else
				A= abs(D("RF06600200000001"))/abs(D("RF06600300000001"));
			
			// RN006005 is capped by the RS164001+RS165002..004 total. It is an equality against
			// the smaller of that total and B − RS184003 for D("B12") 0 or 1 without L("B18"), and
			// an upper bound for 3.
			if (checkPresente(L("B18")) && L("B20")==0){
				calcolato = round(sePositivo(D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7195", d.getInf().CONFERMA);	
			} else if ((D("B12")==0 || D("B12")==1) && checkAssente(L("B18"))){
				calcolato = round(sePositivo(
									min(
										D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001"),
										sePositivo(B-D("RS18400300000001") )
									 )
								 )
					);	
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7195", d.getInf().CONFERMA);	
				}
			      if (D("B12")==3){
			    	  calcolato = round(sePositivo(min(D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")
			    			  									,sePositivo(B-D("RS18400300000001")*A))));
			    	  controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7195", d.getInf().CONFERMA);	
			      }
			      
			codiceCampo = "RN00600600000001";
			// The same pattern as RN006005, now with B reduced by RN006005 and the cap taken from
			// RS113012.
			B = D("RN00600200000001") - D("RN00600500000001");
			
			if (isEnteNonResPost())
				B=max(sePositivo(D("RN00500400000001")+D("RN00500500000001") +
					D("RN00500600000001")+D("RN00500700000001")-
					D("RN00600300000001")),D("RN00600100000001"))-D("RN00600400000001")-D("RN00600500000001");
				
				
			if (checkAssente(D("RF06600300000001")))
				A=1;
			else
				A = abs(D("RF06600200000001"))/abs(D("RF06600300000001"));
			
			// For non-resident entities, RN006006 is bounded by RN005004 plus RH014002, and none
			// of the other branches in this chain apply.
			if (isEnteNonResPost()){
				calcolato = (round(sePositivo(D("RN00500400000001")+D("RH01400200000001"))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7196", d.getInf().CONFERMA);	
			}
			else if (checkPresente(L("B18")) && L("B20")==0){
				calcolato = round(sePositivo(D("RS11301200000001")));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7196", d.getInf().CONFERMA);		
			} else if ((D("B12")==0 || D("B12")==1) && checkAssente(L("B18"))){
				calcolato = round(sePositivo(
										min(
											D("RS11301200000001"),
											sePositivo(B-D("RS18400300000001") )
										)
									));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7196", d.getInf().CONFERMA);	
									}
			
				if (D("B12")==3){
					calcolato =round(sePositivo(min(
										D("RS11301200000001"),
										sePositivo(B-D("RS18400300000001")*A))
									));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7196", d.getInf().CONFERMA);	
				}
									 
			codiceCampo = "RN00600700000001";
			
			if(isEnteNonResPost()){
				// RN006007 is the net total minus RN006003..RN006006, and it exists only for
				// non-resident entities. RN006008 repeats the RN003001+RN003002 sum under code
				// 7175.
				calcolato = round(sePositivo(D("RN00500400000001")+
						D("RN00500500000001") + D("RN00500600000001")+D("RN00500700000001")-
						D("RN00600300000001") - D("RN00600400000001") - D("RN00600500000001")-D("RN00600600000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7197", d.getInf().BLOCCANTE_NO_BP);
				
			}
			else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);					
			}
			codiceCampo = "RN00600800000001";
			
			if (isEnteNonResPost()){
				calcolato = round(sePositivo(D("RN00300100000001")+D("RN00300200000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,  "7175", d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RN00600900000001";
			if (isEnteNonResPost()){
				calcolato = round(sePositivo(D("RN00600700000001")+D("RN00600800000001") ))	;
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,  "7198", d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
			}

			codiceCampo = "RN00601000000001";
			// IMP is the positive part of RN006002 − RN006005 − RN006006. For non-resident
			// entities it is replaced by RN006007 + RN006008 − RN006009.
			double IMP = sePositivo(D("RN00600200000001")
			- D("RN00600500000001")
			- D("RN00600600000001"));
			
			
			
			E=D("RS17400400000001");
			// Reassigns the scratch field D from D("RS18400300000001"). In the
			// L("B18")/L("B20")==0 case it uses RS184002 instead, and E is zeroed.
			D=D("RS18400300000001");
		     		     
			if (checkPresente( L("B18")) && L("B20")==0){
				
		       D=D("RS18400200000001");
			}
		     if (checkPresente( L("B18")) && L("B20")==0){
		    	 E=0;
			   }
		     		     
			
			if (checkAssente(D("RF06600300000001")))
				A=1;
			else
				A= abs(D("RF06600200000001"))/abs(D("RF06600300000001"));
		    
		     if (isEnteNonResPost())
		    	 IMP = sePositivo(D("RN00600700000001") + D("RN00600800000001") - D("RN00600900000001")); 
		     	 
		     
		     // For example, IMP 800, D 2000 and A 0.5 give B = max(800, 1000) = 1000. With E 300,
		     // C is 1300, which must equal RN006010 when D("B12") is below 2.
		     B=max(IMP,D*(A));
		     C=B+E;
		     
			if (D("B12")<2 )
			{
				calcolato= (round(sePositivo(C)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7199", d.getInf().BLOCCANTE_NO_BP);
			}
			
			
		    codiceCampo = "RN00601000000001";
		    
			// For D("B12") 3, IMP and A are recomputed. B and C are built straight from RS184003
			// and RS174004, without the L("B18") substitutions above, and RN006010 must fall
			// between B and C.
			IMP = sePositivo(D("RN00600200000001")
			- D("RN00600500000001")
			- D("RN00600600000001"));
			
		   	if (checkAssente(D("RF06600300000001")))
				A=1;
			else
				A= abs(D("RF06600200000001"))/abs(D("RF06600300000001"));
			
			if (isEnteNonResPost())
		    	 IMP = sePositivo(D("RN00600700000001") + D("RN00600800000001") - D("RN00600900000001")); 
		     
			B=max(IMP,D("RS18400300000001")*A);
			C=B+D("RS17400400000001");
			
			if (D("B12")==3 )
			{
				controllaCampoCompresoTra(false, codiceCampo, "NP", "7199", d.getInf().CONFERMA,  B, C);
			}
		     
		     codiceCampo = "RN00700100000001";
		     
		     if (checkAssente(D("RN00601000000001"))){
		    		 controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
		     }
		     
			// Both checks can run: absence when RN006010 is absent, and also the upper bound when
			// L("B20") is 0.
			if (L("B20")==0){
				
				calcolato= (round(sePositivo(D("RN00601000000001"))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7200", d.getInf().BLOCCANTE_NO_BP);
				}
			
			codiceCampo = "RN00700200000001";
			
			if (checkPresente(D("RN00700100000001"))){
				// The rate RN007002 must equal 3.5 in the L("B18") or L("B19")+L("B20") case, must
				// be at least 3.5 when RN008001 is positive with L("B20") 1, and must otherwise be
				// present.
				if ((L("B18")==1 || (L("B19")==1 && L("B20")==1))){
					calcolato = (round2(sePositivo(3.5)));
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "7201", d.getInf().CONFERMA);
				}
				else if(D("RN00800100000001")>0 && L("B20")==1){
					calcolato = (round2(sePositivo(3.5)));
					controllaMaggioreUguale(false, codiceCampo, "PC", calcolato,  "7202", d.getInf().CONFERMA);
				}
				else{
					controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
				}
			}	
			codiceCampo = "RN00700300000001";
			// For example, RN007001 10000 at rate 3.5 gives 10000 × 3.5 / 100 = 350.
			calcolato = (round(sePositivo(D("RN00700100000001")*D("RN00700200000001")/100)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7203", d.getInf().CONFERMA, true);
			
			
			codiceCampo = "RN00800100000001";
			
			if (checkAssente(D("RN00601000000001"))){
			    controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
		    }
			// With L("B20") 0, RN008001 is RN006010 − RN007001. With no L("B18")/L("B19") and
			// L("B20") 1, it is the whole RN006010.
			if (L("B20")==0){
				    calcolato = (round(sePositivo(D("RN00601000000001")-D("RN00700100000001"))));
				    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7204", d.getInf().BLOCCANTE_NO_BP);
			}
			else if (L("B18")==0 && L("B19")==0 && L("B20")==1){	
				
				calcolato = (round(sePositivo(D("RN00601000000001"))));
			    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7205", d.getInf().BLOCCANTE_NO_BP);
			}
			else if ((L("B18")==1 || L("B19")==1) && L("B20")==1 && !isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RN00800200000001";
			// For example, RN008001 10000 gives 10000 × 0.24 = 2400.
			calcolato = (round(sePositivo(D("RN00800100000001")*0.24)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7206", d.getInf().CONFERMA, true);
			
			codiceCampo = "RN00900100000001";
			
			// RN009001 adds the two computed amounts, RN007003 and RN008002, to RS174002, RS174005
			// and RS176002.
			calcolato = (round(sePositivo(D("RN00700300000001")+D("RN00800200000001")+
					D("RS17400200000001")+D("RS17400500000001")+
					D("RS17600200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7207", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RN01000100000001";
			calcolato = (round(sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7208", d.getInf().BLOCCANTE_NO_BP);	
			
			codiceCampo = "RN01000200000001";
			calcolato = (round(sePositivo(D("RS15600300000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7209", d.getInf().BLOCCANTE_NO_BP);	
			
			codiceCampo = "RN01000300000001";
			
			if (!isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RN01000400000001";
			
			// RN010004 may not exceed 30% of RN009001. For example, 2400 allows at most 720.
			calcolato = (round(sePositivo(D("RN00900100000001")*0.3)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7210", d.getInf().CONFERMA);	
			
			
			// aliquota effettiva RN009001/RN006010, 0,24 se non determinabile
			codiceCampo = "RS18400400000001";
			
			if (checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601000000001"))){
				// For example, RN009001 2750 over RN006010 10000 gives B = 0.275.
				B=D("RN00900100000001")/D("RN00601000000001");
			}
			else {
				B=0.24;
			}
			
		    // With RN present and L("B18") present, RS184004 uses RS184002 × B. With D("B12") 3,
		    // it uses RS184003 scaled by the RF066 ratio and B. With D("B12") below 2 and no
		    // L("B18")/L("B19"), it uses RS184003 × B.
		    if (checkQuadroPresente("RN") && (checkPresente(L("B18")))){	
		    	calcolato = (round(sePositivo(D("RS18400200000001")*B)));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP, true);
			}
		else if(D("B12")==3.0  ){
			calcolato = (round(sePositivo(D("RS18400300000001")*(checkPresente(D("RF06600300000001")) ? abs(D("RF06600200000001"))/abs(D("RF06600300000001")) : 1)*B)));	
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP, true);
		}
			
		else if (D("B12")<2.0 && checkAssente(L("B18"))  && checkAssente(L("B19"))){
			calcolato = (round(sePositivo(D("RS18400300000001")*B)));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP, true);
		}
		else if ((D("B12")==2 || checkPresente(L("B18")) || checkPresente(L("B19"))) && (checkQuadroAssente("RN")|| checkAssente(L("B18")))){
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
			
			codiceCampo = "RN01000500000001";
			// RN010005 gets two bounds: at most RN009001 − RS184004, and at least the sum of
			// RN010001..RN010004.
			calcolato = (round(sePositivo(D("RN00900100000001")-D("RS18400400000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP);	
		
			calcolato = (round(sePositivo(D("RN01000100000001")+D("RN01000200000001")+D("RN01000300000001")+D("RN01000400000001"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7213", d.getInf().BLOCCANTE_NO_BP);	
		
			
			codiceCampo = "RN01000500000001";
		
		// Reached only when RN011003 exceeds RS184004. The bound is the RS171/RS172 total minus
		// the amounts already absorbed, checked with the RS173001..003 sum as an extra operand.
		if (D("RN01100300000001")>D("RS18400400000001"))
			{
			    calcolato= (round(
			    		sePositivo(
			        		sePositivo(
			            		sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")
			            		-(D("RN01100300000001")+D("RN01000100000001")-D("RS18400400000001")
			                		+D("RQ06201400000001")+D("RQ06201000000001")
			            )
			        )
			    )));
	
			controllaMinoreUguale(false, codiceCampo, D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001"), "NP", calcolato, "7214", d.getInf().CONFERMA);
			
		}
			
			codiceCampo = "RN01100100000001";
			// RN011001 is expected only when the TR002001 total equals 1. It is then the smaller
			// of TR002003 and RN009001 − RN010005 + RN011002.
			if (sum("TR002001")==1){
				calcolato = (round(sePositivo(min(sum("TR002003"),sePositivo(D("RN00900100000001")
						-D("RN01000500000001")+D("RN01100200000001")
							
							))
				)));	
				
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7215", d.getInf().BLOCCANTE_NO_BP);
			}	else {
				
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				
			}
			
			codiceCampo = "RN01100200000001";
			if (! isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RN01100300000001";
			// For example, RN009001 3000, RN010005 500 and RN011002 0 give RN011003 = 2500.
			calcolato = (round(sePositivo(sePositivo( D("RN00900100000001")-D("RN01000500000001")+D("RN01100200000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7216", d.getInf().BLOCCANTE_NO_BP);	
			
			codiceCampo = "RN01200100000001";
			calcolato = (round(sePositivo(D("RN00300100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7217", d.getInf().BLOCCANTE_NO_BP);	
			
			codiceCampo = "RN01300100000001";
			// C collects the four RS075/RS076 column totals for RN013001. That is an equality
			// check when D("B12") is not 3, otherwise an upper bound.
			C = sum("RS075008")+sum("RS075009")+sum("RS076008")+sum("RS076009"); 
			if(D("B12")!=3){
				calcolato = (round(sePositivo(C+
							D("CE02600100000001")+D("RF06800300000001")+
							D("RH01900100000001")+sum("RL004004"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7218", d.getInf().CONFERMA);	
			}
			else if(D("B12")==3 ||checkPresente( D("RQ06201500000001")) || checkPresente(L("B18")) )
				{
				calcolato = (round(sePositivo(C+
						D("CE02600100000001")+D("RF06800300000001")+
						D("RH01900100000001")+sum("RL004004"))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7218", d.getInf().CONFERMA);	
				}
			
			
			
			codiceCampo = "RN01400100000001";
			// RN014001 is limited by the smaller of C and the RS102006 total, with tolerance T. It
			// is an equality without L("B18") and an upper bound with it. A separate check caps it
			// at 16000.
			C = sePositivo(D("RN01100300000001")-D("RS18400400000001"));
							
			if (checkAssente(L("B18"))) {
				T = getTolleranza1EuroPerOgniCampoPresente("RS102006");
				calcolato = (round(sePositivo(min(C,sum("RS102006")))));
				controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "7219", d.getInf().BLOCCANTE_NO_BP);	
			}
			if (checkPresente(L("B18"))) {	
				T = getTolleranza1EuroPerOgniCampoPresente("RS102006");
				calcolato = (round(sePositivo(min(C,sum("RS102006")))));
				controllaMinoreUgualeConToll(false, codiceCampo, "NP", calcolato, T, "7219", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RN01400100000001";
			calcolato = 16000;
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7220", d.getInf().CONFERMA);	
			
			codiceCampo = "RN01400200000001";
			
			// A third of the three later RS251 columns is added to RS251001. Since the operands
			// are doubles, 900 × 1/3 gives 300 without integer truncation. The other limit is
			// RN011003 less the neighbouring RN012 to RN014 fields and RS184004.
			calcolato = (round(sePositivo(min(D("RS25100100000001")+
						(D("RS25100200000001")+D("RS25100300000001")+D("RS25100400000001"))*1/3, 
						D("RN01100300000001")-D("RN01200100000001")-D("RN01300100000001")-D("RN01400100000001")-D("RN01400300000001")-D("RN01400400000001")-D("RS18400400000001")))));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7221", d.getInf().BLOCCANTE_NO_BP,true);
				
				
				
				codiceCampo = "RN01400300000001";
				calcolato = (round(sePositivo(min(D("RS25200100000001")+
						(D("RS25200200000001")+D("RS25200300000001")+D("RS25200400000001"))*1/3, 
						D("RN01100300000001")-D("RN01200100000001")-D("RN01300100000001")-D("RN01400100000001")-D("RN01400200000001")-D("RN01400400000001")-D("RS18400400000001")))));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7222", d.getInf().BLOCCANTE_NO_BP,true);
			
			codiceCampo = "RN01400400000001";
			
			if (!isEnteNonResPost()){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RN01400500000001";
			// B is RF068004, or 0 when L("B18") is present. RN014005 gets this lower bound only
			// when D("B12") is not 3, and it always gets the lower bound of RN014001..RN014004.
			B=D("RF06800400000001");
			
			if (checkPresente(L("B18")))	
				B=0	;
			if(D("B12")!=3){	
			
				calcolato = round(sePositivo(B+(D("RH01800200000001")-D("RH01800100000001")+sum("RL004007"))))		;		
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7223", d.getInf().CONFERMA);	
			}
			calcolato = round(sePositivo(D("RN01400100000001")+D("RN01400200000001")+D("RN01400300000001")+D("RN01400400000001")));
		    controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7223", d.getInf().CONFERMA);	
			
			codiceCampo = "RN01500100000001";
			// When RN023003 is present, RN015001 must be absent. Otherwise it is bounded by
			// RN015002.
			if (checkPresente(D("RN02300300000001"))){
				controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			else{
				calcolato = (round(sePositivo(D("RN01500200000001"))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7224", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RN01600100000001";
			// RN016001 adds RN012001, RN013001, RN014005 and RN015002, then subtracts RN015001.
			calcolato = (round(sePositivo(D("RN01200100000001")+D("RN01300100000001")+D("RN01400500000001")+D("RN01500200000001")-D("RN01500100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7225", d.getInf().BLOCCANTE_NO_BP);	
			
			codiceCampo = "RN01700100000001";
			// RN017001 is RN011003 − RN011001 − RN016001, rounded without sePositivo, so a
			// negative difference is kept. The controlla call uses "NU".
			calcolato = round(D("RN01100300000001")-D("RN01100100000001")-D("RN01600100000001"));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7226", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RN01800100000001";
			if (checkAssente( L("B18"))&& D("B12")!=3){
				calcolato = (round(sePositivo(sum("RU007004")+sum("RU007005")+D("RU04800100000001")+D("RU04800200000001")+
						D("RU04800300000001")+D("RU04800400000001")+D("RU04800500000001")+D("RU04800600000001")+D("RU04800700000001")+
						D("RU04900100000001")+D("RU04900200000001")+D("RU04900300000001")+D("RU04900400000001")+D("RU04900500000001")+
						D("RU04900600000001")+D("RU04900700000001") + D("RU40400400000001") + D("RU40400500000001")- D("RQ06201600000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7227", d.getInf().BLOCCANTE_NO_BP);	
			}
		
			codiceCampo = "RN01800100000001";
			
			if(D("RN01700100000001")<=0){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);	
			}
			
		    calcolato =  (round(sePositivo(D("RN01700100000001")-D("RS18400400000001"))));
		    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7228", d.getInf().CONFERMA);	
			
			codiceCampo = "RN01900100000001";
			// B is RF068006, or 0 when L("B18") is present. It is added to RH021001 and the
			// RL004006 and RV066001 totals as a lower bound for RN019001.
			B=D("RF06800600000001"); 
			if (checkPresente(L("B18")))
				B=0;
			
			calcolato = (round(sePositivo(B+D("RH02100100000001")+sum("RL004006")+sum("RV066001"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7229", d.getInf().CONFERMA);	
			
			
			codiceCampo = "RN02100100000001";
			
		
			// When D("B12") is not 3, RN021001 must be absent. The following cap of RN019001 −
			// RN020001 is checked in every case.
			if (D("B12")!=3){
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
			
			}
				
			
			codiceCampo = "RN02100100000001";
			calcolato =  (round(sePositivo(D("RN01900100000001")-D("RN02000100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7230", d.getInf().CONFERMA);	
		
			
		
			codiceCampo = "RN02200200000001";
			// B follows the RF068 pattern above. A is RK017004 only when RK017002 equals 1, and 0
			// otherwise.
			B=D("RF06800700000001"); 
			if (checkPresente(L("B18")))
				B=0;
			A=D("RK01700400000001");
			
			if(D("RK01700200000001")!=1)
				A=0;
			
			if (D("B12")!=3){
				calcolato = (round(sePositivo(B+
						D("RH02200100000001")+sum("RL004008")+A+sum("RK018004")+sum("RK019004"))));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7231", d.getInf().CONFERMA);	
			}
			
			codiceCampo = "RN02200300000001";
			// Each RK column total counts only when its matching RK column total equals 1. For
			// example, RK010002 at 2 drops RK010004 to 0.
			C = sum("RK010004");
			if(sum("RK010002")!=1)
				C=0;
			B = sum("RK011004");
			if(sum("RK011002")!=1)
				B=0;
		
			calcolato = (round(sePositivo(C+B)));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7232", d.getInf().CONFERMA);	
			
			codiceCampo = "RN02200600000001";
		
			if(D("B12")!=3){
				
				// When D("B12") is not 3, RN022006 is RN022001 + RN022002 − RN022003 + RN022004 +
				// RN022005.
				calcolato = round(sePositivo(D("RN02200100000001")+D("RN02200200000001")-D("RN02200300000001")+D("RN02200400000001")+D("RN02200500000001")));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7233", d.getInf().CONFERMA);	
			}
			
			
			codiceCampo = "RN02300100000001";
			// RN023001 is expected only when the TR003001 total equals 1. It is the smaller of
			// TR003003 and the RN017 to RN022 balance.
			if (sum("TR003001")==1){
				calcolato = round(sePositivo(min(sum("TR003003"),
						sePositivo(D("RN01700100000001")-D("RN01800100000001") -D("RN01900100000001") + D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001")))));	
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7234", d.getInf().BLOCCANTE_NO_BP);	
			}
			else{
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RN02300200000001";
			calcolato = (round(sePositivo(D("RN02300300000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7235", d.getInf().CONFERMA);	
			
			codiceCampo = "RN02300300000001";
			// RN023003 is the same balance minus RN023001. RN024001 takes its negative part
			// without RN023001, so at most one of the two is nonzero from the balance.
			calcolato = (round(sePositivo(D("RN01700100000001")-D("RN01800100000001") -D("RN01900100000001") + D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001")-D("RN02300100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7236", d.getInf().BLOCCANTE_NO_BP);	
		
			codiceCampo = "RN02400100000001";
			calcolato = (round(sePositivo(abs(seNegativo(D("RN01700100000001")-D("RN01800100000001") -D("RN01900100000001") + D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7237", d.getInf().BLOCCANTE_NO_BP);	
			
			codiceCampo = "RN02500100000001";
			// RN025001 must equal RK001001 and must also not exceed RN024001. Both checks use code
			// 7238.
			calcolato = (round(sePositivo(D("RK00100100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7238", d.getInf().CONFERMA);	
	
			calcolato = (round(sePositivo(D("RN02400100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7238", d.getInf().CONFERMA);	
		
		// Closes the pass through the parent's postliquida, after every RN check above has run.
		super.postliquida();
		
	}	
}
