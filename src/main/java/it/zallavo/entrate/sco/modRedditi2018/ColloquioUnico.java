package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;

import java.util.Vector;

/**
 * ColloquioUnico
 *
 * L'area di colloquio che il modello passa al software studi di settore
 * (ModSettore.liquidaRecord / verificaContabileStudi): i record degli studi
 * della dichiarazione, il diagnostico in cui il software scrive le sue
 * righe e i dati dei quadri RE, RF e RG.
 */
public interface ColloquioUnico {

	/** i record S, T, U, X della dichiarazione (null in assistenza) */
	Vector<String> getRecords();

	Trace getDiagnostico();

	/** modello del quadro RE (lavoro autonomo), 0 se il quadro non c'e` */
	int getModello_G();

	/** regime d'impresa: 1 solo RG, 2 solo RF, 3 entrambi, 0 nessuno */
	int getRegime_F();

}
