package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.modRPF2018.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRPF2018.frontespizio.FrontespizioRPF;
import it.zallavo.entrate.sco.modRPF2018.integrale.LiquidatoreRPFIntegrale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LiquidatoreRPF
 *
 * La liquidazione di una dichiarazione del modello RPF: tutti i quadri se
 * quadroDaLiquidare e` vuoto, altrimenti quelli indicati ("AN" per il
 * frontespizio). L'ordine segue i dati che ogni quadro legge:
 * - il frontespizio (FrontespizioRPF);
 * - il quadro RC, che scrive i righi intermedi letti dai quadri RN e RG;
 * - la parte integrale (LiquidatoreRPFIntegrale, se AltreCostanti.integrale):
 *   RD, RE, RF, RG, RH, LM, RQ, RR, RS, CE (in assistenza), RU, FC, TR, VO, NR;
 * - il quadro RP (LiquidatoreRPFBase.quadroRP), i cui oneri rideterminati
 *   leggono l'ACE del quadro RS.
 * Le scelte (ScelteRPF) e la casella correttiva/integrativa
 * (CorrettivoIntegrativo) sono controllate dal servizio web prima di questa
 * liquidazione, e non sono ripetute qui.
 */
public class LiquidatoreRPF extends Liquidatore {

	/**
	 * @param tipoFornitore tipo fornitore (record A campo 4)
	 * @param cfFornitore codice fiscale del fornitore (record A campo 5)
	 * @param progInvio progressivo dell'invio (record A campo 7)
	 * @param numInvio numero degli invii (record A campo 8)
	 *        (i dati del fornitore non sono letti da nessun quadro del modello)
	 */
	public LiquidatoreRPF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoFornitore,
			String cfFornitore, int progInvio, int numInvio) {
		super(d, doc);
		aggiungi(new FrontespizioRPF(d, doc, quadroDaLiquidare));
		aggiungi(new QuadroRC(d, doc, quadroDaLiquidare));
		if (AltreCostanti.integrale)
			aggiungi(new LiquidatoreRPFIntegrale(d, doc, quadroDaLiquidare));
		aggiungi(LiquidatoreRPFBase.quadroRP(d, doc, quadroDaLiquidare));
	}

}
