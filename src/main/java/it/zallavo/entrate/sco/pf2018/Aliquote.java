package it.zallavo.entrate.sco.pf2018;

/**
 * Aliquote
 *
 * Le aliquote dell'addizionale comunale come le restituisce
 * TabellaAddizionali: gli stessi dati di AliquoteBean.
 */
public class Aliquote extends AliquoteBean {

	public Aliquote(String codiceCatastale, String[] campi) {
		super(codiceCatastale, campi);
	}

}
