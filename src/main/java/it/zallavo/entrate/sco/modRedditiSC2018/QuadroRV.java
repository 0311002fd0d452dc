/*
 * Checks and computes quadro RV. One reconciliation section runs once for the whole quadro. Then,
 * for each module m from 1 to getNumMaxMod(), three groups of sections are handled in a fixed
 * order. Each group starts with a SezioneAggiungibile whose isAggiungibile flag decides whether
 * the sections that follow call liquida. Diagnostics go through DIA and controllaAssenza, keyed by
 * field codes built as quadro code, three-digit row, three-digit column and the eight-character
 * module suffix from Util.formNum(8, m).
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori2018.SezioneAggiungibile;
import it.zallavo.entrate.sco.modRedditi2018.RV.Agevolazioni;
import it.zallavo.entrate.sco.modRedditi2018.RV.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modRedditi2018.RV.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modRedditi2018.RV.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modRedditi2018.RV.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modRedditi2018.RV.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modRedditi2018.RV.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modRedditi2018.RV.SezioneRiconciliazione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRV extends Quadro {
	public QuadroRV(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,String modello) {
		super(d, doc, "RV",quadroDaLiquidare);
	}  
	@Override
	protected
	void preliquidaComponente() {
		// Prepares the output fields of this quadro for every module before liquidaComponente
		// runs.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	@Override
	protected void liquidaComponente(){
		int m;
		Sezione sez = new SezioneRiconciliazione(d, doc, getNumMaxMod(), 1, 9);
		sez.liquida();
		Sezione sezI = null;
		Sezione sezII = null;
		Sezione sezIII = null;
		for (m = 1; m <= getNumMaxMod(); m++) {
			// The first group spans rows 10 to 32. The flag of sezI gates every section down to
			// the interest-backdating one in this group, even when a section's constructor already
			// receives the flag.
			sezI = new SezioneAggiungibile(d, doc, getQuadro(), m, 10, 32);
			if (sezI.isAggiungibile)
				sezI.liquida();
			// Only on module 1: if the group applies and RV010001 of module 1 is zero, diagnostic
			// 1016 is raised at the BLOCCANTE_NO_BP level on that field.
			if (m==1 && sezI.isAggiungibile && L("RV" + "010001" + "00000001")==0) {DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RV" + "010001" + "00000001", S("RV" + "010001" + "00000001"));}

			sez = new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 10, 1);
			if (sezI.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinarieDatiOperazione(d, doc, getQuadro(), m, 10, sezI.isAggiungibile);
			if (sezI.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, getQuadro(), m, 18, sezI.isAggiungibile);
			if (sezI.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinariePerditeFiscali(d, doc, getQuadro(), m, 27, 29);
			if (sezI.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, getQuadro(), m, 30, 34);
			if (sezI.isAggiungibile)
				sez.liquida();

			// The suffix is computed once and reused for the four absence checks on rows 032 and
			// 034, columns 001 and 002.
			final String modulo = Util.formNum(8, m);
			String codCampo = quadro + "03" + "2001" + modulo;
			// Each of the four checks repeats the same comparison of field B63. When it matches,
			// the field must be absent, or it is reported at the BLOCCANTE_NO_BP level.
			if (S("B63").equalsIgnoreCase("31122016")) {
				controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			}
			codCampo = quadro + "03" + "2002" + modulo;
			if (S("B63").equalsIgnoreCase("31122016")) {
				controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			}
			codCampo = quadro + "03" + "4001" + modulo;
			if (S("B63").equalsIgnoreCase("31122016")) {
				controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			}
			codCampo = quadro + "03" + "4002" + modulo;
			if (S("B63").equalsIgnoreCase("31122016")) {
				controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			}

			// The second group spans rows 35 to 69, and its flag gates the sections down to the
			// interest-backdating one.
			sezII = new SezioneAggiungibile(d, doc, getQuadro(), m, 35, 69, new int[] { 39, 40, 41, 42, 44, 45, 46, 47 });
			if (sezII.isAggiungibile)
				sezII.liquida();

			sez = new OpStraordinarieDatiSocieta_SC(d, doc, getQuadro(), m, 35, 2, sezII.isAggiungibile);
			if (sezII.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinarieDisavanzo(d, doc, getQuadro(), m, 38, 43, 35);
			if (sezII.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinarieAvanzo(d, doc, getQuadro(), m, 44, 48, 35);
			if (sezII.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinarieRiserveFondiAltriDati(d, doc, getQuadro(), m, 49);
			if (sezII.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinariePerditeFiscali(d, doc, getQuadro(), m, 58, 60);
			if (sezII.isAggiungibile)
				sez.liquida();

			sez = new OpStraordinarieRetrodatazioneInteressiPassivi(d, doc, getQuadro(), m, 61, 65);
			if (sezII.isAggiungibile)
				sez.liquida();

			// Agevolazioni is liquidated for every module, whatever the group flags are.
			sez = new Agevolazioni(d, doc, getQuadro(), m, 67);
			sez.liquida();
			// presenza_errata becomes false when RV010001 of module m is 1, or when both RV010001
			// and RV033001 are 0. For example, RV010001 = 0 with RV033001 = 5 leaves it true, and
			// so does RV010001 = 2.
			boolean presenza_errata = true;
			if (L("RV01000" + "1" + Util.formNum(8, m)) == 1
					|| (L("RV01000" + "1" + Util.formNum(8, m)) == 0 && L("RV03300" + "1" + Util.formNum(8, m)) == 0)) {
				presenza_errata = false;
			}

			// The third group is two separate blocks, rows 70–73 and 74–76. Each block has its own
			// flag, so one can apply while the other does not.
			sezIII = new SezioneAggiungibile(d, doc, getQuadro(), m, 70, 73);
			if (sezIII.isAggiungibile)
				sezIII.liquida();

			sez = new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 70, 3, sezIII.isAggiungibile);
			if (sezIII.isAggiungibile)
				sez.liquida();

			// Diagnostic 3797 is raised at the CONFERMA level on the block's first field, and only
			// when the presence test above failed and the block applies.
			if (presenza_errata && sezIII.isAggiungibile)
				DIA(d.getInf().CONFERMA, "3797", "RV07000" + "1" + Util.formNum(8, m),
						S("RV07000" + "1" + Util.formNum(8, m)));

			// Reassigning sezIII means the second block's flag, not the first's, governs the code
			// below.
			sezIII = new SezioneAggiungibile(d, doc, getQuadro(), m, 74, 76);
			if (sezIII.isAggiungibile)
				sezIII.liquida();

			sez = new OpStraordinarieDatiSocieta(d, doc, getQuadro(), m, 74, 3, sezIII.isAggiungibile);
			if (sezIII.isAggiungibile)
				sez.liquida();

			if (presenza_errata && sezIII.isAggiungibile)
				DIA(d.getInf().CONFERMA, "3797", "RV07400" + "1" + Util.formNum(8, m),
						S("RV07400" + "1" + Util.formNum(8, m)));
		}
	}
}
