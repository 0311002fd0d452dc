package it.zallavo.entrate.sco.common.v2;

/**
 * Globali
 *
 * Variabili globali di una dichiarazione; reimpostate per ogni
 * dichiarazione del file.
 */
public class Globali {

}
