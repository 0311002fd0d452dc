package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * PerditePregresseRSP
 *
 * Controlli sull'utilizzo delle perdite e dell'ACE nei righi del reddito
 * (RD15-RD16, RF64-RF65, RG32-RG33): non e` liquidata, i metodi sono
 * chiamati dalle sezioni del reddito (RedditoAttivitaAgricoleSP,
 * RedditoImpresaNetto).
 */
public class PerditePregresseRSP extends Sezione {

	public PerditePregresseRSP(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	/**
	 * Le perdite pregresse (limitate e piene) non possono superare la parte
	 * della capienza che eccede il reddito minimo: prima le perdite
	 * limitate, poi quelle piene sul limite che resta (1027).
	 */
	public void controllaPerditePregresse(String codLimitate, String codPiene, long capienza, long redditoMinimo) {
		long limite = Math.max(0, capienza - redditoMinimo);
		if (L(codLimitate) > limite)
			DIA(d.getInf().CONFERMA, ERR_MAGGIORE, codLimitate, S(codLimitate), limite);
		limite = Math.max(0, limite - L(codLimitate));
		if (L(codPiene) > limite)
			DIA(d.getInf().CONFERMA, ERR_MAGGIORE, codPiene, S(codPiene), limite);
	}

	/**
	 * Come sopra, con la capienza data dal reddito lordo meno le perdite
	 * del periodo compensate nel rigo.
	 */
	public void controllaPerditePregresse(String codPeriodo, String codLimitate, String codPiene, long redditoLordo, long redditoMinimo) {
		controllaPerditePregresse(codLimitate, codPiene, redditoLordo - L(codPeriodo), redditoMinimo);
	}

	/**
	 * L'ACE utilizzata non puo` superare ne' la capienza ne' l'ACE
	 * disponibile del rigo RS45 colonna 11 (5210, come RedditoImpresaNetto).
	 */
	public void controllaACE(long capienza, String codACE, int rc) {
		long limite = Math.min(Math.max(0, capienza), L("RS04501100000001"));
		if (L(codACE) > limite)
			DIA(rc, "5210", codACE, S(codACE), limite);
	}
}
