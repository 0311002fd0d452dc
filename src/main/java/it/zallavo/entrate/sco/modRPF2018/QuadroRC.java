package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.calcolo2018.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRPF2018.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.pf2018.BonusIrpef;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRC extends Quadro {

	@Override
	protected void liquidaComponente() {
		// Upper limits for the frontalieri, campione and pensioni fields; a stored value above its
		// limit is reported with code 1027.
		final long MAX_FRONTALIERI = 7500; 
		final long MAX_CAMPIONE = 6700; 
		final long MAX_PENSIONI = 7700; 
		// Fixed keys of the computed fields, all on module 00000001; the section II total sits on
		// row 009.
		final String codice_frontalieri       = "RC00500100000001";
		final String codice_lav_dip_campione  = "RC00500200000001";
		final String codice_pensioni = "RC00500300000001";
		final String codice_redditiLavSoc = "RC00500400000001";
		final String codice_redditiSezI = "RC00500500000001";
		final String codice_redditiSezII = "RC00900100000001";

		long redditiSezI  = 0;
		long redditiSezII = 0;
		
		long pens = 0;
		long lavoriSocUtili = 0;
		long frontalieri = 0;
		long campioneDip = 0;
		long pensEsenti=0;
		
		// Each computed field is set to zero first, so it holds a defined value even when no row
		// contributes to it.
		inserisciCampo(codice_frontalieri, 0.0);
		inserisciCampo(codice_lav_dip_campione, 0.0);
		inserisciCampo(codice_pensioni, 0.0);
		inserisciCampo(codice_redditiLavSoc, 0.0);
		inserisciCampo(codice_redditiSezI, 0.0);
		inserisciCampo(codice_redditiSezII, 0.0);
		
		// CICLO PRINCIPALE
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			// Padded to eight digits so it matches the module part of the field keys, as in
			// "00000001".
			String modulo = Util.formNum(8, indmod);
			
			// PRIMO GRUPPO: Righe RC1 - RC2 - RC3
			for (int indriga=1; indriga<=3; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					// controllo presenza codice reddito
					if (D(quadro+riga+"003"+modulo)==0) {
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro+riga+"003"+modulo, "", "");
					}
					// controllo presenza tipo reddito
					else if (!doc.dich.esisteCampo(quadro, riga, "001", modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro+riga+"001"+modulo, "", "");
					}
					// controllo presenza conferma
					if (!doc.dich.esisteCampo(quadro, riga, "002", modulo)) {
						if (I(quadro+riga+"001"+modulo)==2 || I(quadro+riga+"001"+modulo)==3 || I(quadro+riga+"001"+modulo)==4) {
							DIA(d.getInf().CONFERMA, "1016", quadro+riga+"002"+modulo, "", "");
						}
					}
					
					// The type code routes the amount: 1 to pens, 3 to lavoriSocUtili, 4 to
					// frontalieri, 5 to campioneDip, 6–8 to pensEsenti; type 2 and any other code
					// join no category.
					if (I(quadro+riga+"001"+modulo)==1) {
						pens += L(quadro+riga+"003"+modulo);
					}
					else if (I(quadro+riga+"001"+modulo)==3) {
						lavoriSocUtili += L(quadro+riga+"003"+modulo);
					}
					// frontalieri
					else if (I(quadro+riga+"001"+modulo)==4) {
						frontalieri += L(quadro+riga+"003"+modulo);
					}
					else if (I(quadro+riga+"001"+modulo)==5) {
						campioneDip += L(quadro+riga+"003"+modulo);
					}
					// pensioni esenti
					else if (I(quadro+riga+"001"+modulo)==6 || I(quadro+riga+"001"+modulo)==7 || I(quadro+riga+"001"+modulo)==8) {
						pensEsenti += L(quadro+riga+"003"+modulo);
					}
					
					// Every present row adds to redditiSezI whatever its type, so type 2 amounts
					// reach the total only here.
					redditiSezI += L(quadro+riga+"003"+modulo);
				}
			}
			
			// SECONDO GRUPPO: Righe RC7 - RC8
			for (int indriga=7; indriga<=8; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					// controllo presenza codice reddito
					if (D(quadro+riga+"002"+modulo)==0) {
						DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro+riga+"002"+modulo, "", "");
					}
					// Column 002 is the amount for these rows; it is added even when zero, after
					// the warning.
					redditiSezII += L(quadro+riga+"002"+modulo);
				}
			}
			
			// FINE DEL CICLO PRINCIPALE
		}
		
		String riga = "004";
		// Lavoro straordinario
		LavoroStraordinarioPF ls = new it.zallavo.entrate.sco.modRPF2018.LavoroStraordinarioPF(d, doc, quadro, 4, getNumMaxMod(), DatiFrontespizio.isCorrettivaIntegrativa(doc));
		ls.liquida();
		
		// CONTROLLI SINGOLI CAMPI
		if (L("RC00000000000001")>0 && redditiSezI==0) {
			DIA(d.getInf().CONFERMA, "4251", "RC00000000000001", "", "");
		}
		
		int rcAppoConferma = d.getInf().CONFERMA;
		// Under ASSISTENZA the 4256 check uses level 4 instead of CONFERMA.
		if (d.getInf().ASSISTENZA) rcAppoConferma=4;
		if (L("RC00000100000001")>0) {
			if (!doc.esisteQuadro("RR")) {
				DIA(rcAppoConferma, "4256", "RC00000100000001", "", "");
			}
		}

		// controllo limite frontalieri
		long calcolato = Math.min(frontalieri, MAX_FRONTALIERI);
		inserisciCampo(codice_frontalieri, calcolato);
		if (L(codice_frontalieri)>MAX_FRONTALIERI) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice_frontalieri, S(codice_frontalieri), MAX_FRONTALIERI);
		}
		this.controllaUguaglianza(codice_frontalieri, calcolato, d.getInf().CONFERMA);
		if (D(codice_frontalieri)==0 && frontalieri!=0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4252", codice_frontalieri, S(codice_frontalieri));
		}
		
		// controllo limite campione lavoro dipendente
		DatiLavoroDipAssimilati datiLavoroDip = new DatiLavoroDipAssimilati(doc);
		
		// The campione and pension exemptions come from DatiLavoroDipAssimilati rather than from
		// the sums of the loop.
		calcolato = datiLavoroDip.calcQuotaEsenzioneLavoroCampione(quadro);
		
		inserisciCampo(codice_lav_dip_campione, calcolato);
		if (L(codice_lav_dip_campione)>MAX_CAMPIONE)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice_lav_dip_campione, S(codice_lav_dip_campione), MAX_CAMPIONE);
		}
		this.controllaUguaglianza(codice_lav_dip_campione, calcolato, d.getInf().CONFERMA);
		
		calcolato = datiLavoroDip.calcTotaleEsenzionePensione(quadro);
		
		inserisciCampo(codice_pensioni, calcolato);
		if (L(codice_pensioni)>MAX_PENSIONI)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice_pensioni, S(codice_pensioni), MAX_PENSIONI);
		}
		this.controllaUguaglianza(codice_pensioni, calcolato, d.getInf().CONFERMA);
		
		
		inserisciCampo(codice_redditiLavSoc, lavoriSocUtili);
		this.controllaUguaglianza(codice_redditiLavSoc, lavoriSocUtili, d.getInf().CONFERMA);
		
		// Row sum plus column 010 minus column 011 of row 004, minus the three stored exemptions.
		// Example: 10000 of rows, nothing on row 004, exemptions 7500 and 6700 give -4200, which
		// is floored to 0.
		calcolato = redditiSezI
				+ L(quadro+riga+"010"+"00000001")
				- L(quadro+riga+"011"+"00000001")
				- L(codice_frontalieri)
				- L(codice_lav_dip_campione)
				- L(codice_pensioni);
		
		if (calcolato<0) {
			calcolato=0;
		}
		
		inserisciCampo(codice_redditiSezI, calcolato);
		
		if (D(codice_redditiSezI)!=calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice_redditiSezI, S(codice_redditiSezI), calcolato);
		}

		// redditi da lavori socialmente utili superiori al totale della sezione I
		if (D(codice_redditiLavSoc)>D(codice_redditiSezI)) {
			DIA(d.getInf().WARNING_CONTROLLI, "4253", codice_redditiLavSoc, S(codice_redditiLavSoc), calcolato);
		}
		
		long lavDip = redditiSezI-pens-pensEsenti;
		if (lavDip>0 && D("RC00600100000001")==0) {
			DIA(4, "4261", "RC00600100000001", "", "");
		}
		if (pens+pensEsenti>0 && D("RC00600100000001")<365 && D("RC00600200000001")==0) {
			DIA(4, "4262", "RC00600200000001", "", "");
		}
		if (lavDip==0 && D("RC00600100000001")>0) {
			DIA(d.getInf().CONFERMA, "4263", "RC00600100000001", "", "");
		}
		if (pens+pensEsenti==0 && D("RC00600200000001")>0) {
			DIA(d.getInf().CONFERMA, "4264", "RC00600200000001", "", "");
		}
		if (D("RC00600100000001")+D("RC00600200000001")>365) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4265", "RC00600100000001", "", "");
		}
		
		inserisciCampo(codice_redditiSezII, redditiSezII);
		
		if (D(codice_redditiSezII)!=redditiSezII) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice_redditiSezII, S(codice_redditiSezII), redditiSezII);
		}

		// Sum of both sections, before the multiplier is applied.
		long reddito = redditiSezI+redditiSezII;
		String codice;
		
		// in assistenza inserisce il reddito imponibile
		if (d.getInf().ASSISTENZA){
			inserisciCampo("MC01000000000001", L("RC00401300000001"));
			inserisciCampo(quadro+"010001"+"00000001", L("MC01000000000001")+L("MC01000100000001"));
			
			if (reddito>0 && D(quadro+"010001"+"00000001")==0) {
				DIA(4, "1016", "MC01000100000001", "", "");
			}
			if (reddito>0 && D(quadro+"010002"+"00000001")==0) {
				DIA(4, "1016", quadro+"010002"+"00000001", "", "");
			}
			if (D(codice_redditiLavSoc)>0 && D(quadro+"011001"+"00000001")==0) {
				DIA(4, "1016", quadro+"011001"+"00000001", "", "");
			}
			if (D(codice_redditiLavSoc)>0 && D(quadro+"012001"+"00000001")==0) {
				DIA(4, "1016", quadro+"012001"+"00000001", "", "");
			}
		}
		
		if (L(quadro+"010001"+"00000001")<L("RC00401300000001")) {
			DIA(d.getInf().CONFERMA, "1710", quadro+"010001"+"00000001", S("RC00401300000001"), "");
		}
		
		// Chosen by RC00000000000001: 1 gives 5, 2 gives 10, 4 gives 2, any other value 1.
		// Example: 3000 with value 2 becomes 30000, the bound for the row 010 columns.
		long moltiplicatore=1;
		if (L("RC00000000000001")==1) {
			moltiplicatore=5;
		}
		else if (L("RC00000000000001")==2) {
			moltiplicatore=10;
		}
		else if (L("RC00000000000001")==4) {
			moltiplicatore=2;
		}
			
		reddito = reddito*moltiplicatore;

		codice = quadro+"010001"+"00000001";
		if (D(codice)>0 && reddito==0) {
			DIA(d.getInf().CONFERMA, "4271", codice, "", "");
		}
		// Column 001 may exceed reddito by RC00401300000001: with reddito 30000 and 1000 there,
		// 31000 passes and 31001 gets 4002.
		if (D(codice)-L("RC00401300000001")>reddito && reddito>0) {
			DIA(d.getInf().CONFERMA, "4002", codice, "", "");
		}
		if (D(codice)<L("RC00401300000001")) {
			DIA(d.getInf().CONFERMA, "4272", codice, S(quadro+"010001"+"00000001"), L("RC00401300000001"));
		}

		// Columns 002–005 follow one pattern: a value with no reddito, or a value above reddito.
		codice = quadro+"010002"+"00000001";
		if (D(codice)>0 && reddito==0) {
			DIA(d.getInf().CONFERMA, "4273", codice, "", "");
		}
		if (D(codice)>reddito && reddito>0) {
			DIA(d.getInf().CONFERMA, "4002", codice, "", "");
		}

		codice = quadro+"010003"+"00000001";
		if (D(codice)>0 && reddito==0) {
			DIA(d.getInf().CONFERMA, "4274", codice, "", "");
		}
		if (D(codice)>reddito && reddito>0) {
			DIA(d.getInf().CONFERMA, "4002", codice, "", "");
		}

		codice = quadro+"010004"+"00000001";
		if (D(codice)>0 && reddito==0) {
			DIA(d.getInf().CONFERMA, "4275", codice, "", "");
		}
		if (D(codice)>reddito && reddito>0) {
			DIA(d.getInf().CONFERMA, "4002", codice, "", "");
		}

		codice = quadro+"010005"+"00000001";
		if (D(codice)>0 && reddito==0) {
			DIA(d.getInf().CONFERMA, "4274", codice, "", "");
		}
		if (D(codice)>reddito && reddito>0) {
			DIA(d.getInf().CONFERMA, "4002", codice, "", "");
		}
		
		// Rows 011 and 012 are bounded by the lavori socialmente utili field instead of reddito.
		codice = quadro+"011001"+"00000001";
		if (D(codice)>0 && D(codice_redditiLavSoc)==0) {
			DIA(d.getInf().CONFERMA, "4281", codice, "", "");
		}
		if (D(codice)>D(codice_redditiLavSoc) && D(codice_redditiLavSoc)>0) {
			DIA(d.getInf().WARNING_CONTROLLI, "4282", codice, "", "");
		}

		codice = quadro+"012001"+"00000001";
		if (D(codice)>0 && D(codice_redditiLavSoc)==0) {
			DIA(d.getInf().CONFERMA, "4283", codice, "", "");
		}
		if (D(codice)>D(codice_redditiLavSoc) && D(codice_redditiLavSoc)>0) {
			DIA(d.getInf().WARNING_CONTROLLI, "4002", codice, "", "");
		}
		
		
		// Runs after every RC field has been set, so it sees the final totals.
		BonusIrpef bi = new BonusIrpef(d, doc, quadro, 14);
		bi.liquida();
	}

	/**
	 * Fixes the section name to "RC" and passes quadroDaLiquidare on to Quadro.
	 */
	public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RC", quadroDaLiquidare);
	}

}
