package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

/**
 *
 * Executable Class per la Generazione del File di Testo
 * dal file di Dati dati_piatto
 */

public class ExecStampaRSP18 extends ExecStampaPiatto {

    /**
      *
      * main: punto di avvio del programma
      * @param args String[] passati alla command line
      *
      */

     public static void main(String args[]) {

            // The print class sits in a separate package tree from the model. All four statics
            // must be set before self.go(args).
            self            = new ExecStampaRSP18();
            classeModello   = "it.zallavo.entrate.sco.modRSP.ModelloRSP18";
            classeStampa    = "zallavo.IDAC.structRSP.StampaPDFRSP";
            codForn         = "RSP18";
        	self.go(args);

       }
}
