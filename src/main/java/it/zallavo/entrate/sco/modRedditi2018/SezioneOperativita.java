package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneOperativita
 *
 * Prospetto per la verifica dell'operativita` (societa` di comodo) del
 * quadro RS, righe da primaRiga (p) a p+9: p cause di esclusione (col. 1),
 * di disapplicazione (col. 2) e caselle (col. 3, 4, 5, 8); p+1 - p+6 beni;
 * p+7 ricavi presunti (col. 2) ed effettivi (col. 3); p+8 e p+9 reddito
 * minimo (come li legge modRSP2018.QuadroRS.isSoggettoOperativo). Con
 * l'obbligo di compilazione il prospetto vuoto da` 1016 sulla prima riga,
 * tranne che per l'impresa sociale. Le percentuali dei ricavi presunti e del
 * reddito minimo non sono nel codice.
 */
public class SezioneOperativita extends Sezione {

	private final boolean obbligo;
	private final boolean isImpresaSociale;

	public SezioneOperativita(boolean isImpresaSociale, Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, boolean obbligo, boolean b1) {
		super(d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), primaRiga, primaRiga + 9);
		this.obbligo = obbligo;
		this.isImpresaSociale = isImpresaSociale;
	}

	public SezioneOperativita(boolean isImpresaSociale, Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, boolean obbligo, boolean b1, boolean b2) {
		this(isImpresaSociale, d, doc, quadro, primaRiga, obbligo, b1);
	}

	@Override
	protected void liquidaComponente() {
		if (obbligo && !isImpresaSociale && !doc.esisteSezione(quadro, primaRiga, ultimaRiga))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_ASSENTE, quadro + Util.formNum(3, primaRiga) + "001" + "00000001",
					"");
	}

}
