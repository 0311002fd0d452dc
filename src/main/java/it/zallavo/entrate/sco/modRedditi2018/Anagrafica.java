package it.zallavo.entrate.sco.modRedditi2018;

/**
 * Anagrafica
 *
 * Codici dei campi del frontespizio (record B) comuni ai modelli; ogni
 * modello li dichiara nella propria interfaccia Anagrafica, che estende
 * questa.
 */
public interface Anagrafica {
}
