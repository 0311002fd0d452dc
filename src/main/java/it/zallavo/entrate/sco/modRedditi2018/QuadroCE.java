package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.common.v2.UtilizzaRisorsa;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroCE
 *
 * Quadro CE (credito d'imposta per i redditi prodotti all'estero). Le righe
 * della sezione I (risorsa file_sezI) e della sezione del comma 6 (risorsa
 * file_sezII, liquidaComma6) sono descritte da una tabella chiave;valore:
 * "righe;prima;ultima" (in tutti i moduli), "reddito;colonna" (reddito
 * estero della riga), "credito;colonna" (credito della riga) e, nella
 * sezione I, "totale;rrrccc" (riga e colonna del totale dei crediti).
 *
 * Il totale dei crediti delle due sezioni viene scritto nel quadro
 * quadroProspetto (CE, o il quadro di servizio XE) e controllato quando e`
 * il quadro CE. Con effettuaControlloRedditoImposte il credito di ogni riga
 * non supera la quota di imposta_lorda del reddito della riga sul
 * reddito_complessivo; con effettuaControlloNetta il totale non supera
 * imposta_netta.
 */
public class QuadroCE extends Quadro {

	private static final String MOD1 = "00000001";

	/** quadro in cui vengono scritti i valori calcolati */
	protected String quadroProspetto = "CE";

	private final String fileSezI;
	private final String fileSezII;
	private final long redditoComplessivo;
	private final long impostaLorda;
	private final long impostaNetta;
	private final boolean effettuaControlloNetta;
	private final boolean effettuaControlloRedditoImposte;
	private long crediti;

	public QuadroCE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String file_sezI,
			long reddito_complessivo, long imposta_lorda, long imposta_netta, double[] aliquote, String file_sezII,
			boolean flag10, boolean effettuaControlloNetta, boolean effettuaControlloRedditoImposte) {
		super(d, doc, "CE", quadroDaLiquidare);
		this.fileSezI = file_sezI;
		this.fileSezII = file_sezII;
		this.redditoComplessivo = reddito_complessivo;
		this.impostaLorda = imposta_lorda;
		this.impostaNetta = imposta_netta;
		this.effettuaControlloNetta = effettuaControlloNetta;
		this.effettuaControlloRedditoImposte = effettuaControlloRedditoImposte;
	}

	@Override
	protected void liquidaComponente() {
		crediti = liquidaSezione(fileSezI);
		liquidaComma6();
		String totale = new UtilizzaRisorsa(fileSezI).getDescrizione("totale");
		if (totale == null)
			return;
		String codice = quadroProspetto + totale.trim() + MOD1;
		if (quadroProspetto.equals(quadro))
			controllaUguaglianza(codice, crediti, d.getInf().CONFERMA);
		inserisciCampo(codice, crediti);
		if (effettuaControlloNetta && crediti > impostaNetta)
			DIA(d.getInf().CONFERMA, ERR_MAGGIORE, codice, S(codice), impostaNetta);
	}

	/** crediti della sezione del comma 6 */
	protected void liquidaComma6() {
		crediti += liquidaSezione(fileSezII);
	}

	/** somma dei crediti delle righe della sezione, con il limite della quota di imposta lorda */
	private long liquidaSezione(String file) {
		UtilizzaRisorsa sezione = new UtilizzaRisorsa(file);
		String righe = sezione.getDescrizione("righe");
		String credito = sezione.getDescrizione("credito");
		String reddito = sezione.getDescrizione("reddito");
		if (righe == null || credito == null)
			return 0;
		String[] estremi = righe.split(";");
		long somma = 0;
		for (int m = 1; m <= numMaxMod; m++)
			for (int r = Integer.parseInt(estremi[0].trim()); r <= Integer.parseInt(estremi[1].trim()); r++) {
				String codice = campo(r, credito, m);
				somma += L(codice);
				if (!effettuaControlloRedditoImposte || reddito == null || redditoComplessivo <= 0)
					continue;
				long quota = Math.round((double) impostaLorda * L(campo(r, reddito, m)) / redditoComplessivo);
				if (L(codice) > quota + 1)
					DIA(d.getInf().CONFERMA, ERR_MAGGIORE, codice, S(codice), quota);
			}
		return somma;
	}

	private String campo(int riga, String colonna, int modulo) {
		return quadro + Util.formNum(3, riga) + Util.formNum(3, colonna.trim()) + Util.formNum(8, modulo);
	}

}
