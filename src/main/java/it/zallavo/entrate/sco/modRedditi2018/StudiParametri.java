/*
 * Cross-checks two boxes of a section against flags, given at construction, telling whether the
 * matching attachment exists, and raises a blocking diagnostic on either mismatch.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class StudiParametri extends Sezione {

// ************ CLASSE PER I QUADRI **********************************
	
	
	private String casellaStudi;
	private String casellaParametri;
	private boolean studi;
	private boolean parametri;
	
	public StudiParametri(Trace d, ContenutoDocumento doc, String quadro, String casellaStudi, String casellaParametri, boolean studi, boolean parametri) {
		super(d, doc, quadro);
		this.casellaStudi=casellaStudi;
		this.casellaParametri=casellaParametri;
		this.studi=studi;
		this.parametri=parametri;
	}
	


	// ************ LIQUIDATORE **********************************
	
	
	@Override
	protected void liquidaComponente() {
		String codice;

		// Index 0 pairs the studies box with its flag and index 1 the parameters box, so both
		// arrays must keep the same order.
		boolean[] esiste_allegato = { studi, parametri };
		String[] allegato = { casellaStudi, casellaParametri };

		for (int i = 0; i <= 1; i++) {
			codice = allegato[i];
			// Value 1 without the attachment gives 1329, value 0 with it gives 1313; any other
			// value raises nothing.
			if (L(codice) == 1 && !(esiste_allegato[i]))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX" + codice), S(codice));
			if (L(codice) == 0 && (esiste_allegato[i]))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX" + codice), S(codice));
		}
	}	
	
	

}
