package it.zallavo.entrate.sco.common.v2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * TelemInputStream
 *
 * Lettura di un file telematico a record di lunghezza fissa: read(byte[])
 * riempie tutto il buffer (un record) salvo alla fine del file.
 */
public class TelemInputStream extends FilterInputStream {

	public TelemInputStream(InputStream in) {
		super(in);
	}

	/**
	 * read: legge un record; restituisce i byte letti, -1 a fine file.
	 */
	@Override
	public int read(byte[] b) throws IOException {
		int letti = 0;
		while (letti < b.length) {
			int n = in.read(b, letti, b.length - letti);
			if (n < 0)
				break;
			letti += n;
		}
		return letti == 0 && b.length > 0 ? -1 : letti;
	}

}
