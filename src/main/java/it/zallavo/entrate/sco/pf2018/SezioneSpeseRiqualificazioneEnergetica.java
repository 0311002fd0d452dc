/*
 * Checks and settles the energy-upgrade expense rows of a section, one pass per module and per
 * row. For each row it validates type, year, period, special case, re-determination and instalment
 * number, then computes the yearly instalment as a tenth of the expense. Each instalment is added
 * to a running total per deduction rate. Outside the 730 form, those totals are written to RP065
 * and multiplied by the rate into RP066. preliquidaComponente zeroes the computed columns so
 * liquidaComponente finds them present.
 */
package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;


public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {

	
	/**
	 * Instalment totals per rate band, indexed by the period computed in liquidaComponente; slots
	 * 1 to 4 are written out, and slot 0 is not.
	 */
	long[] totale = new long[5];	
	boolean is730 = false;
	/**
	 * The row loop is inclusive, so 3 covers four rows and the 730 value of 2 covers three.
	 */
	int righiQuadro=3;
	
	@Override
	protected void liquidaComponente() {
				

		double comodo=0;
				
		
		// Upper expense limits by type, type 1 at index 0; the first list applies to the 55%
		// regime and the second to the 65% regime.
		long[] listaLimiteSuperiore_55 = {181818,109091,109091,54545,0,0};
		long[] listaLimiteSuperiore_65 = {153846,92308,92308,46154,92308,46154};

		for(int indmod = 1;indmod <= getNumMaxMod();indmod++){
				
					
			String nMod = Util.formNum(8, indmod);
			
			for(int r = primaRiga; r <= primaRiga+righiQuadro;r++){			
					
				String nRiga = Util.formNum(3, r);
				
				if(doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)){
					                      

					String codiceTipo = quadro+nRiga+"001"+nMod;			
					int tipo = I(codiceTipo);

					String codiceAnno = quadro+nRiga+"002"+nMod;			
					int anno = I(codiceAnno);

					String codicePeriodo = quadro+nRiga+"003"+nMod;			
					int periodo = I(codicePeriodo);

					String codiceCasiPart = quadro + nRiga + "004" + nMod;
					int casiPart = I(codiceCasiPart);

					String codiceRideterminazione = quadro + nRiga + "005" + nMod;
					int rideterminazione = I(codiceRideterminazione);
					
					String codiceNRata = quadro + nRiga + "007" + nMod;
					int nRata = I(codiceNRata);

					if(!doc.esisteCampo(codiceTipo))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceTipo,"");	
					if((tipo==5 || tipo==6) && anno<2015)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1832",codiceTipo,tipo+"");
					if(tipo==7 && anno<2016)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1835",codiceTipo,tipo+"");
					if((tipo==8 || tipo==9) && anno<2017)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1868",codiceTipo,tipo+"");


					if(!doc.esisteCampo(codiceAnno))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceAnno,"");
					

					if(anno==2013 && !doc.esisteCampo(codicePeriodo))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codicePeriodo,"");	
					if(anno!=2013 && doc.esisteCampo(codicePeriodo))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1276",codicePeriodo,S(codicePeriodo));
					
					
					if((casiPart==2 || casiPart==3) && anno ==d.getInf().ANNO_RIFERIMENTO)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1263",codiceCasiPart,"");
					// A re-determination value is accepted only on 2008 rows with special case 2
					// or 3.
					if(rideterminazione!=0 && (anno != 2008 || (casiPart!=2 && casiPart!=3)))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1264",codiceRideterminazione,"");
					
					
					if(!doc.esisteCampo(codiceNRata))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceNRata,"");
					else{
						if(anno==2008 && rideterminazione!=0){
							if(nRata>7)
								DIA(d.getInf().BLOCCANTE_NO_BP,"1611",codiceNRata,"");
						}
						else
							if(anno+nRata!=d.getInf().ANNO_PRESENTAZIONE)
								DIA(d.getInf().BLOCCANTE_NO_BP,"1611",codiceNRata,"");
					}

					
					String codice = quadro + nRiga + "008" + nMod;

					long[] listaLimiteSuperiore;
					 
					// Rows from 2013 with period 2, and rows after 2013, use the 65% limits; all
					// earlier rows use the 55% limits.
					if((anno==2013 && periodo==2) || anno>2013)
						listaLimiteSuperiore=listaLimiteSuperiore_65;							
					else
						listaLimiteSuperiore=listaLimiteSuperiore_55;
					 

					// Clamps the index to 0..5, so a type of 0 or below uses the first limit and a
					// type above 6 uses the last.
					int indice=tipo-1;
					if (indice<0)indice=0;
					if (indice>listaLimiteSuperiore_65.length-1 )indice=listaLimiteSuperiore_65.length-1;
					
					comodo = listaLimiteSuperiore[indice];
					
					if(!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
					// The limit check applies only to types 1 to 6.
					if(L(codice)>comodo && tipo<7)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),comodo);	
					
					codice = quadro + nRiga + "009" +nMod;			
					comodo=0;
					
					double D = D(quadro + nRiga + "008" +nMod);
					if(rideterminazione!=0)
					{
						
						
						// N counts instalments already taken since 2008; with a reference year of
						// 2017 and instalment 3, N is 2017-2008+1-3 = 7.
						int N = d.getInf().ANNO_RIFERIMENTO - 2008+ 1  -  nRata;
						if(rideterminazione<=N)
							DIA(d.getInf().WARNING_CONTROLLI, "1589", codiceRideterminazione, S(codiceRideterminazione));


						
						double R = D(quadro + nRiga + "008" +nMod) / rideterminazione;
						
						// Spreads the expense over the re-determined number of instalments and
						// removes the N already used; for example, 10000 over 10 instalments
						// leaves 10000-7*1000 = 3000, so the instalment is 300. The result is
						// floored at zero.
						D = D(quadro + nRiga + "008" +nMod) - (N)*R;
						if(D<0)D=0;

						
						
					}
					
					comodo=D/10;
					if(!is730){
						inserisciCampo(codice, comodo);
						// The value read back may differ from the computed one by at most one
						// unit.
						if(Math.abs(L(codice)-comodo)>1.0)
							DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),Math.round(comodo));	
					}
					
					// Types 9 and 8 go to bands 4 and 3, and other rows go to band 2 after 2013 or
					// band 1 before it. A 2013 row keeps its declared period as the band.
					if(tipo==9)periodo=4;
					else if(tipo==8)periodo=3;									
							else if(anno>2013)periodo=2;
							       else if(anno<2013)periodo=1;
						
										
					// The 730 form writes no instalment field, so it sums the rounded computed
					// value instead of the stored one.
					if(!is730)
						totale[periodo] += L(codice);
					else totale[periodo] += Math.round(comodo);


					
				}
				
			}
			
		}
		
		
		
		if(!is730){
			
			
			
			for(int c=1; c<=4; c++){
				
				String codice = "RP065" + Util.formNum(3, c) + "00000001"; 
				inserisciCampo(codice, totale[c]);

				controllaUguaglianza(codice, totale[c], d.getInf().BLOCCANTE_NO_BP);			
			}
			

			// Rates by band, with index 0 unused, so band 2 yields 65% of its RP065 total.
			double[] percentuali = {0.0,0.55,0.65,0.70,0.75};			
			for(int c=1; c<=4; c++){
				
				String codice = "RP066" + Util.formNum(3, c) + "00000001"; 
				double calcolato = D("RP065" + Util.formNum(3, c) + "00000001") * percentuali[c]; 
				inserisciCampo(codice, calcolato);

				controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);									

			}
			
		}
		
		
	}
	@Override
	protected void preliquidaComponente() {
		
		// The 730 form prefills nothing.
		if(is730)	{			
		}else{		
			for(int indmod = 1;indmod <= getNumMaxMod();indmod++){

				String nMod = Util.formNum(8, indmod);

				for(int r = primaRiga; r <= primaRiga+righiQuadro;r++){

					String nRiga = Util.formNum(3, r);
					
					inserisciCampo(quadro + nRiga + "009" +nMod, 0.0);
					
				}

			}

			// The two rows after the four expense rows get column 001 of module 1 zeroed.
			String codice =quadro+Util.formNum(3, primaRiga+4) +"001" +"00000001";
			inserisciCampo(codice, 0.0);
			
			codice =quadro+Util.formNum(3, primaRiga+5) +"001" +"00000001";
			inserisciCampo(codice, 0.0);
			
			
		}
		
		
		
	}
	public long[] getImportoRata() {
		// Returns the live array, so the caller sees the totals accumulated by liquidaComponente.
		return totale;
	}	
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		
	}
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, boolean _is730) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		
		is730 = _is730;
		
		// On the 730 form only three rows are read.
		if(is730)
			righiQuadro=2;
		
		
	}
	

	
}
