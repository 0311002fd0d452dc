package it.zallavo.entrate.sco.modRSP;

import it.zallavo.entrate.sco.common.v2.Assistenza;
import it.zallavo.entrate.sco.common.v2.Information;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.modRSP2018.LiquidatoreRSP;
import it.zallavo.entrate.sco.modRSP2018.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRSP2018.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi18;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * ModelloRSP18
 *
 * Il modello Redditi SP 2018 (societa` di persone): la liquidazione dei
 * quadri e` quella di LiquidatoreRSP, i riporti nel quadro RX quelli di
 * modRSP2018.QuadroRXPrepara.
 */
public class ModelloRSP18 extends ModelloRedditi18 implements Assistenza {

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio) {
		return new LiquidatoreRSP(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	public int liquidaRXPrepara(boolean studi, boolean parametri) {
		impostaCostanti(true, studi, parametri);
		new QuadroRXPrepara(d, new ContenutoDocumento(recordB, dich), "RX").liquida();
		return 0;
	}

	/**
	 * Oltre ai livelli dei diagnostici: il nome del modello, il periodo
	 * d'imposta (campi B62 e B63, l'anno solare precedente se assenti) e
	 * gli anni di riferimento e di presentazione, come nel modello RNC.
	 */
	@Override
	protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		super.impostaCostanti(assistenza, studi, parametri);
		codFiscDichiarante = BS(2).trim();
		InfRedditi inf = (InfRedditi) d.getInf();
		inf.DATA_INIZIO = BL(62) == 0 ? "0101" + (inf.ANNO_MODELLO - 1) : BS(62);
		inf.DATA_FINE = BL(63) == 0 ? "3112" + (inf.ANNO_MODELLO - 1) : BS(63);
		inf.studi = studi;
		inf.parametri = parametri;
		inf.ANNO_RIFERIMENTO = Math.max(inf.ANNO_MODELLO - 1, Integer.parseInt(inf.DATA_INIZIO.substring(4, 8)));
		inf.ANNO_PRESENTAZIONE = inf.ANNO_RIFERIMENTO + 1;
		inf.NOME_MODELLO = Costanti.DOC_ID;
		Information.ANNO_CORRENTE = Costanti.DOC_ANNO;
	}

	public String getVersione() {
		return "1.0.1";
	}
}
