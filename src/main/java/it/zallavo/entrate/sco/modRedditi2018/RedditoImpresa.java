package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * RedditoImpresa
 *
 * Righe del reddito d'impresa del quadro RG che seguono la differenza tra
 * componenti positivi e negativi (primaRiga, RG25, calcolata da
 * DeterminazioneReddito_ImpresaSemplificata) nel modulo indicato; il flag
 * dice se il dichiarante partecipa a societa` di capitali. Le colonne di
 * queste righe variano con il modello e le loro regole non sono nel codice:
 * la sezione viene liquidata come tale.
 */
public class RedditoImpresa extends Sezione {

	public RedditoImpresa(Trace d, ContenutoDocumento doc, String quadro, String modulo, int primaRiga,
			boolean partecipazioneSocietaCapitali) {
		super(d, doc, quadro, primaRiga);
	}

}
