package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRA;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRA_SC extends QuadroRA {
	
	
	/**
	 * Costruttore
	 * 
	 * @param d
	 * 					oggetto di tracciamento
	 * @param doc
	 * 					contenuto documento dichiarazione
	 * @param quadroDaLiquidare
	 * 					quadro da liquidare RA
	 * @param n_rigo_tot
	 * 					numero totale di righi per modulo
	 * @param colonne_imponibili
	 * 					configurazion di colonne da controllare								
	 * @param controllo_tolleranza
	 * 					flag di attivazione della tolleranza
	 */
	public QuadroRA_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, String[] colonne_imponibili,
			boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, colonne_imponibili, controllo_tolleranza);
	}
	
	/*--------------*/
	/* PRELIQUIDA   */
	/*--------------*/
	@Override
	protected void preliquidaComponente() {
		// Only the output fields are initialised; the parent preliquidation is not called.
		this.inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	/*--------------*/
	/* LIQUIDA      */
	/*--------------*/
	@Override
	protected void liquidaComponente() {		

        // Unless isEnteNonResPost holds, quadro RA must be absent and nothing else runs, parent
        // checks included.
        if (!isEnteNonResPost()) {
            this.controllaAssenzaQuadro("RA");
	        return;
		}
        
        Sezione sez;
        // Rows 1 to 51 are processed before the parent checks.
        sez = new SezioneTerreniSC(d, doc, this.getQuadro(), getNumMaxMod(), 1, 51);
		sez.liquida();
		
		super.liquidaComponente();		
	}
}
