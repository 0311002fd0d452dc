/*
 * A setup frame for checking a Redditi 2018 supply file. parteControllo reads a supply code from
 * the input file's header and shows the matching "M"+code class's description. It then asks for a
 * diagnostic output file and calls parteGauge. run is split by parmThread: in mode 1 it runs that
 * class's main by reflection and then shows the diagnostics; in mode 2 it polls that class to move
 * the gauge. The two modes share codFornitura and barra.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.applet.AControlli2018;
import it.zallavo.entrate.sco.common.v2.MainException;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.VisualRedditi;
import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileReader;

public class ControlliRedditi18 extends AControlli2018 {

	/**
	 *  ControlliRedditi18 Class
	 *
	 *  Main della procedura di Controllo della struttura
	 *  dei file Redditi 2018.
	 *
	 */

	private static final long serialVersionUID = 5701049173387106926L;
	/**
	 * Single shared instance, created on the first call to getControlli2018 and reused after that.
	 */
	protected static ControlliRedditi18 self = null;

	/**
	*
	* Costruttore
	*
	*/

	public ControlliRedditi18() {

		String nameClass = getClass().getName();
		// Sets a temporary code from the last five characters of the class name ("iti18" here);
		// parteControllo replaces it with the code read from the file.
		codFornitura = nameClass.substring(nameClass.length()-5);
		titolo = "Controlli Redditi 2018 versione 1.0.0";
		setTitle(titolo);

	}

	/**
	*
	* parteControllo: legge il codice fornitura dal file in input e
	*       avvia il controllo del file.
	* @param none
	* @return int
	* @exception Exception
	*
	*/

	public int parteControllo() throws Exception {


		FileReader fr = new FileReader(nomeFileInput);
		char[] modC = new char[30];
		try {
			// One read fills up to 30 chars; slots not filled stay '\0', so a header shorter than
			// 20 chars still gives a code of five chars.
			fr.read(modC);
		} finally {
			fr.close();
		}
		String primiXchar = new String(modC);
		String mainNome = "";
		// Characters 15 to 19 hold the supply code, so "RPF18" gives the class name "MRPF18".
		codFornitura = primiXchar.substring(15, 20);
		mainNome = "M" + codFornitura;

		descrizioneMain = getStaticStringDaClass(mainNome, "descrizione");

		// An empty description returns 14 before any dialog opens.
		if (descrizioneMain.trim().length() == 0)
			return 14;
			// A description longer than 54 chars is shortened: chars 0-52, then from the tail
			// (offset 55) chars 0-16, 23-28 and 33 onward; the tail needs at least 33 chars or
			// substring throws.
			if (descrizioneMain.trim().length() > 54) {
				descrizioneMain = descrizioneMain.substring(0, 53) + "  - " + descrizioneMain.substring(55).substring(0,17) +
				                 "  " + descrizioneMain.substring(55).substring(23, 29 ) + "  " + descrizioneMain.substring(55).substring(33);
			}

		labelDescControlli.setText(descrizioneMain);
		// Keeps the trailing separator; with no separator lastIndexOf gives -1, so the directory
		// is empty and the whole path is the name.
		fileDialogDgn.setDirectory(nomeFileInput.substring(0, 1+nomeFileInput.lastIndexOf(File.separator)));
		String nomefile = nomeFileInput.substring(1+nomeFileInput.lastIndexOf(File.separator));
		// Suggests the input name without its extension, e.g. "f.txt" becomes "f".
		int x = nomefile.lastIndexOf(".");
		if (x >= 0 )
			fileDialogDgn.setFile(nomefile.substring(0, x));
		else
			fileDialogDgn.setFile(nomefile);
		gauge.setValue(0L);
		// In drop mode the dialog is skipped and the preset directory and name are kept.
		if ( ! modalitaDrop )
			fileDialogDgn.setVisible(true);
		// A null file means the dialog was cancelled, so no check starts, but 0 is still returned.
		if(fileDialogDgn.getFile() != null)  {
			parteGauge();
		}
		return 0;

	}

	/**
	*
	* getControlli2018
	*
	* @param none
	* @return ControlliRedditi18
	* @exception none
	*
	*/

	public static ControlliRedditi18 getControlli2018() {

		if ( self == null ) {
			self = new ControlliRedditi18();
		}

		return self;

	}

	/**
	*
	* main
	*
	* @param String[]
	* @return none
	* @exception none
	*
	*/

	public static void main(String[] args) {

		init(args);
		getControlli2018().setVisible(true);

	}

	/**
	*
	* run
	*
	* @param none
	* @return none
	* @exception none
	*
	*/

	public void run() {

		String NomeDgn = fileDialogDgn.getDirectory()
		                 + fileDialogDgn.getFile();
		try {
			if (parmThread == 1) {
				setThread(2);
				barra.start();
				try {
					String NomeDcm = Util.cambiaEstensione(NomeDgn, "dcm");

					if(checkAncheDCM.getState() ) {
						// When the box is ticked, a .dcm path with the same base is passed as a
						// third argument.
						invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn, NomeDcm}});
					} else {
						invokeClassWithParamArrStr("M"+codFornitura, "main", new Object[] {new String[] {nomeFileInput, NomeDgn}});
					}

					// Resets the percentage so the next run starts from 0.
					invokeClassWithParamInt("M"+codFornitura, "setPercentuale", new Object[] {new Integer(0)});
					// A null barra ends the aggiornaGauge loop.
					barra = null;
					labelPercentuale.setText("");
					setThread(1);
					bControlla.setEnabled(true);
					bDiagnostici.setEnabled(true);
					gauge.setValue(0L); // azzera la barra
					dialogDiagn.setVisible(true);
					visualizza(Util.cambiaEstensione(NomeDgn, "dgn"),flagDiagnostico);
				}

				catch (Exception x) {
					// The first character is read as a drive letter; A or a adds a hint about the
					// disk.
					char disco = NomeDgn.charAt(0);
					String messaggio = "";
					if (disco == 'A' || disco == 'a')
						messaggio = "\n\n"
					                    + "Controllare che il dischetto non sia protetto in scrittura oppure \n"
					                    + "non abbia esaurito lo spazio.";
					tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n"
					              + x.toString()
					              + messaggio
					              + "\n\nPer problemi contattare l'Assistenza Tecnica alla \n"
					              + "E-mail assistenza@controlli.example");
					dialogMes.setTitle("Errore!");
					dialogMes.setVisible(true);
				}
				barra = null;
				control = null;
			}
			if (parmThread == 2) {
				aggiornaGauge();
			}
		} catch (Throwable mierr) {
			LiquidazioneLogger.error(mierr.toString());
			tArea.setText("Esecuzione Terminata con errore Irrecuperabile: \n" + mierr.toString());
			dialogMes.setTitle("Errore!");
			dialogMes.setVisible(true);
		}

	}

	/**
	*
	* visualizza
	*
	* @param String path
	* @return int
	* @exception none
	*
	*/

	public int visualizza(String path, String flagDiagnostico) {

		// If display fails, returns 16; otherwise opens the .wri file with the same base and
		// returns execute's result.
		try {
			String args[] = new String[] {path, flagDiagnostico};
			it.zallavo.entrate.sco.modRedditi2018.VisualRedditi.main(args);
		}  catch (MainException e) {
			dialogMes.setTitle("Errore!");
			tArea.setText("Il file selezionato non può essere Visualizzato.\n" );
			LiquidazioneLogger.error("Il file selezionato non può essere Visualizzato.\n"
					+ e.getMessage());
			dialogMes.setVisible(true);
			return 16;
		}

		path = Util.cambiaEstensione(path, "wri");
		return execute(path);

	}

	/**
	*
	* aggiornaGauge
	*
	* @param none
	* @return none
	* @exception none
	*
	*/

	public void aggiornaGauge() {

		int i = 0;
		// Polls every millisecond until the percentage passes 100 or barra becomes null.
		while (i<=100 && barra != null){
			String stato = "";
			i = getStaticIntDaClass("M"+codFornitura, "getPercentuale");
			stato = getStaticStringDaClass("M"+codFornitura, "getStato");
			statusBar.setText(stato);
			gauge.setValue(i);
			try {
				Thread.sleep(1L);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The release-notes button opens a fixed PDF; every other source goes to the superclass.
		if(e.getSource() == bNoteDiVersione){
			execute("http://jws.controlli.example/jws/dichiarazioni/2018/pdf/NoteDiVersioneRedditi18.pdf");
		}else{
			super.actionPerformed(e);
		}
	}
}
