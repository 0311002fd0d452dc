/*
 * Validates the RF section of an income return module by module and rebuilds its two variation
 * totals. For each module from 1 to doc.getMaxModulo(quadro) it runs a fixed sequence of section
 * and row liquidators. It raises DIA diagnostics on inconsistent fields. It writes calculated
 * totals for rows 32 and 56 with inserisciCampo, then compares them with the stored values.
 * Subclasses supply three hooks and may set the protected fields before liquidaComponente runs;
 * the module-1-only sections read the plusvalenze, sopravvenienze and maritime fields. The row 31
 * and row 55 liquidators run before the totals that read their total columns.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori.v2.SommaColonne;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public abstract class DeterminazioneReddito_ImpresaOrdinaria extends Sezione {

	protected String plusvalenze_complessive_col1;
	protected String	plusvalenze_complessive_col2;
	protected String quota_plusvalenze_col1 ;
	protected String quota_plusvalenze_col2;
	protected String sopravvenienze_complessive ;
	protected String quota_sopravvenienze;
	protected String reddito_imprese_marittime;
	
	/** Esito dei controlli bloccanti: BLOCCANTE_NO_BP, declassato a 4 in assistenza se usaWarning */
	protected	int rcAppoBloccante;
	
	protected String codice_colonna_reddito_esente = "006";
	protected boolean partecipazione_societa_capitali = false;
	/**
	 * Column of row 31 that holds its total. It is passed to RigaAltreVariazioni and, formatted
	 * with Util.formNum(3, ...), read back when summing increases.
	 */
	protected int colonna_totale_variazioni_aumento = 55;
	/**
	 * Same role as the field above, for row 55 when summing decreases.
	 */
	protected int colonna_totale_variazioni_diminuzione= 55;
	protected boolean usaWarning = true;

	protected boolean isImpresaSociale = false;
	
	public DeterminazioneReddito_ImpresaOrdinaria(Trace trace, ContenutoDocumento doc) {
		super(trace, doc,"RF");
	}
	
	
	public DeterminazioneReddito_ImpresaOrdinaria(Trace trace, ContenutoDocumento doc,boolean impresaSociale,String codice_colonna_reddito_esente) {
		super(trace, doc,"RF");
		this.isImpresaSociale = impresaSociale;
		this.codice_colonna_reddito_esente = codice_colonna_reddito_esente;
	}

	protected void liquidaComponente() {
		// In assistance mode with usaWarning set, both levels drop to 4. rcAppoConferma reaches
		// only the plusvalenze and maritime sections.
		int rcAppoConferma=d.getInf().CONFERMA;
		rcAppoBloccante=d.getInf().BLOCCANTE_NO_BP;
		if(d.getInf().ASSISTENZA && usaWarning) {
			rcAppoConferma=4;
			rcAppoBloccante=4;
		}

		for(int m=1;m<=doc.getMaxModulo(quadro);m++) {

			String modulo=Util.formNum(8, m);
			
			Sezione sez=new SezioneIAS(d,doc,3,modulo);
			sez.liquida();
			// Columns 1 of rows 4 and 5 may not both be present; if they are, the blocking 3401 is
			// raised on row 4.
			if( doc.dich.esisteCampo("RF004001"+modulo) && doc.dich.esisteCampo("RF005001"+modulo)) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "3401", "RF004001"+modulo, "");
		 
			Riga r=new SommaColonne(d, doc, quadro, 6 ,m, 4,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			
			// These sections run once, on module 1, and use codes fixed to module 00000001
			// regardless of how many modules exist.
			if(m==1) {
				sez=new PlusvalenzeSopravvenienze(d, doc, quadro, "RF007001", "RF007002" ,"RF008001", "RF034001", "RF034002", "RF035001",plusvalenze_complessive_col1,plusvalenze_complessive_col2,quota_plusvalenze_col1,quota_plusvalenze_col2,sopravvenienze_complessive,quota_sopravvenienze,rcAppoConferma );
				sez.liquida();
			
				controlloRegimeForfetario();
				
				sez=new RedditoPerditaImpreseMarittime(d, doc, quadro, reddito_imprese_marittime+"00000001","RF00900100000001", "RF03700100000001",rcAppoConferma);
				sez.liquida();
			}
			
			String codice="RF011001"+modulo;
			// Column 1 of row 11 may only be positive when column 1 of row 10 is non-zero. The
			// same rule is applied to row 39 below.
			if( L(codice)>0 && L("RF010001"+modulo)==0)
				DIA(d.getInf().CONFERMA, "3402", codice, S(codice));	
			
			sez=new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 12);
			sez.liquida();
			
			controlloInteressiIndeducibili(modulo);
			r=new MaggioreSommaColonne(d, doc, quadro, 15, m, 2,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 17, m, 2,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 19, m, 2,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 21, m, 3,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 22, m, 4,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 23, m, 3,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 25, m, 3,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 26, m, 3,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 30, m, 3,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			
			r=new RigaAltreVariazioni(d, doc, quadro, 31, m, colonna_totale_variazioni_aumento, true, "RF105001"+modulo,usaWarning);
			r.liquida();
			
			// The computed sum is handed to inserisciCampo first; the check then compares whatever
			// RF032001 holds with the sum and raises blocking 1018 on mismatch.
			long calcolato= calcolaVariazioniAumento(modulo);
			codice="RF032001"+modulo;
			inserisciCampo(codice,calcolato);
			if( L(codice)!=calcolato ) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);	

			codice="RF039001"+modulo;
			if( L(codice)>0 && L("RF010001"+modulo)==0)
				DIA(d.getInf().CONFERMA, "3402", codice, S(codice));	
		
			codice="RF042004"+modulo;
			calcolato=L("RF042001"+modulo)+L("RF042002"+modulo)+L("RF042003"+modulo);
			// The sum of columns 1 to 3 of row 42 is checked against column 4 with
			// controllaMaggioreUguale.
			controllaMaggioreUguale(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
			
			codice="RF043001"+modulo;
			// Ceiling is 75% of RF023 column 1, rounded, with a tolerance of 1. Example: RF023 =
			// 1001 gives 750.75, rounded to 751, so 752 passes and 753 raises 1027.
			calcolato= Math.round(D("RF023001"+modulo)*0.75);
			if(L(codice)>calcolato+1)
				DIA(d.getInf().CONFERMA, "1027", codice, S(codice), calcolato);
			
			codice="RF043003"+modulo;
			calcolato=L("RF043002"+modulo);
			if(L(codice)<calcolato)
				DIA(d.getInf().CONFERMA, "1406", codice, S(codice), calcolato);
			
			r=new MaggioreSommaColonne(d, doc, quadro, 46, m, 2,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			r=new MaggioreSommaColonne(d, doc, quadro, 47, m, 2,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();
			// The row 50 liquidator depends on the model name: RPF gets SommaColonne over 4
			// columns, RSP SommaColonne over 6, and any other MaggioreSommaColonne over the
			// exempt-income column count. Except for RPF, columns 3 and 4 must be absent unless
			// isImpresaSociale is set.
			if(!d.getInf().NOME_MODELLO.startsWith("RPF"))
			{
				if(d.getInf().NOME_MODELLO.startsWith("RSP")) {
					r=new SommaColonne(d, doc, quadro, 50, Long.parseLong(modulo), 6,d.getInf().BLOCCANTE_NO_BP);
				}else {
					r=new MaggioreSommaColonne(d, doc, quadro, 50, Long.parseLong(modulo), Integer.parseInt(codice_colonna_reddito_esente),d.getInf().BLOCCANTE_NO_BP);
				}
				
				String codCampo =quadro+"050"+"003"+modulo;
				if(!isImpresaSociale)
					controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			 
				codCampo =quadro+"050"+"004"+modulo;
				if(!isImpresaSociale)
					controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
			} else {
				r=new SommaColonne(d, doc, quadro, 50, Long.parseLong(modulo), 4,d.getInf().BLOCCANTE_NO_BP);
			}
			// A single call liquidates whichever row 50 liquidator the branch built.
			r.liquida();
			
			if(m==1) {
				// Module 1 only; the code passed carries no module suffix.
				r=new SpeseCFC(d, doc, quadro, 52, m, 2, quadro+"029001");
				r.liquida();
			}
			
			r=new MaggioreSommaColonne(d, doc, quadro, 53, m, 2,d.getInf().BLOCCANTE_NO_BP);
			r.liquida();			
						
			// campo di appoggio usato dalla riga 55
			calcolato = L("RF118002" + modulo)
							-L("RF121003" + modulo);
			inserisciCampo("XF055037" + modulo, calcolato);
			
			r=new RigaAltreVariazioni(d, doc, quadro, 55, m, colonna_totale_variazioni_diminuzione, false, "XF055037"+modulo);
			r.liquida();
		
			calcolato= calcolaVariazioniInDiminuzione(modulo);
			codice="RF056001"+modulo;
			inserisciCampo(codice,calcolato);
			if( L(codice)!=calcolato ) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);				
			
			// The subclass hook runs last, after RF056001 has been set and checked for this
			// module.
			liquidaDeterminazioneRedditoImpresa(modulo);
		}
	}
	
	protected abstract void liquidaDeterminazioneRedditoImpresa(String modulo);
	protected abstract void controlloInteressiIndeducibili(String modulo);
	protected abstract void controlloRegimeForfetario();
	
	
	/**
	 * Adds one column per row for rows 7 to 31 inclusive. Column 2 is used for rows 7, 15, 17 and
	 * 19, column 3 for rows 12, 21, 23, 25, 26 and 30, column 4 for row 22, the configured total
	 * column for row 31, and column 1 for every other row.
	 */
	private long calcolaVariazioniAumento(String modulo) {
		long calcolato=0;
		for(int indriga=7; indriga<=31;indriga++) {			
			String riga =Util.formNum(3, indriga);
			String colonna;
			
			if(indriga ==7 || indriga ==15 || indriga ==17 || indriga ==19)
				colonna="002";
			else if(indriga ==12 || indriga ==21 || indriga ==23 || indriga ==25 ||indriga ==26 || indriga ==30)
				colonna="003";
			else if (indriga ==22)
				colonna="004";
			else if(indriga ==31)
				colonna=Util.formNum(3, colonna_totale_variazioni_aumento);
			else 
				colonna="001";
			
			calcolato = calcolato + L(quadro + riga + colonna + modulo) ;
		}
		
		return calcolato;		
	}	
	
	/**
	 * Same scheme for rows 34 to 55. Row 50 uses codice_colonna_reddito_esente unformatted and row
	 * 55 the configured total column. The method is protected, so subclasses may call or override
	 * it.
	 */
	protected long calcolaVariazioniInDiminuzione( String modulo) {
		
		long calcolato=0;
		
		for(int indriga= 34; indriga <= 55; indriga++) {
			String riga =Util.formNum(3, indriga);
			String colonna;
			
			if(indriga ==34 || indriga ==46 || indriga ==47 || indriga ==53)
				colonna="002";
			else if(indriga ==43)
				colonna="003";
			else if (indriga ==42)
				colonna="004";
			else if(indriga ==50)
				colonna=codice_colonna_reddito_esente;
			else if(indriga ==55)
				colonna=Util.formNum(3, colonna_totale_variazioni_diminuzione);
			else
				colonna="001";
			
			calcolato = calcolato + L(quadro + riga + colonna + modulo) ;
		}
		
		return calcolato;		
	}
	
}
