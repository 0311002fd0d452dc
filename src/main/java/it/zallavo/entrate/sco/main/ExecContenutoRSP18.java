package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

/**
 *
 * Executable Class per la Generazione del File di Testo
 * dal file di Dati dati_semplice
 */

public class ExecContenutoRSP18 extends  ExecContenuto {

    /**
      *
      * main: punto di avvio del programma
      * @param args String[] passati alla command line
      *
      */

    public static void main(String args[]) {
          // All three statics are set before self.go(args). The code RSP18 must match the
          // ModelloRSP18 class used here.
          self = new ExecContenutoRSP18();
          classeModello = "it.zallavo.entrate.sco.modRSP.ModelloRSP18";
          codForn ="RSP18";
          self.go(args);
     }
}
