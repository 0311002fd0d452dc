package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.common.v2.MainException;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRNC.ModelloRNC18;
import it.zallavo.entrate.sco.modRedditi2018.MainRedditi;

public class MRNC18 extends MainRedditi {
    /**
    *
    *  MRNC18 Class
    *
    *  Main del Controllo/Lettura del File RNC/2018, che
    *   permette la Validazione del file dati_piatto, per la Presentazione.
    *   In ouput: File .diagn, File .dcm e File .dgn.
    *
    */

public static  final  String  descrizione       = "Dichiarazione Modello Redditi EnC 2018     ";
/**
 * data and versione feed descrizione(), getData, getVersione and restituisciVerData, so a release
 * update changes all of them together.
 */
public static  final  String  data              = "07/06/2018";
public static  final  String  versione          = "1.0.1";


    public MRNC18(){
        modello = new ModelloRNC18();
        // Among the four M classes, only RNC sets multiDisk to true.
        multiDisk = new Boolean(true);
        setAncheUfficioSpedisce(true);
    }

    /**
        *
        * descrizione
        *
        * @param none
        * @return String
        * @exception none
        *
        */

       public static String descrizione() {

           // Fixed columns of 35, 8 and 10 characters make 53 before the sector text.
           // ControlliRedditi18 cuts its displayed description at that width.
           return  Util.formStr(35, descrizione,'R') +
                   Util.formStr(8, versione,'R') +
                   Util.formStr(10, data, 'R') +
                   descrizioneSettore();

       }

       /**
       *
       * getData
       *
       * @param none
       * @return String
       * @exception none
       *
       */

      public String getData() {

          return data;

      }

      /**
          *
          * getVersione
          *
          * @param none
          * @return String
          * @exception none
          *
          */

         public String getVersione() {

             return versione;

         }

    /**
    *
    * main
    *
    * @param String[] args
    * @return none
    * @exception MainException
    *
    */

    public static void main(String args[]) throws MainException {

        // Every call builds a fresh instance. ControlliRedditi18 invokes this through reflection
        // with two or three paths.
        MRNC18 self = new MRNC18();
        self.elaboraFile(args);

    }

/**
 *
 * restituisciVerData
 *
 * @param none
 * @return String
 * @exception none
 *
 */

	public static String restituisciVerData() {
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}

    public void setCampoUtente(){
    	// This override is shared with MRSC18 and MRSP18. MRPF18 keeps the MainRedditi behaviour.
    	campoUtente = modello.AS( 9 );
    }

}
