/*
 * Liquidates quadro RF for the ordinary-accounting regime. liquidaCalcolati runs three sections in
 * order: activity code, sector parameters with exclusion causes, and income determination.
 * liquidaComponente runs the exemption section for profits and losses, tied to RF065001.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.ParametriStudiCause;
import it.zallavo.entrate.sco.modRedditi2018.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2018.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.DeterminazioneReddito_ImpresaOrdinaria_ENC;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRFGenerale extends LiquidazioneGenerale
{

	private boolean soggettoOperativo = false;
	/**
	 * The return-code level passed to ParametriStudiCause, set by one of the two constructors.
	 */
	int rcAppo;
	boolean usaWarningGen = true;

	public QuadroRFGenerale(Trace inValD, ContenutoDocumento inDocumento, String quadroDaLiquidare, boolean usaWarning)
	{
		super(inValD, inDocumento, "RF", quadroDaLiquidare);
		this.usaWarningGen = usaWarning;
		// In ASSISTENZA mode the level is 4; otherwise it is CONFERMA. The five-argument
		// constructor takes the value directly instead and leaves usaWarningGen at true.
		this.rcAppo = inValD.getInf().ASSISTENZA ? 4 : inValD.getInf().CONFERMA;
	}

	protected void liquidaCalcolati() {
		//-----------------------
		// Sezione codice attivita
		//------------------------
	
		SezCodAtt sez = new SezCodAtt(d, doc, getQuadro());
		sez.liquida();
		
		//-----------------------
		// Sezione parametri studi di settore e cause di esclusione
		//-----------------------
	
		ParametriStudiCause par = new ParametriStudiCause(d, doc, getQuadro(), 1, "B15", "B16","B180", L("B72") == 1, rcAppo);
		par.liquida();
		//--------------------------------------
		// Determinazione del reddito
		//--------------------------------------
		Sezione red = new DeterminazioneReddito_ImpresaOrdinaria_ENC (d, doc, usaWarningGen, L("B72") == 1, "006");
		red.liquida();
	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());

	}

	@Override
	protected void liquidaComponente()
	{
		
		// The exemption section works on row 130, with RF13000A and RF13000B as its field codes
		// and RF065001 as the income field.
		SezioneEsenzioneUtiliPerditeSO EsenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d, doc, getQuadro(), 130, "RF13000A", "RF13000B", "FC001011", "RF065001", getNumMaxMod());
		EsenzioneUtili.liquida();
	}

	public QuadroRFGenerale(Trace inValD, ContenutoDocumento inDocumento, String quadroDaLiquidare, boolean soggettoOperativo, int rcAppo) {
		super(inValD, inDocumento, "RF", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
		this.rcAppo = rcAppo;
	}
}
