package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneTerreniEnC
 *
 * Quadro RA degli enti non commerciali, righi dei terreni (1-51) di ogni
 * modulo; i totali del rigo RA52 (colonne 9 e 10) sono del quadro RA. Per
 * ogni rigo compilato: giorni di possesso (colonna 4) presenti e non oltre
 * i giorni dell'anno in cui finisce il periodo d'imposta, percentuale di
 * possesso (colonna 5) non oltre 100.
 */
public class SezioneTerreniEnC extends Sezione {

	protected int colonnaGiorni = 4;
	protected int colonnaPossesso = 5;
	/** fine del periodo d'imposta, ggmmaaaa */
	protected String dataFinePeriodo;
	protected int rc;

	public SezioneTerreniEnC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		dataFinePeriodo = ((InfRedditi) d.getInf()).DATA_FINE;
		rc = d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA;
	}

	@Override
	protected void liquidaComponente() {
		String data = Util.dateWithoutSlash(dataFinePeriodo.trim());
		int anno = data.length() == 8 ? Integer.parseInt(data.substring(4)) : d.getInf().ANNO_RIFERIMENTO;
		int giorniAnno = anno % 4 == 0 && (anno % 100 != 0 || anno % 400 == 0) ? 366 : 365;
		for (int m = 1; m <= numMaxMod; m++) {
			String mod = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, mod))
					controllaRiga(quadro + riga, mod, giorniAnno);
			}
		}
	}

	/** controlli di un rigo compilato (quadroRiga di 5 caratteri) */
	protected void controllaRiga(String quadroRiga, String mod, int giorniAnno) {
		String codice = quadroRiga + Util.formNum(3, colonnaGiorni) + mod;
		if (L(codice) == 0)
			DIA(rc, ERR_ASSENTE, codice, "", "");
		else if (L(codice) > giorniAnno)
			DIA(rc, ERR_MAGGIORE, codice, S(codice), giorniAnno);
		codice = quadroRiga + Util.formNum(3, colonnaPossesso) + mod;
		if (D(codice) > 100)
			DIA(rc, ERR_MAGGIORE, codice, S(codice), 100);
	}
}
