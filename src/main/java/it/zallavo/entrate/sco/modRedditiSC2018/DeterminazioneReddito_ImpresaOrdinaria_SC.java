package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DeterminazioneReddito_ImpresaOrdinaria_SC
 *
 * Determinazione del reddito d'impresa in contabilita` ordinaria del quadro RF
 * del modello SC: la base controlla i righi RF1-RF56 con i campi del modello
 * indicati (plusvalenze e sopravvenienze del quadro RS, reddito delle imprese
 * marittime del quadro RJ, colonna del reddito esente di RF50). Le regole dei
 * righi successivi (RF57-RF63), degli interessi indeducibili e del regime
 * forfetario non sono nel codice: i tre passi non aggiungono controlli.
 */
public class DeterminazioneReddito_ImpresaOrdinaria_SC extends DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_SC(Trace d, ContenutoDocumento doc,
			String plusvalenze_complessive_col1, String plusvalenze_complessive_col2, String quota_plusvalenze_col1,
			String quota_plusvalenze_col2, String sopravvenienze_complessive, String quota_sopravvenienze,
			String reddito_imprese_marittime, boolean partecipazione_societa_capitali, boolean usaWarning,
			boolean impresaSociale, String codice_colonna_reddito_esente) {
		super(d, doc, impresaSociale, codice_colonna_reddito_esente);
		this.plusvalenze_complessive_col1 = plusvalenze_complessive_col1;
		this.plusvalenze_complessive_col2 = plusvalenze_complessive_col2;
		this.quota_plusvalenze_col1 = quota_plusvalenze_col1;
		this.quota_plusvalenze_col2 = quota_plusvalenze_col2;
		this.sopravvenienze_complessive = sopravvenienze_complessive;
		this.quota_sopravvenienze = quota_sopravvenienze;
		this.reddito_imprese_marittime = reddito_imprese_marittime;
		this.partecipazione_societa_capitali = partecipazione_societa_capitali;
		this.usaWarning = usaWarning;
	}

	@Override
	protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
	}

	@Override
	protected void controlloInteressiIndeducibili(String modulo) {
	}

	@Override
	protected void controlloRegimeForfetario() {
	}

}
