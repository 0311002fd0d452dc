package it.zallavo.entrate.sco.modRedditiSC2018;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Regole dei quadri SC su cui si regge il controllo del modello RSC. */
class RegoleSCTest {

	private Trace d;
	private ContenutoDocumento doc;

	/** dichiarazione con il periodo d'imposta indicato e i campi (codice, valore) */
	private void nuovo(String inizio, String fine, String... campi) {
		d = new Trace();
		InfRedditi inf = new InfRedditi();
		// InfRedditi always covers the whole of 2017. Only record B fields 62 and 63 change with
		// the arguments.
		inf.DATA_INIZIO = "01012017";
		inf.DATA_FINE = "31122017";
		d.newIstance(inf);
		RecordParser recB = new RecordParser("");
		recB.impostaValore("01234567890", 2);
		recB.impostaValore(inizio, 62);
		recB.impostaValore(fine, 63);
		doc = new ContenutoDocumento(recB, new Dichiarazione());
		for (int i = 0; i < campi.length; i += 2)
			doc.inserisciCampo(campi[i], campi[i + 1]);
	}

	/** codice + campo + valore calcolato dei diagnostici con i codici indicati */
	private List<String> diagnostici(String codici) {
		// contains on the code string lets "7190 7191" match either code. The field is kept
		// untrimmed, 16 characters.
		return d.getRighe().stream().filter(r -> codici.contains(r.substring(17, 21)))
				.map(r -> r.substring(17, 21) + " " + r.substring(21, 37) + " " + r.substring(53, 69).trim())
				.collect(Collectors.toList());
	}

	@Test
	void quadroRBSoloPerLeSocietaNonResidenti() {
		nuovo("01012017", "31122017", "RB00100100000001", "1000");
		new QuadroRB_SC(d, doc, "", 35, 10, false).liquida();
		assertEquals(1, diagnostici("1012").size());

		nuovo("01012017", "31122017", "RB00100100000001", "1000", "B163", "069");
		new QuadroRB_SC(d, doc, "", 35, 10, false).liquida();
		// With B163 set to "069", message 1012 on RB is no longer raised.
		assertEquals(0, diagnostici("1012").size());
	}

	@Test
	void redditoRNConRedditoMinimoDelSoggettoNonOperativo() {
		String[] campi = { "RF05800300000001", "1000", "RH00700100000001", "200", "RS12500100000001", "5000",
				"RN00600100000001", "1200" };
		nuovo("01012017", "31122017", campi);
		new QuadroRN(d, doc, "", false).liquida();
		assertEquals("[]", diagnostici("7190 7191").toString());

		// RS116 colonna 3 = 1: soggetto non operativo, il reddito non scende sotto il minimo RS125
		nuovo("01012017", "31122017", campi);
		doc.inserisciCampo("RS11600300000001", "1");
		new QuadroRN(d, doc, "", false).liquida();
		// 5200 matches the RS125 minimum of 5000 plus the 200 in RH7.
		assertEquals("[7191 RN00600100000001 5200]", diagnostici("7190 7191").toString());
	}

	@Test
	void perditaRNDalQuadroRF() {
		// perdita di 5000 in RF63: RN2 colonna 1 e` la perdita; RN5 colonna 3, la perdita riportabile, e` la
		// perdita di RN2 al netto del reddito di RN1 e delle perdite usate in RN5 colonna 2
		nuovo("01012017", "31122017", "RF06300100000001", "-5000", "RN00200100000001", "4000",
				"RN00100200000001", "500", "RN00500200000001", "1000");
		new QuadroRN(d, doc, "", false).liquida();
		// RN2 column 1 is computed as 5000, the RF63 loss without its sign.
		assertEquals("[7005 RN00200100000001 5000, 7182 RN00500300000001 2500]", diagnostici("7005 7182").toString());
	}

	@Test
	void righiCompilatiDellImputazioneAiSoci() {
		// la casella TN030000 non rende compilato il rigo TN30; il rigo TN31 compilato richiede la colonna 1
		nuovo("01012017", "31122017", "TN03000000000001", "1", "TN03100200000001", "500");
		new SezioneImputazioneSoci(d, doc, "TN", 1, 30, 33, 16).liquida();
		assertEquals("[1016 TN03100100000001 ]", diagnostici("1016").toString());
	}

	@Test
	void riportiInRX() {
		// debito IRES di RN23 colonna 3 nel rigo RX1 colonna 1
		nuovo("01012017", "31122017", "RN02300300000001", "2400", "RX00100100000001", "2000");
		new QuadroRXPrepara(d, doc, "").liquida();
		// The IRES debt of 2400 is expected in RX1 column 1, not the declared 2000.
		assertEquals("[1018 RX00100100000001 2400]", diagnostici("1018").toString());

		// societa` trasparente: il credito e` TN9 meno RQ7, non l'eccedenza di RN24
		nuovo("01012017", "31122017", "RN02400100000001", "600", "TN00900100000001", "900", "RQ00700100000001",
				"100", "RX00100200000001", "600", "RX00100500000001", "600");
		((InfRedditi) d.getInf()).TRASPARENZA = true;
		new QuadroRXPrepara(d, doc, "").liquida();
		// 900 − 100 = 800. The RN24 surplus of 600 is not used.
		assertEquals("[1018 RX00100200000001 800]", diagnostici("1018").toString());
	}

	@Test
	void prospettoRSFrazioneDAnnoEValoriUnici() {
		String[] campi = { "RS11300400000001", "1000", "RS11300500000001", "2000", "RS11300600000001", "1000",
				"RS11300400000002", "10", "RS11301500000002", "4", "RS11301500000003", "4" };
		// periodo di 366 giorni con il 29 febbraio: l'anno intero, nessuna frazione
		nuovo("01072015", "30062016", campi);
		new QuadroRS(d, doc, "", false).liquida();
		// 7024 falls on module 3, which repeats the value 4 already in module 2.
		assertEquals("[7024 RS11301500000003 ]", diagnostici("7349 7024").toString());

		// primo semestre 2017: 181 giorni su 365
		nuovo("01012017", "30062017", campi);
		new QuadroRS(d, doc, "", false).liquida();
		// 1000 × 181 / 365 = 495.9, reported as 496.
		assertEquals("[7349 RS11300600000001 496, 7024 RS11301500000003 ]", diagnostici("7349 7024").toString());
	}

	@Test
	void imposteRS184SenzaRF66Colonna3() {
		// B12 = 3 senza RF66 colonna 3: il rapporto RF66 col. 2 / col. 3 vale 1, sia in RN sia in RS
		String[] campi = { "B12", "3", "RS18400300000001", "1000", "RS18400400000001", "240" };
		nuovo("01012017", "31122017", campi);
		new QuadroRN(d, doc, "", false).liquida();
		assertEquals("[]", diagnostici("7211").toString());
		nuovo("01012017", "31122017", campi);
		new QuadroRS(d, doc, "", false).liquida();
		assertEquals("[]", diagnostici("7211").toString());
	}

	@Test
	void perditeTNDelSoggettoNonOperativo() {
		// soggetto non operativo con la perdita di RF63 e RS125 negativo: TN2 colonna 2 e` il minore dei due
		nuovo("01012017", "31122017", "RS11600300000001", "1", "RF06300100000001", "-5000", "RS12500100000001",
				"-1000", "TN00200200000001", "3000");
		new QuadroTN(d, doc, "", false).liquida();
		// The smaller of the 5000 loss and the 1000 from RS125 is 1000.
		assertEquals("[7472 TN00200200000001 1000]", diagnostici("7472").toString());
	}

	@Test
	void quadroRFSenzaTipoErroreUsaLaConferma() {
		nuovo("01012017", "31122017", "B16", "1", "RF00100100000001", "561011", "RF00100400000001", "1");
		new QuadroRF(d, doc, "").liquida();
		// startsWith with offset 17 matches the message code field, whatever comes before it in
		// the row.
		assertEquals("[3312 14]", d.getRighe().stream().filter(r -> r.startsWith("3312", 17))
				.map(r -> r.substring(17, 21) + " " + r.substring(69, 71)).collect(Collectors.toList()).toString());
	}

	@Test
	void perditeRN6DellEnteNonResidente() {
		// ente non residente: le perdite di RN6 colonna 4 fino all'80% del reddito di RN5
		nuovo("01012017", "31122017", "B163", "069", "RN00500400000001", "1000", "RN00600400000001", "900");
		new QuadroRN(d, doc, "", false).liquida();
		// 80% of 1000 in RN5 column 4 is 800, below the 900 declared.
		assertEquals("[7194 RN00600400000001 800]", diagnostici("7194").toString());
	}

}
