/*
 * Liquidates quadro PN by running a fixed chain of sections: the tax credits of enterprises to
 * impute, quadro RS when the document has it, and the imputation to members or trust. In
 * ASSISTENZA mode it then runs liquidaCoerenzaQuadri. That method liquidates quadri RM, RF, RG, RK
 * and RQ, searches conventional rents over the RB modules and flags RB rows that fail a check tied
 * to field B65. getRedditoPN and getRedditoRN add up income from other quadri and from the RN
 * rows.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori2018.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2018.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sco.modRedditi2018.SezioneImputazioneSociTrust;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRF;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRG;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRK;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRM;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRQ;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRS;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroPNGenerale extends LiquidazioneGenerale
{
	private boolean soggettoOperativo = false;
	
	public QuadroPNGenerale(Trace inValD, ContenutoDocumento inDocumento,
		String quadroDaLiquidare, boolean soggettoOperativo)
	{
		super(inValD, inDocumento, "PN", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
	
	}

	protected void liquidaCalcolati()
	{
	}

	// somma dei redditi dei quadri, con i valori negativi di RE, RG e RH esclusi
	protected long getRedditoPN()
	{
		long REDDITO_PN = 0;
		long redditoRT = 0;
		// RT066001 is summed over every RT module, with the module number formatted by
		// Util.formNum to 8 characters as the code suffix. All the other terms below use only the
		// module-1 suffix 00000001.
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("RT"); indmod++)
		{
			redditoRT += L("RT066001" + Util.formNum(8, indmod));
		}
		REDDITO_PN = L("RA05200900000001") + L("RA05201000000001") + L("RB03501000000001") + L("RC01000100000001")
			+ L("RD01600100000001") + getValoreSePositivo(L("RE02300100000001")) + L("RF06500100000001")
			+ getValoreSePositivo(L("RG03300100000001")) + getValoreSePositivo(L("RH01600100000001"))
			+ L("RL00300200000001") + L("RL00400200000001") + L("RL02100100000001") + redditoRT
			+ L("RT08500100000001");
		return REDDITO_PN;
	}

	// somma dei righi RN, con i riporti negativi di RE, RG e RH azzerati
	protected long getRedditoRN()
	{
		// Only RN005, RN007 and RN008 are clamped at zero; the other RN rows are added with their
		// sign. For example, RN005 = -300 contributes 0 to the total.
		long riportoRE = L("RN00500100000001");
		if (riportoRE < 0)
			riportoRE = 0;
		long riportoRG = L("RN00700100000001");
		if (riportoRG < 0)
			riportoRG = 0;
		long riportoRH = L("RN00800100000001");
		if (riportoRH < 0)
			riportoRH = 0;
		long REDDITO_RN = L("RN00100100000001") + L("RN00200100000001") + L("RN00300100000001") + L("RN00400100000001")
			+ riportoRE + L("RN00600100000001") + riportoRG + riportoRH + L("RN00900100000001")
			+ L("RN01000100000001") + L("RN01100100000001");
		return REDDITO_RN;
	}

	@Override
	public void postliquida()
	{
	}
	
	@Override
	protected void liquidaComponente()
	{
		
		// Rows 15 to 18 of PN are handled, with field B63 passed along as a string.
		SezioneCreditiImpostaImpreseDaImputare sez1 = new SezioneCreditiImpostaImpreseDaImputare(d, doc, getQuadro(), getNumMaxMod(), 15, 18, S("B63"));
		sez1.liquida();
		
		// Quadro RS
		
		if (doc.esisteQuadro("RS")) {
			// QuadroRS is built and liquidated only when the document contains an RS quadro;
			// otherwise this step is skipped.
			Quadro q = new QuadroRS(d, doc, "RS", false);
			q.liquida();
		}

		// Covers rows 27 to 30, with PN003001 and PN004001 passed as field codes and "004" and
		// "005" as column codes.
		SezioneImputazioneSociTrust sez = new SezioneImputazioneSociTrust(d, doc, getQuadro(), getNumMaxMod(), 27, 30,
			"PN003001", "PN004001", "004", "005", d.getInf().CONFERMA);
		sez.liquida();
		
		if (d.getInf().ASSISTENZA)
			liquidaCoerenzaQuadri();

	}
	
	public void liquidaCoerenzaQuadri()
	{
		String quadro = "RB";
		String nMod = "";
		String nRiga = "";
		int numMaxModRB = doc.dich.maxModuliDaQuadro("RB");
			
		Quadro quadroRM = new QuadroRM(d, doc, "RM", false);
		quadroRM.liquida();
		Quadro q = new QuadroRF(d, doc, "RF", false);
		q.liquida();
		q = new QuadroRG(d, doc, "RG", false);
		q.liquida();
		q = new QuadroRK(d, doc, "RK", false);
		q.liquida();
		
		q = new QuadroRQ(d, doc, "RQ", false);
		q.liquida();
		
		RicercaCanoniConvenzionali RicercaCanoniConv;
		// The conventional-rents search runs over every RB module, using the numbers 1, 34, 36 and
		// 50 as given.
		RicercaCanoniConv = new RicercaCanoniConvenzionali(d, doc, "RB", numMaxModRB, 1, 34, 36, 50, d.getInf().CONFERMA);
		RicercaCanoniConv.liquida();
		
		boolean soggettiLetteraC = false;
		
		// The flag is true only when B65 is between 7 and 21 inclusive, or is 51, 54 or 56. For
		// example, B65 = 15 sets it and suppresses every 5277 below, while B65 = 30 leaves it
		// false.
		if (((L("B65") >= 7) && (L("B65") <= 21)) ||
			(L("B65") == 51) ||
			(L("B65") == 54) ||
			(L("B65") == 56))
			soggettiLetteraC = true;
		
		for (int indmod = 1; indmod <= numMaxModRB; indmod++)
		{
			nMod = Util.formNum(8, indmod);
			//ciclo di riga sui campi
			for (int indriga = 1; indriga <= 34; indriga++)
			{
				nRiga = Util.formNum(3, indriga);
				// For module 1, row 3, column 007 is read from RB00300700000001, and a nonzero
				// value there raises diagnostic 5277 on RB00300600000001, the column 006 field of
				// the same row.
				if ((D("RB" + nRiga + "007" + nMod) != 0) &&
					(!soggettiLetteraC))
				{ //riga
					DIA(d.getInf().CONFERMA, "5277", quadro + nRiga + "006" + nMod, "");
				} //riga non vuota
			} //riga
		} //mod

	}

}
