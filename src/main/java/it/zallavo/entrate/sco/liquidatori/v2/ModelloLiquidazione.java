package it.zallavo.entrate.sco.liquidatori.v2;

import it.zallavo.entrate.sco.common.v2.Modello;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.resources.v2.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * ModelloLiquidazione
 *
 * Un modello che si liquida: tipo (TIPO_MODELLO, es. "RPF") e anno
 * (ANNO, es. "18") ricavati dal nome della classe (ModelloRPF18), i
 * controlli formali dei quadri in assistenza e la gestione del record B.
 */
public abstract class ModelloLiquidazione extends Modello {

	public String TIPO_MODELLO;
	public String ANNO;

	public ModelloLiquidazione() {
		String codice = getCodiceFornitura();
		TIPO_MODELLO = codice.substring(0, 3);
		ANNO = codice.substring(3);
	}

	/**
	 * azzeraTRecB: un record B vuoto per una nuova dichiarazione dello
	 * stesso dichiarante (restano il tipo record e il codice fiscale).
	 */
	protected void azzeraTRecB() throws FileNotFoundException, IOException {
		recordB = new RecordParser("B" + Util.formStr(16, BS(2), 'L'));
		riempiRecordB();
	}

	/**
	 * controlliFormaliAssistenza: controlli di formato dei campi del quadro
	 * indicato contro la tabella dei formati del modello.
	 */
	public void controlliFormaliAssistenza(String quadro) throws NumberFormatException, FileNotFoundException,
			IOException {
		if (controlli == null)
			riempiControlli();
		controlloFormale().verificaFormato(dich.ricavaCampoDaQuadro(quadro), controlli);
	}

	public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
	}

	protected abstract String getVersione();

}
