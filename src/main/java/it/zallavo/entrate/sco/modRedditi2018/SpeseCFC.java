/*
 * Checks one column of one row in one module against a reference field for the same module,
 * flagging a declared amount that exceeds it.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class SpeseCFC extends Riga{

	private int colonna;
	private String codiceSpeseCFC;
	
	public SpeseCFC(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod, int nColonna, String codiceSpeseCFC) {
		super(d, doc, quadro, nRiga, nMod);
		this.colonna = nColonna;
		this.codiceSpeseCFC=codiceSpeseCFC;
	}

	// ************ LIQUIDATORE **********************************

	
	
	@Override
	protected void liquidaComponente() {
		
		long calcolato=0;
		String codice;
		// Field code is the section, then row and column padded to three digits and module to
		// eight.
		codice= quadro+Util.formNum(3, nRiga)+
				Util.formNum(3, colonna)+
				Util.formNum(8, nMod);
		
		
		calcolato = L(codiceSpeseCFC+Util.formNum(8, nMod));
		
		// Zero or negative amounts never raise 3602; e.g. a declared 500 against a reference of
		// 300 does.
		if (L(codice) > 0 && L(codice) > calcolato) DIA(d.getInf().CONFERMA, "3602", codice, S(codice), calcolato);
		
		
	}


}
