package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.modRedditi2018.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroCEGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroDIGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroOPGenerale;
import it.zallavo.entrate.sco.modRedditiNC2018.generale.QuadroTRGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LiquidatoreRNC
 *
 * Liquidazione del modello Redditi enti non commerciali: i quadri nell'ordine
 * del modello. Ogni quadro NC esegue con super la propria parte generale;
 * i quadri generale senza sottoclasse NC (TR, DI, OP, CE) vengono creati
 * direttamente. Il quadro CE viene liquidato solo in assistenza.
 *
 * quadroDaLiquidare vuoto = tutti i quadri (controllo del file); in
 * assistenza il codice del quadro da liquidare. I dati del fornitore
 * (tipo, codice fiscale, progressivo e numero dell'invio) non entrano nella
 * liquidazione dei quadri.
 */
public class LiquidatoreRNC extends Liquidatore {

	public LiquidatoreRNC(Trace d, ContenutoDocumento doc, String q, int tipoFornitore, String cfFornitore,
			int progInvio, int numInvio) {
		super(d, doc);
		boolean usaWarning = d.getInf().ASSISTENZA;
		boolean impresaSociale = L("B72") == 1;
		boolean soggettoOperativo = new LiquidazioneGenerale(d, doc, "RS", q).isSoggettoOperativo();

		aggiungi(new QuadroRA_ENC(d, doc, q, 52, new String[] { "009", "010" }, false));
		aggiungi(new QuadroRB_ENC(d, doc, q, 35, 10, false));
		aggiungi(new QuadroRC(d, doc, q, usaWarning));
		aggiungi(new QuadroRD(d, doc, "RD", q));
		aggiungi(new QuadroRE(d, doc, "RE", q));
		aggiungi(new QuadroRF(d, doc, q, usaWarning));
		aggiungi(new QuadroRG(d, doc, q, usaWarning));
		aggiungi(new QuadroRH_ENC(d, doc, q, soggettoOperativo, usaWarning));
		aggiungi(new QuadroRI(d, doc, q, usaWarning));
		aggiungi(new QuadroRL(d, doc, q, usaWarning));
		aggiungi(new QuadroRM(d, doc, q, usaWarning));
		aggiungi(new QuadroRN(d, doc, q, usaWarning));
		aggiungi(new QuadroRO(d, doc, q));
		aggiungi(new QuadroRQ(d, doc, q, usaWarning));
		aggiungi(new QuadroRK(d, doc, q, usaWarning));
		QuadroPN pn = new QuadroPN(d, doc, q, usaWarning);
		// il quadro PN liquida il quadro RS compilato: qui solo quando PN non lo fa
		if (!pn.isAggiungibile || !doc.esisteQuadro("RS"))
			aggiungi(new QuadroRS(d, doc, q, usaWarning));
		aggiungi(new QuadroRT(d, doc, q, usaWarning));
		aggiungi(new QuadroRU_ENC(d, doc, q, d.getInf().NOME_MODELLO));
		aggiungi(new QuadroRX(d, doc, q, impresaSociale));
		aggiungi(new QuadroRZ(d, doc, q, usaWarning));
		aggiungi(pn);
		aggiungi(new QuadroTRGenerale(d, doc, q, usaWarning));
		aggiungi(new QuadroDIGenerale(d, doc, q, soggettoOperativo));
		aggiungi(new QuadroOPGenerale(d, doc, q, soggettoOperativo));
		if (d.getInf().ASSISTENZA)
			aggiungi(new QuadroCEGenerale(d, doc, q, "R18_SezioneRedditiEsteri_CE", L("RN01600100000001"),
					L("RN01900100000001"), L("RN02100200000001"), new double[0], "R18_SezioneRedditiEsteri_CE_comma6",
					soggettoOperativo));
		aggiungi(new QuadroFC(d, doc, q));
	}
}
