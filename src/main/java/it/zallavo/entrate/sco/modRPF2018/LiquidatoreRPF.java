package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.pf2018.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2018.SpeseArredoImmobiliRistrutturati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LiquidatoreRPF
 *
 * La liquidazione di una dichiarazione del modello RPF: tutti i quadri se
 * quadroDaLiquidare e` vuoto, altrimenti quello indicato. Quadri presenti:
 * RP, righi 57 (spese di arredo degli immobili ristrutturati) e 61-66
 * (spese di riqualificazione energetica). Gli altri quadri del modello
 * (RC, la parte integrale e i quadri di liquidazione) si aggiungono qui
 * quando sono presenti.
 */
public class LiquidatoreRPF extends Liquidatore {

	public static final int RIGA_ARREDO_IMMOBILI_RISTRUTTURATI = 57;
	public static final int PRIMA_RIGA_RIQUALIFICAZIONE_ENERGETICA = 61;

	/**
	 * @param tipoFornitore tipo fornitore (record A campo 4)
	 * @param cfFornitore codice fiscale del fornitore (record A campo 5)
	 * @param progInvio progressivo dell'invio (record A campo 7)
	 * @param numInvio numero degli invii (record A campo 8)
	 */
	public LiquidatoreRPF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoFornitore,
			String cfFornitore, int progInvio, int numInvio) {
		super(d, doc);
		Quadro rp = new Quadro(d, doc, "RP", quadroDaLiquidare);
		rp.aggiungi(new SpeseArredoImmobiliRistrutturati(d, doc, "RP", RIGA_ARREDO_IMMOBILI_RISTRUTTURATI));
		rp.aggiungi(new SezioneSpeseRiqualificazioneEnergetica(d, doc, "RP", rp.getNumMaxMod(),
				PRIMA_RIGA_RIQUALIFICAZIONE_ENERGETICA));
		if (rp.isAggiungibile)
			aggiungi(rp);
	}

}
