package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.liquidatori2018.Inf;

/**
 * InfRedditi
 *
 * Informazioni della dichiarazione dei redditi in liquidazione.
 */
public class InfRedditi extends Inf {

	public int ANNO_MODELLO;
	/** inizio e fine del periodo d'imposta, ggmmaaaa */
	public String DATA_INIZIO = "";
	public String DATA_FINE = "";
	public int TRUST;
	public boolean TRASPARENZA;
	public boolean CONSOLIDATO;
	public boolean studi;
	public boolean parametri;

}
