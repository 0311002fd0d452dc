package it.zallavo.entrate.sco.liquidatori2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * SezioneAggiungibile
 *
 * Sezione da liquidare solo se nel modulo e` compilata almeno una delle sue
 * righe, da primaRiga a ultimaRiga; le righe escluse (righe calcolate,
 * liquidate a parte) non contano.
 */
public class SezioneAggiungibile extends Sezione {

	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro, int modulo, int primaRiga,
			int ultimaRiga) {
		this(d, doc, quadro, modulo, primaRiga, ultimaRiga, new int[0]);
	}

	public SezioneAggiungibile(Trace d, ContenutoDocumento doc, String quadro, int modulo, int primaRiga,
			int ultimaRiga, int[] righeEscluse) {
		super(d, doc, quadro, doc.dich.maxModuliDaQuadro(quadro), primaRiga, ultimaRiga);
		isAggiungibile = false;
		for (int r = primaRiga; r <= ultimaRiga && !isAggiungibile; r++)
			if (!escluse(righeEscluse, r))
				isAggiungibile = doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, r), Util.formNum(8, modulo));
	}

	private static boolean escluse(int[] righe, int r) {
		for (int riga : righe)
			if (riga == r)
				return true;
		return false;
	}

}
