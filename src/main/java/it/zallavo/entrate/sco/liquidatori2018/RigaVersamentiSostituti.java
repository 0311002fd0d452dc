package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RigaVersamentiSostituti
 *
 * Una riga compilata dei versamenti dei sostituti d'imposta (quadro RZ,
 * righe 11..27) deve indicare il codice tributo della colonna 10, di cui il
 * quadro controlla l'intervallo.
 */
public class RigaVersamentiSostituti extends Riga {

	public RigaVersamentiSostituti(Trace d, ContenutoDocumento doc, String quadro, int riga, int mod, int x,
			String modello) {
		super(d, doc, quadro, riga, mod);
	}

	@Override
	protected void liquidaComponente() {
		new RighiCompilati(d, doc, quadro, nMod, nMod, nRiga, nRiga, d.getInf().BLOCCANTE_NO_BP, 10).liquida();
	}

}
