package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneCanoneRAI
 *
 * Righe del canone RAI del quadro RS (da primaRiga a ultimaRiga, in tutti i
 * moduli) e casella del frontespizio che le segnala (B69, casellaRAI): le
 * righe compilate senza la casella, o la casella senza righe, danno 1016
 * (livello CONFERMA, declassato a 4 in assistenza se usaWarning).
 */
public class SezioneCanoneRAI extends Sezione {

	private final String casella;
	private final boolean usaWarning;

	public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga,
			String casella) {
		this(d, doc, numMaxMod, primaRiga, ultimaRiga, casella, false);
	}

	public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga,
			String casella, boolean usaWarning) {
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga);
		this.casella = casella;
		this.usaWarning = usaWarning;
	}

	@Override
	protected void liquidaComponente() {
		boolean righe = false;
		for (int m = 1; m <= numMaxMod; m++)
			for (int r = primaRiga; r <= ultimaRiga; r++)
				righe |= doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), Util.formNum(8, m));
		int livello = livelloWarning(usaWarning, d.getInf().CONFERMA);
		if (righe && !doc.esisteCampo(casella))
			DIA(livello, ERR_ASSENTE, restituisciCodiceCampo(casella), "");
		else if (!righe && doc.esisteCampo(casella))
			DIA(livello, ERR_ASSENTE, quadro + Util.formNum(3, primaRiga) + "001" + "00000001", "");
	}

}
