package it.zallavo.entrate.sco.modRPF2018.web;

import it.zallavo.entrate.sco.common.v2.BaseTelem;
import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sco.resources.v2.Controlli;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;

import java.util.Map;

/**
 * Transformer730toRPF
 *
 * Un documento 730/2018 come documento Redditi PF 2018. I due documenti
 * hanno lo stesso schema dei codici (record B: "B"+numero del campo;
 * quadri: quadro+riga+colonna+modulo) e il codice non fissa altre
 * corrispondenze tra i loro campi: il documento RPF riceve, con i loro
 * codici, i campi dei quadri del 730 e i campi del record B che il
 * tracciato del record B RPF18 prevede. Il tipo di modello richiesto
 * (infoModello "TIPOMODELLO", i valori di ControlloDocumento: RPF, RPFA,
 * RPFAC, RPFAI, RPFC, RPFI) imposta le caselle del modello web di
 * Anagrafica: aggiuntivo, correttivo o integrativo.
 */
public class Transformer730toRPF {

	public ContenutoDocumento converti730ToRPF(ContenutoDocumento contenuto730, Map<String, String> infoModello) {
		Controlli tracciatoB = BaseTelem.getInstance().getRecordBcontrolli(Costanti.DOC_MOD, Costanti.DOC_ANNO);
		RecordParser recB730 = contenuto730.getRecB();
		RecordParser recB = new RecordParser("");
		for (int n = 1; n < recB730.getNumeroCampi(); n++)
			if (tracciatoB.esisteCodice(BaseTelem.RECORD_B + n))
				recB.impostaValore(recB730.getValore(n), n);
		Dichiarazione dich = new Dichiarazione();
		for (Campo c : contenuto730.getDich().getCampi().values())
			dich.scriviValoreCampo(c.getCodiceCompleto(), c.getValore());
		ContenutoDocumento rpf = new ContenutoDocumento(recB, dich);

		String tipo = infoModello == null ? null : infoModello.get("TIPOMODELLO");
		if (tipo != null) {
			rpf.inserisciCampo(Anagrafica.webAggiuntivo, tipo.startsWith("RPFA") ? "1" : "");
			rpf.inserisciCampo(Anagrafica.webCorrettivoIntegrativo, tipo.matches("RPFA?[CI]") ? "1" : "");
		}
		return rpf;
	}

}
