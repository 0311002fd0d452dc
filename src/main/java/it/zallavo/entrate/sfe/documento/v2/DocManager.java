package it.zallavo.entrate.sfe.documento.v2;

import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.diagnostica.v2.DocErrorCode;
import it.zallavo.entrate.sfe.diagnostica.v2.DocException;

import java.util.Map;
import java.util.TreeMap;

/**
 * DocManager
 *
 * Converte la mappa di un documento del servizio di compilazione nel
 * contenuto del documento e viceversa: le chiavi "B"+n sono i campi del
 * record B, le chiavi di 16 caratteri i campi dei quadri. I valori vuoti
 * non compaiono nella mappa.
 */
public class DocManager {

	/**
	 * @param idDoc il documento della mappa (es. "RPF18", "73018")
	 */
	public ContenutoDocumento getContenutoFromMap(Map<String, String> mappa, String idDoc) throws DocException {
		RecordParser recB = new RecordParser("");
		Dichiarazione dich = new Dichiarazione();
		for (Map.Entry<String, String> e : mappa.entrySet()) {
			String chiave = e.getKey();
			String valore = e.getValue() == null ? "" : e.getValue().trim();
			if (chiave.length() > 1 && chiave.charAt(0) == 'B' && Util.isNumericoAssoluto(chiave.substring(1)))
				recB.impostaValore(valore, Integer.parseInt(chiave.substring(1)));
			else if (chiave.length() == 16)
				dich.scriviValoreCampo(chiave, valore);
			else
				throw new DocException(new IllegalArgumentException("Campo non valido nel documento " + idDoc + ": " + chiave),
						DocErrorCode.DOC_EXCEPTION);
		}
		return new ContenutoDocumento(recB, dich);
	}

	public Map<String, String> getMapFromContenuto(ContenutoDocumento contenuto) {
		Map<String, String> mappa = new TreeMap<String, String>();
		RecordParser recB = contenuto.getRecB();
		for (int n = 1; n < recB.getNumeroCampi(); n++)
			if (recB.getValore(n).trim().length() > 0)
				mappa.put("B" + n, recB.getValore(n).trim());
		for (Campo c : contenuto.dich.getCampi().values())
			if (c.getValore().trim().length() > 0)
				mappa.put(c.getCodiceCompleto(), c.getValore().trim());
		return mappa;
	}

}
