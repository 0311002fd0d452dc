package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * CampiDichiarati
 *
 * I valori dichiarati dei campi indicati, letti alla costruzione (prima
 * della liquidazione) e riscritti dalla liquidazione: per i campi che il
 * quadro azzera in assistenza (preliquidaComponente) senza che una regola
 * del codice li ricalcoli (RF60 colonna 2 e RF63; RG28 colonna 2, RG31 e
 * RG34 colonna 2).
 */
class CampiDichiarati extends Sezione {

	private final Map<String, String> dichiarati = new LinkedHashMap<String, String>();

	CampiDichiarati(Trace d, ContenutoDocumento doc, String quadro, String... codici) {
		super(d, doc, quadro);
		for (String codice : codici)
			dichiarati.put(codice, S(codice));
	}

	@Override
	protected void liquidaComponente() {
		for (Map.Entry<String, String> campo : dichiarati.entrySet())
			inserisciCampo(campo.getKey(), campo.getValue());
	}

}
