package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRK extends LiquidazioneGenerale {
	
	public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RK", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	
	@Override
	protected void liquidaComponente() {
		String quadroAcc = "RK";
		String rigaAcc = "";
		String modAcc = "";
		String codApp = null;
		
		long totaleSezI = 0;
		
		long totaleSezIII = 0;
		
		String codEnd = null;
			
		// inizializzo a zero i campi calcolati
		String cod = "RK00100100000001";
		// Seeded with zero here; each of these four fields is written again with its computed
		// value near the end of the method.
		inserisciCampo(cod, 0.0);
		cod = "RK02000100000001";
		inserisciCampo(cod, 0.0);
		cod = "RK02400100000001";
		inserisciCampo(cod, 0.0);
		cod = "RK02700100000001";
		inserisciCampo(cod, 0.0);
		
		//sezione I - righe da 2 a 9
		for (int k = 1; k <= getNumMaxMod(); k++) {
			modAcc = Util.formNum(8, k);
			
			for (int j = 2; j <= 9; j++) {
				rigaAcc = Util.formNum(3, j);
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaAcc, modAcc)) {
					
					// Codes join quadro, a three-digit row, a three-digit column and an
					// eight-digit module, as the literal RK00100100000001 shows for row 1, column
					// 1, module 1; a row absent from a module is skipped and adds nothing to
					// totaleSezI.
					codApp = quadro +rigaAcc +"001" +modAcc;
					if (L(codApp) == 0) DIA(d.getInf().CONFERMA, "1016", codApp, "", "");
					
					codApp = quadro +rigaAcc +"002" +modAcc;
					if (L(codApp) == 0) DIA(d.getInf().CONFERMA, "1016", codApp, "", "");
					
					//sommatoria colonna 2
					totaleSezI += L(quadro +Util.formNum(3, j) +"002" +modAcc);
					
				}
			}
		}
		
		//sezione II - righe 10 e 11
		Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, quadroAcc, getNumMaxMod(), 10, 11, ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE);
		// Rows 10 and 11 are settled by SezioneAccontiCedutiRicevuti over the same module count
		// and the DATA_INIZIO/DATA_FINE bounds; quadroAcc fixes the literal RK rather than the
		// inherited quadro.
		sezioneAcconti.liquida();
		
		
		//sezione III - righe da 12 a 16
		for (int k = 1; k <= getNumMaxMod(); k++) {
			modAcc = Util.formNum(8, k);
			
			for (int j = 12; j <= 16; j++) {
				rigaAcc = Util.formNum(3, j);
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaAcc, modAcc)) {
					
					codApp = quadro +rigaAcc +"001" +modAcc;
					if (L(codApp) == 0) DIA(d.getInf().CONFERMA, "1016", codApp, "", "");
					
					codApp = quadro +rigaAcc +"002" +modAcc;
					if (L(codApp) == 0) DIA(d.getInf().CONFERMA, "1016", codApp, "", "");
					
					codApp = quadro +rigaAcc +"003" +modAcc;
					if (L(codApp) == 0) DIA(d.getInf().CONFERMA, "1016", codApp, "", "");
					
					// codApp still points at column 3 here, so a date in column 3 that is not on
					// or after DATA_INIZIO raises 3045 with that value; this must stay before
					// codApp moves on to column 4.
					if(!Util.isData1minoreUgualeData2(((InfRedditi)d.getInf()).DATA_INIZIO, S(codApp))) DIA(16, "3045", codApp, S(codApp), "");
					
					codApp = quadro +rigaAcc +"004" +modAcc;
					if (L(codApp) == 0) DIA(d.getInf().CONFERMA, "1016", codApp, "", "");
					
					//sommatoria colonna 4
					totaleSezIII += L(quadro +Util.formNum(3, j) +"004" +modAcc);
				}
			}
		}
				
		
		//sezione IV - righe 17, 18 e 19
		Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(d, doc, quadroAcc, getNumMaxMod(), 17, 17, ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE);
		sezioneAccontiRicevuti17.liquida();
		
		// Row 17 is settled on its own, and rows 18 and 19 in a second pass that gets an extra
		// true argument the row 17 pass does not.
		Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc, quadroAcc, getNumMaxMod(), 18, 19, ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE, true);
		sezioneAccontiRicevuti.liquida();
		
		//controllo RK021 colonna 1: non inferiore al totale di RV066 colonna 2 su tutti i moduli
		codApp = "RK02100100000001";
		long totaleEccedenzeImpArt43 = 0;
		
		int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
		for (int k = 1; k <= numMaxModRV; k++) {
			modAcc = Util.formNum(8, k);
			totaleEccedenzeImpArt43 += L("RV066002" +modAcc);
		}
		
		// Example: RV066 column 2 of 300 in module 1 and 200 in module 2 requires RK021 column 1
		// of at least 500; here usaWarning is passed as the first argument.
		if(L(codApp) < totaleEccedenzeImpArt43) DIA(usaWarning, d.getInf().BLOCCANTE_NO_BP, "5630", codApp, S(codApp), String.valueOf(totaleEccedenzeImpArt43));
		
		
		String diagn="1018";
		
		//calcolo RK001
		if (d.getInf().ASSISTENZA) diagn="5408";
		
		cod = "RK00100100000001";
		
		inserisciCampo(cod, totaleSezI);
		if(L(cod) != (totaleSezI)) DIA(d.getInf().BLOCCANTE_NO_BP, diagn, cod, "", "");
		
		//calcolo RK020
		cod = "RK02000100000001";
		
		inserisciCampo(cod, totaleSezIII);
		controllaUguaglianza(cod, totaleSezIII, d.getInf().BLOCCANTE_NO_BP);
		
		//RK023 e CNTRL
		codEnd = "RK02300100000001";
		// RK023 may not exceed RK021 minus RK022, floored at zero: RK021 500 and RK022 200 allow
		// up to 300. It must also equal RN022, GN021 or TN016 depending on B18 and B19, and when
		// both flags are set both comparisons run.
		double CNTRL = Math.max(0, D("RK02100100000001") - D("RK02200100000001"));
		controllaMinoreUguale(codEnd, CNTRL, d.getInf().BLOCCANTE_NO_BP);
		if(I("B18") == 0 && I("B19") == 0) controllaUguaglianza(true, codEnd, D("RN02200100000001"), d.getInf().BLOCCANTE_NO_BP);
		if(I("B18") != 0) controllaUguaglianza(true, codEnd, D("GN02100100000001"), d.getInf().BLOCCANTE_NO_BP);
		if(I("B19") != 0) controllaUguaglianza(true, codEnd, D("TN01600100000001"), d.getInf().BLOCCANTE_NO_BP);
		
		//RK024 e CNTRL
		codEnd = "RK02400100000001";
		// Relies on RK020 and RK023 being set above; example RK020 1000, RK021 500, RK022 200,
		// RK023 300 gives 1000, and a negative result is stored as zero.
		CNTRL = Math.max(0, D("RK02000100000001") +D("RK02100100000001") -D("RK02200100000001") -D("RK02300100000001"));
		inserisciCampo(codEnd, CNTRL);
		controllaUguaglianza(codEnd, CNTRL, d.getInf().BLOCCANTE_NO_BP);
		
		//RK025 e CNTRL2
		codEnd = "RK02500100000001";
		controllaMinoreUguale(codEnd, D("RK02400100000001"), d.getInf().BLOCCANTE_NO_BP);
		// RK025 must equal RN023 column 2 only when neither B18 nor B19 is set; otherwise it must
		// be absent.
		if(I("B18") == 0 && I("B19") == 0) controllaUguaglianza(codEnd, D("RN02300200000001"), d.getInf().BLOCCANTE_NO_BP);
		else controllaAssenza(codEnd, d.getInf().BLOCCANTE_NO_BP);
		
		//RK026 e CNTRL3
		codEnd = "RK02600100000001";
		CNTRL = Math.max(0, D("RK02400100000001") -D("RK02500100000001"));
		controllaMinoreUguale(codEnd, CNTRL, d.getInf().BLOCCANTE_NO_BP);
		controllaUguaglianza(codEnd, D("RQ00600100000001"), d.getInf().BLOCCANTE_NO_BP);
		
		//RK027 e CNTRL4
		codEnd = "RK02700100000001";
		// RK027 is what remains after RK025 and RK026: RK024 1000, RK025 400 and RK026 100 give
		// 500.
		CNTRL = Math.max(0, D("RK02400100000001") -D("RK02500100000001") -D("RK02600100000001"));
		inserisciCampo(codEnd, CNTRL);
		controllaUguaglianza(codEnd, CNTRL, d.getInf().BLOCCANTE_NO_BP);									
	}
}
