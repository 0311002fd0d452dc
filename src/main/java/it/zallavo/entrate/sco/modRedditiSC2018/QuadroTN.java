/*
 * Runs the consistency checks for the TN section of a return document. liquidaComponente reads
 * field values through D, L, S, sum and sommaCondizionata, taking them from TN itself and from the
 * RF, RJ, RS, RK, RV, CE and TR sections and the B fields. It then computes an expected value into
 * the inherited calcolato and compares the field named by codiceCampo with a controlla method,
 * passing an error code and a severity taken from d.getInf(). The inherited variables codiceCampo,
 * calcolato, A, B, riga and rigaI are shared scratch state that every block overwrites, so each
 * block assigns codiceCampo before its check. Later blocks read TN fields that earlier blocks
 * check, for example TN001B, TN001002 and TN004002, so the order of the blocks follows those
 * dependencies.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiSC2018.generale.QuadroTNGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroTN extends QuadroTNGenerale {

	//CONSTRUCTOR
	//------------------------------------------------------------------------------
	
    public QuadroTN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {

        super(d, doc, quadroDaLiquidare, usaWarning);
        // Copies the flag onto the inherited usaWarning field after the superclass constructor has
        // run.
        this.usaWarning = usaWarning;

    }

    //LIQUIDA
    //--------------------------------------------------------------------------------
    
    @Override
    protected void preliquidaComponente() {
        // Adds nothing to the inherited pre-step; it exists only as an override point.
        super.preliquidaComponente();
    }

    
    //LIQUIDA CALCOLATI
    //--------------------------------------------------------------------------------
       
    @Override
    protected void liquidaCalcolati() {
            super.liquidaCalcolati();      
            // Runs after the inherited calculation step, so the variables it prepares are in place
            // whenever calculated values are refreshed.
            inizializzaVariabili();
    }
    
    //LIQUIDA COMPONENTE
    //--------------------------------------------------------------------------------
    @Override
    protected void liquidaComponente() {
        // Calls the calculation step, then the inherited component step, and resets the variables
        // once more, all before any TN field is checked.
        liquidaCalcolati();
        super.liquidaComponente();

        inizializzaVariabili();


        codiceCampo="TN00000100000001";
        // The N1 field is required only when a TN section exists in the document.
        if(checkQuadroPresente("TN"))
        {
            controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);
        }

        codiceCampo="TN001A0100000001";
        // TN001A may not exceed TN001B, which serves here as the upper bound.
        calcolato=round(sePositivo(D("TN001B0100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7468", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo="TN001A0100000001";
        // Income is the sum of the two RF fields. When the RF section is absent, the single RJ
        // field is used instead; the same derivation is repeated before the next two checks.
        double REDDITO=sePositivo(D("RF06300100000001")+D("RF07300200000001"));
        if(checkQuadroAssente("RF"))
        {
            REDDITO=sePositivo(D("RJ01500100000001"));
        }
        // Caps the amount at 20% of income and at 100000. For example, income 600000 gives 120000,
        // which min brings down to 100000.
        calcolato=round(sePositivo(min(100000,REDDITO*0.2)));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7469", d.getInf().CONFERMA);
        
        codiceCampo="TN001B0100000001";
        REDDITO=sePositivo(D("RF06300100000001")+D("RF07300200000001"));
        if(checkQuadroAssente("RF"))
        {
            REDDITO=sePositivo(D("RJ01500100000001"));
        }
        // Caps at 10% of income and at 70000. For example, income 300000 gives 30000, and income
        // 900000 gives 90000, which is capped to 70000.
        calcolato=round(sePositivo(min(70000,REDDITO*0.1)));
        // This overload also receives TN001B minus TN001A in addition to the computed cap.
        controllaMinoreUguale(false, codiceCampo, D("TN001B0100000001")-D("TN001A0100000001"), "NP", calcolato, "7470", d.getInf().CONFERMA);
        
        codiceCampo="TN00100200000001";
        REDDITO=sePositivo(D("RF06300100000001")+D("RF07300200000001"));
        if(checkQuadroAssente("RF"))
        {
            REDDITO=sePositivo(D("RJ01500100000001"));
        }
        // Expected value is income minus TN001B. For example, income 300000 with TN001B of 30000
        // gives 270000.
        calcolato=round(sePositivo(REDDITO-D("TN001B0100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7471", d.getInf().CONFERMA);
        
        codiceCampo="TN00200100000001";
        // Turns the negative part of the RF sum into a positive amount through seNegativo and abs.
        double PERDITE_RF=abs(seNegativo(D("RF06300100000001")+D("RF07300200000001")));
        // For a non-operational subject, the field must be absent if RS125 is positive, RF058003
        // is present, or there are no RF losses.
        if(!isSoggettoOperativo() && (D("RS12500100000001")>0 || checkPresente(D("RF05800300000001")) || PERDITE_RF<=0))
        {
            controllaAssenzaEIns(false, codiceCampo, "NP",d.getInf().CONFERMA);
        }
        
        codiceCampo="TN00200200000001";
        PERDITE_RF=abs(seNegativo(D("RF06300100000001")+D("RF07300200000001")));
        double PERDITE_NON_COMP=D("RF06000100000001")-D("RF07200100000001");
        if(isSoggettoOperativo())
        {

            // For an operational subject, the value comes from the negative RJ015001 when RF is
            // absent, and from RF otherwise.
            if(checkQuadroAssente("RF"))
            {
                calcolato=round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7472", d.getInf().CONFERMA);
            }
            
            if(checkQuadroPresente("RF"))
            {
                // With RF present, the base is the RF losses when RF058003 is zero, and the
                // non-compensated losses RF060 minus RF072 when RF058003 is present. Either base
                // is reduced by TN002001.
                if(D("RF05800300000001")==0)
                {
                    calcolato=round(sePositivo(PERDITE_RF-D("TN00200100000001")));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7472", d.getInf().CONFERMA);
                }
                if(checkPresente(D("RF05800300000001")))
                {
                    calcolato=round(sePositivo(PERDITE_NON_COMP-D("TN00200100000001")));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7472", d.getInf().CONFERMA);
                }
            }
            
        }
        else
        {
            if(!isSoggettoOperativo())
            {
                if(D("RS12500100000001") < 0 && checkAssente(D("RF05800300000001")) && PERDITE_RF>0)
                {
                    // The loss is limited by the absolute RS125 value. For example, losses 8000,
                    // TN002001 of 1000 and RS125 of -5000 give min(7000, 5000) = 5000.
                    calcolato=round(sePositivo(min(PERDITE_RF-D("TN00200100000001"),abs(D("RS12500100000001")))));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7472", d.getInf().CONFERMA);
                }
                else
                {
                    controllaAssenzaEIns(false, codiceCampo, "NP",d.getInf().CONFERMA);
                }
            }
        }
        
        codiceCampo="TN00200300000001";
        PERDITE_RF=abs(seNegativo(D("RF06300100000001")+D("RF07300200000001")));
        // Uses the same absence condition as TN002001. Otherwise the field becomes required
        // whenever TN002002 is filled.
        if(!isSoggettoOperativo() && (D("RS12500100000001")>0 || checkPresente(D("RF05800300000001")) || PERDITE_RF<=0))
        {
            controllaAssenzaEIns(false, codiceCampo, "NU",d.getInf().CONFERMA);
        }
        else if(checkPresente(D("TN00200200000001"))){
            controllaPresenza(false, codiceCampo, "NU", d.getInf().CONFERMA);
        }
        
        codiceCampo="TN00300100000001";
        double PERCENTUALE=0.8;
        // The rate is 80% unless B66 equals 3, in which case it is 100%. For example, TN001002 of
        // 10000 gives 8000 or 10000.
        if(D("B66")==3)
            PERCENTUALE=1;
        
        calcolato=round(sePositivo(D("TN00100200000001")*PERCENTUALE));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7473", d.getInf().CONFERMA);
        
        codiceCampo="TN00300200000001";
        // Limits TN003002 to whatever part of TN001002 was not already used in TN003001.
        calcolato=round(sePositivo(D("TN00100200000001")-D("TN00300100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7474", d.getInf().CONFERMA);
        
        codiceCampo="TN00300400000001";
        // TN003004 must equal the sum of its three component fields.
        calcolato=round(sePositivo(D("TN00300100000001")+D("TN00300200000001")+D("TN00300300000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7475", d.getInf().CONFERMA);
        
        codiceCampo="TN00400100000001";
        // Operational subjects take RF058003 alone. All others take the larger of RF058003 and
        // RS125001, and each case uses its own error code.
        if(isSoggettoOperativo())
        {
            calcolato=round(sePositivo(D("RF05800300000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7015", d.getInf().CONFERMA);
        }
        else
        {
            calcolato=round(sePositivo(max(D("RF05800300000001"),D("RS12500100000001"))));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7016", d.getInf().CONFERMA);
        }
        
        codiceCampo="TN00400200000001";
        // Compares the residue TN001002 minus TN003004 with TN004001 and keeps the larger one.
        A=D("TN00100200000001")-D("TN00300400000001");
        calcolato=round(sePositivo(max(A,D("TN00400100000001"))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7476", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo="TN00400300000001";
        // Limited both by the RS164/RS165 total and by TN004002 less RS184003.
        calcolato=round(sePositivo(min(D("RS16400100000001")+D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001"), sePositivo(D("TN00400200000001")-D("RS18400300000001")))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7477", d.getInf().CONFERMA);
        
        codiceCampo="TN00400400000001";
        // Limited by RS113012 and by what remains of TN004002 after TN004003 and RS184003.
        calcolato=round(sePositivo(min(D("RS11301200000001"), sePositivo(D("TN00400200000001")-D("TN00400300000001")-D("RS18400300000001")))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7478", d.getInf().CONFERMA);
        
        codiceCampo="TN00400500000001";
        // Takes the larger of RS184003 plus RS174004 and the residue of TN004002 plus RS174004.
        // For example, TN004002 10000, TN004003 2000, TN004004 1000, RS174004 500 and RS184003
        // 3000 give max(3500, 7500) = 7500.
        calcolato=round(sePositivo(
                max(D("RS18400300000001")+
                        D("RS17400400000001"),
                        D("TN00400200000001")-
                        D("TN00400300000001")-
                        D("TN00400400000001")+
                        D("RS17400400000001")
                )
                )
        );
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7479", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo="TN00500100000001";
        // The field must be at least RF068006 plus the sum over RV066001.
        calcolato=round(sePositivo(D("RF06800600000001")+sum("RV066001")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7480", d.getInf().CONFERMA);
        
        codiceCampo="TN00700100000001";
        calcolato=round(sePositivo(D("TN00500100000001") - D("TN00600100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7481", d.getInf().CONFERMA);
        
        codiceCampo="TN00800100000001";
        calcolato=round(sePositivo(D("RK00100100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7022", d.getInf().CONFERMA);
        
        // The same field gets a second check, which also bounds it by TN005 minus TN006 minus
        // TN007.
        calcolato=round(sePositivo(D("TN00500100000001") - D("TN00600100000001") - D("TN00700100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7022", d.getInf().CONFERMA);
        
        codiceCampo="TN00900100000001";
        // TN009 must equal TN005 less TN006, TN007 and TN008.
        calcolato=round(sePositivo(D("TN00500100000001")-D("TN00600100000001")-D("TN00700100000001")-D("TN00800100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7482", d.getInf().CONFERMA);
        
        codiceCampo="TN01000100000001";
        A=sum("RS171002");
        // B is the extra room given by the RS172 fields less RQ062010.
        B=D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")-D("RQ06201000000001");
        // When B is non-negative, the field must fall between A and A+B. When B is negative, it
        // must equal A+B. For example, A=1000 and B=-300 give 700.
        if(B>=0)
        {
            controllaCampoCompresoTra(false, codiceCampo, "NP", "7483", d.getInf().BLOCCANTE_NO_BP, A , A+B);
        }
        if(B<0)
        {
            calcolato=round(sePositivo(sePositivo(A+B)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7483", d.getInf().BLOCCANTE_NO_BP);
        }
        
        
        codiceCampo="TN01000200000001";
        calcolato=round(sePositivo(sum("RS156002")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7026", d.getInf().BLOCCANTE_NO_BP);
        
        ////INIZIO_RIGO TN011
        String mod=null;
        // Checks row TN011 once for each module, from 1 to getNumMaxMod(). The suffix comes from
        // Util.formNum(8, m) and is appended to each eight-character field prefix.
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod=Util.formNum(8, m);
            //campo 1 controlli
            codiceCampo="TN011001"+mod;

            // Field 1 is required whenever field 5 of the same module is filled.
            if(checkPresente(D("TN011005"+mod)))
            {
                controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
            }
            // When B63 matches "31/12/2017", field 1 may not be 9. For any other B63, it must
            // equal 9.
            if(data1UgualeAData2(S("B63"), "31/12/2017"))
            {
                calcolato=9;
                controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,"7027" , d.getInf().BLOCCANTE_NO_BP);
            }
            else
            {
                calcolato=9;
                controllaUguaglianzaEIns(false, codiceCampo, "N1", calcolato, "7028",d.getInf().BLOCCANTE_NO_BP);
            }

            //campo2 controlli
            codiceCampo="TN011002"+mod;

            // The type in field 1 sets the minimum year for field 2: 5 needs at least 2012, 6 or 7
            // need 2015, 8 needs 2016 and 9 needs 2018. Other types get no minimum.
            if(D("TN011001"+mod)==5)
            {
                calcolato=2012;
                controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
            }

            else if(D("TN011001"+mod)==6 || D("TN011001"+mod)==7)
            {
                calcolato=2015;
                controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(D("TN011001"+mod)==8)
            {
                calcolato=2016;
                controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(D("TN011001"+mod)==9)
            {
                calcolato=2018;
                controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7032", d.getInf().BLOCCANTE_NO_BP);
            }
            // With the same B63 match as above, the field 2 year may not be 2018.
            if(data1UgualeAData2(S("B63"), "31/12/2017"))
            {
                calcolato=2018;
                controllaCampoDiversoDa(false, codiceCampo, "DA",calcolato , "7033",d.getInf().BLOCCANTE_NO_BP);
            }

            //campo3 controlli
            codiceCampo="TN011003"+mod;

            // The year in field 2 decides which values are allowed in field 3. For any year other
            // than 2017, 2013 or 2018, field 3 must be absent.
            if(L("TN011002"+mod)==2017)
            {
                controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
            }
            else if(L("TN011002"+mod)==2013)
            {
                controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[]{0,1});
            }
            else if(L("TN011002"+mod)==2018)
            {
                controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,4});
            }
            else
            {
                controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
            }
            //campo5 controlli
            codiceCampo="TN011005"+mod;

            // Field 5 may not exceed field 4, but only when field 4 is present.
            if(checkPresente(D("TN011004"+mod)))
            {
                calcolato=round(sePositivo(D("TN011004"+mod)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7484", d.getInf().BLOCCANTE_NO_BP);
            }

            //campo6 controlli
            codiceCampo="TN011006"+mod;
            // Field 6 is required when field 9 is filled, and field 9 is in turn required when
            // field 6 is filled.
            if(checkPresente(D("TN011009"+mod)))
            {
                controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
            }
            //campo7 controlli
            codiceCampo="TN011007"+mod;
            // A field 6 year before 2017 forces field 7 absent. A year of exactly 2017 limits
            // field 7 to the values 1 through 6. Later years are not checked.
            if(L("TN011006"+mod)<2017)
            {
                controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("TN011006"+mod)==2017)
            {
                controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2,3,4,5,6});
            }

            //campo9 controlli
            codiceCampo="TN011009"+mod;
            if(checkPresente(L("TN011006"+mod)))
            {
                controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
            }
            // Field 9 may not exceed field 8 when field 8 is present.
            if(checkPresente(D("TN011008"+mod)))
            {
                calcolato=round(sePositivo(D("TN011008"+mod)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7485", d.getInf().BLOCCANTE_NO_BP);
            }
        }

        //TN012
        codiceCampo="TN01200100000001";
        // TN012001 must be at least CE026001 plus RF068003.
        calcolato=round(sePositivo(D("CE02600100000001") + D("RF06800300000001")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7040", d.getInf().CONFERMA);
        
        
        ////TN013
        
        codiceCampo="TN01300100000001";
        // Each TN013 field must be at least its matching RF068 field.
        calcolato=round(sePositivo(D("RF06800200000001")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7006", d.getInf().CONFERMA);
        
        codiceCampo="TN01300200000001";
        calcolato=round(sePositivo(D("RF06800800000001")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7007", d.getInf().CONFERMA);
        
        ////TN014
        codiceCampo="TN01400100000001";
        // TN014001 may not exceed TN014002, which must itself be at least RF068004.
        calcolato=round(sePositivo(D("TN01400200000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7486", d.getInf().BLOCCANTE_NO_BP);
        
        codiceCampo="TN01400200000001";
        calcolato=round(sePositivo(D("RF06800400000001")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7042", d.getInf().CONFERMA);
        
        ////TN015
        codiceCampo="TN01500100000001";
        // TN015001 must be at least RF068005.
        calcolato=round(sePositivo(D("RF06800500000001")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7487", d.getInf().CONFERMA);
        
        ////TN016
        codiceCampo="TN01600200000001";
        // RK017004 counts only when RK017002 equals 1; otherwise A is zero.
        A=D("RK01700400000001");
        if(D("RK01700200000001")!=1)
            A=0;
        calcolato=round(sePositivo(D("RF06800700000001")+A+sum("RK018004")+sum("RK019004")));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7488", d.getInf().CONFERMA);
        
        codiceCampo="TN01600300000001";
        // Must equal the value returned by sommaCondizionata over the RK10 and RK11 rows.
        calcolato=round(sePositivo(sommaCondizionata(4, "RK10", "RK11", 2, 1)));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7045", d.getInf().CONFERMA);
        
        codiceCampo="TN01600500000001";
        // TN016005 must equal TN016001 plus TN016002 minus TN016003 plus TN016004.
        calcolato=round(sePositivo(D("TN01600100000001")+D("TN01600200000001")-D("TN01600300000001")+D("TN01600400000001") ));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7489", d.getInf().CONFERMA);
        
        ////TN017
        codiceCampo="TN01700100000001";
        // A is what remains of RS113010 after TN004004. A negative A lowers the expected value.
        // For example, RS113012 500, RS113010 200 and TN004004 300 give A=-100, so the expected
        // value is 500-200-100 = 200.
        A=D("RS11301000000001")-D("TN00400400000001");
        if(A>=0)
        {
            calcolato=round(sePositivo(D("RS11301200000001")-D("RS11301000000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7490", d.getInf().CONFERMA);
        }
        else
        {
            calcolato=round(sePositivo(D("RS11301200000001")-D("RS11301000000001")+A));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7490", d.getInf().CONFERMA);
        }
        
        codiceCampo="TN01700200000001";
        // Works the same way as TN017001. A negative residue of the RS165 fields after TN004003 is
        // taken off RS164001.
        A=D("RS16500200000001")+D("RS16500300000001")+D("RS16500400000001")-D("TN00400300000001");
        if(A>=0)
        {
            calcolato=round(sePositivo(D("RS16400100000001")));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7491", d.getInf().CONFERMA);
        }
        else
        {
            calcolato=round(sePositivo(D("RS16400100000001")+A));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7491", d.getInf().CONFERMA);
        }
        
        codiceCampo="TN01700300000001";
        // Must equal the smaller of TR001004 and TN004005.
        calcolato=round(sePositivo(min(D("TR00100400000001"),D("TN00400500000001"))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7492", d.getInf().BLOCCANTE_NO_BP);
        
        // righi TN022-TN029 per ogni modulo
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod=Util.formNum(8, m);
            // Rows 22 to 24 share one layout. If the row holds any data for the module, fields 1
            // and 2 are required, and field 4 may not exceed field 5.
            for (rigaI = 22; rigaI <=24; rigaI++) {
                riga=getRiga(rigaI);
                //check presenza dato
                codiceCampo="TN"+riga+"001"+mod;
                if(isPresenteDatoNelRigo("TN"+riga,mod))
                {
                    controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
                }
                //check presenza dato
                codiceCampo="TN"+riga+"002"+mod;
                if(isPresenteDatoNelRigo("TN"+riga,mod))
                {
                    controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
                }
                //controlli formali
                
                codiceCampo="TN"+riga+"004"+mod;
                calcolato=round(sePositivo(D("TN"+riga+"005"+mod)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7493", d.getInf().CONFERMA);
                
            }
            // Rows 25 to 29 use another layout. Here field 1 is a date, field 2 is an N3 value,
            // and field 1 must be absent when the CE section is missing.
            for (rigaI = 25; rigaI <=29; rigaI++) {
                riga=getRiga(rigaI);
                //check presenza dato
                codiceCampo="TN"+riga+"001"+mod;
                if(isPresenteDatoNelRigo("TN"+riga,mod))
                {
                    controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
                }
                
                codiceCampo="TN"+riga+"001"+mod;
                if(checkQuadroAssente("CE"))
                {
                    controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
                }
                
                //check presenza dato
                codiceCampo="TN"+riga+"002"+mod;
                if(isPresenteDatoNelRigo("TN"+riga,mod))
                {
                    controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
                }
                
                codiceCampo="TN"+riga+"003"+mod;
                // Together with the next check, this makes a row that holds data fill at least one
                // of fields 3 and 4: each becomes required when the other is absent.
                if(isPresenteDatoNelRigo("TN"+riga,mod) && checkAssente(D("TN"+riga+"004"+mod)))
                {
                    controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
                }
                
                codiceCampo="TN"+riga+"004"+mod;
                if(isPresenteDatoNelRigo("TN"+riga,mod) && checkAssente(D("TN"+riga+"003"+mod)))
                {
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
                }
            }
            
        }   
        // The inherited final step runs only after every TN check above has finished.
        super.postliquida();
    }
}
