package it.zallavo.entrate.sco.modRPF2018;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.modRPF.ModelloRPF18;
import it.zallavo.entrate.sco.modRPF2018.frontespizio.CorrettivoIntegrativo;
import it.zallavo.entrate.sco.modRPF2018.frontespizio.ScelteRPF;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * La liquidazione del modello RPF attraverso ModelloRPF18, come la chiama
 * l'ospite: in assistenza (liquidaAssistenza) e come nel controllo del file
 * (liquidaAssistenzaFileTelematico, livelli del controllo del file).
 */
class LiquidazioneRPFTest {

	/** una dichiarazione caricata nel modello: "Bn" campi del record B, gli altri campi dei quadri */
	private static ModelloRPF18 modello(String... campi) {
		RecordParser recB = new RecordParser("");
		recB.impostaValore("RSSMRA80A01H501U", 2);
		Dichiarazione dich = new Dichiarazione();
		// A code starting with "B" is a record B field, so "B34" sets field 34. Every other code
		// is written to the declaration.
		for (int i = 0; i < campi.length; i += 2)
			if (campi[i].startsWith("B"))
				recB.impostaValore(campi[i + 1], Integer.parseInt(campi[i].substring(1)));
			else
				dich.scriviValoreCampo(campi[i], campi[i + 1]);
		ModelloRPF18 m = new ModelloRPF18();
		m.setRecordB(recB);
		m.setDichiarazione(dich);
		return m;
	}

	/** codice messaggio + campo + livello di ogni diagnostico */
	private static List<String> diagnostici(ModelloRPF18 m) {
		return m.getDiagnostici().getRighe().stream()
				.map(r -> r.substring(17, 21) + " " + r.substring(21, 37).trim() + " " + r.substring(69, 71))
				.collect(Collectors.toList());
	}

	/** controllo come nel file telematico: diagnostici */
	private static List<String> controlla(String... campi) {
		ModelloRPF18 m = modello(campi);
		// Levels here are those of the file check, unlike liquidaAssistenza.
		m.liquidaAssistenzaFileTelematico();
		return diagnostici(m);
	}

	/** liquida in assistenza i quadri indicati: i valori dei campi, separati da spazi */
	private static String valori(ModelloRPF18 m, String quadri, String... codici) {
		m.liquidaAssistenza(quadri, "00000001");
		return Arrays.stream(codici).map(m.getDichiarazione()::prendiValoreCampo).collect(Collectors.joining(" "));
	}

	@Test
	void assistenzaScriveIValoriCalcolati() {
		ModelloRPF18 m = modello("RE00100100000001", "691011", "RE00200200000001", "40000", "RE00900100000001", "4000",
				"RE02200100000001", "1000", "RE02400100000001", "5000", "RE02500100000001", "99");
		// 40000 - 4000 = 36000 in RE21, less RE22 1000 = 35000 in RE23, less RE24 5000 = 30000.
		// The declared 99 in RE25 is overwritten without a diagnostic.
		assertEquals("40000 4000 36000 35000 30000", valori(m, "RE", "RE00600100000001", "RE02000100000001",
				"RE02100300000001", "RE02300100000001", "RE02500100000001"));
		assertEquals("[]", diagnostici(m).toString());
	}

	@Test
	void quadriSceltiEFrontespizio() {
		String[] campi = { "B201", "ABCDEF12G34H567I", "B62", "01012017", "B63", "31122016",
				"RE00100100000001", "691011", "RE00200200000001", "40000", "RE00600100000001", "40000",
				"RE02100300000001", "40000", "RE02300100000001", "40000", "RE02500100000001", "1" };
		ModelloRPF18 m = modello(campi);
		// "AN" liquidates only the frontespizio, so RE25 at 1 against the calculated 40000 is
		// reported only by the file check.
		m.liquidaAssistenza("AN", "00000001");
		assertEquals("[1406 XXB63 16, 1016 XXB206 16]", diagnostici(m).toString(), "solo il frontespizio");
		assertEquals("[1406 XXB63 16, 1016 XXB206 16, 1018 RE02500100000001 16]", controlla(campi).toString());
	}

	@Test
	void redditoDelLavoroDipendenteConLaQuotaEsente() {
		// Campione d'Italia (tipologia 5): esenti al massimo 6700 euro
		assertEquals("[1018 RC00500500000001 16]", controlla("RC00100100000001", "5", "RC00100300000001", "10000",
				"RC00200100000001", "2", "RC00200200000001", "1", "RC00200300000001", "20000",
				"RC00500200000001", "6700", "RC00500500000001", "30000", "RC00600100000001", "365").toString());
	}

	@Test
	void redditoNettoDImpresa() {
		// RG: perdite oltre il reddito meno il reddito minimo, ACE oltre quella del quadro RS
		assertEquals("[1027 RG03300100000001 14, 1027 RG03500100000001 14]", controlla("RG00100100000001", "561011",
				"RG02600300000001", "4000", "RG03100100000001", "10000", "RG03300100000001", "7000",
				"RG03500100000001", "500", "RG03600100000001", "2500", "RG03800100000001", "1",
				"RS03701400000001", "300").toString());
		// RF: il reddito esente del modello PF e` la colonna 4 di RF50, nelle variazioni in diminuzione (RF56)
		assertEquals("[1018 RF05700100000001 16]", controlla("RF00100100000001", "561011",
				"RF00400100000001", "50000", "RF05000100000001", "2000", "RF05000400000001", "2000",
				"RF05600100000001", "2000", "RF05700100000001", "50000").toString());
	}

	@Test
	void inAssistenzaIlRedditoDImpresaDichiaratoResta() {
		// QuadroRF e QuadroRG azzerano RF63 e RG31 senza ricalcolarli: restano i dichiarati, e i netti RF101, RG36
		ModelloRPF18 m = modello("RF00100100000001", "561011", "RF06300100000001", "10000", "RF10100100000001", "10000",
				"RG00100100000001", "561011", "RG03100100000001", "8000", "RG03600100000001", "8000");
		assertEquals("10000 10000 8000 8000",
				valori(m, "RFRG", "RF06300100000001", "RF10100100000001", "RG03100100000001", "RG03600100000001"));
	}

	@Test
	void quadroRP() {
		// acconti da rideterminare (RF55 codice 28): RP31 colonna 3 conta in tutti i moduli
		String[] campi = { "RF00100100000001", "561011", "RF05500100000001", "28", "RF05500200000001", "100",
				"RF05507700000001", "100", "RF05600100000001", "100", "RF05700100000001", "-100",
				"RF10100100000001", "0", "RP03100300000001", "500", "RP00800100000002", "15", "RP00800200000002", "200",
				"RP50100100000001", "100", "RP50800100000001", "400" };
		assertEquals("[4975 RP50100100000001 16, 4975 RP50800100000001 16]", controlla(campi).toString());
		// ACE in RS37 col. 14 at 45000, above 40000, removes only the RP501 diagnostic.
		String[] conACE = Arrays.copyOf(campi, campi.length + 2);
		conACE[campi.length] = "RS03701400000001";
		conACE[campi.length + 1] = "45000";
		assertEquals("[4975 RP50800100000001 16]", controlla(conACE).toString(), "RP501 senza l'ACE oltre 40000");
		assertEquals("[4972 RP50100100000001 16]", controlla("RP50100100000001", "10").toString(),
				"senza rideterminazione");
		// arredo giovani coppie: oltre i 35 anni la casella del coniuge e` obbligatoria
		assertEquals("[1859 RP05800100000001 14]",
				controlla("B34", "01011970", "RP05800200000001", "5000", "RP05800300000001", "500").toString());
	}

	@Test
	void scelteECorrettivoDelServizioWeb() {
		ModelloRPF18 m = modello("B71", "1", "B72", "1", "B100", "1", "B90", "12345678901");
		// The Trace needs an InfRedditi before the frontespizio is liquidated.
		m.getDiagnostici().newIstance(new InfRedditi());
		m.impostaCostanti(true, false, false);
		ContenutoDocumento doc = new ContenutoDocumento(m.getRecordB(), m.getDichiarazione());
		new ScelteRPF(m.getDiagnostici(), doc).liquida();
		new CorrettivoIntegrativo(m.getDiagnostici(), doc, "AN", true, false).liquida();
		assertEquals("[1012 XXB71 16, 1012 XXB100 16]", diagnostici(m).toString(), "in assistenza B20 impostata, senza 1016");
		// B20 is set to 1 in assistenza, the flag passed true to CorrettivoIntegrativo.
		assertEquals("1", doc.S("B20"));
	}

}
