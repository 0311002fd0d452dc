package it.zallavo.entrate.sco.common.v2;

/**
 * MainException
 *
 * Errore irrecuperabile di un programma di controllo o di visualizzazione.
 */
public class MainException extends Exception {

	private static final long serialVersionUID = 1L;

	public MainException(String messaggio) {
		super(messaggio);
	}

}
