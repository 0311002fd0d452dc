package it.zallavo.entrate.sco.modRedditiNC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoAttivitaAgricoleENC
 *
 * Quadro RD degli enti non commerciali, righi RD14-RD16: reddito (RD14),
 * perdite compensate (RD15 colonne 1-3, totale in colonna 4), reddito netto
 * (RD16 colonna 1, riportato nei quadri RN e PN). Come per RF64 e RF65 in
 * modRedditiNC2018.QuadroRF: il totale non e` minore della somma delle
 * colonne 1-3 e il reddito netto e` la parte positiva di RD14 meno il totale.
 */
public class RedditoAttivitaAgricoleENC extends Sezione {

	private static final String MOD1 = "00000001";

	public RedditoAttivitaAgricoleENC(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RD");
	}

	@Override
	protected void liquidaComponente() {
		long perdite = L("RD015001" + MOD1) + L("RD015002" + MOD1) + L("RD015003" + MOD1);
		controllaMaggioreUguale("RD015004" + MOD1, perdite, d.getInf().BLOCCANTE_NO_BP);

		String codice = "RD016001" + MOD1;
		long calcolato = Math.max(0, L("RD014001" + MOD1) - L("RD015004" + MOD1));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
}
