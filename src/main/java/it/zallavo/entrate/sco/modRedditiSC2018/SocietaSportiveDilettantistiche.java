package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SocietaSportiveDilettantistiche
 *
 * Quadro RF, rigo del regime forfetario delle societa` sportive
 * dilettantistiche (RF70), con il valore di RF60 colonna 1 del modulo. Il
 * codice non ha le regole del rigo: la sezione non aggiunge controlli.
 */
public class SocietaSportiveDilettantistiche extends Sezione {

	public SocietaSportiveDilettantistiche(Trace d, ContenutoDocumento doc, String quadro, int riga, long valoreRF060001,
			String modulo) {
		super(d, doc, quadro, riga);
	}

}
