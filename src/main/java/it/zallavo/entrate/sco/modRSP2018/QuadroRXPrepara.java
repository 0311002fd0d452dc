/*
 * Computes eighteen carry-over values keyed "001" to "018" from document fields and entries held
 * in getCalcolati, passing "001" and "012" to impostaDebitoCredito and the rest to impostaDebito.
 * Some values are single fields, some are sums of fields, and "002" and "004" add two field stems
 * over every RT or RM module. liquidaIntegrativa hands its work to a CaselleQuadriCompilati
 * section built on the same trace and document. The constructor passes the row-range constants
 * from Costanti to the parent class.
 */
package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRSP2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2018.QuadroRXPrepara implements Costanti {


	// impostazione dei campi dei riporti ai fini del solo debito/credito
	@Override
	protected void impostaRiporti() {

		long calcolato;
		int nMaxMod;

		// 001 RT01000100000001 + RT02900100000001 - RT10300300000001 - (1100 + 1130)
		calcolato = L("RT01000100000001") + L("RT02900100000001") - L("RT10300300000001")
				- (getCalcolati().leggiLong("1100")
						+ getCalcolati().leggiLong("1130"));
		// Once "1100" and "1130" have been read, they are removed from getCalcolati, so those
		// entries no longer stay in that store after this subtraction.
		getCalcolati().remove("1100");
		getCalcolati().remove("1130");
		// This value can be negative, which is why it goes to impostaDebitoCredito and not
		// impostaDebito. For example, 500 + 100 - 50 - (400 + 300) = -150.
		impostaDebitoCredito("001", calcolato);

		// 002 RT105004 + RT106004 su tutti i moduli
		nMaxMod = doc.getMaxModulo("RT");
		calcolato = sommaCampiSuTuttiIModuli(nMaxMod,
				"RT105004","RT106004");
		impostaDebito("002", calcolato);

		// 003 RM01700300000001 + RM01800200000001
		calcolato = L("RM01700300000001") + L("RM01800200000001");
		impostaDebito("003", calcolato);

		// 004 RM019004 + RM020004 su tutti i moduli
		nMaxMod = doc.getMaxModulo("RM");
		calcolato = sommaCampiSuTuttiIModuli(nMaxMod,
				"RM019004","RM020004");
		impostaDebito("004", calcolato);

		// 005 RQ00800100000001
		calcolato = L("RQ00800100000001");
		impostaDebito("005", calcolato);

		// 006 RQ01300200000001
		calcolato = L("RQ01300200000001");
		impostaDebito("006", calcolato);

		// 007 RQ01800300000001
		calcolato = L("RQ01800300000001");
		impostaDebito("007", calcolato);

		// 008 RQ02300500000001
		calcolato = L("RQ02300500000001");
		impostaDebito("008", calcolato);

		// 009 RQ02500400000001
		calcolato = L("RQ02500400000001");
		impostaDebito("009", calcolato);

		// 010 RQ02500600000001
		calcolato = L("RQ02500600000001");
		impostaDebito("010", calcolato);

		// 011 RQ02800700000001
		calcolato = L("RQ02800700000001");
		impostaDebito("011", calcolato);

		// 012 RQ04900600000001 - RQ04900700000001 - 4005
		calcolato = L("RQ04900600000001") - L("RQ04900700000001") - getCalcolati().leggiLong("4005");
		getCalcolati().remove("4005");
		impostaDebitoCredito("012", calcolato);

		// 013 RQ06900100000001
		calcolato = L("RQ06900100000001");
		impostaDebito("013", calcolato);

		// 014 RQ07000200000001
		calcolato = L("RQ07000200000001");
		impostaDebito("014", calcolato);

		// 015 RQ08400300000001 + RQ08400400000001
		calcolato = L("RQ08400300000001") + L("RQ08400400000001");
		impostaDebito("015", calcolato);

		// 016 RQ08500200000001 + RQ08500300000001
		calcolato = L("RQ08500200000001") + L("RQ08500300000001");
		impostaDebito("016", calcolato);

		// 017 RQ09200200000001
		calcolato = L("RQ09200200000001");
		impostaDebito("017", calcolato);

		// 018 RQ09300200000001
		calcolato = L("RQ09300200000001");
		impostaDebito("018", calcolato);

	}

	protected void liquidaIntegrativa() {
		// A new section is created on each call and shares this object's trace and document.
		Sezione sez = new CaselleQuadriCompilati(this.d, this.doc);
		sez.liquida();
	}

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// The third section-I argument is a one-element array holding 0.
		super(d, doc, quadroDaLiquidare, ULTIMA_RIGA_SEZ_I_RX, new int[] {0}, PRIMA_RIGA_SEZ_II_RX, ULTIMA_RIGA_SEZ_II_RX);
	}
}
