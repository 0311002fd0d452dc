package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DeterminazioneReddito_ImpresaOrdinaria_PF
 *
 * Determinazione del reddito d'impresa in contabilita` ordinaria (quadro
 * RF) del modello PF: reddito esente in RF50 colonna 4, 77 colonne nelle
 * altre variazioni in diminuzione (RF55), prospetto delle plusvalenze e
 * sopravvenienze nei righi RS2-RS5; il modello PF non ha il quadro RJ delle
 * imprese marittime, quindi non indica il suo campo del reddito (nessun
 * controllo di RedditoPerditaImpreseMarittime). Per ogni modulo il rigo RF57 colonna 1 e` il reddito
 * (perdita): RF4 - RF5 + RF32 - RF56 (1018). Le regole dei righi RF60 e
 * RF63, degli interessi indeducibili e del regime forfetario non sono nel
 * codice: RF60 colonna 2 e RF63, che QuadroRF azzera in assistenza,
 * riprendono i valori dichiarati (CampiDichiarati).
 */
public class DeterminazioneReddito_ImpresaOrdinaria_PF extends DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_PF(Trace d, ContenutoDocumento doc, boolean usaWarning) {
		super(d, doc, false, "004");
		this.usaWarning = usaWarning;
		colonna_totale_variazioni_diminuzione = 77;
		plusvalenze_complessive_col1 = "RS002001";
		plusvalenze_complessive_col2 = "RS002002";
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		sopravvenienze_complessive = "RS004001";
		quota_sopravvenienze = "RS005001";
		reddito_imprese_marittime = "";
		aggiungi(new CampiDichiarati(d, doc, quadro, "RF06000200000001", "RF06300100000001"));
	}

	@Override
	protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
		String codice = "RF057001" + modulo;
		long calcolato = L("RF004001" + modulo) - L("RF005001" + modulo) + L("RF032001" + modulo) - L("RF056001" + modulo);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, rcAppoBloccante);
	}

	@Override
	protected void controlloInteressiIndeducibili(String modulo) {
	}

	@Override
	protected void controlloRegimeForfetario() {
	}

}
