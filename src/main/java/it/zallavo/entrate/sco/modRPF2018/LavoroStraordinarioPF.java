package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * LavoroStraordinarioPF
 *
 * Rigo RC4 (somme per premi di risultato), moduli da 1 a numMaxMod. Le
 * colonne 10, 11 e 13 del modulo 1, lette da QuadroRC, restano quelle
 * dichiarate: le regole del rigo non sono nel codice, come l'effetto della
 * dichiarazione correttiva o integrativa, e la sezione non aggiunge controlli.
 */
public class LavoroStraordinarioPF extends Sezione {

	public LavoroStraordinarioPF(Trace d, ContenutoDocumento doc, String quadro, int riga, long numMaxMod,
			boolean correttivaIntegrativa) {
		super(d, doc, quadro, numMaxMod, riga, riga);
	}

}
