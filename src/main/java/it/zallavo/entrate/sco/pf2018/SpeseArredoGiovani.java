/*
 * Checks the furniture-expense row for young couples and, for income returns, writes a deduction
 * of one tenth of the expense. Only module 1 is read. A taxpayer over 35 needs the spouse box, and
 * an expense above 16000 is blocked.
 */
package it.zallavo.entrate.sco.pf2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;


public class SpeseArredoGiovani extends Liquidatore {
	
	public static final int LIMITE_SPESE   = 16000;
	public static final int COL_CASELLA    = 1;
	public static final int COL_SPESA      = 2;
	public static final int COL_DETR       = 3;
	
	private String quadro;
	private int riga;
	
	private int etaContribuente;
	private boolean isRedditi;
	
	public SpeseArredoGiovani(Trace d, ContenutoDocumento doc, String quadro, int riga, int etaContribuente, boolean isRedditi) {

		super(d, doc);
		this.quadro=quadro;
		this.riga=riga;
		this.etaContribuente=etaContribuente;
		this.isRedditi=isRedditi;
		

	}
	
	@Override
	protected void liquidaComponente() {
		String rigaSpeseArredo = Util.formNum(3, riga);
		
		if (doc.esisteQuadroRiga(quadro, rigaSpeseArredo)) {
			
			String codiceConiugeMinore35Anni = quadro + rigaSpeseArredo + Util.formNum(3, COL_CASELLA) + "00000001";
		    String codiceSpesa = quadro + rigaSpeseArredo + Util.formNum(3, COL_SPESA) + "00000001";
		    
		    long importoSpesa = L(codiceSpesa); 
		    
			// Only asks for confirmation, so a missing box on an older taxpayer does not block.
			if (this.etaContribuente > 35 && !doc.esisteCampo(codiceConiugeMinore35Anni)) {
				DIA(d.getInf().CONFERMA, "1859", codiceConiugeMinore35Anni, "", "");
			}

			if (importoSpesa >0&&importoSpesa > LIMITE_SPESE) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, String.valueOf(importoSpesa), LIMITE_SPESE);
			}
			
			if (isRedditi) {
			    String codice = quadro + rigaSpeseArredo + Util.formNum(3, COL_DETR) + "00000001";	
			    // For example, 16000 of expense gives 1600.
			    double calcolato = D(codiceSpesa) / 10; 
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
			}
					
			
	    }
	
	}

}
