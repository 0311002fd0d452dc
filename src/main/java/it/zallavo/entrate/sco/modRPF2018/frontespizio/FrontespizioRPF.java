package it.zallavo.entrate.sco.modRPF2018.frontespizio;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.modRPF2018.costanti.Anagrafica;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * FrontespizioRPF
 *
 * Il frontespizio ("AN", record B) del modello Redditi PF, con i campi di
 * Anagrafica:
 * - periodo d'imposta: la data di fine non precede quella di inizio (1406);
 * - impegno alla trasmissione telematica: con il codice fiscale
 *   dell'intermediario e` obbligatoria la firma dell'impegno (1016; la
 *   data resta vuota, tranne che per l'intermediario "13", anche dopo
 *   ModelloRPF18.resetSezioneIntermediario), senza non sono ammessi gli
 *   altri dati dell'impegno (1012);
 * - visto di conformita` e certificazione tributaria: se ne e` compilato
 *   un campo e` obbligatorio il primo (1016).
 * Le scelte dell'otto, cinque e due per mille sono di ScelteRPF.
 */
public class FrontespizioRPF extends Quadro implements Anagrafica {

	public FrontespizioRPF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "AN", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		if (doc.esisteCampo(dataInizioPeriodoImposta) && doc.esisteCampo(dataFinePeriodoImposta)
				&& Util.confrontaDate(S(dataFinePeriodoImposta), S(dataInizioPeriodoImposta)) < 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_MINORE, "XX" + dataFinePeriodoImposta, S(dataFinePeriodoImposta),
					S(dataInizioPeriodoImposta));

		if (doc.esisteCampo("B" + CFIntermediario_int))
			obbligatorio("B" + firmaImpegno_int);
		else
			for (int n = soggettoChePredisponeDichiarazione_int; n <= firmaImpegno_int; n++)
				if (doc.esisteCampo("B" + n))
					DIA(d.getInf().BLOCCANTE_NO_BP, ERR_NON_AMMESSO, "XXB" + n, S("B" + n));

		primoObbligatorio(primoCampoVisto_int, ultimoCampoVisto_int);
		primoObbligatorio(primoCampoCertificazione_int, ultimoCampoCertificazione_int);
	}

	private void obbligatorio(String campo) {
		if (!doc.esisteCampo(campo))
			DIA(d.getInf().BLOCCANTE_NO_BP, ERR_ASSENTE, "XX" + campo, "");
	}

	/** se e` compilato un campo tra primo e ultimo, il primo e` obbligatorio */
	private void primoObbligatorio(int primo, int ultimo) {
		for (int n = primo; n <= ultimo; n++)
			if (doc.esisteCampo("B" + n)) {
				obbligatorio("B" + primo);
				return;
			}
	}

}
