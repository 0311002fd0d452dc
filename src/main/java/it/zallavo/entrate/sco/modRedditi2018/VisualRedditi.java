/*
 * Launches viewing of Modello Redditi results: main builds a VisualRedditi and hands args to the
 * inherited elaboraFile. The overrides supply the Redditi-specific parts. The sector decoder is
 * found by reflection from the part of modello after its first three characters, the sector
 * description comes from MainRedditi, and the title is derived from modello.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.MainException;
import it.zallavo.entrate.sco.common.v2.Visual;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Concerne la visualizzazione del Modello Redditi
 *
 */
public class VisualRedditi extends Visual {

	/** main: inizializza la raccolta dei parametri (dal costruttore Visual())
	 *  e lancia l'elaborazione della pratica dichiarativa
	 * @param args
	 * @throws MainException
	 */
	public static void main(String[] args) throws MainException {
		 VisualRedditi visual = new VisualRedditi();
		 visual.elaboraFile(args);
	} 
	
			
			/* (non-Javadoc)
			 * @see it.zallavo.entrate.sco.common.v2.Visual#decodificaSettore()
			 */
			@Override
			protected String[] decodificaSettore() throws NoSuchMethodException, InvocationTargetException,
					IllegalAccessException, ClassNotFoundException {
				String descAnno = "";
				if (modello!=null) 
					descAnno = modello.substring(3);
				// The decoder class name embeds descAnno, so a class missing for that value raises
				// ClassNotFoundException to the caller.
				Class<?> gestoreErrore = Class.forName("zallavo.IDTE.studi20" + descAnno + ".decod.GestoreMessaggioErrore");
				Method met = gestoreErrore.getMethod("interpretaRecordsDGN", new Class[] { String.class, boolean.class });
							
				// The row text and the systemControlli flag fill the method's (String, boolean)
				// parameters, and the result is cast to String[].
				return (String[]) met.invoke(gestoreErrore, new Object[] {rigaString,  new Boolean(systemControlli) });
			}

			
			/* (non-Javadoc)
			 * @see it.zallavo.entrate.sco.common.v2.Visual#aggiornaDescrizione()
			 */
			@Override
			protected String aggiornaDescrizione() {

				return MainRedditi.descrizioneSettore();

			}

			/* (non-Javadoc)
			 * @see it.zallavo.entrate.sco.common.v2.Visual#decodificaDiagnostico()
			 */
			@Override
			public String decodificaDiagnostico() throws NoSuchMethodException, InvocationTargetException,
					IllegalAccessException, ClassNotFoundException, IOException {
				
				
				return super.decodificaDiagnostico();
			}
	
			/* (non-Javadoc)
			 * @see it.zallavo.entrate.sco.common.v2.Visual#elaboraFile(String[])
			 */
			@Override
			protected void elaboraFile(String[] args) throws MainException {
				super.elaboraFile(args);
			}
			
	
			/* (non-Javadoc)
			 * @see it.zallavo.entrate.sco.common.v2.Visual#trovaModello()
			 */
			@Override
			protected String trovaModello() throws FileNotFoundException,IOException {
				// modello must be non-null here. Dropping its first character gives the title
				// part, for example RSC gives SC, while any modello starting with RNC uses EnC
				// instead.
				String descrizione = modello.substring(1);
				if (modello.startsWith("RNC"))
					descrizione = "EnC";
				// riempiDescrizioni runs before the title is returned.
				riempiDescrizioni();
				return ("Mod. Redditi " + descrizione  + " - Procedura di Controllo delle Dichiarazioni");
			}

	
}
