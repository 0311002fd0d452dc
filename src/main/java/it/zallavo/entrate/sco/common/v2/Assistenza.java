package it.zallavo.entrate.sco.common.v2;

/**
 * Assistenza
 *
 * Contrassegna i modelli che offrono la liquidazione in assistenza al
 * software di compilazione.
 */
public interface Assistenza {

}
