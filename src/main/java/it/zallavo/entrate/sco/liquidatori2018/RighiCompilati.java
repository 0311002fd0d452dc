package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RighiCompilati
 *
 * Righi da primaRiga a ultimaRiga dei moduli da primoModulo a numMaxMod: nel
 * rigo compilato ogni colonna indicata e` obbligatoria, altrimenti 1016 al
 * livello indicato. Le caselle di colonna 000 non rendono compilato il rigo.
 */
public class RighiCompilati extends Sezione {

	private final long primoModulo;
	private final int livello;
	private final int[] colonne;

	public RighiCompilati(Trace d, ContenutoDocumento doc, String quadro, long primoModulo, long numMaxMod,
			int primaRiga, int ultimaRiga, int livello, int... colonne) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.primoModulo = primoModulo;
		this.livello = livello;
		this.colonne = colonne;
	}

	@Override
	protected void liquidaComponente() {
		for (long m = primoModulo; m <= numMaxMod; m++)
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String rigo = Util.formNum(3, r), modulo = Util.formNum(8, m);
				if (isRigoCompilato(rigo, modulo))
					for (int c : colonne) {
						String codice = quadro + rigo + Util.formNum(3, c) + modulo;
						if (!doc.esisteCampo(codice))
							DIA(livello, ERR_ASSENTE, codice, "");
					}
			}
	}

	private boolean isRigoCompilato(String rigo, String modulo) {
		for (Campo c : doc.dich.ricavaCampi(quadro, rigo, "???", modulo))
			if (!"000".equals(c.getColonna()) && Util.isSignificativo(c.getValore()))
				return true;
		return false;
	}

}
