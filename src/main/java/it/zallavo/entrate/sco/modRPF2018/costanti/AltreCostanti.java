/*
 * Public mutable static flags; integrale starts true, studi and parametri false.
 */
package it.zallavo.entrate.sco.modRPF2018.costanti;

public final class AltreCostanti {
	//*** FLAG PER CORPO ***//
	public static boolean integrale = true;
	public static boolean studi = false;
	public static boolean parametri = false;
}
