package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sfe.main.ExecControlli;

public class ExecRSP18 extends ExecControlli {

	/**
	*
	* Executable Class per il Controllo della struttura del file .dati_semplici"
	*/

    /**
      *
      * main: punto di avvio del programma
      * @param args String[] passati alla command line
      *
      */

    public static void main(String args[]) {

          // Points the generic checker at MRSP18 and the shared VisualRedditi viewer. Here go is
          // called statically, not on self.
          self = new ExecRSP18();
          classeMain = "it.zallavo.entrate.sco.main.MRSP18";
          classeVisual = "it.zallavo.entrate.sco.modRedditi2018.VisualRedditi";
          go(args);
     }

}
