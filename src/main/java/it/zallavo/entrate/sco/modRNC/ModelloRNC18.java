/*
 * Adapts the shared income-return model to one variant. Liquidation goes to LiquidatoreRNC, and RX
 * preparation goes to QuadroRXPrepara over a ContenutoDocumento built from recordB and dich.
 * liquidaRXPrepara calls impostaCostanti before building that document, so the shared info object
 * already holds the dates, reference year and model name. The other methods each write or test
 * fields of recordB, or check which sections exist in dich.
 */
package it.zallavo.entrate.sco.modRNC;

import it.zallavo.entrate.sco.common.v2.Assistenza;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi18;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditiNC2018.LiquidatoreRNC;
import it.zallavo.entrate.sco.modRedditiNC2018.QuadroRXPrepara;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class ModelloRNC18 extends ModelloRedditi18 implements Assistenza{

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreRNC(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	protected int getMaxModuli(){
		return 50000;
	}

	public int liquidaRXPrepara(boolean flagSett, boolean flagParametri){
		impostaCostanti(true, flagSett, flagParametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		// The result is always 0, whatever the liquidation did.
		return 0;
	}

	public boolean liquidaRXStudiAnnotazioniParametri(){
		// True as soon as at least one of RE, RF or RG exists; false only when all three are
		// absent.
		if (!dich.esisteQuadro("RE") && !dich.esisteQuadro("RF") && !dich.esisteQuadro("RG"))
			return false;
		return true;
	}

	@Override
	/**
	 * Imposta i valori dei controlli assistenza formali
	 * @param quadro: quadro in cui sono state effettuate le modifiche
	 */
	public void liquidaAssistenza(String quadro, String modulo){
		if (quadro.equals("RX")){
			// If the value at this key is 1, fields 8 and 160 both become "1". Otherwise field 160
			// becomes "0", and field 8 becomes "0" only when fields 161 and 162 also read 0.
			if (L("MZ000000" + mod(1)) == 1l) {
				recordB.impostaValore("1", 8);
				recordB.impostaValore("1", 160);
			} else {
				recordB.impostaValore("0", 160);
				if (BI(161) == 0 && BI(162) == 0)
					recordB.impostaValore("0", 8);
			}
		}
		// The base handling runs for every quadro, after the RX-specific fields are written.
		super.liquidaAssistenza(quadro, modulo);
	}

	@Override
	/**
	 * Gestisce la sezione dell'intermediario
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
		// Code "10" needs at least three array elements: elements 1 and 2 go to fields 201 and
		// 202. Any other code blanks or zeroes fields 201 to 206.
		if (datiIntermediario[0].equals("10")){
			recB.impostaValore(datiIntermediario[1],201);
			recB.impostaValore(datiIntermediario[2],202);
			recB.impostaValore("0",203);
			recB.impostaValore("1",204);
			recB.impostaValore("",205);
			recB.impostaValore("0",206);
		}
		else {
			recB.impostaValore("",201);
			recB.impostaValore("0",202);
			recB.impostaValore("0",203);
			recB.impostaValore("0",204);
			recB.impostaValore("",205);
			recB.impostaValore("0",206);
		}
		// Fields 207 to 213 are left untouched for code "10" and blanked for every other code.
		if (!datiIntermediario[0].equals("10"))
				for (int i = 207; i <= 213; i++)
					recB.impostaValore("", i);
	}

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		codFiscDichiarante=BS(2).trim();
		String nomeClasse = this.getClass().getName();
		// The last two characters of the runtime class name, so "ModelloRNC18" gives "18"; a
		// subclass supplies its own suffix.
		String annoModello = nomeClasse.substring(nomeClasse.length()-2);
		((InfRedditi) d.getInf()).DATA_INIZIO = BL(62)==0 ? "0101" + (((InfRedditi) d.getInf()).ANNO_MODELLO-1) : BS(62);
		((InfRedditi) d.getInf()).DATA_FINE = BL(63)==0 ? "3112" + (((InfRedditi) d.getInf()).ANNO_MODELLO-1) : BS(63);
		((InfRedditi) d.getInf()).studi = studi;
		((InfRedditi) d.getInf()).parametri = parametri;
		// DATA_INIZIO is ddmmyyyy, so characters 4 to 8 hold the year. The reference year is the
		// later of that year and ANNO_MODELLO-1. With ANNO_MODELLO 2018 and field 62 empty,
		// DATA_INIZIO is "01012017" and the result is 2017.
		d.getInf().ANNO_RIFERIMENTO = Math.max(((InfRedditi) d.getInf()).ANNO_MODELLO-1, Integer.parseInt(((InfRedditi) d.getInf()).DATA_INIZIO.substring(4,8)));
		d.getInf().ANNO_PRESENTAZIONE = d.getInf().ANNO_RIFERIMENTO+1;
		d.getInf().NOME_MODELLO="RNC"+annoModello;
		d.getInf().ANNO_CORRENTE = annoModello;
	}

	public String getVersione() {
		return "1.0.1";
	}
}
