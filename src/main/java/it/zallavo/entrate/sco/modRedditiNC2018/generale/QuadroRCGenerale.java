/*
 * Liquidates quadro RC. liquidaComponente checks RC003002 against RC003003 and against the sum of
 * RC021010, then runs the exemption section for profits and losses. liquidaCalcolati checks and
 * inserts the RC003003 total for each module.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRCGenerale extends LiquidazioneGenerale
{

	@Override
	protected void liquidaComponente()
	{
		String codiceCampo = "";
		//Campo 2
		codiceCampo = "RC00300200000001";
		// RC003002 may not exceed RC003003 after rounding. A breach is reported at the
		// BLOCCANTE_NO_BP level.
		calcolato = round(D("RC00300300000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		// RC003002 must also equal the rounded sum of RC021010, or diagnostic 5255 is raised.
		calcolato = round(sum("RC021010"));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "5255", d.getInf().BLOCCANTE_NO_BP);

		SezioneEsenzioneUtiliPerditeSO EsenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d, doc, getQuadro(), 21, "RC000001", "RC000002", "FC001011", "RC010001", getNumMaxMod());
		EsenzioneUtili.liquida();
	}
	
	public QuadroRCGenerale(Trace inValD, ContenutoDocumento inDocumento,
	String quadroDaLiquidare)
	{
		super(inValD, inDocumento, "RC", quadroDaLiquidare);
	}

	protected void liquidaCalcolati()
	{
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8, m);
			codiceCampo = "RC003003" + mod;
			// RC003001 and RC003002 of module 1 are added only in the first module's total.
			// Example: RC001004 = 100, RC002002 = 50, RC003001 = 20 and RC003002 = 10 give 180 for
			// module 1, while another module gets only its own RC001004 + RC002002.
			calcolato = D("RC001004" + mod) + D("RC002002" + mod);
			if (m == 1)
			calcolato += D("RC00300100000001") + D("RC00300200000001");

			controllaUguaglianzaEIns(false, codiceCampo, "NP", round(calcolato), null, d.getInf().CONFERMA);
		}
	}
	public QuadroRCGenerale(Trace inValD, ContenutoDocumento inDocumento,
			String quadroDaLiquidare, boolean usaWarning) {
		super(inValD, inDocumento, "RC", quadroDaLiquidare);
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		
	}
}
