package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.BaseTelem;
import it.zallavo.entrate.sco.common.v2.TelemInputStream;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.resources.v2.RecordParser;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Dcm
 *
 * L'archivio delle dichiarazioni da inviare (.dcm): i record della
 * dichiarazione in esame restano in memoria (memoRec) e vengono scritti
 * solo se la dichiarazione e` accettata; verificaDcm rilegge l'archivio
 * chiuso.
 */
public class Dcm {

	/** tipi dei record contati nel record Z, nell'ordine dei suoi campi 3-8 */
	private static final String TIPI_CONTATI = "BCSTUX";

	private String nomeDcm;
	private FileOutputStream fileDcm;
	private Vector<byte[]> memoRec = new Vector<byte[]>();
	private String codiceErrore = "";

	public String getNomeDcm() {
		return nomeDcm;
	}

	public void setNomeDcm(String nomeDcm) {
		this.nomeDcm = nomeDcm;
	}

	public FileOutputStream getFileDcm() {
		return fileDcm;
	}

	public void setFileDcm(FileOutputStream fileDcm) {
		this.fileDcm = fileDcm;
	}

	/**
	 * riempiMemoRec: i record A e Z vanno subito nell'archivio, gli altri in
	 * memoria fino a che la dichiarazione non risulta da inviare.
	 */
	public void riempiMemoRec(byte[] record) throws IOException {
		if (record[0] == 'A' || record[0] == 'Z')
			fileDcm.write(record);
		else
			memoRec.add(record);
	}

	public void setMemoRec(Vector<byte[]> memoRec) {
		this.memoRec = memoRec;
	}

	/** scrive nell'archivio i record in memoria */
	public void scriviMemoRec() throws IOException {
		for (byte[] record : memoRec)
			fileDcm.write(record);
	}

	public String getCodiceErrore() {
		return codiceErrore;
	}

	public void setCodiceErrore(String codiceErrore) {
		this.codiceErrore = codiceErrore;
	}

	/**
	 * verificaDcm: rilegge l'archivio chiuso; record di 1900 byte, un solo
	 * record A in testa e un solo Z in coda, i record di ogni dichiarazione
	 * con il codice fiscale del suo record B, i contatori del record Z
	 * uguali ai record contati. Un errore imposta codiceErrore.
	 */
	public void verificaDcm() throws IOException {
		int[] contati = new int[TIPI_CONTATI.length()];
		String primo = null, ultimo = null, cf = null;
		int letti, testeCode = 0;
		byte[] buffer = new byte[1900];
		try (TelemInputStream in = new TelemInputStream(new FileInputStream(nomeDcm))) {
			while ((letti = in.read(buffer)) > 0) {
				String rec = new String(buffer, 0, letti, StandardCharsets.ISO_8859_1);
				if (letti != 1900)
					codiceErrore = "record di " + letti + " byte";
				primo = primo == null ? rec : primo;
				ultimo = rec;
				char tipo = rec.charAt(0);
				if (tipo == 'A' || tipo == 'Z')
					testeCode++;
				else if (tipo == 'B')
					cf = rec.substring(1, 17);
				else if (!rec.substring(1, 17).equals(cf))
					codiceErrore = "record " + tipo + " di " + rec.substring(1, 17) + " fuori dalla sua dichiarazione";
				if (TIPI_CONTATI.indexOf(tipo) >= 0)
					contati[TIPI_CONTATI.indexOf(tipo)]++;
			}
		}
		if (primo == null || primo.charAt(0) != 'A' || ultimo.charAt(0) != 'Z' || testeCode != 2) {
			codiceErrore = "record A o Z mancanti o ripetuti";
			return;
		}
		RecordParser z = new RecordParser(ultimo);
		BaseTelem.getInstance().getRecordZcontrolli().riempi(z, BaseTelem.RECORD_Z);
		for (int i = 0; i < contati.length; i++)
			if (Util.valoreDouble(z.getValore(3 + i)) != contati[i])
				codiceErrore = "contatore dei record " + TIPI_CONTATI.charAt(i) + " errato nel record Z";
	}

}
