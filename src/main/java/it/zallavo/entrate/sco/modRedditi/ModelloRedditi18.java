/*
 * Runs the liquidation of a tax return, with the concrete model supplied by a subclass. Each entry
 * point reads the study and parameter flags from record L and sets up the diagnostic levels
 * through impostaCostanti. It then wraps recordB and dich in a ContenutoDocumento, asks the
 * subclass's createModelloUnico for a Liquidatore, runs it and returns the codes gathered in d.
 * When quadro RX is liquidated in assistance mode, the sector-study data are built from quadri RG,
 * RF and RE and passed by reflection to the external studies software. The result feeds a
 * StudiSettore section. Separate helpers write a summed field, set the studies confirmation flag
 * and check the record Z counters.
 */
package it.zallavo.entrate.sco.modRedditi;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.AreaColloquioUnico;
import it.zallavo.entrate.sco.modRedditi2018.ColloquioStudi;
import it.zallavo.entrate.sco.modRedditi2018.ColloquioUnico;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.MainRedditi;
import it.zallavo.entrate.sco.modRedditi2018.StudiSettore;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public abstract class ModelloRedditi18 extends ModelloLiquidazione {
	
	/**
	 * Module suffix appended to every field code built here; it has the same value as
	 * Costanti.MOD1.
	 */
	public static final String mod1="00000001";
	
	// indice del record di controllo
	public static final int CTR_S_INDEX = 17; 
	// indice del record di controllo
	public static final int CTR_T_INDEX = 18; 
	// indice del record di controllo
	public static final int CTR_U_INDEX = 19; 
	// indice del record di controllo
	public static final int CTR_X_INDEX = 22;
	
	/**
	 * Field positions in record B: POS_CONFERMA drives the CONFERMA level, and POS_STUDI is
	 * written by confermaStudiEAnnotazione and read back by impostaColloquioStudi.
	 */
	static final int POS_CONFERMA = 8;
	static final int POS_STUDI = 9;

	
	/**
	 * impostaCostanti
	 * 
	 * Viene impostato l'anno del modello, ricavato dal secolo corrente
	 * e dalle ultime due cifre del nome della classe.
	 * 
	 * Vengono impostati il flag di assistenza e i livelli dei diagnostici,
	 * quindi vengono azzerati i codici di ritorno.
	 * 
	 * @param assistenza
	 * @param studi
	 * @param parametri
	 */
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
	
		// getClass() gives the runtime subclass, so the subclass name must end in two digits or
		// parseInt throws. Example: in year 2019 with a class ending in "18", the result is "20" +
		// "18" = 2018.
		Calendar calendar = GregorianCalendar.getInstance();
		String nomeClasse = getClass().getName();
		String annoModello =  String.valueOf(calendar.get(Calendar.YEAR)).substring(0,2) + nomeClasse.substring(nomeClasse.length()-2);
		
		((InfRedditi)(d.getInf())).ANNO_MODELLO = Integer.parseInt( annoModello );
		d.getInf().ASSISTENZA  = assistenza;
		// Assistance puts all three levels at 16. Otherwise CONFERMA is 8 when record B field 8 is
		// 1 and 14 if not. BLOCCANTE_NO_BP drops to 4 only for supplier type 7 with record B field
		// 221 equal to 1. WARNING_CONTROLLI is left as it was.
		if (assistenza) {
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
			d.getInf().WARNING_CONTROLLI = 16;
		} else {
			d.getInf().CONFERMA = BI(POS_CONFERMA)==1 ? 8 : 14;
			d.getInf().BLOCCANTE_NO_BP = AI(4)==7 && BI(221)==1 ? 4 : 16;
		}
		// Clears earlier return codes so that restituisciRC reports only the run that follows;
		// this is why it must come before createModelloUnico and liquida.
		d.azzeraRC();
	}

	/**
	 * Subclasses build the concrete Liquidatore; the overloads below all funnel into this one.
	 */
	protected abstract Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoFornitore, String cfFornitore, int progInvio, int numInvio);
	
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return createModelloUnico(d, doc, "", tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	public Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Fills in a fixed supplier type 1, the literal supplier code and zero sending numbers.
		return createModelloUnico(d, doc, quadroDaLiquidare, 1, "XXXXXXXXXXX", 0, 0);
	}
	
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc) {
		return createModelloUnico(d, doc, "");
	}
	
	/**
	 * Upper bound checked by liquida(boolean, boolean); subclasses may override it.
	 */
	protected int getMaxModuli() {
		return 1000;
	}
	
	
	/**
	 * Telematic-file run: it installs a fresh InfRedditi and marks currentSystem 6, but uses the
	 * non-assistance diagnostic levels.
	 */
	public int liquidaAssistenzaFileTelematico() {
		
		getDiagnostici().newIstance( new InfRedditi() );
		
		boolean studi = false;
		boolean parametri = false;
		
		
		if( BL(15) == 1 ) 
			studi =  true;
		
		if( BL(16) == 1 ) 
			parametri =  true;
		
		d.getInf().currentSystem = 6;
		
		impostaCostanti(false, studi, parametri);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		Liquidatore newmodello = createModelloUnico(d, doc);
		
		newmodello.liquida();

		return d.restituisciRC();
		
	}

	/**
	 * Unlike the telematic run, this does not renew the diagnostics or set currentSystem.
	 */
	@Override
	public int liquida() {
		
		boolean studi = false;
		boolean parametri = false;
		
		if( BL(15) == 1 ) 
			studi =  true;
		
		if( BL(16) == 1 ) 
			parametri =  true;
		
		impostaCostanti(false, studi, parametri);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		Liquidatore newmodello = createModelloUnico(d, doc);
		
		newmodello.liquida();

		return d.restituisciRC();

	}

	/**
	 * Refuses the return before any liquidation when it has more modules than getMaxModuli. With
	 * 1001 modules it records error 1034 at level 16 and returns that code.
	 */
	public int liquida(boolean studi,boolean parametri) {

		int rc=0;
		
		// Controllo sul numero massimo di moduli della dichiarazione
		int numMaxModDic = dich.maxModuli();
		if (numMaxModDic > getMaxModuli()) {
			rc = d.DIA(rc,16,codFiscDichiarante,"1034","XXC",numMaxModDic,"");
			return rc;
		}
		
		impostaCostanti(false, studi, parametri);

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		// Passes the supplier data taken from record A fields 4, 5, 7 and 8 instead of the fixed
		// values of the shorter overloads.
		Liquidatore newmodello = createModelloUnico(d, doc, AI(4), AS(5), AI(7), AI(8));
		
		newmodello.liquida();

		return Util.aggRc(rc,d.restituisciRC());
	}

	
	@Override
	public void liquidaAssistenza(String quadro, String modulo) {
		// No sector-study records are supplied, so an RX liquidation through this path hands null
		// to the communication area.
		liquidaAssistenza(quadro, modulo, null);
	}

	/**
	 * liquidaAssistenza
	 *
	 * Liquida il quadro indicato in modalita` assistenza; per il quadro RX
	 * vengono eseguiti anche i controlli Studi di Settore.
	 *
	 * @param quadro
	 * @param modulo
	 * @param dataStudiSettore
	 */
	public void liquidaAssistenza(String quadro, String modulo, Vector<String> dataStudiSettore) {
		boolean studi = false;
		boolean parametri = false;

		if (BL(15) == 1)
			studi = true;

		if (BL(16) == 1)
			parametri = true;

		// currentSystem 0 together with assistance true means every diagnostic level is set to 16
		// by impostaCostanti.
		getDiagnostici().newIstance(new InfRedditi());
		d.getInf().currentSystem = 0;
		impostaCostanti(true, studi, parametri);

		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d, doc, quadro);
		newmodello.liquida();

		// COD QUADRO = RX
		if (quadro.equals("RX"))
			this.controllaStudi(dataStudiSettore);

	}

	/**
	 * controllaStudi()
	 * 
	 * Se sono presenti i quadri RE, RF o RG invoca il software Studi di Settore
	 * e liquida la sezione Studi di Settore con il risultato ottenuto.
	 * 
	 * @param dataStudiSettore
	 */
	private void controllaStudi(Vector<String> dataStudiSettore) {
		
		ColloquioStudi result = null;
		
		// Without quadri RE, RF and RG, result stays null and the StudiSettore section is still
		// liquidated below.
		if (dich.esisteQuadro("RE") || dich.esisteQuadro("RF") || dich.esisteQuadro("RG")) {
			
			MainRedditi main = new MainRedditi();
			main.controllaCongruenzaSWStudi();
			try {
				// The software check is read from the static MainRedditi.softwareSettore after
				// controllaCongruenzaSWStudi has run.
				if (MainRedditi.softwareSettore == MainRedditi.SOFTWARE_SETTORE_CORRETTO) {
					AreaColloquioUnico areaColloquio = new AreaColloquioUnico();
					areaColloquio.setRecords(dataStudiSettore);
					areaColloquio.setDiagnostico(d);
					impostaColloquioStudi(areaColloquio);
					
					// Loads the studies class by name and calls verificaContabileStudi on a new
					// instance, passing the area as a ColloquioUnico.
					Class<?> controlloStudi = Class.forName(MainRedditi.SETTORE_CLASS_NAME);
					Method met = controlloStudi.getMethod("verificaContabileStudi", ColloquioUnico.class);
					result = (ColloquioStudi) met.invoke(controlloStudi.newInstance(), areaColloquio);
				} else {
					// Code 1098 when the software is reported absent; any other non-correct state
					// gives 1099.
					String codErrore = MainRedditi.softwareSettore == MainRedditi.SOFTWARE_SETTORE_ASSENTE ? "1098" : "1099";
					d.DIA(0, 16, BS(2), codErrore, "        ", "", "");
				}
			} catch (Exception e) {
				LiquidazioneLogger.error("Errore metodo 'liquidaassistenza()': "
						+ "Software Studi Settore: " + e);
			}
		}

		String codice_eventi_eccezionali = "B24";
		Sezione sez = new StudiSettore(d, new ContenutoDocumento(recordB,dich),
				"B15", "B179", "B180", result, MainRedditi.softwareSettore,
				codice_eventi_eccezionali, TIPO_MODELLO);
		sez.liquida();

	}
	
	/**
	 * Liquidates only the StudiSettore section with a result computed elsewhere; no Liquidatore is
	 * created here.
	 */
	public int liquidaCoerenzaStudi(ColloquioStudi result, int softwareSettore) {
		boolean studi = false;
		boolean parametri = false;
		
		if (BL(15) == 1) {
			studi = true;
		}

		if (BL(16) == 1) {
			parametri = true;
		}
		
		String codice_eventi_eccezionali = "B24";
		
		getDiagnostici().newIstance(new InfRedditi());
		
		impostaCostanti(false, studi, parametri);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		Sezione sez = new StudiSettore(d, doc, "B15", "B179", "B180", result, softwareSettore, codice_eventi_eccezionali, TIPO_MODELLO);
		sez.liquida();
		
		return d.restituisciRC();
	}
	
	
	/**
	 * impostaColloquioStudi
	 * 
	 * Valorizza l'area di colloquio con il software Studi di Settore
	 * a partire dai quadri RG, RF e RE della dichiarazione.
	 * 
	 * @param areaColloquio
	 */
	public void impostaColloquioStudi(AreaColloquioUnico areaColloquio) {
		
		// Supplier type 7 turns on the banks-and-post-offices flag.
		if ( AI(4) == 7 ) {
			areaColloquio.setFlag_BancheEPoste(true);
		}

		if( BI(POS_STUDI) == 1 ) {
			areaColloquio.setFlag_ConfermaErrori(true);
		}
				
		// Only RNC can be flagged 2, when either RG002 or RG004 column 2 is positive; every other
		// case passes 0.
		int forfetario = 0;
		if ( TIPO_MODELLO.equals("RNC") ){
			if (D("RG00200200000001")>0 || D("RG00400200000001")>0)
				forfetario = 2;
		}	
		areaColloquio.setFlag_Forfetario(forfetario);
		
		int quadroG = 0;
		String quadro_impresa = "RG";

		// RSC never fills the RG data, even when the quadro exists.
		if ( dich.esisteQuadro("RG") && !TIPO_MODELLO.equals("RSC") ) {
			quadroG = 1;
			// The loop walks nColonna_totale/2 pairs in row 22: 37/2 = 18 pairs covering columns 1
			// to 36, or 65/2 = 32 pairs covering 1 to 64 for RPF. Pair i reads a code from column
			// 2i+1 and its amount from column 2i+2; for example, i = 0 reads columns 1 and 2.
			int nColonna_totale = 37;
			if(TIPO_MODELLO.equals("RPF")){
				areaColloquio.setRicaviAggi_unico(L("RG00200200000001"));
				nColonna_totale = 65;
			}
			else if(TIPO_MODELLO.equals("RSP")){
				areaColloquio.setRicaviAggi_unico(L("RG00200400000001"));
			}
			else {
				areaColloquio.setRicaviAggi_unico(L("RG00200600000001"));
			}
			int nRiga = 22;
			long codice26 = 0;
			long codice27 = 0;
			long codice28_29 = 0;
			long codice36_37_38 = 0;

			for (int i = 0; i < nColonna_totale / 2; i++) {

				String codice = quadro_impresa
						+ Util.formNum(3, nRiga)
						+ Util.formNum(3, 2 * i + 1)
						+ mod1;

				String importo = quadro_impresa
						+ Util.formNum(3, nRiga)
						+ Util.formNum(3, 2 * i + 2)
						+ mod1;

				// Code 26 adds to income; codes 27, 28-29 and 36-38 are summed into the
				// super-depreciation total. Any other code is ignored.
				if(I(codice)==26) {
					codice26+=L(importo);
				}
				else if(I(codice)==27) {
					codice27+=L(importo);
				}
				else if(I(codice)==28 || I(codice)==29) {
					codice28_29+=L(importo);
				}
				else if(I(codice)==36 || I(codice)==37 || I(codice)==38) {
					codice36_37_38+=L(importo);
				}
			}
			// I codici 36, 37 e 38 si considerano solo per il modello RNC
			if(!TIPO_MODELLO.equals("RNC"))
				codice36_37_38 = 0;

			// The exempt income column is 4 by default, 6 for RSP and 5 for RNC.
			long reddito_esente = L("RG02300400000001");
			if(TIPO_MODELLO.equals("RSP"))
				reddito_esente = L("RG02300600000001");
			else if(TIPO_MODELLO.equals("RNC"))
				reddito_esente = L("RG02300500000001");
			
			areaColloquio.setAdeguamento_unico(L("RG00500100000001"));
			areaColloquio.setEsistenze_unico(L("RG01300100000001"));
			areaColloquio.setEsistenzeUA_unico(L("RG01300200000001"));
			areaColloquio.setCosti_unico(L("RG01500100000001"));
			// Both incomes start from RG028 column 2 plus code 26. The plain one adds RG023
			// columns 1 and 2, the g90 one the exempt income chosen above.
			areaColloquio.setReddito_unico(L("RG02800200000001") + L("RG02300100000001") + L("RG02300200000001") + codice26);
			areaColloquio.setReddito_unico_g90(L("RG02800200000001") + reddito_esente + codice26);
			areaColloquio.setRimanenze_unico(L("RG03800200000001"));
			areaColloquio.setRimanenzeUA_unico(L("RG03800300000001"));
			// nel colloquio si passa la somma di 27 + 28_29 + 36_37_38
			areaColloquio.setSuperAmmor_unico_impr(codice27 + codice28_29 + codice36_37_38);
		}
		int quadroF = 0;
		// Adds 2 so that setRegime_F can tell the quadri apart. For RSC quadroG stays 0, so RSC
		// gives 2 even when RG exists.
		if (  dich.esisteQuadro("RF") ) {
			quadroF = 2;
			// When RF exists, its values overwrite the adjustment, the incomes and the
			// super-depreciation set by the RG block. Switching quadro_impresa makes the activity
			// code and flags below come from RF.
			quadro_impresa = "RF";
			// Row 55 is scanned in 27 pairs (columns 1 to 54), or 38 pairs (1 to 76) for RPF, with
			// the same code/amount layout as in RG.
			int nColonna_totale = 55;

			int nRiga = 55;

			if(TIPO_MODELLO.equals("RPF"))
				nColonna_totale = 77;
			long codice40 = 0;
			long codice50 = 0;
			long codice55_56 = 0;
			long codice57_58_59 = 0;

			for (int i = 0; i < nColonna_totale / 2; i++) {

				String codice = quadro_impresa
						+ Util.formNum(3, nRiga)
						+ Util.formNum(3, 2 * i + 1)
						+ mod1;

				String importo = quadro_impresa
						+ Util.formNum(3, nRiga)
						+ Util.formNum(3, 2 * i + 2)
						+ mod1;

				if(I(codice)==40) {
					codice40+=L(importo);
				}
				else if(I(codice)==50) {
					codice50+=L(importo);
				}
				else if(I(codice)==55 || I(codice)==56) {
					codice55_56+=L(importo);
				}
				else if(I(codice)==57 || I(codice)==58 || I(codice)==59) {
					codice57_58_59+=L(importo);
				}
			}
			// I codici 57, 58 e 59 si considerano solo per i modelli RSC e RNC
			if(!TIPO_MODELLO.equals("RSC") && !TIPO_MODELLO.equals("RNC"))
				codice57_58_59 = 0;

			// The exempt income is column 6, except column 4 for RPF.
			long reddito_esente = L("RF05000600000001");
			if(TIPO_MODELLO.equals("RPF"))
				reddito_esente = L("RF05000400000001");

			areaColloquio.setRicaviDich_unico(L("RF00200100000001"));
			areaColloquio.setAdeguamento_unico(L("RF01200100000001"));
			areaColloquio.setReddito_unico(L("RF06000200000001") + L("RF05000100000001") + L("RF05000200000001") + codice40);
			areaColloquio.setReddito_unico_g90(L("RF06000200000001") + reddito_esente + codice40);

			areaColloquio.setSuperAmmor_unico_impr(codice50 + codice55_56 + codice57_58_59);

		}

		if (  (dich.esisteQuadro("RG") || dich.esisteQuadro("RF")) ) {
	
			// Other model types leave Modello_F unset.
			if(TIPO_MODELLO.equals("RPF"))
				areaColloquio.setModello_F(1);
			else if(TIPO_MODELLO.equals("RSP"))
				areaColloquio.setModello_F(2);
			else if(TIPO_MODELLO.equals("RSC"))
				areaColloquio.setModello_F(3);
			else if(TIPO_MODELLO.equals("RNC"))
				areaColloquio.setModello_F(4);
			
			// regime: 1 = solo RG, 2 = solo RF, 3 = entrambi
			areaColloquio.setRegime_F(quadroG+quadroF);
			// The activity code and the three flags come from row 1, columns 1 to 4, of whichever
			// quadro was handled last.
			areaColloquio.setCodAtt_F(S(quadro_impresa + "001001" + mod1));
			areaColloquio.setFlag_Esclusione_Studi_F(I(quadro_impresa + "001002" + mod1));
			areaColloquio.setFlag_Inapplicabilita_F(I(quadro_impresa + "001003" + mod1));
			areaColloquio.setFlag_Esclusione_Parametri_F(I(quadro_impresa + "001004" + mod1));
	
		}
	    
	    
	    
		// RE is also skipped for RSC; the regime is always 3 and inapplicability always 0.
		if ( dich.esisteQuadro("RE") && !TIPO_MODELLO.equals("RSC") ) {

			if(TIPO_MODELLO.equals("RPF"))
				areaColloquio.setModello_G(1);
			else if(TIPO_MODELLO.equals("RSP"))
				areaColloquio.setModello_G(2);
			else if(TIPO_MODELLO.equals("RNC"))
				areaColloquio.setModello_G(4);
			areaColloquio.setRegime_G(3);
			areaColloquio.setCodAtt_G(S("RE00100100000001"));
			areaColloquio.setFlag_Esclusione_Studi_G(I("RE00100200000001"));
			areaColloquio.setFlag_Inapplicabilita_G(0);
			areaColloquio.setFlag_Esclusione_Parametri_G(I("RE00100400000001"));
			
			// RPF reads compensation from column 2 and income from column 3; the other models use
			// column 1 for both.
			if(TIPO_MODELLO.equals("RPF")){
				areaColloquio.setCompensi_unico(L("RE00200200000001"));
				areaColloquio.setReddito_unico_prof(L("RE02100300000001"));
			}
			else {
				areaColloquio.setCompensi_unico(L("RE00200100000001"));
				areaColloquio.setReddito_unico_prof(L("RE02100100000001"));
			}

			areaColloquio.setCompensiAdeg_unico(L("RE00500100000001"));
			areaColloquio.setSpese_unico(L("RE01100100000001"));
			areaColloquio.setCompensiTerzi_unico(L("RE01200100000001"));
			// Adds RE014 col 1, RE015 and RE016 col 3, RE017 and RE019 col 4, then subtracts RE019
			// columns 1 to 3.
			areaColloquio.setAltreSpese_unico(  L("RE01400100000001") + L("RE01500300000001") + L("RE01600300000001") + 
												L("RE01700400000001") + L("RE01900400000001") - L("RE01900100000001") -
												L("RE01900200000001") - L("RE01900300000001") );
			areaColloquio.setSuperAmmor_unico_auton(L("RE00700100000001") + L("RE00800100000001")); 
		}
	}
	
	/**
	 * isDatiIncoerentiBanchePoste
	 * 
	 * Vero se il fornitore e` di tipo 7 e il campo 212 del record B vale 1.
	 */
	@Override
	public boolean isDatiIncoerentiBanchePoste() {
		if ( tipoFornitore == 7 && BI(212) == 1) {
			return true;
		} else {
			return false;	
		}
	}
	
	/**
	 * RX goes to the subclass preparation with both flags false. Any other quadro is liquidated in
	 * assistance mode on module 1, with no study data.
	 */
	public void liquidaRiepilogo(String quadro) {
		
		if ( quadro.equals("RX")) {
			liquidaRXPrepara(false, false);
		} else {
			liquidaAssistenza(quadro, mod1);
		}
	}
	
	/**
	 * @param studi
	 * @param parametri
	 * @return
	 */
	public abstract int liquidaRXPrepara(boolean studi, boolean parametri);
	 
	/**
	 * Acts only on "RP001002": quadro becomes "+P", riga 1 and colonna 2. It sums the fields
	 * returned for that key whose column has '2' as its third character, then writes the rounded
	 * sum into the module-1 field.
	 */
	public void utility( String codice_campo ) {
		if ( codice_campo.equals("RP001002") ) {
			String quadro = "+" + codice_campo.charAt(1);
			int riga = Integer.parseInt( codice_campo.substring(2,5) ),
				colonna = Integer.parseInt( codice_campo.substring(5,8) );
			
			Vector<Campo> campi = dich.ricavaCampi( quadro, Util.formNum(2,riga)+Util.formNum(1,colonna),"???","???" );
			double totale = 0;
			for ( Campo c : campi )
				if ( c.getColonna().charAt(2)=='2' )
					totale += Util.valoreDouble( c.getValore() );
			dich.scriviValoreCampo( codice_campo+mod1,Math.round(totale) );
		}
	}

	/**
	 * Stores "1" or "0" at POS_STUDI. impostaColloquioStudi later reads it to set the
	 * confirm-errors flag.
	 */
	public void confermaStudiEAnnotazione(boolean b) {
		
		if (b) 	{
			recordB.impostaValore("1",POS_STUDI);
		}	else {
			recordB.impostaValore("0",POS_STUDI);
		}
	}

	/**
	 * Record Z fields 3 to 8 are compared with counters 0, 1, 17, 18, 19 and 22. All six are
	 * checked and each mismatch adds warning 1018 with "XXZ" plus the field number. ctrRecords
	 * needs at least 23 entries.
	 */
	@Override
	public int liquidaTRecZ(int[] ctrRecords) {
		int rc = 0;
		
		// i campi del record Z a partire dal 3 contengono i contatori dei record di controllo
		int []  posizioni = { 0, 1, CTR_S_INDEX, CTR_T_INDEX, CTR_U_INDEX, CTR_X_INDEX};
		for( int i=0; i<posizioni.length; i++ ) {
			int campo_recz = i + 3;
			if ( ZD(campo_recz) != ctrRecords[posizioni[i]] )
				rc = d.DIA( rc, CODWARNING, "ZZZZZZZZZZZZZZZZ", "1018", "XXZ" + Util.formNum(2, campo_recz), ZD(campo_recz), ctrRecords[posizioni[i]] );
		}
		return rc;
	}
}
