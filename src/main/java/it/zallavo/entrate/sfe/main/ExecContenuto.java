package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.sco.common.v2.BaseTelem;
import it.zallavo.entrate.sco.common.v2.MainException;
import it.zallavo.entrate.sco.common.v2.Modello;
import it.zallavo.entrate.sco.common.v2.TelemInputStream;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

/**
 * ExecContenuto
 *
 * Generazione del file di testo dal file di dati: per ogni dichiarazione il
 * codice fiscale, i campi del record B (B+numero) e i campi dei quadri
 * (codice di 16 caratteri) con il loro valore. Il file deve avere il codice
 * fornitura del modello (codForn); il modello (classeModello) e` caricato
 * per nome.
 *
 * Argomenti: file telematico [file di testo]; di default il file di testo
 * e` <file>.contenuto.txt.
 */
public abstract class ExecContenuto {

	protected static ExecContenuto self;
	protected static String classeModello;
	protected static String codForn;

	public void go(String[] args) {
		try {
			String uscita = args.length > 1 ? args[1] : Util.cambiaEstensione(args[0], "contenuto.txt");
			Vector<ContenutoDocumento> dichiarazioni = leggiDichiarazioni(args[0], classeModello, codForn);
			RecordParser campiB = new RecordParser("");
			try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(Paths.get(uscita), StandardCharsets.UTF_8))) {
				int n = 0;
				for (ContenutoDocumento doc : dichiarazioni) {
					out.println("Dichiarazione " + ++n + " - codice fiscale " + doc.getCfDichiarante().trim());
					for (String codice : BaseTelem.getInstance().getRecordBcontrolli(codForn.substring(0, 3),
							codForn.substring(3)).getCodici()) {
						String campo = "B" + codice.substring(BaseTelem.RECORD_B.length());
						if (doc.S(campo).length() > 0)
							out.println("  " + Util.formStr(16, campo, 'L') + " " + doc.S(campo));
					}
					for (Campo c : doc.getDich().getCampi().values())
						out.println("  " + c.getCodiceCompleto() + " " + c.getValore());
				}
			}
			System.out.println("Contenuto del file scritto in " + uscita);
		} catch (Exception e) {
			ExecControlli.segnala(e);
		}
	}

	/**
	 * leggiDichiarazioni: le dichiarazioni del file (record B e campi dei
	 * record dei quadri) caricate con il modello indicato.
	 *
	 * @throws MainException se il codice fornitura del record A non e`
	 *             quello atteso
	 */
	static Vector<ContenutoDocumento> leggiDichiarazioni(String nomeFile, String classeModello, String codForn)
			throws IOException, ReflectiveOperationException, MainException {
		Vector<ContenutoDocumento> dichiarazioni = new Vector<ContenutoDocumento>();
		byte[] buffer = new byte[1900];
		try (TelemInputStream in = new TelemInputStream(new FileInputStream(nomeFile))) {
			String rec = in.read(buffer) == 1900 ? new String(buffer, StandardCharsets.ISO_8859_1) : " ";
			if (rec.charAt(0) != 'A' || !rec.substring(15, 20).equals(codForn))
				throw new MainException("Il file " + nomeFile + " non e` una fornitura " + codForn
						+ (rec.charAt(0) == 'A' ? " ma " + rec.substring(15, 20) : ": manca il record A"));
			Modello m = (Modello) Class.forName(classeModello).getDeclaredConstructor().newInstance();
			m.riempiControlli();
			while (in.read(buffer) == 1900) {
				rec = new String(buffer, StandardCharsets.ISO_8859_1);
				if (rec.charAt(0) == 'B') {
					m.setRecordB(new RecordParser(rec));
					m.riempiRecordB();
					m.setDichiarazione(new Dichiarazione());
					dichiarazioni.add(new ContenutoDocumento(m.getRecordB(), m.getDichiarazione()));
				} else if ("AZ".indexOf(rec.charAt(0)) < 0 && !dichiarazioni.isEmpty())
					m.riempiDichiarazione(rec, 89);
			}
		}
		return dichiarazioni;
	}

}
