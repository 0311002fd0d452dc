package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.sco.common.v2.Util;

import java.lang.reflect.InvocationTargetException;

/**
 * ExecControlli
 *
 * Controllo e rapporto con un solo comando: esegue il programma di
 * controllo del modello (classeMain) sul file indicato, con i diagnostici
 * accanto al file se non se ne indica il nome, poi il programma di
 * visualizzazione (classeVisual) che ne fa il rapporto .wri. Le classi sono
 * caricate per nome: un modello assente viene segnalato.
 *
 * Argomenti: file telematico [diagnostici [archivio da inviare]].
 */
public abstract class ExecControlli {

	protected static ExecControlli self;
	protected static String classeMain;
	protected static String classeVisual;

	protected static void go(String[] args) {
		if (args.length == 0) {
			System.err.println("Indicare il file telematico da controllare");
			return;
		}
		String[] argsMain = args.length == 1 ? new String[] { args[0], Util.cambiaEstensione(args[0], "dgn") } : args;
		String dgn = Util.cambiaEstensione(argsMain[1], "dgn");
		try {
			Class.forName(classeMain).getMethod("main", String[].class).invoke(null, (Object) argsMain);
			Class.forName(classeVisual).getMethod("main", String[].class).invoke(null, (Object) new String[] { dgn, "" });
			System.out.println("Diagnostici: " + dgn);
			System.out.println("Rapporto: " + Util.cambiaEstensione(dgn, "wri"));
		} catch (Exception e) {
			segnala(e);
		}
	}

	/** stampa l'errore: classe assente, errore del programma chiamato o altro */
	static void segnala(Exception e) {
		Throwable causa = e instanceof InvocationTargetException ? e.getCause() : e;
		if (causa instanceof ClassNotFoundException)
			System.err.println("Classe non disponibile in questa versione (modello o modulo assente): "
					+ causa.getMessage());
		else if (causa instanceof RuntimeException || causa instanceof Error)
			causa.printStackTrace();
		else
			System.err.println("Elaborazione non riuscita: " + causa.getMessage());
	}

}
