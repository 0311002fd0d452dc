package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2018.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LiquidatoreRSC
 *
 * Liquidazione del modello RSC (societa` di capitali): i quadri del modello
 * nell'ordine in cui i valori calcolati servono ai quadri successivi, il
 * quadro RX per ultimo (riporta i debiti e i crediti degli altri quadri).
 * Ogni quadro si liquida se il quadro da liquidare e` vuoto (controllo del
 * file) o lo contiene (assistenza); in assistenza i diagnostici dei quadri
 * che lo prevedono vengono declassati a 4.
 *
 * Le sezioni che QuadroRX liquida con le congruenze (GC12-GC14, GC23-GC26,
 * GC38-GC40 e TN30-TN33) sono aggiunte ai quadri GC e TN.
 */
public class LiquidatoreRSC extends Liquidatore {

	public LiquidatoreRSC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoFornitore,
			String cfFornitore, int progInvio, int numInvio) {
		super(d, doc);
		boolean usaWarning = d.getInf().ASSISTENZA;
		int rcAppo = usaWarning ? 4 : d.getInf().CONFERMA;
		boolean soggettoOperativo = new QuadroRS(d, doc, "RS", false).isSoggettoOperativo();
		String qdl = quadroDaLiquidare;

		aggiungi(new QuadroRF(d, doc, qdl, rcAppo, usaWarning));
		aggiungi(new QuadroRA_SC(d, doc, qdl, 52, new String[] { "009", "010" }, false));
		aggiungi(new QuadroRB_SC(d, doc, qdl, 35, 10, false));
		aggiungi(new QuadroRH_SC(d, doc, qdl, soggettoOperativo, usaWarning));
		aggiungi(new QuadroRI(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRL(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRM(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRT(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRQ(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRK(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRV(d, doc, qdl, d.getInf().NOME_MODELLO));
		aggiungi(new QuadroRS(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRN(d, doc, qdl, usaWarning));

		// TN (trasparenza), GN e GC (consolidato) solo se compilati, come in QuadroRX.controllaCongruenzeQuadri
		if (doc.esisteQuadro("TN")) {
			Quadro q = new QuadroTN(d, doc, qdl, usaWarning);
			aggiungi(q);
			q.aggiungi(new SezioneImputazioneSoci(d, doc, "TN", doc.dich.maxModuliDaQuadro("TN"), 30, 33,
					d.getInf().BLOCCANTE_NO_BP));
		}
		if (doc.esisteQuadro("GN"))
			aggiungi(new QuadroGN(d, doc, qdl, usaWarning));
		if (doc.esisteQuadro("GC")) {
			Quadro q = new QuadroGC(d, doc, qdl, usaWarning);
			aggiungi(q);
			int n = doc.dich.maxModuliDaQuadro("GC");
			q.aggiungi(new SezioneEccedenzeTrasferiteConsolidato(d, doc, "GC", n, 12, 14, d.getInf().BLOCCANTE_NO_BP));
			q.aggiungi(new SezioneCreditiImpostaImpreseDaImputare(d, doc, "GC", n, 23, 26, d.getInf().BLOCCANTE_NO_BP,
					((InfRedditi) d.getInf()).DATA_FINE));
			q.aggiungi(new OpStraordinarieGC(d, doc, "GC", 38, 40));
		}

		aggiungi(new QuadroPN(d, doc, qdl, usaWarning));
		aggiungi(new QuadroDI(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRZ(d, doc, qdl, usaWarning));
		aggiungi(new QuadroRU(d, doc, qdl, "RSC", 16));
		aggiungi(new QuadroFC(d, doc, qdl));
		aggiungi(new QuadroRX(d, doc, qdl, L("B72") == 1));
	}

}
