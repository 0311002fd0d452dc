package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori2018.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2018.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRB;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRB_SC extends QuadroRB {
	
	/**
	 * Costruttore
	 * 
	 * @param d
	 * 					oggetto di tracciamento
	 * @param doc
	 * 					contenuto documento dichiarazione
	 * @param quadroDaLiquidare
	 * 					quadro da liquidare RB
	 * @param n_rigo_tot
	 * 					numero totale di righi per modulo
	 * @param n_col_imponibile_ordinario
	 * 					configurazion di colonne da controllare
	 * @param controllo_tolleranza
	 * 					flag di attivazione della tolleranza
	 */
	public QuadroRB_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot,int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare,n_rigo_tot, n_col_imponibile_ordinario, controllo_tolleranza);
	}
	
	/**
	 * Costruttore
	 * 
	 * @param d
	 * 					oggetto di tracciamento
	 * @param doc
	 * 					contenuto documento dichiarazione
	 * @param quadroDaLiquidare
	 * 					quadro da liquidare RB
	 * @param n_rigo_tot
	 * 					numero totale di righi per modulo
	 * @param n_col_imponibile_ordinario
	 * 					configurazion di colonne da controllare	
	 * @param n_col_immobili_non_locati
	 * 					colonna degli immobili non locati
	 * @param controllo_tolleranza
	 * 					flag di attivazione della tolleranza
	 */
	public QuadroRB_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_immobili_non_locati, boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare,n_rigo_tot, n_col_imponibile_ordinario,n_col_immobili_non_locati, controllo_tolleranza);
	}
	
	/*--------------*/
	/* PRELIQUIDA   */
	/*--------------*/
	@Override
	protected void preliquidaComponente() {
		this.inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	/*--------------*/
	/* LIQUIDA      */
	/*--------------*/
	@Override
	protected void liquidaComponente() {		

        // Unless isEnteNonResPost holds, quadro RB must be absent and no section or parent check
        // runs.
        if (!isEnteNonResPost()) {
            this.controllaAssenzaQuadro("RB");
	        return;
		}
        
        // The return code is CONFERMA normally, or 4 when ASSISTENZA is set. Only the search below
        // receives it.
        int rcAppo = d.getInf().CONFERMA;
        if((d.getInf().ASSISTENZA == true ) ){
        	rcAppo = 4;
        }
        
		// This covers rows 1 to 34 and is labelled with the model name plus "_QuadroRB", with
		// field B63 passed in.
		Sezione sez = new SezioneFabbricatiSC (d, doc, this.getQuadro(), getNumMaxMod(), 1, 34,d.getInf().NOME_MODELLO+"_QuadroRB", S("B63")); 
		sez.liquida();
		
		// This covers rows 36 to 38.
		sez = new SezioneCanoniConvenzionali(d, doc, this.getQuadro(), getNumMaxMod(), 36, 38);
		sez.liquida();
		
		// The search runs after both sections and covers the same row ranges, 1 to 35 and 36 to
		// 38.
		sez = new RicercaCanoniConvenzionali(d, doc, this.getQuadro(), getNumMaxMod(), 1, 35, 36, 38, rcAppo);
		sez.liquida();
		
		// The parent checks run last, after all three sections.
		super.liquidaComponente();
				
	}
}
