package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;
import it.zallavo.entrate.sco.pf2018.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2018.SpeseAcquistoAbitazioniLocazione;
import it.zallavo.entrate.sco.pf2018.SpeseArredoGiovani;
import it.zallavo.entrate.sco.pf2018.SpeseArredoImmobiliRistrutturati;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LiquidatoreRPFBase
 *
 * Liquidazione dei quadri di base del modello Redditi PF usata dal servizio
 * web prima del calcolo dell'IRPEF: il quadro RC e il quadro RP, senza
 * frontespizio, scelte, parte integrale e quadro RN.
 */
public class LiquidatoreRPFBase extends Liquidatore {

	public LiquidatoreRPFBase(Trace d, ContenutoDocumento doc) {
		super(d, doc);
		aggiungi(new QuadroRC(d, doc, ""));
		aggiungi(quadroRP(d, doc, ""));
	}

	/**
	 * quadroRP: il quadro RP con le sue sezioni, nell'ordine: acquisto di
	 * abitazioni date in locazione (RP33), arredo degli immobili
	 * ristrutturati (RP57), arredo delle giovani coppie (RP58),
	 * riqualificazione energetica (RP61-RP66), oneri rideterminati
	 * (RP501-RP510, che legge anche l'ACE del quadro RS).
	 */
	public static Quadro quadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		Quadro q = new Quadro(d, doc, "RP", quadroDaLiquidare);
		q.aggiungi(new SpeseAcquistoAbitazioniLocazione(d, doc, "RP", 33));
		q.aggiungi(new SpeseArredoImmobiliRistrutturati(d, doc, "RP", 57));
		q.aggiungi(new SpeseArredoGiovani(d, doc, "RP", 58, etaContribuente(d, doc), true));
		q.aggiungi(new SezioneSpeseRiqualificazioneEnergetica(d, doc, "RP", q.getNumMaxMod(), 61));
		q.aggiungi(new SezioneOneriRideterminati(d, doc, "RP", q.getNumMaxMod(), d.getInf().BLOCCANTE_NO_BP));
		return q;
	}

	/** eta` raggiunta dal contribuente nell'anno d'imposta, 0 senza data di nascita */
	static int etaContribuente(Trace d, ContenutoDocumento doc) {
		String nascita = doc.S(Anagrafica.data_nascita);
		if (nascita.length() != 8 || !Util.isNumericoAssoluto(nascita))
			return 0;
		return d.getInf().ANNO_RIFERIMENTO - Integer.parseInt(nascita.substring(4));
	}

}
