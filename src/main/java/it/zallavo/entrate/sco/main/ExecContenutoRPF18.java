package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecContenuto;

/**
 *
 * Executable Class per la Generazione del File di Testo
 * dal file di Dati dati_semplice
 */

public class ExecContenutoRPF18 extends  ExecContenuto {

    /**
      *
      * main: punto di avvio del programma
      * @param args String[] passati alla command line
      *
      */

    public static void main(String args[]) {
          // All three statics are set before self.go(args). The code RPF18 must match the
          // ModelloRPF18 class used here.
          self = new ExecContenutoRPF18();
          classeModello = "it.zallavo.entrate.sco.modRPF.ModelloRPF18";
          codForn ="RPF18";
          self.go(args);
     }
}
