package it.zallavo.entrate.sco.pf2018;

/**
 * AliquoteBean
 *
 * Aliquote dell'addizionale comunale a saldo di un comune, lette dalla
 * risorsa addizionali_comunali_2018: codice catastale;dati separati da *
 * nell'ordine tipologia (2 = aliquota unica, 3 = aliquote per fasce),
 * aliquota unica, aliquote delle fasce da 1 a 5, soglia di esenzione, casi
 * particolari (vuoto o Z1).
 */
public class AliquoteBean {

	public String codiceCatastale;
	public int saldo_tipologia;
	public double saldo_aliquota_unica;
	public double saldo_aliquota_fascia1;
	public double saldo_aliquota_fascia2;
	public double saldo_aliquota_fascia3;
	public double saldo_aliquota_fascia4;
	public double saldo_aliquota_fascia5;
	public int saldo_esenzione;
	public String saldo_casi_particolari;

	public AliquoteBean(String codiceCatastale, String[] campi) {
		this.codiceCatastale = codiceCatastale;
		saldo_tipologia = (int) valore(campi, 0);
		saldo_aliquota_unica = valore(campi, 1);
		saldo_aliquota_fascia1 = valore(campi, 2);
		saldo_aliquota_fascia2 = valore(campi, 3);
		saldo_aliquota_fascia3 = valore(campi, 4);
		saldo_aliquota_fascia4 = valore(campi, 5);
		saldo_aliquota_fascia5 = valore(campi, 6);
		saldo_esenzione = (int) valore(campi, 7);
		// split toglie i campi vuoti finali
		saldo_casi_particolari = campi.length > 8 ? campi[8] : "";
	}

	private static double valore(String[] campi, int i) {
		return i < campi.length && campi[i].trim().length() > 0 ? Double.parseDouble(campi[i].trim()) : 0;
	}

}
