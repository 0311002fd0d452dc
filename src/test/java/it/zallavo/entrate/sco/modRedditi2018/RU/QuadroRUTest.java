package it.zallavo.entrate.sco.modRedditi2018.RU;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class QuadroRUTest {

	private ContenutoDocumento doc;

	/** liquida il quadro RU (modulo 1: riga+colonna, valore) e restituisce codice e campo dei diagnostici */
	private String liquida(String tipoMod, String... campi) {
		Trace d = new Trace();
		d.newIstance(new InfRedditi());
		RecordParser recB = new RecordParser("");
		recB.impostaValore("RSSMRA80A01H501U", 2);
		doc = new ContenutoDocumento(recB, new Dichiarazione());
		for (int i = 0; i < campi.length; i += 2)
			doc.inserisciCampo("RU" + campi[i] + "00000001", campi[i + 1]);
		new QuadroRU(d, doc, "", tipoMod, 16).liquida();
		// Offset 21-29 keeps RU, row and column, and drops the module.
		return d.getRighe().stream().map(r -> r.substring(17, 21) + " " + r.substring(21, 29)).collect(Collectors.toList())
				.toString();
	}

	@Test
	void creditoUtilizzatoOltreIlDisponibile() {
		// disponibile: residuo 1000 + spettante 500; utilizzato per l'IRES 2000
		assertEquals("[1027 RU007004]", liquida("RSC", "001001", "D9", "002001", "1000", "005003", "500", "007004", "2000"));
		assertEquals("[]", liquida("RSC", "001001", "D9", "002001", "1000", "005003", "500", "007004", "1500"));
		// compensato nel modello F24 oltre il disponibile: il residuo da riportare e` zero
		assertEquals("[1018 RU012001]", liquida("RSC", "001001", "85", "002001", "1000", "006001", "1200", "012001", "100"));
		// il credito trasferito non si puo` anche chiedere a rimborso
		assertEquals("[1027 RU010001, 1027 RU011001]",
				liquida("RNC", "001001", "01", "002001", "1000", "010001", "1000", "011001", "1000"));
		// ceduto e rimborsato oltre il credito: entrambi oltre il disponibile
		assertEquals("[1027 RU009002, 1027 RU011001]", liquida("RSC", "001001", "80", "002001", "1000", "009002", "600", "011001", "1000",
				"501002", "80", "501003", "02", "501004", "600"));
		// ceduto (natura 02, nell'elenco dei cessionari) e trasferito entro il disponibile
		assertEquals("[]", liquida("RSC", "001001", "88", "002001", "1000", "009002", "100", "010001", "900",
				"501002", "88", "501003", "02", "501004", "100"));
		// ceduto che manca nell'elenco dei cessionari
		assertEquals("[3827 RU009002]", liquida("RSC", "001001", "88", "002001", "1000", "009002", "100", "012001", "900"));
	}

	@Test
	void descrizioneDelCodiceCreditoDallaTabella() {
		liquida("RPF18", "001001", "79", "005003", "100");
		// A known code writes its description to the service field.
		assertEquals("Invest. in beni strume. nu", doc.S("MU00100100000001"));
		liquida("RPF18", "001001", "ZZ", "005003", "100");
		// An unknown code writes nothing.
		assertFalse(doc.esisteCampo("MU00100100000001"));
	}
}
