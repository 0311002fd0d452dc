package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Classe che consente di effettuare il controllo del Quadro RO della Dichiarazione
 *
 */
public class QuadroRO extends Quadro {
	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RO", quadroDaLiquidare);
	}
	@Override
	protected void liquidaComponente() {
		// With no RO modules, numMaxMod is below 1 and nothing is checked.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RO");
		for (int mm = 1; mm <= numMaxMod; mm++) {
			// Field codes are built as "RO" + row + column + module number, so row and module must
			// keep these widths.
			String nMod = Util.formNum(8, mm);
			// Only rows 1 to 9 are checked.
			for (int rr = 1; rr <= 9; rr++) {
				String nRiga = Util.formNum(3, rr);
				
				// esiste il quadro nel modello MODELLO
				if (!doc.dich.esisteQuadroRigaModello("RO" + nRiga + nMod))
					continue;
				
				// Each missing required column is reported with code 1016.
				if (!doc.dich.esisteCampo("RO" + nRiga + "02A" + nMod))
					DIA(d.getInf().CONFERMA, "1016", "RO" + nRiga + "02A" + nMod, "", "");
				if (!doc.dich.esisteCampo("RO" + nRiga + "02B" + nMod))
					DIA(d.getInf().CONFERMA, "1016", "RO" + nRiga + "02B" + nMod, "", "");
				// segnalato solo se mancano sia la colonna 7 sia la colonna 8
				if (!doc.dich.esisteCampo("RO" + nRiga + "007" + nMod) && !doc.dich.esisteCampo("RO" + nRiga + "008" + nMod))
					DIA(d.getInf().CONFERMA, "1016", "RO" + nRiga + "007" + nMod, "", "");
			}
		}
	}
}
