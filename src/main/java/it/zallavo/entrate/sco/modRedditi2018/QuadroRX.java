package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRX
 *
 * Quadro RX (compensazioni e rimborsi) dei modelli RSP, RSC e RNC, modulo 1.
 * Sezione I, righe 1..ultimaRigaSezI: colonna 1 debito e colonna 2 credito
 * della dichiarazione (scritte dal QuadroRXPrepara), colonna 3 eccedenza di
 * versamento a saldo, colonna 4 rimborso, colonna 5 compensazione.
 * Sezione II, righe primaRigaSezII..ultimaRigaSezII (crediti della
 * precedente dichiarazione): colonna 1 credito precedente, colonna 2
 * eccedenza di versamento, colonna 3 importo compensato nel modello F24,
 * colonne 4 e 5 rimborso e residuo; si controllano le righe da
 * primaRigaSezIIDaControllare.
 *
 * Ordine: in assistenza congruenze con gli altri quadri (che calcolano i
 * valori riportati; nel controllo del file li liquida gia` il liquidatore del
 * modello, come fa QuadroPNGenerale), riporti in RX, controlli delle righe, avviso per le compensazioni oltre
 * 5.000 euro delle righe indicate.
 */
public class QuadroRX extends Quadro {

	private static final String MOD1 = "00000001";
	private static final long SOGLIA_COMPENSAZIONE = 5000;

	private final int ultimaRigaSezI;
	private final int primaRigaSezIIDaControllare;
	private final int ultimaRigaSezII;
	private final int[] righe;

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI,
			int primaRigaSezII, int primaRigaSezIIDaControllare, int ultimaRigaSezII, int primaRigaSezIII,
			int[] righe, boolean isImpresaSociale) {
		super(d, doc, "RX", quadroDaLiquidare);
		this.ultimaRigaSezI = ultimaRigaSezI;
		this.primaRigaSezIIDaControllare = primaRigaSezIIDaControllare;
		this.ultimaRigaSezII = ultimaRigaSezII;
		this.righe = righe;
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int ultimaRigaSezI,
			int primaRigaSezII, int ultimaRigaSezII, int[] righe, boolean isImpresaSociale) {
		this(d, doc, quadroDaLiquidare, ultimaRigaSezI, primaRigaSezII, primaRigaSezII, ultimaRigaSezII, 0, righe,
				isImpresaSociale);
	}

	/** liquida i quadri i cui valori calcolati vengono riportati in RX */
	protected void controllaCongruenzeQuadri() {
	}

	/** riporta in RX i debiti e i crediti dei quadri (QuadroRXPrepara del modello) */
	protected void controllaRiporti() {
	}

	/**
	 * avviso per una compensazione oltre 5.000 euro: il modello controlla i
	 * campi del frontespizio del visto di conformita`.
	 */
	protected void controllaWarningCompensazioniSup5000(boolean compensazione5000,
			String codiceCampoCompensazione5000) {
	}

	@Override
	protected void liquidaComponente() {
		if (d.getInf().ASSISTENZA)
			controllaCongruenzeQuadri();
		controllaRiporti();
		for (int r = 1; r <= ultimaRigaSezI; r++)
			controllaUtilizzo(r, L(codice(r, 2)) + L(codice(r, 3)));
		for (int r = primaRigaSezIIDaControllare; r <= ultimaRigaSezII; r++)
			controllaUtilizzo(r, Math.max(0, L(codice(r, 1)) + L(codice(r, 2)) - L(codice(r, 3))));
		String compensazione = null;
		for (int i = 0; i < righe.length && compensazione == null; i++)
			if (L(codice(righe[i], 5)) > SOGLIA_COMPENSAZIONE)
				compensazione = codice(righe[i], 5);
		controllaWarningCompensazioniSup5000(compensazione != null, compensazione == null ? "" : compensazione);
	}

	/** rimborso (colonna 4) e compensazione (colonna 5) devono esaurire il credito disponibile */
	private void controllaUtilizzo(int r, long disponibile) {
		if (L(codice(r, 4)) + L(codice(r, 5)) != disponibile)
			DIA(d.getInf().BLOCCANTE_NO_BP, "3081", codice(r, L(codice(r, 4)) > 0 ? 4 : 5), "");
	}

	private String codice(int riga, int colonna) {
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + MOD1;
	}

}
