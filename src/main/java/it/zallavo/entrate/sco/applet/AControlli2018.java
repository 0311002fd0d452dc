/*
 * A window for checking a telematic file and viewing a diagnostics file, with the check itself
 * left to subclasses. The Controlla button, or window opening after init received a file, calls
 * controlla, which runs the subclass's parteControllo. A result of 14 is reported as an unknown
 * supply code, and an exception is shown in the modal message dialog. parteGauge disables the
 * buttons and starts the control thread on this same Runnable after setting parmThread to 1. The
 * reflection helpers load classes by name from the package of the running subclass.
 */
package it.zallavo.entrate.sco.applet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;

/**
 * AControlli2018
 *
 * La finestra dei controlli: scelta del file da controllare e del file dei
 * diagnostici, avanzamento del controllo, visualizzazione del rapporto.
 * Il controllo gira nel thread control (parmThread 1), l'avanzamento nel
 * thread barra (parmThread 2); i programmi di controllo "M"+codice
 * fornitura del package della sottoclasse sono chiamati per riflessione.
 */
public abstract class AControlli2018 extends Frame implements Runnable, ActionListener {

	private static final long serialVersionUID = 1L;

	/** file da controllare indicato all'avvio: il controllo parte senza dialoghi */
	protected static String nomeFileInput;
	/**
	 * Set only by init. windowOpened reads it to start the check at once.
	 */
	protected static boolean modalitaDrop;

	protected String codFornitura = "";
	protected String titolo = "";
	protected String descrizioneMain = "";
	protected String flagDiagnostico = "";

	protected int parmThread;
	/**
	 * volatile, so a thread reading barra sees the Thread that parteGauge stored.
	 */
	protected volatile Thread barra;
	protected Thread control;

	protected Label labelDescControlli = new Label("Scegliere il file da controllare");
	protected Label labelPercentuale = new Label("");
	protected Label statusBar = new Label("");
	protected Gauge gauge = new Gauge();
	protected Checkbox checkAncheDCM = new Checkbox("anche .dcm (file da inviare)");
	protected Button bControlla = new Button("Controlla");
	protected Button bDiagnostici = new Button("Diagnostici");
	protected Button bNoteDiVersione = new Button("Note di versione");
	protected FileDialog fileDialogDgn = new FileDialog(this, "File dei diagnostici", FileDialog.SAVE);
	protected Dialog dialogDiagn = new Dialog(this, "Controllo", false);
	protected Dialog dialogMes = new Dialog(this, "Messaggio", true);
	protected TextArea tArea = new TextArea("", 8, 60, TextArea.SCROLLBARS_VERTICAL_ONLY);

	/**
	 * Gauge: la barra di avanzamento, da 0 a 100.
	 */
	public static class Gauge extends Canvas {

		private static final long serialVersionUID = 1L;
		/**
		 * Always between 0 and 100 after setValue.
		 */
		private long valore;

		public Gauge() {
			setPreferredSize(new Dimension(300, 16));
		}

		public void setValue(long valore) {
			// Clamped, so the 101 from a failed getStaticIntDaClass draws as a full bar.
			this.valore = Math.max(0, Math.min(100, valore));
			repaint();
		}

		@Override
		public void paint(Graphics g) {
			g.setColor(Color.BLUE);
			// getWidth() times valore is computed as a long before the cast. For example, width
			// 300 and valore 40 fill 120 pixels.
			g.fillRect(0, 0, (int) (getWidth() * valore / 100), getHeight());
			g.setColor(Color.BLACK);
			// The -1 keeps the border inside the canvas.
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		}
	}

	public AControlli2018() {
		setLayout(new BorderLayout());
		Panel centro = new Panel(new GridLayout(4, 1));
		centro.add(labelDescControlli);
		centro.add(gauge);
		centro.add(labelPercentuale);
		centro.add(checkAncheDCM);
		add(centro, BorderLayout.CENTER);
		Panel pulsanti = new Panel(new FlowLayout());
		for (Button b : new Button[] { bControlla, bDiagnostici, bNoteDiVersione }) {
			b.addActionListener(this);
			pulsanti.add(b);
		}
		add(pulsanti, BorderLayout.NORTH);
		add(statusBar, BorderLayout.SOUTH);

		dialogDiagn.add(new Label("Elaborazione terminata."), BorderLayout.CENTER);
		dialogMes.add(tArea, BorderLayout.CENTER);
		// Each dialog gets an OK button and a close handler that only hide it. The same dialog can
		// then be shown again. The final loop variable is what the lambda and the anonymous class
		// capture.
		for (final Dialog dialogo : new Dialog[] { dialogDiagn, dialogMes }) {
			Button ok = new Button("OK");
			ok.addActionListener(e -> dialogo.setVisible(false));
			dialogo.add(ok, BorderLayout.SOUTH);
			dialogo.pack();
			dialogo.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					dialogo.setVisible(false);
				}
			});
		}
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Closing the main window ends the whole JVM.
				dispose();
				System.exit(0);
			}

			@Override
			public void windowOpened(WindowEvent e) {
				// Runs the check on the event thread with the file given to init, with no file
				// dialog.
				if (modalitaDrop)
					controlla();
			}
		});
		pack();
	}

	/**
	 * init: il primo argomento e` il file da controllare.
	 */
	public static void init(String[] args) {
		if (args != null && args.length > 0) {
			// Stored as an absolute path, so the messages in controlla show the full path.
			nomeFileInput = new File(args[0]).getAbsolutePath();
			modalitaDrop = true;
		}
	}

	public abstract int parteControllo() throws Exception;

	public abstract int visualizza(String path, String flagDiagnostico);

	public abstract void aggiornaGauge();

	public void setThread(int parmThread) {
		this.parmThread = parmThread;
	}

	/**
	 * parteGauge: avvia il controllo (thread control) con la barra di
	 * avanzamento (thread barra, avviato dal controllo).
	 */
	public void parteGauge() {
		bControlla.setEnabled(false);
		bDiagnostici.setEnabled(false);
		setThread(1);
		// barra is only created here, on the same Runnable as control.
		barra = new Thread(this);
		control = new Thread(this);
		control.start();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == bControlla) {
			FileDialog scelta = new FileDialog(this, "File da controllare", FileDialog.LOAD);
			scelta.setVisible(true);
			// getFile() is null when the dialog is cancelled. nomeFileInput then keeps its
			// previous value.
			if (scelta.getFile() == null)
				return;
			nomeFileInput = scelta.getDirectory() + scelta.getFile();
			controlla();
		} else if (e.getSource() == bDiagnostici) {
			FileDialog scelta = new FileDialog(this, "File dei diagnostici", FileDialog.LOAD);
			// Sets *.dgn as the initial file name of the dialog.
			scelta.setFile("*.dgn");
			scelta.setVisible(true);
			if (scelta.getFile() != null)
				visualizza(scelta.getDirectory() + scelta.getFile(), flagDiagnostico);
		}
	}

	/** controlla il file scelto; un codice fornitura sconosciuto viene segnalato */
	private void controlla() {
		try {
			// Only 14 produces a message here. Other return values are ignored.
			if (parteControllo() == 14)
				messaggio("Attenzione!", "Il file " + nomeFileInput + " non e` un file da controllare:\n"
						+ "codice fornitura \"" + codFornitura + "\" non riconosciuto.");
		} catch (Exception x) {
			messaggio("Errore!", "Il file " + nomeFileInput + " non puo` essere controllato:\n" + x);
		}
	}

	private void messaggio(String titolo, String testo) {
		tArea.setText(testo);
		dialogMes.setTitle(titolo);
		// dialogMes is modal, so this call blocks until the dialog is hidden by OK or by closing
		// it.
		dialogMes.setVisible(true);
	}

	private Class<?> classe(String nome) throws ClassNotFoundException {
		// Resolved in the package of the runtime class. For example, a subclass in package p
		// asking for "MRPF18" loads p.MRPF18.
		return Class.forName(getClass().getPackage().getName() + "." + nome);
	}

	/** il risultato del metodo statico senza argomenti della classe, "" se non riesce */
	public String getStaticStringDaClass(String nomeClasse, String metodo) {
		try {
			// getMethod finds only public methods. Invoking with a null target fails for an
			// instance method, and any such failure returns "".
			Object risultato = classe(nomeClasse).getMethod(metodo).invoke(null);
			return risultato == null ? "" : risultato.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** il risultato intero del metodo statico, 101 (oltre il 100%) se non riesce */
	public int getStaticIntDaClass(String nomeClasse, String metodo) {
		try {
			// A null or non-numeric result throws, and the catch turns it into 101.
			return ((Number) classe(nomeClasse).getMethod(metodo).invoke(null)).intValue();
		} catch (Exception e) {
			return 101;
		}
	}

	public void invokeClassWithParamArrStr(String nomeClasse, String metodo, Object[] args) throws Exception {
		// invoke spreads args as the parameters, so args must hold the String[] as its single
		// element.
		invoca(classe(nomeClasse).getMethod(metodo, String[].class), args);
	}

	public void invokeClassWithParamInt(String nomeClasse, String metodo, Object[] args) throws Exception {
		invoca(classe(nomeClasse).getMethod(metodo, int.class), args);
	}

	private static void invoca(Method metodo, Object[] args) throws Exception {
		try {
			metodo.invoke(null, args);
		} catch (InvocationTargetException e) {
			// Rethrows the method's own exception instead of the reflection wrapper. An Error
			// cause stays wrapped in the InvocationTargetException.
			if (e.getCause() instanceof Exception)
				throw (Exception) e.getCause();
			throw e;
		}
	}

	/**
	 * execute: apre il file o l'indirizzo con il programma del sistema;
	 * 0 se riesce, altrimenti il problema viene detto nel messaggio e
	 * restituisce 16.
	 */
	public int execute(String path) {
		try {
			// startsWith("http") matches https addresses as well.
			boolean indirizzo = path.startsWith("http");
			if (Desktop.isDesktopSupported()) {
				if (indirizzo)
					Desktop.getDesktop().browse(new URI(path));
				else
					Desktop.getDesktop().open(new File(path));
			} else if (new ProcessBuilder("xdg-open", path).start().waitFor() != 0)
				throw new IllegalStateException("nessun programma per aprire " + path);
			return 0;
		} catch (Exception e) {
			messaggio("Errore!", "Impossibile aprire " + path + "\n" + e);
			return 16;
		}
	}

}
