import it.zallavo.entrate.sco.modRPF.ModelloRPF18;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.Campo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * AssistenzaRPF
 *
 * La parte dell'ospite (il programma di compilazione) nell'uso dell'API di
 * assistenza del modello RPF18: carica una dichiarazione di un file
 * telematico in ModelloRPF18, liquida un quadro in assistenza (i valori
 * calcolati vengono scritti nella dichiarazione), prepara il quadro RX
 * (liquidaRiepilogo), chiama utility, impostaGerarchia e
 * controllaImportazione, e stampa i diagnostici e i campi calcolati.
 *
 * Argomenti (facoltativi): file, codice fiscale della dichiarazione, quadri
 * da liquidare (codici di due lettere uno dopo l'altro); predefiniti
 * examples/RPF18.txt, VRDGPP70C15L219K, RERP.
 */
public class AssistenzaRPF {

	public static void main(String[] args) throws IOException {
		String file = args.length > 0 ? args[0] : "examples/RPF18.txt";
		String cf = args.length > 1 ? args[1] : "VRDGPP70C15L219K";
		String quadri = args.length > 2 ? args[2] : "RERP";

		ModelloRPF18 modello = carica(file, cf);
		stampaQuadri(modello, quadri, "dichiarato");

		modello.liquidaAssistenza(quadri, "00000001");
		stampaDiagnostici(modello, "liquidaAssistenza(\"" + quadri + "\")");
		stampaQuadri(modello, quadri, "dopo liquidaAssistenza, con i valori calcolati");

		int prima = modello.getDiagnostici().getRighe().size();
		modello.liquidaRiepilogo("RX");
		System.out.println("liquidaRiepilogo(\"RX\"): " + (modello.getDiagnostici().getRighe().size() - prima)
				+ " diagnostici");
		stampaQuadri(modello, "RX", "preparato");

		modello.utility("RP001002");
		System.out.println("utility(\"RP001002\"): RP00100200000001 = "
				+ modello.getDichiarazione().prendiValoreCampo("RP00100200000001"));
		System.out.println("impostaGerarchia(\"RN\"): quadri da confermare \"" + modello.impostaGerarchia("RN") + "\"");
		System.out.println("impostaGerarchia(\"RX\"): quadri da confermare \"" + modello.impostaGerarchia("RX") + "\"");
		String messaggio = modello.controllaImportazione();
		System.out.println("controllaImportazione(): " + (messaggio.isEmpty() ? "nessun avviso" : messaggio));
	}

	/**
	 * carica: il record B del codice fiscale e i suoi record C, come li legge
	 * il programma di controllo (tracciato del record B, campi dalla
	 * posizione 90 dei record C, valori nella forma numerica semplice).
	 */
	static ModelloRPF18 carica(String file, String cf) throws IOException {
		String testo = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.ISO_8859_1);
		ModelloRPF18 modello = new ModelloRPF18();
		// i diagnostici restano in memoria (getRighe); le informazioni della liquidazione
		// sono quelle dei modelli Redditi, che liquidaRiepilogo e liquidaRXPrepara non impostano
		modello.getDiagnostici().newIstance(new InfRedditi());
		boolean trovata = false;
		for (int p = 0; p + 1900 <= testo.length(); p += 1900) {
			String record = testo.substring(p, p + 1900);
			if (!record.substring(1, 17).trim().equals(cf))
				continue;
			if (record.charAt(0) == 'B') {
				modello.setRecordB(new RecordParser(record));
				modello.riempiRecordB();
				modello.preliquidaFissaB();
				trovata = true;
			} else if (record.charAt(0) == 'C' && trovata)
				modello.riempiDichiarazione(record, 89);
		}
		if (!trovata)
			throw new IllegalArgumentException("nessuna dichiarazione di " + cf + " in " + file);
		modello.preliquida();
		System.out.println("Dichiarazione " + cf + " caricata da " + file);
		return modello;
	}

	static void stampaQuadri(ModelloRPF18 modello, String quadri, String titolo) {
		for (int i = 0; i + 2 <= quadri.length(); i += 2) {
			String quadro = quadri.substring(i, i + 2);
			System.out.println("Quadro " + quadro + " (" + titolo + "):");
			java.util.List<Campo> campi = modello.getDichiarazione().ricavaCampoDaQuadro(quadro);
			for (Campo c : campi)
				System.out.println("  " + c.getCodiceCompleto() + " " + c.getValore());
			if (campi.isEmpty())
				System.out.println("  (nessun campo)");
		}
	}

	/** codice del messaggio, campo, dichiarato, calcolato e livello (colonne della riga, vedi Trace) */
	static void stampaDiagnostici(ModelloRPF18 modello, String chiamata) {
		System.out.println(chiamata + ", diagnostici:");
		for (String r : modello.getDiagnostici().getRighe())
			System.out.println("  [" + r.substring(17, 21) + "] " + r.substring(21, 37).trim() + " dichiarato "
					+ r.substring(37, 53).trim() + " calcolato " + r.substring(53, 69).trim() + " livello "
					+ r.substring(69, 71));
	}

}
