package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori2018.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRSP2018.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modRedditi2018.ImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.ParametriStudiCause;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRA;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRB;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2018.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LiquidatoreRSP
 *
 * Liquidazione del modello RSP (societa` di persone): i quadri nell'ordine
 * del modello, ciascuno con le sue sezioni, e per ultimo il quadro RX, che
 * liquida anche il quadro RU e i riporti (se RX non e` da liquidare, il
 * quadro RU si liquida da se`). Le sezioni e i loro argomenti sono
 * quelli con cui QuadroRX.controllaCongruenzeQuadri le rilancia in
 * assistenza. Il quadro RQ liquida da se` le sue sezioni.
 */
public class LiquidatoreRSP extends Liquidatore implements Costanti {

	private final String quadroDaLiquidare;

	public LiquidatoreRSP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoFornitore, String cfFornitore, int progInvio, int numInvio) {
		super(d, doc);
		this.quadroDaLiquidare = quadroDaLiquidare;
		int rcAppo = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
			rcAppoBloccante = 4;
		}
		boolean impresaSociale = L("B72") == 1;

		quadro(new QuadroRA(d, doc, quadroDaLiquidare, TERRENI_N_RIGO_TOTALI, new String[] { Util.formNum(3, TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE),
				Util.formNum(3, TERRENI_N_COL_REDD_AGRARIO), Util.formNum(3, TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE) }, false));
		quadro(new QuadroRB(d, doc, quadroDaLiquidare, FABBRICATI_N_RIGO_TOTALI, FABBRICATI_N_COL_IMP_ORDINARIO, FABBRICATI_N_COL_IMMOBILI_NON_LOCATI, false),
				new RicercaCanoniConvenzionali(d, doc, "RB", doc.dich.maxModuliDaQuadro("RB"), 1, 13, 14, 16, rcAppo));
		quadro("RD", new SezCodAtt(d, doc, "RD"), new RedditoAttivitaAgricoleSP(d, doc, rcAppoBloccante));
		quadro("RE", new SezCodAtt(d, doc, "RE"), new ParametriStudiCause(d, doc, "RE", 1, "B15", "B16", "B179", rcAppo),
				new DeterminazioneReddito_LavoroAutonomo(d, doc, new QuadroRO(d, doc, "RO").getNumRighiRO(), rcAppo));
		quadro("RF", new SezCodAtt(d, doc, "RF"), new ParametriStudiCause(d, doc, "RF", 1, "B15", "B16", "B180", impresaSociale, rcAppo),
				new RedditoImpresaNetto(d, doc, "RF", 63, rcAppoBloccante, rcAppo),
				new SezioneEsenzioneUtiliPerditeSO_RSP(d, doc, "RF", 130, rcAppoBloccante));
		quadro("RG", new SezCodAtt(d, doc, "RG"), new ParametriStudiCause(d, doc, "RG", 1, "B15", "B16", "B180", impresaSociale, rcAppo),
				new RedditoImpresaNetto(d, doc, "RG", 31, rcAppoBloccante, rcAppo),
				new SezioneEsenzioneUtiliPerditeSO_RSP(d, doc, "RG", 41, rcAppoBloccante));
		quadro(new QuadroRH(d, doc, quadroDaLiquidare, rcAppoBloccante));
		quadro(new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE, rcAppoBloccante));
		quadro(new QuadroRO(d, doc, quadroDaLiquidare));
		quadro(new QuadroRQ(d, doc, quadroDaLiquidare));
		quadro(new QuadroRS(d, doc, quadroDaLiquidare, rcAppoBloccante));
		quadro(new QuadroRW(d, doc, quadroDaLiquidare, rcAppo));
		quadro(new QuadroTR(d, doc, quadroDaLiquidare));
		Quadro rx = new QuadroRX(d, doc, quadroDaLiquidare, impresaSociale);
		quadro(rx);
		if (!rx.isAggiungibile)
			quadro(new QuadroRU(d, doc, quadroDaLiquidare, "RSP", 16));
	}

	/** aggiunge il quadro, con le sue sezioni, se e` da liquidare */
	private void quadro(Quadro q, Liquidatore... sezioni) {
		if (!q.isAggiungibile)
			return;
		aggiungi(q);
		for (Liquidatore sezione : sezioni)
			q.aggiungi(sezione);
	}

	/** un quadro senza classe propria, con le sue sezioni */
	private void quadro(String codice, Liquidatore... sezioni) {
		quadro(new Quadro(d, doc, codice, quadroDaLiquidare), sezioni);
	}
}
