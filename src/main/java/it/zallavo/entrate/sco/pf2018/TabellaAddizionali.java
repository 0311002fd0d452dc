/*
 * Keeps one shared table of municipal surcharges, loaded on first use from a resource named after
 * the year. getAliquote loads the table if needed and splits the description for the code on '*'
 * into an Aliquote.
 */
package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.sco.common.v2.UtilizzaRisorsa;
import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;


public class TabellaAddizionali {	
	
	private static TabellaAddizionali self = null;	
	private UtilizzaRisorsa tabellaAddizionali = null;

	public static TabellaAddizionali getInstance(){
		if (self==null) {
			self = new TabellaAddizionali();
		}	
		return self;		
	}
	public synchronized void caricaTabellaAddizionali(){
		// anno ricavato dal nome del package (pf2018)
		String anno = this.getClass().getName().substring(25, 29);
		if (tabellaAddizionali == null) {
			tabellaAddizionali = new UtilizzaRisorsa("addizionali_comunali_" + anno);
			LiquidazioneLogger.info("Tabella addizionali caricata...");
		}		
	}
	public Aliquote getAliquote(String codCat) {
		caricaTabellaAddizionali();
		return new Aliquote(codCat,tabellaAddizionali.getDescrizione(codCat).split("\\*"));  
	}

}
