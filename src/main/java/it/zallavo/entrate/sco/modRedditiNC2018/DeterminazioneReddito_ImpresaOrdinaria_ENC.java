package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DeterminazioneReddito_ImpresaOrdinaria_ENC
 *
 * Determinazione del reddito d'impresa in contabilita` ordinaria degli enti
 * non commerciali (quadro RF): i righi RF4-RF56 sono della classe base; qui
 * il reddito (perdita) di RF57 = utile (RF4) - perdita (RF5) + variazioni in
 * aumento (RF32) - variazioni in diminuzione (RF56), come RG25 del quadro
 * RG. Gli interessi passivi (RF118-RF121) e le righe seguenti sono
 * controllati da QuadroRF.
 */
public class DeterminazioneReddito_ImpresaOrdinaria_ENC extends DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_ENC(Trace d, ContenutoDocumento doc, boolean usaWarning,
			boolean impresaSociale, String colonnaRedditoEsente) {
		super(d, doc, impresaSociale, colonnaRedditoEsente);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
		String codice = "RF057001" + modulo;
		long calcolato = L("RF004001" + modulo) - L("RF005001" + modulo) + L("RF032001" + modulo)
				- L("RF056001" + modulo);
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
