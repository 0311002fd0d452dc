/*
 * Validates and completes the RS fields of a ContenutoDocumento. Each block sets a field code,
 * derives an expected value from other fields read through D, S and L, and passes both to an
 * inherited check helper with a message string and a severity from d.getInf(). Codes are built as
 * "RS", a row, a column and a module string, and loops up to getNumMaxMod() repeat the checks for
 * rows that exist once per module. liquidaComponente runs liquidaCalcolati first, then the
 * parent's liquidaComponente, then its own presence, range and ceiling checks, and finishes with
 * postliquida. Every block writes the shared inherited fields codiceCampo and calcolato (and
 * sometimes riga, rigaI, A, B or SOGLIA) just before its check call, so a block depends on nothing
 * a previous block left in them.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRSGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Overrides three hooks of QuadroRSGenerale. The readers D, S, L and sum, the check helpers, the
 * date comparisons and the working fields all come from that parent.
 */
public class QuadroRS extends QuadroRSGenerale
{
	/**
	 * Passes every argument to the parent constructor; quadroDaLiquidare is used only there, not
	 * in this class.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d,doc,quadroDaLiquidare,usaWarning);
		// usaWarning is an inherited field. It is assigned here after super(...) so this class's
		// checks read the constructor argument directly.
		this.usaWarning = usaWarning;
	}

	/**
	 * Delegates unchanged, so the preliminary step is exactly the parent's.
	 */
	@Override
	protected void preliquidaComponente()
	{
		super.preliquidaComponente();
	}
	
	/**
	 * Checks the RS fields whose expected value is a formula over other fields, almost all through
	 * controllaUguaglianzaEIns. The parent's version runs first, then inizializzaVariabili, then
	 * the blocks below in order. liquidaComponente calls this method before anything else, so
	 * every check here runs before the parent's liquidaComponente and before the presence and
	 * range checks. Some later formulas read fields checked earlier in this same method, so the
	 * blocks keep this order.
	 */
	@Override
	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();

		inizializzaVariabili();

		// Expected total of rows 027 to 030, column 001. Example: 100, 200, 0 and 50 give 350,
		// which then goes through sePositivo and round. The first argument is false here, not
		// usaWarning.
		codiceCampo = "RS03100100000001";
		calcolato = round(sePositivo(D("RS02700100000001") + D("RS02800100000001") + D("RS02900100000001") + D("RS03000100000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6510",d.getInf().BLOCCANTE_NO_BP);

		// Same pattern over the eleven rows 032 to 042, column 001. Example: if only RS032 is 400
		// and RS040 is 100, the sum is 500.
		codiceCampo = "RS04300100000001";
		calcolato = round(sePositivo(D("RS03200100000001") + D("RS03300100000001") + D("RS03400100000001") + D("RS03500100000001") + D("RS03600100000001") + D("RS03700100000001") + D("RS03800100000001") + D("RS03900100000001") + D("RS04000100000001") + D("RS04100100000001") + D("RS04200100000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6513",d.getInf().BLOCCANTE_NO_BP);

		// Holds the module string for the current loop pass; each per-module code is built by
		// appending it.
		String mod = null;
		// Walks every module but acts only when isModulo1(mod) is true. codiceCampo is still
		// reassigned on each pass, so nothing after the loop may rely on its value.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
		
			codiceCampo = "RS084006"+ mod;
			if(isModulo1(mod))
			{
				// Column 006 is column 004 of this module minus four fixed fields.
				// RS08400500000001 has a fixed suffix while column 004 uses mod, and the two match
				// only on the first module, the only one that reaches this line. Example: 10000
				// minus (2000 + 1000 + 500 + 500) gives 6000. usaWarning is passed through here.
				calcolato = round(sePositivo(D("RS084004"+mod) -(D("RN01300500000001") + D("PN00100400000001") + D("PN01000100000001")+ D("RS08400500000001"))));
				controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6514",d.getInf().BLOCCANTE_NO_BP);	
			}

			codiceCampo = "RS085003"+ mod;	
			if(isModulo1(mod))
			{
				// Column 003 of row 085 is column 002 minus RQ06200700000001. Example: 8000 minus
				// 3000 gives 5000.
				calcolato = round(sePositivo(D("RS085002"+mod)- D("RQ06200700000001")));
				controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6515",d.getInf().BLOCCANTE_NO_BP);	
			}
		}
		
		codiceCampo = "RS08800200000001";
		// The formula runs only when the difference is strictly positive. Example: 700 and 500
		// give 200 and an equality check. Equal values, or 500 against 700, go to the absence
		// check instead.
		if(D("RS08600200000001") - D("RS08700200000001") > 0D)
		{
			calcolato = round(sePositivo(D("RS08600200000001") -D("RS08700200000001")));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6516",d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}
		
		
		// For rows 160, 161 and 162 in every module, column 005 is expected to be 30 percent of
		// column 004. The eight-argument overload with a trailing true is used here.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			for(rigaI = 160; rigaI <= 162; rigaI++)
			{
				riga= getRiga(rigaI);
				codiceCampo = "RS"+riga+"005"+mod;
				// Example: column 004 of 50000 gives 15000. A column 004 of 333 gives 99.9 before
				// round.
				calcolato = round(sePositivo(D("RS"+riga+"004"+mod) * 0.3));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6564",d.getInf().BLOCCANTE_NO_BP,true);
			}
		}
		
		codiceCampo = "RS16400100000001";
		// Adds column 005 of rows 160 to 162 and column 002 of row 163. The module-free prefix is
		// passed to sum, so every module's value enters the total.
		calcolato = round(sePositivo(sum("RS160005") + sum("RS161005") + sum("RS162005") + sum("RS163002")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6565",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16600100000001";
		// First step of a cascade. N = RN01300400000001 + PN00100300000001 + PN01000200000001 is
		// reduced by RS16500200000001 and passed through sePositivo. RS16600100000001 is
		// RS16500300000001 minus that amount. Example: N 1000 and RS16500200000001 300 leave 700,
		// so an RS16500300000001 of 500 gives -200 before the outer sePositivo and round.
		calcolato = round(sePositivo(D("RS16500300000001") - sePositivo(D("RN01300400000001") + D("PN00100300000001") + D("PN01000200000001") - D("RS16500200000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6566",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16600200000001";
		// Second step: RS16500300000001 is now also subtracted from N. Continuing the example with
		// RS16500400000001 400: 1000 - 300 - 500 = 200, and 400 - 200 gives 200.
		calcolato = round(sePositivo(D("RS16500400000001") - sePositivo(D("RN01300400000001") + D("PN00100300000001") + D("PN01000200000001") - D("RS16500200000001")- D("RS16500300000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6567",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16600300000001";
		// Third step, funded by RS16400100000001, whose check runs a few lines above. With
		// RS16500400000001 also subtracted, the example's inner amount becomes 200 - 400 = -200,
		// and sePositivo is applied to that before it is taken from RS16400100000001.
		calcolato = round(sePositivo(D("RS16400100000001") - sePositivo(D("RN01300400000001") + D("PN00100300000001") + D("PN01000200000001") - D("RS16500200000001")- D("RS16500300000001")-D("RS16500400000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6568",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16800100000001";
		// Same cascade on RQ06200600000001, reduced in turn by RS16700100000001, RS16700200000001
		// and RS16700300000001. Example: 900 minus 300 leaves 600, so an RS16700200000001 of 800
		// gives 200.
		calcolato = round(sePositivo(D("RS16700200000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6569",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16800200000001";
		// Second step. Continuing the example, 900 - 300 - 800 = -200 goes through the inner
		// sePositivo before being taken from RS16700300000001.
		calcolato = round(sePositivo(D("RS16700300000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001") - D("RS16700200000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6570",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS16800300000001";
		// The absence check wins only when isSoggettoOperativo() holds and the module totals of
		// RS071 and RS074 column 001 are not above zero. Example: an operativo subject with both
		// sums 0 must leave the field empty. If either sum is 10, the third cascade step runs
		// instead.
		if(isSoggettoOperativo() && ! (sum("RS071001") + sum("RS074001") > 0D))
		{
			controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			// Third step, again funded by RS16400100000001.
			calcolato = round(sePositivo(D("RS16400100000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001") - D("RS16700200000001") -D("RS16700300000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6571",d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS17300100000001";
		// Cascade on RN02000400000001 + RQ06201000000001, reduced by RS17200200000001, then
		// RS17200300000001, then RS17200400000001. Example: 600 + 400 - 200 leaves 800, so an
		// RS17200300000001 of 1000 gives 200.
		calcolato = round(sePositivo(D("RS17200300000001") - sePositivo(D("RN02000400000001") + D("RQ06201000000001") - D("RS17200200000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6573",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS17300200000001";
		calcolato = round(sePositivo(D("RS17200400000001") - sePositivo(D("RN02000400000001") +D("RQ06201000000001") -D("RS17200200000001") - D("RS17200300000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6574",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS17300300000001";
		// A holds the module total of row 171 column 002, which funds the last step of this
		// cascade in place of a single field.
		A = sum("RS171002");
		calcolato = round(sePositivo(A - sePositivo(D("RN02000400000001") +D("RQ06201000000001") - D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6575",d.getInf().BLOCCANTE_NO_BP);
		
		// For rows 180 to 183 in every module, column 009 is column 008 minus column 007. Example:
		// 5000 and 2400 give 2600.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			for(rigaI = 180; rigaI <= 183; rigaI++)
			{
				riga= getRiga(rigaI);
				codiceCampo ="RS"+riga+"009"+ mod;
				calcolato = round(sePositivo(D("RS"+riga+"008"+mod)-D("RS"+riga+"007"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6583",d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		codiceCampo = "RS18400800000001";
		// The smaller of two amounts. The first is RS18400300000001 minus RH01600100000001. The
		// second is RH00800100000001 minus (RH00700200000001 minus RS18400300000001). Example: 500
		// and 200 give 300; 250 - (600 - 500) gives 150; the minimum is 150.
		calcolato = round(sePositivo(min(sePositivo(D("RS18400300000001") - D("RH01600100000001")),sePositivo(D("RH00800100000001") - (D("RH00700200000001") - D("RS18400300000001"))))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6594",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS18400900000001";
		// Takes what remains of RS18400300000001 after sePositivo(RH01600100000001) and the field
		// checked just above. With the previous example, 500 - (200 + 150) gives 150.
		calcolato = round(sePositivo(D("RS18400300000001") - (sePositivo(D("RH01600100000001")) + D("RS18400800000001"))));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6595",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS25100500000001";
		// Adds a third of the sum of columns 002 to 004 to column 001 and subtracts
		// RN02500200000001. 3D is a double literal, so the division is fractional. Example: 100 +
		// (30 + 30 + 31) / 3 - 20 gives about 110.33 before round.
		calcolato = round(sePositivo(D("RS25100100000001") + (D("RS25100200000001") + D("RS25100300000001")+ D("RS25100400000001")) *1/3D - D("RN02500200000001")));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6597",d.getInf().BLOCCANTE_NO_BP,true);
		
		codiceCampo = "RS25200400000001";
		// Column 004 of row 252 goes through an absence check here and is still read by the next
		// formula.
		controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS25200500000001";
		// Same rule as row 251, using row 252 columns 001 to 004 and RN02500300000001.
		calcolato = round(sePositivo(D("RS25200100000001") + (D("RS25200200000001") + D("RS25200300000001")+ D("RS25200400000001")) *1/3D - D("RN02500300000001")));
		controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6599",d.getInf().BLOCCANTE_NO_BP,true);
	}
	
	/**
	 * Runs the computed-field checks, then the parent's liquidaComponente, then this class's
	 * consistency checks, and ends with the parent's postliquida. The blocks here compare fields
	 * against rounded limits, require paired fields together, and pick allowed values by year or
	 * by the B63 date.
	 */
	@Override
	protected void liquidaComponente()
	{
		// liquidaCalcolati goes first, so its checks, including those on RS18400800000001 and the
		// row 180 to 183 columns, run before the formulas below that read those fields.
		liquidaCalcolati();
		super.liquidaComponente();
		
		inizializzaVariabili();

		codiceCampo = "RS00300100000001";
		// Three mutually exclusive cases for RS00300100000001. isEnteNonResPost() takes priority
		// with a formula over RH, RS184 and RF064 fields. Otherwise B63 picks the case. Both date
		// branches subtract RS00900100000001 from getPerditeORD() and differ only in which check
		// they call. Dates that satisfy neither date test get no check.
		if(isEnteNonResPost())
		{
			calcolato = round(sePositivo((abs(seNegativo(D("RH00700200000001") - D("RH00700100000001") - D("RH00800100000001")))+ D("RS18400800000001"))-(D("RF06400400000001") - D("RF06400100000001") - D("RF06400200000001")- D("RF06400300000001")) - D("RS00900100000001")));             
			controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);	
		}
		else if(data1MinoreDiData2(S("B63"), "01/01/2018"))
		{	
			// Example: getPerditeORD() 1000 and RS00900100000001 400 give 600.
			calcolato = round(sePositivo(getPerditeORD() - D("RS00900100000001")));
			controllaUguaglianza(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);
		}
		else if(data1MaggioreDiData2(S("B63"), "31/12/2017"))
		{
			calcolato = round(sePositivo(getPerditeORD() - D("RS00900100000001")));
			controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);
		}
		
		// Mirror of the RS00300100000001 block. Each of the two fields is bounded by the total
		// minus the other, so together they are measured against one amount. Example: total 1000
		// and RS00300100000001 600 give 400 here.
		codiceCampo = "RS00900100000001";
		if(isEnteNonResPost())
		{
			calcolato = round(sePositivo((abs(seNegativo(D("RH00700200000001") - D("RH00700100000001") - D("RH00800100000001")))+ D("RS18400800000001"))-(D("RF06400400000001") - D("RF06400100000001") - D("RF06400200000001")- D("RF06400300000001")) - D("RS00300100000001")));             
			controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);	
		}
		else if(data1MinoreDiData2(S("B63"), "01/01/2018"))
		{	
			calcolato = round(sePositivo(getPerditeORD() - D("RS00300100000001")));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);
		}
		else if(data1MaggioreDiData2(S("B63"), "31/12/2017"))
		{
			calcolato = round(sePositivo(getPerditeORD() - D("RS00300100000001")));
			controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);
		}
		
		codiceCampo = "RS01000100000001";
		// B starts from abs(seNegativo(RF06300100000001)). For a subject that is not operativo it
		// is replaced by getPerditaDaRedditoMinimo(). Both versions then add RS18400600000001 and
		// subtract RH01000100000001. Example: 1000 + 200 - 300 gives 900.
		B = abs(seNegativo(D("RF06300100000001"))) + D("RS18400600000001") - D("RH01000100000001");
		if(!isSoggettoOperativo())
		{
			B = getPerditaDaRedditoMinimo() + D("RS18400600000001") - D("RH01000100000001");
		}
		// The formula applies only when RS01100100000001 is absent and isEnteNonResPost() holds.
		// Otherwise, if RS01100100000001 is present, this field goes through an absence check. So
		// at most one of the two fields gets a formula.
		if(data1MinoreDiData2(S("B63"), "01/01/2018") && checkAssente(D("RS01100100000001")) && isEnteNonResPost())
		{
			calcolato = round(sePositivo(B));
			controllaUguaglianza(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA); 
		}
		else if(data1MaggioreDiData2(S("B63"), "31/12/2017") && checkAssente(D("RS01100100000001")) && isEnteNonResPost() )
		{				   
			calcolato = round(sePositivo(B));
			controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);
		}
		else if(checkPresente(D("RS01100100000001")))
		{	
			controllaAssenza(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);
		}

		codiceCampo = "RS01000200000001";
		// Column 002 is checked with controllaMaggioreUguale against the rounded column 001 of the
		// same row.
		calcolato = round(sePositivo(D("RS01000100000001")));
		controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6504",d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS01100100000001";
		// Same rule as RS01000100000001 with the roles swapped: its formula needs RS01000100000001
		// absent.
		B = abs(seNegativo(D("RF06300100000001"))) + D("RS18400600000001") - D("RH01000100000001");
		if(!isSoggettoOperativo())
		{
			B= getPerditaDaRedditoMinimo() + D("RS18400600000001") - D("RH01000100000001");		
		}
		if(data1MinoreDiData2(S("B63"), "01/01/2018") && checkAssente(D("RS01000100000001")) && isEnteNonResPost())
		{
			calcolato = round(sePositivo(B));
			controllaUguaglianza(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);
		}
		else if(data1MaggioreDiData2(S("B63"), "31/12/2017") && checkAssente(D("RS01000100000001")) && isEnteNonResPost())
		{
			calcolato = round(sePositivo(B));
			controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6503",d.getInf().CONFERMA);
		}
		else if(checkPresente(D("RS01000100000001")))
		{
			controllaAssenza(usaWarning,codiceCampo,"NP",d.getInf().CONFERMA);	
		}
		
		codiceCampo = "RS01100200000001";
		calcolato = round(sePositivo(D("RS01100100000001")));
		controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6505",d.getInf().BLOCCANTE_NO_BP);	
				
		String mod = null;
		// In each module, column 001 of row 013 must be present once the row has any data.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			codiceCampo = "RS013001"+mod;
			if(isPresenteDatoNelRigo("RS013",mod))
			{
				controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		// Rows 014 and 015: columns 001 and 002 require each other, and so do columns 003 and 004.
		// Each test reads the partner column's value to decide on the checked one. Example:
		// filling only RS01400300000001 triggers the check on RS01400400000001.
		for(rigaI = 14; rigaI <= 15; rigaI++)
		{
			riga= getRiga(rigaI);
			
			codiceCampo = "RS"+riga+"001"+"00000001";
			if(checkPresente(D("RS"+riga+"002"+"00000001")))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
			}

			codiceCampo = "RS"+riga+"002"+"00000001";
			if(checkPresente(D("RS"+riga+"001"+"00000001")))
			{   
				controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
			}

			codiceCampo = "RS"+riga+"003"+"00000001";
			if(checkPresente(D("RS"+riga+"004"+"00000001")))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
			}
			codiceCampo = "RS"+riga+"004"+"00000001";
			if(checkPresente(D("RS"+riga+"003"+"00000001")))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
			}
		}

		// Row 015 pairs written out with fixed codes; the same field pairs as the loop above, with
		// the same arguments.
		codiceCampo = "RS01500100000001";
   		if(checkPresente(D("RS01500200000001")))
   		{
		    controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
   		}

   		codiceCampo = "RS01500200000001";	
   		if(checkPresente(D("RS01500100000001")))
   		{
			controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
   		}

   		codiceCampo = "RS01500300000001";
   		if(checkPresente(D("RS01500400000001")))
   		{
			controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
   		}
		
   		codiceCampo = "RS01500400000001";	
   		if(checkPresente(D("RS01500300000001")))
   		{
			controllaPresenza(false,codiceCampo,"NP",d.getInf().CONFERMA);
   		}
		
		codiceCampo = "RS01600200000001";
		// Column 002 is bounded by column 001 only when column 001 is strictly positive.
		if(D("RS01600100000001") > 0D)
		{
			calcolato = round(sePositivo(D("RS01600100000001")));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6506",d.getInf().BLOCCANTE_NO_BP);
		}
		
		// In each module, row 018 columns 001 and 002 are bounded by the matching row 017 columns,
		// and row 020 column 001 by row 019 column 001.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			
			codiceCampo = "RS018001"+mod;
			calcolato = round(sePositivo(D("RS017001"+mod)));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6507",d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RS018002"+ mod;			
			calcolato = round(sePositivo(D("RS017002"+mod)));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6508",d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS020001"+mod;
			calcolato = round(sePositivo(D("RS019001"+mod)));
			controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6509",d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS03800100000001";
		// Fixed ceilings: 1500 for row 038 and 2066 for row 039. Both fields also enter the RS043
		// total in liquidaCalcolati.
		calcolato = 1500D;
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6511",d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS03900100000001";
		calcolato = 2066D;
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6512",d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS08300100000001";
		// Presence of RS08300100000001 is required when header field B28 is filled.
		if(checkPresente(S("B28")))
		{
			controllaPresenza(false,codiceCampo,"N1",d.getInf().CONFERMA);
		}	
		
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			
			// Columns 001 and 002 of row 084 require each other in every module. Column 001 is
			// read with S and column 002 with D, matching how each is used elsewhere.
			codiceCampo = "RS084001"+mod;
			if(checkPresente(D("RS084002"+mod)))
			{
				controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS084002"+mod;
			if(checkPresente(S("RS084001"+mod)))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			
		}

		codiceCampo = "RS08900200000001";
		// Column 002 of row 089 is limited to 0.5 percent of RS09100200000001, and row 090 to 5
		// percent. Example: 200000 gives 1000 and 10000.
		calcolato = round(sePositivo(0.005D * D("RS09100200000001")));
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6517",d.getInf().CONFERMA);

		codiceCampo = "RS09000200000001";
		calcolato = round(sePositivo(0.05D * D("RS09100200000001")));
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6518",d.getInf().CONFERMA);

		
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);

			// Rows 121 to 123 share one rule set per module: column 001 holds a year, 002 an
			// option, 003 and 004 amounts, 006 a fixed 10, 007 a count by year, and 008 the
			// quotient of 005 by 006.
			for(rigaI = 121; rigaI <= 123; rigaI++)
			{
				riga= getRiga(rigaI);
				codiceCampo = "RS"+riga+"001"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
				}

				// When B63 equals 31/12/2017, column 001 is checked against 2018 with
				// controllaCampoDiversoDa. This runs whether or not the row has data.
				if(data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 2018D;
					controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"6519",d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS"+riga+"002"+mod;
				// Allowed option codes depend on the year: 2017 or later allows 0, 2 or 3; 2013
				// allows 0 or 1; any other year sends column 002 to the absence check. Example:
				// 2015 means no option.
				if(L("RS"+riga+"001"+mod) >= 2017)
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"N1","6520",d.getInf().BLOCCANTE_NO_BP,new int[]{0,2,3});
				}
				else if(L("RS"+riga+"001"+mod) == 2013)
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"N1","6521",d.getInf().BLOCCANTE_NO_BP,new int[]{0,1});
				}
				else
				{	
					controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
				}
				
				// Column 004 is required when the row has data and, if column 003 is present, is
				// bounded by its rounded value.
				codiceCampo = "RS"+riga+"004"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				}
				
				if(checkPresente(D("RS"+riga+"003"+mod)))
				{
					calcolato = round(sePositivo(D("RS"+riga+"003"+mod)));
					controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6522",d.getInf().BLOCCANTE_NO_BP);
				}

				// Column 006 is expected to be exactly 10 whenever the row has data.
				codiceCampo = "RS"+riga+"006"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					calcolato = 10D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);	
				}

				// Expected count by year. 2008 gives 10 and 2018 gives 1. From 2011 to 2017, a B63
				// of 31/12/2017 fixes it at 2018 minus the year, and a later B63 allows that value
				// or one more. Example: 2014 gives 4, or 4 to 5. Years such as 2009 or 2010 match
				// no branch and get no check.
				codiceCampo = "RS"+riga+"007"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
		
					if(L("RS"+riga+"001"+mod) == 2008D)
					{
						calcolato = 10D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);	
					}
					else if(L("RS"+riga+"001"+mod) == 2011D && data1UgualeAData2(S("B63"), "31/12/2017"))
					{
						calcolato = 7D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6524",d.getInf().BLOCCANTE_NO_BP);	
					}
					else if(L("RS"+riga+"001"+mod) == 2011D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
					{
						controllaCampoInclusoNelRange(false,codiceCampo,"NP","6525",d.getInf().BLOCCANTE_NO_BP,new int[]{7,8});
					}
					else if(L("RS"+riga+"001"+mod) == 2012D && data1UgualeAData2(S("B63"), "31/12/2017"))
					{
						calcolato = 6D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6526",d.getInf().BLOCCANTE_NO_BP);	
					}
					else if(L("RS"+riga+"001"+mod) == 2012D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
					{
						controllaCampoInclusoNelRange(false,codiceCampo,"NP","6527",d.getInf().BLOCCANTE_NO_BP,new int[]{6,7});
					}
					else if(L("RS"+riga+"001"+mod) == 2013D && data1UgualeAData2(S("B63"), "31/12/2017"))
					{
						calcolato = 5D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6528",d.getInf().BLOCCANTE_NO_BP);	
					}				
					else if(L("RS"+riga+"001"+mod) == 2013D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
					{
						controllaCampoInclusoNelRange(false,codiceCampo,"NP","6529",d.getInf().BLOCCANTE_NO_BP,new int[]{5,6});
					}
					else if(L("RS"+riga+"001"+mod) == 2014D && data1UgualeAData2(S("B63"), "31/12/2017"))
					{
						calcolato = 4D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6530",d.getInf().BLOCCANTE_NO_BP);	
					}				
					else if(L("RS"+riga+"001"+mod) == 2014D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
					{
						controllaCampoInclusoNelRange(false,codiceCampo,"NP","6531",d.getInf().BLOCCANTE_NO_BP,new int[]{4,5});
					}				
					else if(L("RS"+riga+"001"+mod) == 2015D && data1UgualeAData2(S("B63"), "31/12/2017"))
					{
						calcolato = 3D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6532",d.getInf().BLOCCANTE_NO_BP);	
					}				
					else if(L("RS"+riga+"001"+mod) == 2015D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
					{
						controllaCampoInclusoNelRange(false,codiceCampo,"NP","6533",d.getInf().BLOCCANTE_NO_BP,new int[]{3,4});
					}				
					else if(L("RS"+riga+"001"+mod) == 2016D && data1UgualeAData2(S("B63"), "31/12/2017"))
					{
						calcolato = 2D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6534",d.getInf().BLOCCANTE_NO_BP);	
					}				
					else if(L("RS"+riga+"001"+mod) == 2016D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
					{
						controllaCampoInclusoNelRange(false,codiceCampo,"NP","6535",d.getInf().BLOCCANTE_NO_BP,new int[]{2,3});
					}				
					else if(L("RS"+riga+"001"+mod) == 2017D && data1UgualeAData2(S("B63"), "31/12/2017"))
					{
						calcolato = 1D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
					}				
					else if(L("RS"+riga+"001"+mod) == 2017D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
					{
						controllaCampoInclusoNelRange(false,codiceCampo,"NP","6537",d.getInf().BLOCCANTE_NO_BP,new int[]{1,2});
					}
					else if(L("RS"+riga+"001"+mod) == 2018D)
					{
						calcolato = 1D;
						controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
					}
				}
			
				// Column 008 is column 005 divided by column 006, computed only when the divisor
				// is present. Example: 6000 and 10 give 600.
				codiceCampo = "RS"+riga+"008"+mod;
				if(checkPresente(D("RS"+riga+"006"+mod)))
				{
					calcolato = round(sePositivo(D("RS"+riga+"005"+mod) / D("RS"+riga+"006"+mod)));
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6538",d.getInf().BLOCCANTE_NO_BP,true);
				}
			}
		
			// Ceiling for row 122 column 005. It starts at 60000 and, when column 003 is present,
			// is scaled by column 004 over column 003. Example: 50000 over 100000 gives 30000.
			codiceCampo = "RS122005"+mod;
			SOGLIA = 60000D;
			
			if(checkPresente(D("RS122003"+mod)))
			{
				SOGLIA = 60000D * (D("RS122004"+mod)/D("RS122003"+mod));
			}
			
			// Before 2014 with no option and a filled row, the rate is 55 percent capped by
			// SOGLIA. Example: 50000 * 0.55 = 27500, under 30000. The two following if chains are
			// separate statements, and their conditions keep at most one formula active for a
			// given year and option.
			if(L("RS122001"+mod) < 2014D && checkAssente(D("RS122002"+mod)) && isPresenteDatoNelRigo("RS122",mod))
			{
				calcolato = round(sePositivo(min(D("RS122004"+mod) * 0.55D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6539",d.getInf().BLOCCANTE_NO_BP,true);
			}

			// 2018 without an option uses 50 percent under the cap. Option 1 before 2014 uses 65
			// percent.
			if(L("RS122001"+mod) == 2018D && checkAssente(D("RS122002"+mod)))
			{
				calcolato = round(sePositivo(min(D("RS122004"+mod) * 0.5D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6539",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS122001"+mod) < 2014D && D("RS122002"+mod) == 1D)
			{
				calcolato = round(sePositivo(min(D("RS122004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6539",d.getInf().BLOCCANTE_NO_BP,true);
			}


			// 2014 to 2017, or later years other than 2018, without an option use 65 percent under
			// the cap. Example: 50000 * 0.65 = 32500, capped at 30000. Options 2 and 3 switch to
			// upper bounds of 70 and 75 percent of column 004, without the cap.
			if(L("RS122001"+mod) >= 2014D && L("RS122001"+mod) != 2018D  && checkAssente(D("RS122002"+mod)))
			{
				calcolato = round(sePositivo(min(D("RS122004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6539",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(D("RS122002"+mod) == 2D)
			{
				calcolato = round(sePositivo(D("RS122004"+mod) * 0.7D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6539",d.getInf().BLOCCANTE_NO_BP);	
			}
			else if(D("RS122002"+mod) == 3D)
			{
				calcolato = round(sePositivo(D("RS122004"+mod) * 0.75D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6539",d.getInf().BLOCCANTE_NO_BP);	
			}
				
			// Row 122 column 008 is column 005 over column 006, guarded like rows 121 to 123.
			codiceCampo = "RS122008"+mod;
			if(checkPresente(D("RS122006"+mod)))
			{
				calcolato = round(sePositivo(D("RS122005"+mod) / D("RS122006"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6540",d.getInf().BLOCCANTE_NO_BP,true);
			}
			
			// Row 123 has the same ceiling of 60000, scaled by column 004 over column 003. Unlike
			// row 122, it has no 2018 case: 2018 without an option falls into the 2014-or-later
			// branch at 65 percent.
			codiceCampo = "RS123005"+mod;
			SOGLIA = 60000D;
			
			if(checkPresente(D("RS123003"+mod)))
			{
				SOGLIA = 60000D * (D("RS123004"+mod)/D("RS123003"+mod));
			}
			
			if(L("RS123001"+mod) < 2014D && checkAssente(D("RS123002"+mod)) && isPresenteDatoNelRigo("RS123",mod))
			{
					calcolato = round(sePositivo(min(D("RS123004"+mod) * 0.55D,SOGLIA)));
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6541",d.getInf().BLOCCANTE_NO_BP,true);		
			}
			else if(L("RS123001"+mod) < 2014D && D("RS123002"+mod) == 1D)
			{
					calcolato = round(sePositivo(min(D("RS123004"+mod) * 0.65D,SOGLIA)));
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6541",d.getInf().BLOCCANTE_NO_BP,true);		
			}
			else if(L("RS123001"+mod) >= 2014D && checkAssente(D("RS123002"+mod)))
			{
					calcolato = round(sePositivo(min(D("RS123004"+mod) * 0.65D,SOGLIA)));
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6541",d.getInf().BLOCCANTE_NO_BP,true);		
			}
			else if(D("RS123002"+mod) == 2D)
			{
				calcolato = round(sePositivo(D("RS123004"+mod) * 0.7D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6541",d.getInf().BLOCCANTE_NO_BP);	
			}
			else if(D("RS123002"+mod) == 3D)
			{
				calcolato = round(sePositivo(D("RS123004"+mod) * 0.75D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6541",d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RS123008"+mod;
			if(checkPresente(D("RS123006"+mod)))
			{
				calcolato = round(sePositivo(D("RS123005"+mod) / D("RS123006"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6542",d.getInf().BLOCCANTE_NO_BP,true);
			}
			
			// Row 124 repeats the year, presence and 2018 date check of rows 121 to 123 for column
			// 001.
			codiceCampo = "RS124001"+mod;
			if(isPresenteDatoNelRigo("RS124",mod))
			{
				controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
			}
			
			if(data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 2018D;controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"6519",d.getInf().BLOCCANTE_NO_BP);
			}
			
			// For row 124 the option sets are tied to exact years: 2017 allows 0, 2 or 3; 2013
			// allows 0 or 1; 2018 allows 0, 2, 3 or 4; any other year requires column 002 to be
			// absent.
			codiceCampo = "RS124002"+mod;
			if(L("RS124001"+mod) == 2017D)
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"N1","6520",d.getInf().BLOCCANTE_NO_BP,new int[]{0,2,3});
			}
			else if(L("RS124001"+mod) == 2013D)
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"N1","6521",d.getInf().BLOCCANTE_NO_BP,new int[]{0,1});
			}
			else if(L("RS124001"+mod) == 2018D)
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"N1","6543",d.getInf().BLOCCANTE_NO_BP,new int[]{0,2,3,4});
			}
			else
			{
				controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			}
			
			// Column 004 is required when the row has data and bounded by column 003 when that is
			// present.
			codiceCampo = "RS124004"+mod;
			if(isPresenteDatoNelRigo("RS124",mod))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			
			if(checkPresente(D("RS124003"+mod)))
			{
				calcolato = round(sePositivo(D("RS124003"+mod)));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6544",d.getInf().BLOCCANTE_NO_BP);
			}
			
			// Row 124 uses a base ceiling of 30000, scaled by column 004 over column 003 when
			// column 003 is present. Example: 40000 over 80000 gives 15000.
			codiceCampo = "RS124005"+mod;
			SOGLIA = 30000D;
			
			if(checkPresente(D("RS124003"+mod)))
			{
				SOGLIA = 30000D * (D("RS124004"+mod)/D("RS124003"+mod));
			}
			
			// One else-if chain picks the rate. Before 2014: 55 percent without an option, 65
			// percent with option 1. 2014 to 2017 without an option: 65 percent. 2018: 65 percent
			// with option 4, 50 percent without. Options 2 and 3: bounds of 70 and 75 percent.
			// Example: 2018, no option, 20000 gives 10000 under the cap.
			if(L("RS124001"+mod) < 2014 && checkAssente(D("RS124002"+mod)) && isPresenteDatoNelRigo("RS124",mod))
			{
				calcolato = round(sePositivo(min(D("RS124004"+mod) * 0.55D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6545",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS124001"+mod) < 2014D && D("RS124002"+mod)==1D)
			{
				calcolato = round(sePositivo(min(D("RS124004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6545",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS124001"+mod) >= 2014D && L("RS124001"+mod) < 2018D && checkAssente(D("RS124002"+mod)))
			{
				calcolato = round(sePositivo(min(D("RS124004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6545",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS124001"+mod) == 2018D && D("RS124002"+mod) == 4D)
			{
				calcolato = round(sePositivo(min(D("RS124004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6545",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(L("RS124001"+mod) == 2018D && checkAssente(D("RS124002"+mod)))
			{
				calcolato = round(sePositivo(min(D("RS124004"+mod) * 0.5D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6545",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(D("RS124002"+mod) == 2D)
			{
				calcolato = round(sePositivo(D("RS124004"+mod) * 0.7D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6545",d.getInf().BLOCCANTE_NO_BP);	
			}
			else if(D("RS124002"+mod) == 3D)
			{
				calcolato = round(sePositivo(D("RS124004"+mod) * 0.75D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6545",d.getInf().BLOCCANTE_NO_BP);	
			}
			
			// Column 006 is fixed at 10 and column 007 follows the same year ladder as rows 121 to
			// 123.
			codiceCampo = "RS124006"+mod;
			if(isPresenteDatoNelRigo("RS124",mod))
			{
				calcolato = 10D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);
			}
		
			codiceCampo = "RS124007"+mod;
			if(isPresenteDatoNelRigo("RS124",mod))
			{
			
				if(L("RS124001"+mod) == 2008D)
				{
					calcolato = 10D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);
				}
				else if(L("RS124001"+mod) == 2011D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 7D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6524",d.getInf().BLOCCANTE_NO_BP);	
				}
				else if(L("RS124001"+mod) == 2011D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6525",d.getInf().BLOCCANTE_NO_BP,new int[]{7,8});
				}
				else if(L("RS124001"+mod) == 2012D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 6D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6526",d.getInf().BLOCCANTE_NO_BP);
				}
				else if(L("RS124001"+mod) == 2012D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6527",d.getInf().BLOCCANTE_NO_BP,new int[]{6,7});
				}
				else if(L("RS124001"+mod) == 2013D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 5D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6528",d.getInf().BLOCCANTE_NO_BP);
				}				
				else if(L("RS124001"+mod) == 2013D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6529",d.getInf().BLOCCANTE_NO_BP,new int[]{5,6});
				}
				else if(L("RS124001"+mod) == 2014D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 4D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6530",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS124001"+mod) == 2014D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6531",d.getInf().BLOCCANTE_NO_BP,new int[]{4,5});
				}				
				else if(L("RS124001"+mod) == 2015D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 3D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6532",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS124001"+mod) == 2015D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6533",d.getInf().BLOCCANTE_NO_BP,new int[]{3,4});
				}				
				else if(L("RS124001"+mod) == 2016D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 2D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6534",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS124001"+mod) == 2016D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6535",d.getInf().BLOCCANTE_NO_BP,new int[]{2,3});
				}				
				else if(L("RS124001"+mod) == 2017D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 1D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS124001"+mod) == 2017D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6537",d.getInf().BLOCCANTE_NO_BP,new int[]{1,2});
				}				
				else if(L("RS124001"+mod) == 2018D)
				{
					calcolato = 1D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
				}				
			}
			
			// Column 008 is column 005 over column 006 when column 006 is present.
			codiceCampo = "RS124008"+mod;
			if(checkPresente(D("RS124006"+mod)))
			{
				calcolato = round(sePositivo(D("RS124005"+mod)/D("RS124006"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6546",d.getInf().BLOCCANTE_NO_BP,true);
			}
			
			// Row 125 follows rows 121 to 123 for columns 001, 002 and 004, with a base ceiling of
			// 30000.
			codiceCampo = "RS125001"+mod;
			if(isPresenteDatoNelRigo("RS125",mod))
			{
				controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
			}

			if(data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 2018D;
				controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"6519",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS125002"+mod;
			if(L("RS125001"+mod) >= 2017)
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"N1","6520",d.getInf().BLOCCANTE_NO_BP,new int[]{0,2,3});
			}
			else if(L("RS125001"+mod) == 2013)
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"N1","6521",d.getInf().BLOCCANTE_NO_BP,new int[]{0,1});
			}
			else
			{	
				controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS125004"+mod;
			if(isPresenteDatoNelRigo("RS125",mod))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
				
			if(checkPresente(D("RS125003"+mod)))
			{
				calcolato = round(sePositivo(D("RS125003"+mod)));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6547",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS125005"+mod;
			SOGLIA = 30000D;
			if(checkPresente(D("RS125003"+mod)))
			{
				SOGLIA = 30000D * (D("RS125004"+mod)/D("RS125003"+mod));
			}

			// Two separate if chains, as on row 122: before 2014 the first picks 55 percent or,
			// with option 1, 65 percent. The second applies 65 percent from 2014 on without an
			// option, or the 70 and 75 percent bounds for options 2 and 3.
			if(L("RS125001"+mod) < 2014D && checkAssente(D("RS125002"+mod)) && isPresenteDatoNelRigo("RS125",mod))
			{
				calcolato = round(sePositivo(min(D("RS125004"+mod) * 0.55D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548",d.getInf().BLOCCANTE_NO_BP,true);	
			}
			else if(L("RS125001"+mod) < 2014D && D("RS125002"+mod)==1D)
			{
				calcolato = round(sePositivo(min(D("RS125004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548",d.getInf().BLOCCANTE_NO_BP,true);
			}
		
			if(L("RS125001"+mod) >= 2014D && checkAssente(D("RS125002"+mod)))
			{
				calcolato = round(sePositivo(min(D("RS125004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(D("RS125002"+mod) == 2D)
			{
				calcolato = round(sePositivo(D("RS125004"+mod) * 0.7D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6548",d.getInf().BLOCCANTE_NO_BP);	
			}
			else if(D("RS125002"+mod) == 3D)
			{
				calcolato = round(sePositivo(D("RS125004"+mod) * 0.75D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6548",d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RS125006"+mod;
			if(isPresenteDatoNelRigo("RS125",mod))
			{
				calcolato = 10D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);
			}
		
			// The row 125 year ladder starts at 2012 and has no 2008 or 2011 case. Example: 2013
			// with B63 31/12/2017 gives 5; 2012 with that date gives 6.
			codiceCampo = "RS125007"+mod;
			if(isPresenteDatoNelRigo("RS125",mod))
			{
			
				if(L("RS125001"+mod) == 2012D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 6D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6549",d.getInf().BLOCCANTE_NO_BP);	
				}
				else if(L("RS125001"+mod) == 2012D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6527",d.getInf().BLOCCANTE_NO_BP,new int[]{6,7});
				}				
				if(L("RS125001"+mod) == 2013D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 5D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6528",d.getInf().BLOCCANTE_NO_BP);
				}				
				else if(L("RS125001"+mod) == 2013D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6529",d.getInf().BLOCCANTE_NO_BP,new int[]{5,6});
				}
				if(L("RS125001"+mod) == 2014D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 4D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6530",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS125001"+mod) == 2014D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6531",d.getInf().BLOCCANTE_NO_BP,new int[]{4,5});
				}				
				if(L("RS125001"+mod) == 2015D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 3D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6532",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS125001"+mod) == 2015D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6533",d.getInf().BLOCCANTE_NO_BP,new int[]{3,4});
				}				
				if(L("RS125001"+mod) == 2016D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 2D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6534",d.getInf().BLOCCANTE_NO_BP);	
				}				
				if(L("RS125001"+mod) == 2016D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6535",d.getInf().BLOCCANTE_NO_BP,new int[]{2,3});
				}				
				if(L("RS125001"+mod) == 2017D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 1D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
				}				
				if(L("RS125001"+mod) == 2017D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6537",d.getInf().BLOCCANTE_NO_BP,new int[]{1,2});
				}				
				if(L("RS125001"+mod) == 2018D)
				{
					calcolato = 1D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
				}				
			}

			codiceCampo = "RS125008"+mod;
			if(checkPresente(D("RS125006"+mod)))
			{
				calcolato = round(sePositivo(D("RS125005"+mod) / D("RS125006"+mod)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550",d.getInf().BLOCCANTE_NO_BP,true);
			}

			// Row 126 follows rows 121 to 123 for column 001. Column 002 must be absent for years
			// before 2017; later years have no option check here.
			codiceCampo = "RS126001"+mod;
			if(isPresenteDatoNelRigo("RS126",mod))
			{
				controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
			}

			if(data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 2018D;
				controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"6519",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS126002"+mod;
			if(L("RS126001"+mod) < 2017)
			{
				controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			}

			// Column 004 is required when the row has data and bounded by column 003 when that is
			// present.
			codiceCampo = "RS126004"+mod;
			if(isPresenteDatoNelRigo("RS126",mod))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);	
			}
				
			if(checkPresente(D("RS126003"+mod)))
			{
				calcolato = round(sePositivo(D("RS126003"+mod)));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6551",d.getInf().BLOCCANTE_NO_BP);
			}	
			
			// Row 126 uses a base ceiling of 60000, scaled by column 004 over column 003. Without
			// an option the rate is 50 percent for 2018 and 65 percent otherwise, both capped.
			// Options 2 and 3 use the 70 and 75 percent bounds.
			codiceCampo = "RS126005"+mod;
			SOGLIA = 60000D;
			if(checkPresente(D("RS126003"+mod)))
			{
				SOGLIA = 60000D * (D("RS126004"+mod)/D("RS126003"+mod));
			}

			if(checkAssente(D("RS126002"+mod)) && L("RS126001"+mod) == 2018D)
			{
				calcolato = round(sePositivo(min(D("RS126004"+mod) * 0.5D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(checkAssente(D("RS126002"+mod)))
			{
				calcolato = round(sePositivo(min(D("RS126004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(D("RS126002"+mod) == 2D)
			{
				calcolato = round(sePositivo(D("RS126004"+mod) * 0.7D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6552",d.getInf().BLOCCANTE_NO_BP);	
			}
			else if(D("RS126002"+mod) == 3D)
			{
				calcolato = round(sePositivo(D("RS126004"+mod) * 0.75D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6552",d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RS126006"+mod;
			if(isPresenteDatoNelRigo("RS126",mod))
			{
				calcolato = 10D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);
			}
		
			// The year ladder covers 2015 to 2018. Example: 2016 with B63 31/12/2017 gives 2, and
			// with a later B63 it gives 2 or 3.
			codiceCampo = "RS126007"+mod;
			if(isPresenteDatoNelRigo("RS126",mod))
			{
				if(L("RS126001"+mod) == 2015D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 3D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6532",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS126001"+mod) == 2015D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6533",d.getInf().BLOCCANTE_NO_BP,new int[]{3,4});
				}				
				else if(L("RS126001"+mod) == 2016D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 2D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6534",d.getInf().BLOCCANTE_NO_BP);	
				}				
				else if(L("RS126001"+mod) == 2016D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6535",d.getInf().BLOCCANTE_NO_BP,new int[]{2,3});
				}
				else if(L("RS126001"+mod) == 2017D && data1UgualeAData2(S("B63"), "31/12/2017"))
				{
					calcolato = 1D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
				}
				if(L("RS126001"+mod) == 2017D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
				{
					controllaCampoInclusoNelRange(false,codiceCampo,"NP","6537",d.getInf().BLOCCANTE_NO_BP,new int[]{1,2});
				}
				else if(L("RS126001"+mod) == 2018D)
				{
					calcolato = 1D;
					controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
				}	
			}

			// Here the quotient is computed without testing column 006 for presence, unlike rows
			// 121 to 125.
			codiceCampo = "RS126008"+mod;
			calcolato = round(sePositivo(D("RS126005"+mod)/D("RS126006"+mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6553",d.getInf().BLOCCANTE_NO_BP,true);
		
			// Row 127 mirrors row 126 with a base ceiling of 30000. Example: column 004 of 40000
			// with no option and a year other than 2018 gives min(26000, 30000) = 26000.
			codiceCampo = "RS127001"+mod;
			if(isPresenteDatoNelRigo("RS127",mod))
			{
				controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
			}

			if(data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 2018D;
				controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"6519",d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS127002"+mod;
			if(L("RS127001"+mod) < 2017)
			{
				controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS127004"+mod;
			if(isPresenteDatoNelRigo("RS127",mod))
			
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
				
			if(checkPresente(D("RS127003"+mod)))
			{
				calcolato = round(sePositivo(D("RS127003"+mod)));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6554",d.getInf().BLOCCANTE_NO_BP);
			}	

			codiceCampo = "RS127005"+mod;
			SOGLIA = 30000D;
			if(checkPresente(D("RS127003"+mod)))
			{
				SOGLIA = 30000D * (D("RS127004"+mod)/D("RS127003"+mod));
			}
		
			if(L("RS127001"+mod) == 2018D && checkAssente(D("RS127002"+mod)))
			{
				calcolato = round(sePositivo(min(D("RS127004"+mod) * 0.5D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6555",d.getInf().BLOCCANTE_NO_BP,true);	
			}
			else if(checkAssente(D("RS127002"+mod)))
			{

				calcolato = round(sePositivo(min(D("RS127004"+mod) * 0.65D,SOGLIA)));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6555",d.getInf().BLOCCANTE_NO_BP,true);
			}
			else if(D("RS127002"+mod) == 2D)
			{
				calcolato = round(sePositivo(D("RS127004"+mod) * 0.7D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6555",d.getInf().BLOCCANTE_NO_BP);	
			}
			else if(D("RS127002"+mod) == 3D)
			{
				calcolato = round(sePositivo(D("RS127004"+mod) * 0.75D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6555",d.getInf().BLOCCANTE_NO_BP);	
			}
			
			codiceCampo = "RS127006"+mod;
			if(isPresenteDatoNelRigo("RS127",mod))
			{
				calcolato = 10D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);
			}

			// The row 127 year ladder is not gated by isPresenteDatoNelRigo, so it is evaluated
			// for modules whose row is empty too.
			codiceCampo = "RS127007"+mod;
			if(L("RS127001"+mod) == 2015D && data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 3D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6532",d.getInf().BLOCCANTE_NO_BP);	
			}				
			else if(L("RS127001"+mod) == 2015D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"NP","6533",d.getInf().BLOCCANTE_NO_BP,new int[]{3,4});
			}				
			else if(L("RS127001"+mod) == 2016D && data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 2D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6534",d.getInf().BLOCCANTE_NO_BP);	
			}				
			else if(L("RS127001"+mod) == 2016D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"NP","6535",d.getInf().BLOCCANTE_NO_BP,new int[]{2,3});
			}				
			else if(L("RS127001"+mod) == 2017D && data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 1D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
			}				
			else if(L("RS127001"+mod) == 2017D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"NP","6537",d.getInf().BLOCCANTE_NO_BP,new int[]{1,2});
			}				
			else if(L("RS127001"+mod) == 2018D)
			{
				calcolato = 1D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
			}	
			
			// Row 127 column 008 is column 005 over column 006, also without a presence test on
			// column 006.
			codiceCampo = "RS127008"+mod;
			calcolato = round(sePositivo(D("RS127005"+mod)/D("RS127006"+mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556",d.getInf().BLOCCANTE_NO_BP,true);
		
			// For row 128, a B63 of 31/12/2017 runs only the 2018 comparison. The presence check
			// on column 001 runs only on other dates.
			codiceCampo = "RS128001"+mod;
			if(data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 2018D;
				controllaCampoDiversoDa(false,codiceCampo,"DA",calcolato,"6519",d.getInf().BLOCCANTE_NO_BP);	
			}
			else if(isPresenteDatoNelRigo("RS128",mod))
			{
				controllaPresenza(false,codiceCampo,"DA",d.getInf().BLOCCANTE_NO_BP);
			}


			codiceCampo = "RS128002"+mod;
			if(L("RS128001"+mod) < 2017)
			{
				controllaAssenzaEIns(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
			}
			
			// Column 004 is required when the row has data and must be absent otherwise. When
			// column 003 is present, column 004 is bounded by it.
			codiceCampo = "RS128004"+mod;
			if(isPresenteDatoNelRigo("RS128",mod))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			else
			{
				controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
			
				
			if(checkPresente(D("RS128003"+mod)))
			{
				calcolato = round(sePositivo(D("RS128003"+mod)));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6557",d.getInf().BLOCCANTE_NO_BP);
			}	

			// Row 128 has no ceiling. Without an option the rate is a flat 65 percent, and only
			// for a filled row. Options 2 and 3 bound column 005 by 70 and 75 percent. Example:
			// 10000 gives 6500, or limits of 7000 and 7500.
			codiceCampo = "RS128005"+mod;
			if(isPresenteDatoNelRigo("RS128",mod) && checkAssente(D("RS128002"+mod)))
			
			{
				calcolato = round(sePositivo(D("RS128004"+mod) * 0.65D));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558",d.getInf().BLOCCANTE_NO_BP,true);	
				
			}
			else if(D("RS128002"+mod)==2D)
			{
				calcolato = round(sePositivo(D("RS128004"+mod) * 0.7D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6559",d.getInf().BLOCCANTE_NO_BP);
			}
			else if(D("RS128002"+mod) == 3D)
			{
				calcolato = round(sePositivo(D("RS128004"+mod) * 0.75D));
				controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6560",d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS128006"+mod;
			if(isPresenteDatoNelRigo("RS128",mod))
			{
				calcolato = 10D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6523",d.getInf().BLOCCANTE_NO_BP);
			}
		
			// The row 128 year ladder covers 2016 to 2018 only.
			codiceCampo = "RS128007"+mod;
			if(L("RS128001"+mod) == 2016D && data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 2D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6534",d.getInf().BLOCCANTE_NO_BP);	
			}				
			else if(L("RS128001"+mod) == 2016D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"NP","6535",d.getInf().BLOCCANTE_NO_BP,new int[]{2,3});
			}				
			else if(L("RS128001"+mod) == 2017D && data1UgualeAData2(S("B63"), "31/12/2017"))
			{
				calcolato = 1D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
			}				
			else if(L("RS128001"+mod) == 2017D && data1MaggioreDiData2(S("B63"), "31/12/2017"))
			{
				controllaCampoInclusoNelRange(false,codiceCampo,"NP","6537",d.getInf().BLOCCANTE_NO_BP,new int[]{1,2});
			}				
			else if(L("RS128001"+mod) == 2018D)
			{
				calcolato = 1D;
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6536",d.getInf().BLOCCANTE_NO_BP);	
			}	

			
			codiceCampo = "RS128008"+mod;
			calcolato = round(sePositivo(D("RS128005"+mod)/D("RS128006"+mod)));
			controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6561",d.getInf().BLOCCANTE_NO_BP,true);
		}
		
		// Total of column 008 of rows 121 to 128 across all modules, checked after the module loop
		// that handles each row.
		codiceCampo = "RS12900800000001";
		calcolato = round(sePositivo(sum("RS121008") + sum("RS122008") + sum("RS123008") + sum("RS124008") + sum("RS125008") + sum("RS126008") + sum("RS127008") + sum("RS128008")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6562",d.getInf().BLOCCANTE_NO_BP);
			
		// Rows 160 to 162 need columns 001, 003 and 004 whenever the row has data. Their column
		// 005 was checked in liquidaCalcolati as 30 percent of column 004.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			for(rigaI = 160; rigaI <= 162; rigaI++)
			{
				riga= getRiga(rigaI);
				codiceCampo = "RS"+riga+"001"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
				}
				
				codiceCampo = "RS"+riga+"003"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS"+riga+"004"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				}
				
				// This overload compares the sum of column 004 over rows 160 to 162 and every
				// module with 1800000. Because it sits inside the row loop, it runs for each row
				// and module with the same total.
				codiceCampo = "RS"+riga+"004"+mod;
				calcolato = 1800000D;
				controllaMinoreUguale(false,codiceCampo,sum("RS160004") + sum("RS161004") + sum("RS162004"),"NP",calcolato,"6563",d.getInf().CONFERMA);
			}

			// Row 163 needs columns 001 and 002 when it has data. Its column 002 also enters
			// RS16400100000001.
			codiceCampo = "RS163001"+mod;
			if(isPresenteDatoNelRigo("RS163",mod))
			{
				controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS163002"+mod;
			if(isPresenteDatoNelRigo("RS163",mod))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		// Column 001 of row 165 goes through the absence check when columns 002 to 004 add up to
		// exactly zero.
		codiceCampo = "RS16500100000001";
		if((D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")) == 0D)
		{
			controllaAssenzaEIns(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		}

		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			
			// Column 001 and column 002 of row 171 require each other in every module. Column 001
			// is read as a string to test for presence.
			codiceCampo = "RS171001"+mod;
			
			if(checkPresente(D("RS171002"+mod)))
			{
				controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
			}	
			
			codiceCampo = "RS171002"+mod;
			if(checkPresente(S("RS171001"+mod)))
			{
				controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// Column 001 of row 172 follows the same zero-total rule as row 165.
		codiceCampo = "RS17200100000001";
		if((D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")) == 0D)
		{
			controllaAssenzaEIns(false,codiceCampo,"CB",d.getInf().BLOCCANTE_NO_BP);
		}
		
		// Three pairs checked with controllaMaggiore, each only when the field the limit is taken
		// from is present. The direction differs by pair: 002 against 001 on row 174, 004 against
		// 005 on row 174, and 001 against 002 on row 175.
		codiceCampo = "RS17400200000001";
		if(checkPresente(D("RS17400100000001")))
		{	
			calcolato = round(sePositivo(D("RS17400100000001")));
			controllaMaggiore(false,codiceCampo,"NP",calcolato,"6576",d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS17400400000001";
		if(checkPresente(D("RS17400500000001")))
		{
			calcolato = round(sePositivo(D("RS17400500000001")));
			controllaMaggiore(false,codiceCampo,"NP",calcolato,"6577",d.getInf().BLOCCANTE_NO_BP);	
		}
		
		codiceCampo = "RS17500100000001";
		if(checkPresente(D("RS17500200000001")))
		{
			calcolato = round(sePositivo(D("RS17500200000001")));
			controllaMaggiore(false,codiceCampo,"NP",calcolato,"6578",d.getInf().BLOCCANTE_NO_BP);	
		}

		// Rows 180 to 183 in every module. Column 006 stands as an alternative to columns 002 and
		// 004: when it is filled, those two and column 003 must be absent.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			for(rigaI = 180; rigaI <= 183; rigaI++)
			{
				riga= getRiga(rigaI);
				
				codiceCampo = "RS"+riga+"001"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					controllaPresenza(false,codiceCampo,"N2",d.getInf().BLOCCANTE_NO_BP);
				}
				// Column 001 is limited to 50 only when B63 is on or before 23/05/2018.
				if(data1MinoreOUgualeDiData2(S("B63"), "23/05/2018"))
				{
					calcolato = 50D;
					controllaMinoreUguale(false,codiceCampo,"N2",calcolato,"6579",d.getInf().BLOCCANTE_NO_BP);
				}
				
				// Column 002 is required for a filled row without column 006, and must be absent
				// otherwise.
				codiceCampo = "RS"+riga+"002"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+riga+"006"+mod)))
				{
					controllaPresenza(false,codiceCampo,"N2",d.getInf().BLOCCANTE_NO_BP);
				}
				else
				{
					controllaAssenzaEIns(false,codiceCampo,"N2",d.getInf().BLOCCANTE_NO_BP);
				}
				
				// A column 001 of exactly 50 restricts column 002 to the range 1 to 2. A B63 after
				// 23/05/2018 then requires it to equal 1, so both checks can run on the same
				// field.
				codiceCampo = "RS"+riga+"002"+mod;
				if(D("RS"+riga+"001"+mod) == 50D)
				{
					controllaCampoCompresoTra(false,codiceCampo,"N2","6580",d.getInf().CONFERMA,1L,2L);
				}
				if(data1MaggioreDiData2(S("B63"), "23/05/2018"))
				{
					calcolato = 1D;
					controllaUguaglianzaEIns(false,codiceCampo,"N2",calcolato,"6536",d.getInf().CONFERMA);
				}
				
				codiceCampo = "RS"+riga+"003"+mod;
				if(checkPresente(S("RS"+riga+"006"+mod)))
				{
					controllaAssenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS"+riga+"004"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+riga+"006"+mod)))
				{
					controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				}
				else
				{
					controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS"+riga+"005"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod))
				{
					controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				}

				// Without column 006, column 005 is bounded by the smaller of column 004 and
				// 100000 plus 5000 for each unit in column 003. Example: column 003 of 4 gives
				// 120000, so a column 004 of 90000 sets the bound at 90000.
				if(checkAssente(S("RS"+riga+"006"+mod)))
				{
					calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod),(100000D + 5000D * D("RS"+riga+"003"+mod)))));
					controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6581",d.getInf().BLOCCANTE_NO_BP);	
				}

				// Column 006 is required when the row has data but column 004 is empty, and must
				// be absent otherwise.
				codiceCampo = "RS"+riga+"006"+mod;
				if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(D("RS"+riga+"004"+mod)))
				{
					controllaPresenza(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
				}
				else
				{
					controllaAssenzaEIns(false,codiceCampo,"CN",d.getInf().BLOCCANTE_NO_BP);
				}
				// B is the ratio RN01900100000001 over RN01600100000001 when both RN01800200000001
				// and RN01600100000001 are present, and 0.24 otherwise. Presence of the divisor is
				// part of the test. It is recomputed for each row and module, though its inputs
				// are fixed fields. Example: 27000 over 100000 gives 0.27.
				codiceCampo = "RS"+riga+"007"+mod;
				if(checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")))
				{
					B = D("RN01900100000001") / D("RN01600100000001");
				}	
				else
				{
					B = 0.24D;
				}
				
				// B17 picks the check on column 007. Values below 2 require equality with column
				// 005 times B, 3 sets an upper bound, and 2 requires absence. Other values, such
				// as 4, get no check. Example: 10000 times 0.24 gives 2400.
				if(D("B17") < 2)
				{
					calcolato = round(sePositivo(D("RS"+riga+"005"+mod) * B));
					controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6582",d.getInf().BLOCCANTE_NO_BP,true);
				}

				if(D("B17") == 3)
				{
					calcolato = round(sePositivo(D("RS"+riga+"005"+mod) * B));
					controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6582",d.getInf().BLOCCANTE_NO_BP);
				}		

				if(D("B17") == 2)
				{
					controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		// Columns 001 to 003 of row 184 each equal column 004 minus the other two, or must be
		// absent when quadro RF, RG or RH respectively is absent. Example: 1000 - 300 - 200 gives
		// 500 for column 001.
		codiceCampo = "RS18400100000001";
		if(checkQuadroAssente("RF"))
		{
			controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			calcolato = round(sePositivo(D("RS18400400000001") - D("RS18400200000001") - D("RS18400300000001")));
			controllaUguaglianza(false,codiceCampo,"NP",calcolato,"6584",d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS18400200000001";
		if(checkQuadroAssente("RG"))
		{
			controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			calcolato = round(sePositivo(D("RS18400400000001") - D("RS18400100000001") - D("RS18400300000001")));
			controllaUguaglianza(false,codiceCampo,"NP",calcolato,"6585",d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS18400300000001";
		if(checkQuadroAssente("RH"))
		{
			controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}
		else
		{
			calcolato = round(sePositivo(D("RS18400400000001") - D("RS18400100000001") - D("RS18400200000001")));
			controllaUguaglianza(false,codiceCampo,"NP",calcolato,"6586",d.getInf().BLOCCANTE_NO_BP);
		}
		
		// Column 004 is the value sommaColonne returns for column 5 of rows RS180 to RS183,
		// checked with controllaUguaglianzaEIns.
		codiceCampo = "RS18400400000001";
		calcolato = round(sePositivo(sommaColonne(5,"RS180","RS183")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6587",d.getInf().BLOCCANTE_NO_BP);

		// Column 005 of row 184 uses the same B ratio and B17 cases as column 007 of rows 180 to
		// 183, applied to RS18400400000001.
		codiceCampo = "RS18400500000001";
		if(checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")))
		{
			B = D("RN01900100000001") / D("RN01600100000001");
		}	
		else
		{
			B = 0.24D;
		}
		if(D("B17") < 2)
		{
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6452",d.getInf().BLOCCANTE_NO_BP,true);
		}
		if(D("B17") == 3)
		{
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6452",d.getInf().BLOCCANTE_NO_BP);
		}
		if(D("B17") == 2)
		{
			controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}
		
		// Column 006 subtracts RF06500100000001 for an operativo subject. Otherwise it subtracts
		// the larger of RF06500100000001 and RS05700100000001, with CONFERMA as severity. Example:
		// 1000 - max(300, 400) gives 600.
		codiceCampo = "RS18400600000001";
		if(isSoggettoOperativo())
		{
			calcolato = round(sePositivo(D("RS18400100000001") - D("RF06500100000001")));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6588",d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS18400600000001";
		if(!isSoggettoOperativo())
		{
			calcolato = round(sePositivo(D("RS18400100000001") - max(D("RF06500100000001"), D("RS05700100000001"))));
			controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6589",d.getInf().CONFERMA);
		}
		
		// Column 007 depends on the sign of RG03300100000001. A positive value is subtracted from
		// RS18400200000001. A negative one leaves RS18400200000001 whole for an operativo subject,
		// or subtracts max(0, RS05700100000001) otherwise. Exactly zero triggers no check.
		codiceCampo = "RS18400700000001";
		if(isSoggettoOperativo())
		{
			if(D("RG03300100000001") > 0D)
			{
				calcolato = round(sePositivo(D("RS18400200000001") - D("RG03300100000001")));
				controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6590",d.getInf().BLOCCANTE_NO_BP);
			}
			if(D("RG03300100000001") < 0D)
			{
				calcolato = round(sePositivo(D("RS18400200000001")));
				controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6591",d.getInf().BLOCCANTE_NO_BP);		
			}
		}
		
		codiceCampo = "RS18400700000001";
		if(!isSoggettoOperativo())
		{
		
			if(D("RG03300100000001") > 0D)
			{
				calcolato = round(sePositivo(D("RS18400200000001") - max(D("RG03300100000001"),D("RS05700100000001"))));
				controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6592",d.getInf().CONFERMA);
			}
			if(D("RG03300100000001") < 0D)
			{
				calcolato = round(sePositivo(D("RS18400200000001") - max(0,D("RS05700100000001"))));
				controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6593",d.getInf().CONFERMA);			
			}
		}

		// Column 004 of row 251 is limited to 15 percent of RN01600100000001 and column 002 of row
		// 252 to 65000. Example: 200000 gives 30000.
		codiceCampo = "RS25100400000001";
		calcolato = round(sePositivo(D("RN01600100000001") * 0.15D));
		controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6596",d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25200200000001";
		calcolato = 65000D;
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6598",d.getInf().BLOCCANTE_NO_BP);

		// Columns 001 and 002 of row 270 require each other and are both required when the row has
		// any data.
		codiceCampo = "RS27000100000001";
		if(isPresenteDatoNelRigo("RS270","00000001") ||checkPresente(D("RS27000200000001")))
		{
			controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS27000200000001";
		if(isPresenteDatoNelRigo("RS270","00000001") ||checkPresente(D("RS27000100000001")))
		{
			controllaPresenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
		}

		// When column 002 is present and two of columns 003 to 005 are zero, the third is
		// required, so at least one of the three must be filled.
		codiceCampo = "RS27000300000001";
		if(checkPresente(D("RS27000200000001"))&& D("RS27000400000001") == 0D && D("RS27000500000001") == 0D)
		{
			controllaPresenza(false,codiceCampo,"N3",d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS27000400000001";
		if(checkPresente(D("RS27000200000001"))&& D("RS27000300000001") == 0D && D("RS27000500000001") == 0D)
		{
			controllaPresenza(false,codiceCampo,"N3",d.getInf().BLOCCANTE_NO_BP);
		}
		
		codiceCampo = "RS27000500000001";
		if(checkPresente(D("RS27000200000001"))&& D("RS27000300000001") == 0D && D("RS27000400000001") == 0D)
		{
			controllaPresenza(false,codiceCampo,"N3",d.getInf().BLOCCANTE_NO_BP);
		}
		
		
		// Columns 006 to 009 of row 270 must be absent in every module while RS27000500000001 is
		// absent. The test reads the fixed field, so every module gets the same outcome.
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8,m);
			codiceCampo = "RS270006"+mod;
			if(checkAssente(D("RS27000500000001")))
			{
				controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
			}
			codiceCampo = "RS270007"+mod;
			if(checkAssente(D("RS27000500000001")))
			{
				controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
			}
			codiceCampo = "RS270008"+mod;
			if(checkAssente(D("RS27000500000001")))
			{
				controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
			}
			codiceCampo = "RS270009"+mod;
			if(checkAssente(D("RS27000500000001")))
			{
				controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
			}
		} 

		// The parent's postliquida runs last, after every check in this method.
		super.postliquida();
	}
	
}
