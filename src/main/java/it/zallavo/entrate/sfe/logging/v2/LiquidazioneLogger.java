/*
 * Static helpers forwarding liquidation messages to the java.util.logging logger named
 * "liquidazione", at INFO or SEVERE level.
 */
package it.zallavo.entrate.sfe.logging.v2;

import java.util.logging.Logger;

/**
 * LiquidazioneLogger
 *
 * Log della liquidazione, sul logger "liquidazione".
 */
public class LiquidazioneLogger {

	/**
	 * Logger.getLogger returns the same named logger to every caller using that name.
	 */
	private static final Logger LOG = Logger.getLogger("liquidazione");

	public static void info(String messaggio) {
		LOG.info(messaggio);
	}

	public static void error(String messaggio) {
		LOG.severe(messaggio);
	}

}
