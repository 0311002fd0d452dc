package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Information;

/**
 * Inf
 *
 * Livelli dei diagnostici e modalita` della liquidazione in corso.
 */
public class Inf extends Information {

	/** livello degli errori bloccanti, 4 per banche e poste */
	public int BLOCCANTE_NO_BP = 16;
	/** livello degli errori da confermare: 8 se confermati, altrimenti 14 */
	public int CONFERMA = 14;
	/** livello delle segnalazioni dei controlli */
	public int WARNING_CONTROLLI = 4;
	/** livello delle informazioni */
	public int INFO = 0;
	public boolean ASSISTENZA = false;
	public String NOME_MODELLO = "";
	public int ANNO_PRESENTAZIONE;
	public int ANNO_RIFERIMENTO;
	/** 6 = controllo del file telematico, 0 = assistenza */
	public int currentSystem;
	/** 1 = servizio web */
	public int currentContext;

}
