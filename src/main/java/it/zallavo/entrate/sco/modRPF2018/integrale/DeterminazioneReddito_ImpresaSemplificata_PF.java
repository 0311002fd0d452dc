package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DeterminazioneReddito_ImpresaSemplificata_PF
 *
 * Determinazione del reddito d'impresa in contabilita` semplificata (quadro
 * RG) del modello PF: ricavi in RG2 colonna 3, 65 colonne negli altri
 * componenti negativi (RG22), quote di plusvalenze e sopravvenienze nei
 * righi RS3 e RS5. Le regole proprie dei ricavi e dei righi RG28, RG31 e
 * RG34 non sono nel codice: RG28 colonna 2, RG31 e RG34 colonna 2, che
 * QuadroRG azzera in assistenza, riprendono i valori dichiarati
 * (CampiDichiarati).
 */
public class DeterminazioneReddito_ImpresaSemplificata_PF extends DeterminazioneReddito_ImpresaSemplificata {

	public DeterminazioneReddito_ImpresaSemplificata_PF(Trace d, ContenutoDocumento doc, boolean usaWarning) {
		super(d, doc, usaWarning, false, "003");
		colonna_totale_componenti_negativi = 65;
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		quota_sopravvenienze = "RS005001";
		aggiungi(new CampiDichiarati(d, doc, quadro, "RG02800200000001", "RG03100100000001", "RG03400200000001"));
	}

	@Override
	protected void controlloRicavi(String modulo) {
	}

}
