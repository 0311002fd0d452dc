/*
 * Checks section RQ of the return. liquidaComponente first runs liquidaCalcolati, which recomputes
 * each derived RQ field from other RQ, RS and TR fields and compares it with the declared value.
 * It then runs the parent's checks, followed by presence, upper-bound and range checks on the
 * fields that feed those sums, and ends with super.postliquida. Many formulas read fields checked
 * just before them, so the order of the blocks matters. The usaWarning flag is the first argument
 * of some checks, while others pass false regardless of it.
 */
package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroRQGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Classe che consente di effettuare il controllo del Quadro RQ della Dichiarazione
 *
 */
public class QuadroRQ extends QuadroRQGenerale {
	
	/* ======================================== */
	/* = METODI PER CONTROLLI SEMANTICI ESTESI = */
	/* ======================================== */
	
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		// The flag goes to the parent and is also kept in the usaWarning field that the checks
		// below read.
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		// The parent's derived checks run before the variables are reset and the RQ formulas
		// start.
		super.liquidaCalcolati();
		// inizializza le variabili
		inizializzaVariabili();
		
		
		// Row 62 column 3 must match columns 1 plus 2, passed through sePositivo and round.
		// Columns 6, 7, 8 and 14 below read it back, so this check comes first.
		codiceCampo = "RQ06200300000001";
		calcolato = round (sePositivo (D("RQ06200100000001")+D("RQ06200200000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6483", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06200600000001";
		// Column 6 takes the smaller of the four RS amounts added together and column 3.
		calcolato = round (sePositivo (min (D("RS16400100000001") + D("RS16700100000001") + D("RS16700200000001") + D("RS16700300000001"),  D("RQ06200300000001"))));
		controllaUguaglianzaEIns (usaWarning, codiceCampo, "NP", calcolato, "6484", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06200700000001";
		// Column 7 is capped both by sum("RS085002") and by the part of column 3 left after column
		// 6.
		calcolato = round (sePositivo (min (sum("RS085002"), sePositivo (D("RQ06200300000001")-D("RQ06200600000001")))));
		controllaUguaglianzaEIns (usaWarning, codiceCampo, "NP", calcolato, "6485", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06200800000001";
		calcolato = round (sePositivo (D("RQ06200300000001")-D("RQ06200600000001")-D("RQ06200700000001")+D("RS17500100000001")));
		controllaUguaglianzaEIns (usaWarning, codiceCampo, "NP", calcolato, "6486", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06200900000001";
		// Column 9 applies the 0.105 factor to column 8, so 1000 in column 8 plus 50 in RS175002
		// gives 155. The trailing true argument also appears on the 0.3 and 20/100 checks.
		calcolato = round (sePositivo (D("RQ06200800000001")*0.105+D("RS17500200000001")));
		controllaUguaglianzaEIns (usaWarning, codiceCampo, "NP", calcolato, "6487", d.getInf().BLOCCANTE_NO_BP, true);
		
		codiceCampo = "RQ06201300000001";
		// Column 13 is recomputed only when sum("TR002001") equals 2. Otherwise it goes through
		// controllaAssenzaEIns.
		if (sum("TR002001") == 2) {
			calcolato = round (sePositivo (min (sum("TR002003"), sePositivo (D("RQ06200900000001")-D("RQ06201200000001")))));
			controllaUguaglianzaEIns ( usaWarning, codiceCampo, "NP", calcolato, "6490", d.getInf().BLOCCANTE_NO_BP);
		} else 
			controllaAssenzaEIns (usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		// Column 14 is column 9 minus column 12, with no cap.
		codiceCampo = "RQ06201400000001";
		calcolato = round (sePositivo (D("RQ06200900000001")-D("RQ06201200000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6491", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06202000000001";
		// Column 20 follows the same pattern as column 13, gated on sum("TR003001") and capped by
		// sum("TR003003").
		if (sum("TR003001") == 2) {
			calcolato = round (sePositivo (min (sum("TR003003"), sePositivo (D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")))));
			controllaUguaglianzaEIns ( usaWarning, codiceCampo, "NP", calcolato, "6494", d.getInf().BLOCCANTE_NO_BP);
		} else
			controllaAssenzaEIns ( usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06202100000001";
		calcolato = round (sePositivo (D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6495", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06202200000001";
		// Column 22 takes the same expression as column 21, but through seNegativo and abs instead
		// of sePositivo alone.
		calcolato = round (sePositivo (abs(seNegativo (D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")-D("RQ06201600000001")-D("RQ06201700000001")+D("RQ06201800000001")-D("RQ06201900000001")-D("RQ06202000000001")))));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6496", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06300400000001";
		calcolato = round (sePositivo (min (D("RQ06300100000001")+D("RQ06300200000001"), D("RQ06300300000001"))));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6497", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06300500000001";
		calcolato = round (sePositivo (D("RQ06300100000001")+D("RQ06300200000001")-D("RQ06300300000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6498", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06400300000001";
		// For row 64 column 3, 100 in column 1 and 200 in column 2 give 100 + 60 = 160, capped by
		// row 63 column 5. Row 65 takes that same sum minus row 63 column 5.
		calcolato = round (sePositivo (min (D("RQ06400100000001")+D("RQ06400200000001")*0.3, D("RQ06300500000001"))));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6499", d.getInf().CONFERMA, true);
		
		codiceCampo = "RQ06500100000001";
		calcolato = round (sePositivo (D("RQ06400100000001")+D("RQ06400200000001")*0.3-D("RQ06300500000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6500", d.getInf().CONFERMA, true);
		
		codiceCampo = "RQ06600100000001";
		// Row 66 reads row 64 column 3, so it must stay after that check.
		calcolato = round (sePositivo (D("RQ06300500000001")-D("RQ06400300000001")));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6501", d.getInf().CONFERMA);
		
		codiceCampo = "RQ07000200000001";
		// This is 20 percent of row 70 column 1, so 500 gives 100.
		calcolato = round (sePositivo (D("RQ07000100000001")*(20)/100));
		controllaUguaglianzaEIns (false,codiceCampo, "NP", calcolato, "6502", d.getInf().BLOCCANTE_NO_BP, true);
		
	}

	@Override
	protected void liquidaComponente() {
		// Derived values are checked before the parent's component checks.
		liquidaCalcolati();
		super.liquidaComponente();
		
		// inizializza le variabili
		inizializzaVariabili();
		
		codiceCampo = "RQ06200100000001";
		// Column 1 is required only when isSoggettoOperativo is false and RS057001 is greater than
		// zero.
		if (!isSoggettoOperativo() && D("RS05700100000001") > 0)		
			controllaPresenza (usaWarning, codiceCampo, "NP", d.getInf().CONFERMA);
		
		codiceCampo = "RQ06201000000001";
		// Column 10 may not exceed the RS171/RS172 total, itself capped at column 9.
		calcolato = round (sePositivo (min((sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")), D("RQ06200900000001"))));
		controllaMinoreUguale (usaWarning, codiceCampo, "NP", calcolato, "6488", d.getInf().BLOCCANTE_NO_BP);	
		
		codiceCampo = "RQ06201200000001";
		// Column 12 must lie between column 10 and column 9.
		controllaCampoCompresoTra (false, codiceCampo, "NP", "6489", d.getInf().CONFERMA, D("RQ06201000000001"), D("RQ06200900000001"));
		
		codiceCampo = "RQ06201600000001";
		// Column 16 is bounded twice: here by the RU total, then below by column 14 less columns
		// 13 and 15.
		calcolato = round (sePositivo (sum("RU007004")+sum("RU007005")+D("RU04800100000001")+D("RU04800200000001")+D("RU04800300000001")+D("RU04800400000001")+D("RU04800500000001")+D("RU04800600000001")+D("RU04800700000001")+D("RU04900100000001")+D("RU04900200000001")+D("RU04900300000001")+D("RU04900400000001")+D("RU04900500000001")+D("RU04900600000001")+D("RU04900700000001")+D("RU40400400000001")+D("RU40400500000001")));
		controllaMinoreUguale (usaWarning, codiceCampo, "NP", calcolato, "6492", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ06201600000001";
		// When checkPresente finds no column 14, column 16 goes through controllaAssenzaEIns
		// instead.
		if (checkPresente (D("RQ06201400000001"))) {
			calcolato = round (sePositivo (D("RQ06201400000001")-D("RQ06201300000001")-D("RQ06201500000001")));
			controllaMinoreUguale (false, codiceCampo, "NP", calcolato, "6493", d.getInf().CONFERMA);
		} else
			controllaAssenzaEIns (false, codiceCampo, "NP", d.getInf().CONFERMA);

		// Columns 1 and 2 of row 80 depend on each other, so either one being present makes the
		// other mandatory.
		codiceCampo = "RQ08000100000001";
		if (checkPresente (D("RQ08000200000001")))
			controllaPresenza (false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RQ08000200000001";
		if (checkPresente (D("RQ08000100000001")))
			controllaPresenza (false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		// The parent's closing step runs only after every check above.
		super.postliquida();
	}
	
}
