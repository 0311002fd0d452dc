/*
 * Adapts the shared income-return model to another variant. Liquidation goes to LiquidatoreRPF,
 * and RX preparation goes to QuadroRXPrepara. impostaCostanti sets a fixed year pair and severity
 * levels, and stores the studi and parametri flags on AltreCostanti. liquidaRXPrepara and
 * liquidaRiepilogo call it before building the ContenutoDocumento. The class also checks imported
 * records, resets intermediary and leftover fields of recordB, and lists child sections still
 * awaiting confirmation.
 */
package it.zallavo.entrate.sco.modRPF;

import it.zallavo.entrate.sco.common.v2.Assistenza;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRPF2018.LiquidatoreRPF;
import it.zallavo.entrate.sco.modRPF2018.QuadroRXPrepara;
import it.zallavo.entrate.sco.modRPF2018.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi18;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ModelloRPF18 extends ModelloRedditi18 implements Assistenza {

	public int liquidaRXPrepara(boolean studi, boolean parametri){
		impostaCostanti(true, studi, parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Quadro RX = new QuadroRXPrepara(d,doc,"RX");
		RX.liquida();
		return 0;
	}


	/**
	 * Controlla se durante l'importazione è stato importato un
	 * file creato da Uniconline PF
	 * @return messaggio di avviso, vuoto se il file è corretto
	 */
	public String controllaImportazione(){
		// The record counts as foreign if any of these fields is present, or field 7 differs from
		// the fixed code. Fields 58 to 69 are scanned only when neither check has already failed.
		// An empty string means no problem.
		int [] campi={4,5,19,20,27,48};
		boolean errore=false;
		String msg="";
		if (Util.esisteAlmenoUnCampo(recordB, campi))
			errore=true;
		if (!BS(7).trim().equals("02327910580"))
			errore=true;
		if (!errore && Util.esisteAlmenoUnCampo(recordB,58,69))
			errore=true;
		if (errore)
			msg="Si sta tentando di importare un archivio che non è stato creato da Uniconline PF. \nLa dichiarazione potrebbe essere non corretta";
		return msg;
	}

	@Override
	/**
	 * Gestisce la sezione dell'intermediario
	 */
	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario){
		// Unlike the RNC variant, element 1 always goes to field 201 whatever the code. Field 205
		// gets the current date only for code "13".
		recB.impostaValore("0", 157);
		recB.impostaValore("0", 158);
		recB.impostaValore(datiIntermediario[1],201);
		recB.impostaValore("0",202);
		recB.impostaValore("0",203);
		recB.impostaValore("0",204);
		if (datiIntermediario[0].equals("13"))
			recB.impostaValore(Util.getDataCorrente(),205);
		else
			recB.impostaValore("0",205);
		recB.impostaValore("1",206);
		// Fields 207 to 213 are blanked for every code except "10".
		if (!datiIntermediario[0].equals("10"))
			for (int i = 207; i <= 213; i++)
				recB.impostaValore("", i);
	}

	@Override
	protected void azzeraTRecB() throws FileNotFoundException, IOException{
		// The base reset runs first, then this variant blanks its own extra fields, including
		// ranges 160 to 162 and 215 to 224.
		super.azzeraTRecB();
		//Vado a rimuovere dal record B eventuali vecchi valori presenti nella dichiarazione
		recordB.impostaValore("", 5);
		recordB.impostaValore("", 8);
		recordB.impostaValore("", 93);
		recordB.impostaValore("", 105);
		recordB.impostaValore("", 107);
		recordB.impostaValore("", 166);
		recordB.impostaValore("", 170);
		for (int i=160; i<=162; i++)
			recordB.impostaValore("",i);
		for (int i=215; i<=224; i++)
			recordB.impostaValore("",i);

	}
	@Override
	/**
	 * Esegue i controlli formali di assistenza; per il quadro RN anche quelli del quadro RV
	 */
	public void controlliFormaliAssistenza(String quadro) throws NumberFormatException, FileNotFoundException, IOException{
		super.controlliFormaliAssistenza(quadro);
		// For RN the base checks run twice, first for RN and then for RV.
		if (quadro.equals("RN"))
			super.controlliFormaliAssistenza("RV");
	}

	@Override
	public void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
		d.getInf().NOME_MODELLO = "RPF18";
		// This gives a fixed presentation year of 2018 and reference year 2017.
		d.getInf().ANNO_PRESENTAZIONE = 2000+Integer.parseInt("18");
		d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE-1;
		
		d.azzeraRC();
		d.getInf().ASSISTENZA=assistenza;
		// In assistance mode or context 1, all three levels are 16. Otherwise CONFERMA is 8 when
		// field 8 is 1 and 14 otherwise. BLOCCANTE_NO_BP is 4 only for supplier type 7 with field
		// 221 equal to 1.
		if (assistenza || d.getInf().currentContext==1){
			d.getInf().WARNING_CONTROLLI = 16; d.getInf().CONFERMA = 16; d.getInf().BLOCCANTE_NO_BP = 16;
		}
		else {
			d.getInf().CONFERMA = BL(8) == 1 ? 8 : 14;
			d.getInf().BLOCCANTE_NO_BP = tipoFornitore == 7 && BL(221) == 1 ? 4 : 16;
		}
		// These are assigned through the class, so every instance sees the last values set.
		AltreCostanti.studi=studi;
		AltreCostanti.parametri=parametri;
		((InfRedditi) d.getInf()).DATA_FINE = "3112" + d.getInf().ANNO_RIFERIMENTO;
	}

	@Override
	protected String getVersione() {
			return "1.0.3";
	}

	@Override
	protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio){
		return new LiquidatoreRPF(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
	}

	public int liquidaRiepilogo() {
		boolean studi=false, parametri=false;
		// Each flag is true only when its field equals exactly 1.
		if (BL(15)==1)
			studi=true;
		if (BL(16)==1)
			parametri=true;
		impostaCostanti(true, studi, parametri);
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		Liquidatore newmodello = createModelloUnico(d,doc);
		newmodello.liquida();
		// The liquidation result is read back from d.
		return d.restituisciRC();
	}
	private String restituisciListaQuadriDaConfermare(String[] listaQuadriFigli) {
		String listaQuadriDaConfermare = "";
		for (int i = 0; i < listaQuadriFigli.length; i++) {
			// RN is taken even when dich lacks it. A section is kept when its confirmation key
			// does not hold 1. The codes are joined without separators, for example "RARB".
			if ((dich.esisteQuadro(listaQuadriFigli[i]) || listaQuadriFigli[i].equals("RN")) && L(listaQuadriFigli[i] + "99999900000001") != 1)
				listaQuadriDaConfermare += listaQuadriFigli[i];
		}
		return listaQuadriDaConfermare;
	}
	public String impostaGerarchia(String quadro) {
		String[] listaQuadriFigli = null;
		// RN has thirteen child sections, and RX has only RN.
		if (quadro.equals("RN"))
			listaQuadriFigli = new String[] { "AN", "RA", "RB", "RC", "FA", "RP", "CR", "RL", "RM", "RT", "RW", "AC", "CS" };
		else if (quadro.equals("RX"))
			listaQuadriFigli = new String[] { "RN" };
		return restituisciListaQuadriDaConfermare(listaQuadriFigli);
	}
}
