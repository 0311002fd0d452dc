package it.zallavo.entrate.sco.modRedditiSC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroGCGenerale
 *
 * Base del quadro GC del modello SC: i controlli del quadro
 * sono nella sottoclasse modRedditiSC2018.QuadroGC.
 */
public class QuadroGCGenerale extends LiquidazioneGenerale {

	public QuadroGCGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "GC", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	/** modulo in esame */
	protected String mod;

	/** il campo deve essere minore del calcolato */
	protected void controllaMinore(boolean usaWarning, String codice, String formato, double calcolato,
			String codiceErrore, int livello) {
		if (D(codice) >= calcolato)
			DIA(livelloWarning(usaWarning, livello), codiceErrore == null ? ERR_MAGGIORE : codiceErrore, codice,
					S(codice), Util.format(calcolato));
	}

	/** la data del campo compilato deve essere compresa tra le due date (ggmmaaaa) */
	protected void controllaCampoCompresoTra(boolean usaWarning, String codice, String formato,
			String codiceErrore, int livello, String dataDa, String dataA) {
		if (doc.esisteCampo(codice)
				&& (Util.confrontaDate(S(codice), dataDa) < 0 || Util.confrontaDate(S(codice), dataA) > 0))
			DIA(livelloWarning(usaWarning, livello), codiceErrore == null ? ERR_NON_AMMESSO : codiceErrore, codice,
					S(codice), dataDa, dataA, "");
	}

	/**
	 * sommaCondizionata: somma della colonna nelle righe da quadroRigaDa a
	 * quadroRigaA (es. "GN30", "GN34") di tutti i moduli, per le sole righe
	 * in cui le due colonne di condizione hanno i valori indicati.
	 */
	protected double sommaCondizionata(int colonna, String quadroRigaDa, String quadroRigaA, int colonna1,
			long valore1, int colonna2, double valore2) {
		String quadro = quadroRigaDa.substring(0, 2);
		double somma = 0;
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++)
			for (int r = Integer.parseInt(quadroRigaDa.substring(2)); r <= Integer.parseInt(quadroRigaA.substring(2)); r++) {
				String rigo = quadro + getRiga(r), modulo = Util.formNum(8, m);
				if (L(rigo + Util.formNum(3, colonna1) + modulo) == valore1
						&& D(rigo + Util.formNum(3, colonna2) + modulo) == valore2)
					somma += D(rigo + Util.formNum(3, colonna) + modulo);
			}
		return somma;
	}

}
