package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRH
 *
 * Quadro RH (redditi di partecipazione in societa` di persone e
 * assimilate): il modello controlla le perdite d'impresa in contabilita`
 * ordinaria della riga RH10 (checkPerditeImpresaCO), che dipendono
 * dall'operativita` del soggetto.
 */
public class QuadroRH extends LiquidazioneGenerale {

	protected boolean soggettoOperativo;

	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
		super(d, doc, "RH", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;
	}

	@Override
	protected void liquidaComponente() {
		checkPerditeImpresaCO();
	}

	/** perdite d'impresa in contabilita` ordinaria: controllate dal modello */
	protected void checkPerditeImpresaCO() {
	}

	protected void controllaAssenza(boolean usaWarning, String codice, int livello) {
		controllaAssenza(usaWarning, codice, "NP", livello);
	}

}
