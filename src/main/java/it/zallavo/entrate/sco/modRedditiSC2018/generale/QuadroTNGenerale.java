package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroTNGenerale
 *
 * Base del quadro TN del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroTN.
 *
 * La sezione dell'operativita` del quadro RS inizia alla riga 116
 * (QuadroRSGenerale).
 */
public class QuadroTNGenerale extends LiquidazioneGenerale {

	public QuadroTNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "TN", quadroDaLiquidare);
		this.usaWarning = usaWarning;
		primaRigaOperativita = 116;
	}

	/**
	 * sommaCondizionata: somma della colonna nelle righe da quadroRigaDa a
	 * quadroRigaA (es. "RK10", "RK11") di tutti i moduli, per le sole righe
	 * la cui colonnaCondizione vale valoreCondizione.
	 */
	protected double sommaCondizionata(int colonna, String quadroRigaDa, String quadroRigaA, int colonnaCondizione,
			int valoreCondizione) {
		String quadro = quadroRigaDa.substring(0, 2);
		double somma = 0;
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++)
			for (int r = Integer.parseInt(quadroRigaDa.substring(2)); r <= Integer.parseInt(quadroRigaA.substring(2)); r++) {
				String rigo = quadro + getRiga(r);
				String mod = Util.formNum(8, m);
				if (D(rigo + Util.formNum(3, colonnaCondizione) + mod) == valoreCondizione)
					somma += D(rigo + Util.formNum(3, colonna) + mod);
			}
		return somma;
	}

}
