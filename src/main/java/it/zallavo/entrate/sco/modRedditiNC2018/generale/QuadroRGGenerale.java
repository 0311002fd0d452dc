/*
 * Liquidates quadro RG for the simplified regime, doing all of its work in liquidaComponente. It
 * runs the activity-code, sector-parameter and income-determination sections in order, then checks
 * RG033001 for each module, and finally runs the exemption section for profits and losses on that
 * field.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.ParametriStudiCause;
import it.zallavo.entrate.sco.modRedditi2018.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2018.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.DeterminazioneReddito_ImpresaSemplificata_ENC;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRGGenerale extends LiquidazioneGenerale
{

	@Override
	protected void liquidaComponente() {

		//-----------------------
		// Sezione codice attività
		//-----------------------
	
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppo = 4;
		
		String codiceCampo = "";
		
		Sezione sez = new SezCodAtt(d, doc, getQuadro());
		sez.liquida();
		
	
		//-----------------------
		//Sezione parametri studi di settore e Cause di Esclusione
		//-----------------------
	
		sez = new ParametriStudiCause(d, doc, getQuadro(), 1, "B15", "B16","B179", L("B72") == 1, rcAppo);
		sez.liquida();
			
		//--------------------------------------
		// Determinazione del reddito
		//--------------------------------------
		String mod = null;

		// usaWarning is the inherited field set by the constructor.
		sez = new DeterminazioneReddito_ImpresaSemplificata_ENC (d, doc, usaWarning, L("B72") == 1, "006");
		sez.liquida();

		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			mod = Util.formNum(8, m);
			codiceCampo = "RG033001" + mod;
			// A negative RG031001 is expected in RG033001 unchanged, with no RG032004 deduction.
			// For example, -500 gives -500, while RG031001 = 1000 with RG032004 = 300 gives 700.
			// Both cases report at the BLOCCANTE_NO_BP level.
			if (D("RG031001" + mod) < 0)
			{
				calcolato = round(D("RG031001" + mod));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
			}
			else
			{
				calcolato = round(D("RG031001" + mod) - D("RG032004" + mod));
				controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
			}
		}
		
		// The exemption section covers row 41 and receives RG033001, the field checked in the loop
		// above.
		SezioneEsenzioneUtiliPerditeSO EsenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d, doc, getQuadro(), 41, "RG000005", "RG000006", "FC001011", "RG033001", getNumMaxMod());
		EsenzioneUtili.liquida();
	}
	
	protected void liquidaCalcolati() {
	}

	public QuadroRGGenerale(Trace inValD, ContenutoDocumento inDocumento, String quadroDaLiquidare, boolean usaWarning) {
		super(inValD, inDocumento, "RG", quadroDaLiquidare);
		// The assignment goes to the inherited usaWarning field, which liquidaComponente later
		// passes to the income section.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		
	}

}
