package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneRighi
 *
 * Righi ripetuti da primaRiga a ultimaRiga nei moduli da primoModulo a
 * ultimoModulo: come negli altri righi ripetuti dei quadri SC (GC27-GC29,
 * GC38-GC40, TN22-TN29), il rigo compilato richiede la colonna 1, altrimenti
 * 1016 al livello rc. Le caselle di colonna 000 non rendono compilato il rigo.
 */
class SezioneRighi extends Sezione {

	private final int primoModulo;
	private final int rc;

	SezioneRighi(Trace d, ContenutoDocumento doc, String quadro, int primoModulo, long ultimoModulo, int primaRiga,
			int ultimaRiga, int rc) {
		super(d, doc, quadro, ultimoModulo, primaRiga, ultimaRiga);
		this.primoModulo = primoModulo;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int m = primoModulo; m <= numMaxMod; m++)
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String modulo = Util.formNum(8, m), codice = quadro + Util.formNum(3, r) + "001" + modulo;
				if (isRigoCompilato(Util.formNum(3, r), modulo) && !doc.esisteCampo(codice))
					DIA(rc, ERR_ASSENTE, codice, "");
			}
	}

	private boolean isRigoCompilato(String rigo, String modulo) {
		for (Campo c : doc.dich.ricavaCampi(quadro, rigo, "???", modulo))
			if (!"000".equals(c.getColonna()) && Util.isSignificativo(c.getValore()))
				return true;
		return false;
	}

}
