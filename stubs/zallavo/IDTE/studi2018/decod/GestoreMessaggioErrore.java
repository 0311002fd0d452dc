// Stand-in for the message decoder of the studi di settore software (outside code, not available): it turns
// a line of type 5 of the diagnostics (type, codice fiscale 2-17, text from 18) into one readable line.
package zallavo.IDTE.studi2018.decod;

public class GestoreMessaggioErrore {

	public static String[] interpretaRecordsDGN(String rigaDgn, boolean systemControlli) {
		if (rigaDgn.length() < 17)
			return new String[] { rigaDgn.trim() };
		return new String[] { "Studi di settore (" + rigaDgn.substring(1, 17).trim() + "): " + rigaDgn.substring(17).trim() };
	}

}
