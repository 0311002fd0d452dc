package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.util.Vector;

/**
 * ExecStampaPiatto
 *
 * Stampa delle dichiarazioni di un file di dati: le dichiarazioni, lette
 * come in ExecContenuto, sono passate al modulo di stampa del modello
 * (classeStampa, caricato per nome: stampa(Vector<ContenutoDocumento>,
 * String nomeFile)). Un modulo di stampa assente viene segnalato.
 *
 * Argomenti: file telematico [file di stampa]; di default il file di
 * stampa e` <file>.stampa.txt.
 */
public abstract class ExecStampaPiatto {

	protected static ExecStampaPiatto self;
	protected static String classeModello;
	protected static String classeStampa;
	protected static String codForn;

	public void go(String[] args) {
		try {
			Vector<ContenutoDocumento> dichiarazioni = ExecContenuto.leggiDichiarazioni(args[0], classeModello, codForn);
			Class<?> stampa = Class.forName(classeStampa);
			String uscita = args.length > 1 ? args[1] : Util.cambiaEstensione(args[0], "stampa.txt");
			stampa.getMethod("stampa", Vector.class, String.class).invoke(stampa.getDeclaredConstructor().newInstance(),
					dichiarazioni, uscita);
			System.out.println("Stampa scritta in " + uscita);
		} catch (Exception e) {
			ExecControlli.segnala(e);
		}
	}

}
