// Stand-in for the file-authentication library of the Agenzia delle Entrate (outside code, not available):
// it only computes the SHA-256 digest of the file, with no key, and logs it.
package sogei.V9TJU000.utility;

import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashCodeManagerAltri2 {

	public HashCodeManagerAltri2(String nomeFile) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(Paths.get(nomeFile)));
			LiquidazioneLogger.info("Impronta di " + nomeFile + ": " + String.format("%064x", new BigInteger(1, hash)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public HashCodeManagerAltri2(String nomeFile, boolean internet, int currentSystem) {
		this(nomeFile);
	}

	/** il file e` da trasmettere via internet: l'impronta non cambia */
	public void setFlagInternet(boolean internet) {
	}

}
