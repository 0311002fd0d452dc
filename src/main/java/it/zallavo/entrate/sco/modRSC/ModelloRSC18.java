package it.zallavo.entrate.sco.modRSC;

import it.zallavo.entrate.sco.common.v2.Assistenza;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi18;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2018.LiquidatoreRSC;
import it.zallavo.entrate.sco.modRedditiSC2018.QuadroRXPrepara;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * ModelloRSC18
 *
 * Modello Redditi SC 2018 (societa` di capitali): la liquidazione e` quella
 * di LiquidatoreRSC. Dal frontespizio (record B) vengono le costanti che i
 * quadri SC leggono: il periodo d'imposta (campi 62 e 63, l'anno solare se
 * assenti), il trust (campo 12: 2 e 3 come in QuadroPN), il consolidato
 * (campo 18) e la trasparenza (campo 19), gli stessi campi che QuadroRK usa
 * per i quadri GN e TN.
 */
public class ModelloRSC18 extends ModelloRedditi18 implements Assistenza {

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore,
			String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreRSC(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	public int liquidaRXPrepara(boolean studi, boolean parametri) {
		impostaCostanti(true, studi, parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
		return 0;
	}

	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		codFiscDichiarante = BS(2).trim();
		String nomeClasse = this.getClass().getName();
		String annoModello = nomeClasse.substring(nomeClasse.length() - 2);
		InfRedditi inf = (InfRedditi) d.getInf();
		inf.DATA_INIZIO = BL(62) == 0 ? "0101" + (inf.ANNO_MODELLO - 1) : BS(62);
		inf.DATA_FINE = BL(63) == 0 ? "3112" + (inf.ANNO_MODELLO - 1) : BS(63);
		inf.studi = studi;
		inf.parametri = parametri;
		inf.TRUST = BI(12);
		inf.CONSOLIDATO = BI(18) != 0;
		inf.TRASPARENZA = BI(19) != 0;
		inf.ANNO_RIFERIMENTO = Math.max(inf.ANNO_MODELLO - 1, Integer.parseInt(inf.DATA_INIZIO.substring(4, 8)));
		inf.ANNO_PRESENTAZIONE = inf.ANNO_RIFERIMENTO + 1;
		inf.NOME_MODELLO = "RSC" + annoModello;
		inf.ANNO_CORRENTE = annoModello;
	}

	public String getVersione() {
		return "1.0.1";
	}

}
