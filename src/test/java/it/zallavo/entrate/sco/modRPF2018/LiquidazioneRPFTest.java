package it.zallavo.entrate.sco.modRPF2018;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LiquidazioneRPFTest {

	private Trace d;
	private ContenutoDocumento doc;

	private void nuovo(boolean assistenza, String... campi) {
		d = new Trace();
		InfRedditi inf = new InfRedditi();
		inf.ASSISTENZA = assistenza;
		inf.ANNO_RIFERIMENTO = 2017;
		d.newIstance(inf);
		RecordParser recB = new RecordParser("");
		recB.impostaValore("RSSMRA80A01H501U", 2);
		doc = new ContenutoDocumento(recB, new Dichiarazione());
		for (int i = 0; i < campi.length; i += 2)
			doc.inserisciCampo(campi[i], campi[i + 1]);
	}

	/** codice messaggio + campo + livello di ogni diagnostico */
	private List<String> diagnostici() {
		return d.getRighe().stream().map(r -> r.substring(17, 21) + " " + r.substring(21, 37).trim() + " " + r.substring(69, 71))
				.collect(Collectors.toList());
	}

	@Test
	void oneriRideterminatiSuTuttiIModuli() {
		// acconti da rideterminare (RF55 codice 28): RP31 colonna 3 del modulo 1 conta anche con un modulo 2
		nuovo(false, "RF05500100000001", "28", "RF05500200000001", "100", "RP03100300000001", "500",
				"RP00800100000002", "15", "RP00800200000002", "200", "RP50100100000001", "200", "RP50800100000001", "400");
		new SezioneOneriRideterminati(d, doc, "RP", 2, 16).liquida();
		assertEquals("[4975 RP50800100000001 16]", diagnostici().toString());

		nuovo(false, "RP50100100000001", "10");
		new SezioneOneriRideterminati(d, doc, "RP", 1, 16).liquida();
		assertEquals("[4972 RP50100100000001 16]", diagnostici().toString());
	}

}
