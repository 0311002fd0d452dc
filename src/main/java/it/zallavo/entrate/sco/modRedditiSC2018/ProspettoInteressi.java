package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * ProspettoInteressi
 *
 * Quadro RF, prospetto degli interessi passivi (RF118-RF121 dalla riga
 * indicata), nel modulo indicato. Il codice legge RF118 colonna 2 e RF121
 * colonna 3 (DeterminazioneReddito_ImpresaOrdinaria, campo XF055037) ma non ha
 * le regole del prospetto: la sezione non aggiunge controlli.
 */
public class ProspettoInteressi extends Sezione {

	public ProspettoInteressi(Trace d, ContenutoDocumento doc, String quadro, int riga, String modulo) {
		super(d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), riga, riga + 3);
	}

}
