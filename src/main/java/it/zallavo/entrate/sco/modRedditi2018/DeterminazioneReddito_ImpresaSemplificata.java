/*
 * Validates the RG section module by module and rebuilds its totals. For each module it first
 * checks revenues, through the shared checks and the subclass's controlloRicavi. It then runs the
 * positive-component liquidators and sets the positive total RG012001 and the row 13 total. Next
 * it runs the negative-component liquidators and sets the negative total RG024001. The income
 * RG025001 is derived as their difference and handed to RedditoImpresa. The codes found in row 10
 * are kept so that row 22 codes 33 and 35 can be checked against codes 19 and 20.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori.v2.SommaColonne;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public abstract class DeterminazioneReddito_ImpresaSemplificata extends Sezione {

	protected String quota_plusvalenze_col1;
	protected String quota_plusvalenze_col2;
	protected String quota_sopravvenienze;
	/**
	 * Row 2 column treated as total revenue. It enters RG012001 and bounds the other row 2 columns
	 * in controlloRicaviComuni.
	 */
	protected String colonna_ricavi= "003";
	protected boolean partecipazione_societa_capitali = false;
	
	protected int colonna_totale_componenti_positivi = 33 ;
	protected int colonna_totale_componenti_negativi = 37;
	protected boolean usaWarning = true;

	protected boolean isImpresaSociale = false;
	
	public DeterminazioneReddito_ImpresaSemplificata(Trace trace, ContenutoDocumento doc) {
		super(trace, doc,"RG");
	}
	
	public DeterminazioneReddito_ImpresaSemplificata(Trace trace, ContenutoDocumento doc,boolean usaWarning,boolean impresaSociale,String colonnaRicavi) {
		super(trace, doc,"RG");
		this.usaWarning = usaWarning;
		this.isImpresaSociale = impresaSociale;
		this.colonna_ricavi = colonnaRicavi;
	}

	protected void liquidaComponente() {
		
		// Here assistance mode forces level 4 whatever usaWarning holds. This level is used only
		// by the plusvalenze section.
		int rcAppo=d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA)
			rcAppo=4;
		
		for(int m=1;m<=doc.getMaxModulo(quadro);m++) {
			String modulo=Util.formNum(8, m);
			
			controlloRicaviComuni(modulo);
			
			// If column 2 of row 4 is present, column 1 must be non-zero; otherwise the blocking
			// 1016 is raised.
			if (doc.dich.esisteCampo("RG004002" + modulo) && L("RG004001" + modulo) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RG004001" + modulo, "", "");

			Sezione sez=new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 5);
			sez.liquida();
			
			if(m==1) {
				sez=new PlusvalenzeSopravvenienze(d, doc, quadro, "RG006001", "RG006002" ,"RG007001", quota_plusvalenze_col1, quota_plusvalenze_col2, quota_sopravvenienze,rcAppo);
				sez.liquida();
			}
						
			// Column 1 of row 6 may not exceed column 2; otherwise confirmation 1416 is raised.
			if( L("RG006001"+modulo)>L("RG006002"+modulo))
 				DIA(d.getInf().CONFERMA, "1416", "RG006001"+modulo, S("RG006001"+modulo));				

			//ALTRI COMPONENTI POSITIVI
			Riga r = new RigaAltriComponenti(d, doc, quadro, 10 ,m, colonna_totale_componenti_positivi , true,usaWarning);
			r.liquida();		
			// Codes returned by the row 10 liquidator. Only the presence of "19" and "20" is kept,
			// for the 3413 and 3414 checks.
			Liquidatore.Calcolati calcolati_aumento = r.getCalcolati();
			
			boolean esiste19 = calcolati_aumento.containsValue("19");
			boolean esiste20 = calcolati_aumento.containsValue("20");
			
			// A positive RG011001 needs a non-zero RG000003; otherwise the blocking 3411 is
			// raised.
			if ( L("RG011001" + modulo) > 0 && L("RG000003" + modulo) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "3411", "RG011001" + modulo, S("RG011001" + modulo));

			String codice="RG012001"+modulo;
			// Sum of eight fields. Example: revenues 50000, corrispettivi 2000, quota plusvalenze
			// 1000 and all other fields 0 give RG012001 = 53000.
			long calcolato=  L("RG002"+colonna_ricavi+modulo) + //ricavi
							L("RG003001"+modulo) +
							L("RG004002"+modulo) +
							L("RG005003"+modulo)+							//CORRISPETTIVI NON ANNOTATI
							L("RG006002"+modulo)+           	//QUOTA PLUSVALENZE
							L("RG007001"+modulo) +						//QUOTA SOPRAVVENIENZE
							L("RG010"+Util.formNum(3, colonna_totale_componenti_positivi)+modulo)+		//ALTRI COMPONENTI POSITIVI
							L("RG011001"+modulo);
			
			inserisciCampo(codice,calcolato);		
			controllaUguaglianza(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
			
			//TOTALE RIGA 13
			codice="RG013004"+modulo;
			calcolato=L("RG013001"+modulo)+
								L("RG013002"+modulo)+
								L("RG013003"+modulo);
			
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
			
			r=new SommaColonne(d, doc, quadro, 14, m, 4,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			
			controlloRegimeForfetario(modulo);

			//ALTRI COMPONENTI NEGATIVI
			r = new RigaAltriComponenti(d, doc, quadro, 22 ,m, colonna_totale_componenti_negativi , false);
			r.liquida();
			Liquidatore.Calcolati codici_diminuzione = r.getCalcolati();
			
			boolean esiste33 = codici_diminuzione.containsValue("33");
			boolean esiste35 = codici_diminuzione.containsValue("35");
			
			// A row 22 code 33 needs code 19 in row 10, and code 35 needs code 20. The diagnostic
			// field carries three spaces where the column would be.
			if (esiste33 && !esiste19)
				DIA(d.getInf().CONFERMA, "3413", "RG022" + "   " + modulo, "");
			if (esiste35 && !esiste20)
				DIA(d.getInf().CONFERMA, "3414", "RG022" + "   " + modulo, "");
			
			// Column of row 23 used both for its SommaColonne check and for the RG024001 sum: 5
			// for RNC models, 6 for RSP, 4 otherwise.
			int colonna_RG23 = 4;
			if (d.getInf().NOME_MODELLO.startsWith("RNC"))
				colonna_RG23 = 5;
			else if (d.getInf().NOME_MODELLO.startsWith("RSP"))
				colonna_RG23 = 6;
			
			// In RNC and RSP models, columns 3 and 4 of row 23 must be absent unless
			// isImpresaSociale is set.
			if (d.getInf().NOME_MODELLO.startsWith("RNC") || d.getInf().NOME_MODELLO.startsWith("RSP")) {
				String codCampo = "RG023003" + modulo;
				if(!isImpresaSociale)
					controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			 
				codCampo = "RG023004" + modulo;
				if(!isImpresaSociale)
					controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			}
			r = new SommaColonne(d, doc, quadro, 23, m, colonna_RG23, d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			
			//COMPLESSIVO COMPONENTI NEGATIVI
			codice="RG024001"+modulo;
			calcolato= L("RG013004"+modulo)+
					L("RG015001"+modulo) +
					L("RG016001"+modulo) +
					L("RG017001"+modulo)+
							L("RG018001" + modulo)+
							L("RG019001" + modulo)+
							L("RG020001" + modulo)+
							L("RG021003" + modulo) +
							L("RG022" + Util.formNum(3, colonna_totale_componenti_negativi) + modulo) +
							L("RG023" + Util.formNum(3, colonna_RG23) + modulo);
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
 
			//REDDITO DI IMPRESA
			codice="RG025001"+modulo;
			// The result may be negative. Example: 53000 positive minus 60000 negative gives
			// -7000, which RedditoImpresa then processes as row 25.
			calcolato = L("RG012001" + modulo) - L ("RG024001" + modulo);
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
			sez=new RedditoImpresa(d, doc,getQuadro(), modulo, 25, partecipazione_societa_capitali);
			sez.liquida();
		}
	}

	/**
	 * Revenue column 1 may not exceed the configured revenue column. When that column is "003",
	 * column 2 is bounded too. Both cases raise confirmation 3412.
	 */
	private void controlloRicaviComuni(String modulo) {
		if(L("RG002001"+modulo)>L("RG002"+colonna_ricavi+modulo))
				DIA(d.getInf().CONFERMA, "3412", "RG002001"+modulo, S("RG002001"+modulo));
		
				if(colonna_ricavi.equals("003")) {
					if ( L("RG002002"+modulo)> L("RG002"+colonna_ricavi+modulo))
						DIA(d.getInf().CONFERMA, "3412", "RG002002"+modulo, S("RG002002"+modulo));
				}
		controlloRicavi(modulo);		
	}

	protected abstract void controlloRicavi(String modulo);
	/**
	 * Default does nothing; it runs after row 14 and before the row 22 components.
	 */
	protected void controlloRegimeForfetario(String modulo) {};
}
