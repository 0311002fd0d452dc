package it.zallavo.entrate.sco.modRPF2018.web;

/**
 * PrecomException
 *
 * Errore dei controlli di un documento della dichiarazione precompilata
 * (dichiarato dai controlli del frontespizio, dell'IRPEF e del riepilogo di
 * ControlloDocumento).
 */
public class PrecomException extends Exception {

	private static final long serialVersionUID = 1L;

}
