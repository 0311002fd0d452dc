package it.zallavo.entrate.sco.common.v2;

/**
 * Information
 *
 * Informazioni comuni a tutti i controlli: l'anno corrente del modello.
 */
public class Information {

	/** ultime due cifre dell'anno dei modelli controllati */
	public static String ANNO_CORRENTE = "18";

}
