package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DeterminazioneReddito_ImpresaSemplificata_ENC
 *
 * Determinazione del reddito d'impresa in contabilita` semplificata degli
 * enti non commerciali (quadro RG, ricavi in colonna colonnaRicavi di RG2):
 * i controlli sono quelli della classe base.
 */
public class DeterminazioneReddito_ImpresaSemplificata_ENC extends DeterminazioneReddito_ImpresaSemplificata {

	public DeterminazioneReddito_ImpresaSemplificata_ENC(Trace d, ContenutoDocumento doc, boolean usaWarning,
			boolean impresaSociale, String colonnaRicavi) {
		super(d, doc, usaWarning, impresaSociale, colonnaRicavi);
	}

	@Override
	protected void controlloRicavi(String modulo) {
	}
}
