package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecStampaPiatto;

/**
 *
 * Executable Class per la Generazione del File di Testo
 * dal file di Dati dati_piatto
 */

public class ExecStampaRSC18 extends ExecStampaPiatto {

    /**
      *
      * main: punto di avvio del programma
      * @param args String[] passati alla command line
      *
      */

     public static void main(String args[]) {

            // The print class sits in a separate package tree from the model. All four statics
            // must be set before self.go(args).
            self            = new ExecStampaRSC18();
            classeModello   = "it.zallavo.entrate.sco.modRSC.ModelloRSC18";
            classeStampa    = "zallavo.IDAC.structRSC.StampaPDFRSC";
            codForn         = "RSC18";
        	self.go(args);

       }
}
