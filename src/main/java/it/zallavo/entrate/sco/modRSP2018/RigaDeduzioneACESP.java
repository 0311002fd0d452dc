package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaDeduzioneACESP
 *
 * Rigo RS45 (deduzione ACE). La colonna 11 e` l'ACE disponibile, limite
 * dell'ACE utilizzata nei quadri RD, RF e RG; nei moduli successivi al primo
 * il rigo riguarda una stabile organizzazione estera, che RedditoImpresaNetto
 * cerca con il codice Stato della colonna 14: in quei moduli la colonna 14 e`
 * obbligatoria (1016). Il calcolo delle altre colonne non compare nel codice.
 */
public class RigaDeduzioneACESP extends Riga {

	private final int rc;

	public RigaDeduzioneACESP(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long numMaxMod, boolean flag, int rc) {
		super(d, doc, quadro, nRiga);
		this.numMaxMod = numMaxMod;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int m = 2; m <= numMaxMod; m++) {
			String modulo = Util.formNum(8, m);
			String codice = quadro + riga + "014" + modulo;
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo) && !doc.esisteCampo(codice))
				DIA(rc, ERR_ASSENTE, codice, "");
		}
	}
}
