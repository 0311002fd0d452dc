package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * QuadroRXPrepara
 *
 * Preparazione del quadro RX del modello RPF: sezione I righi 1-37,
 * sezione II righi 51-58 (Costanti). Del modello PF il codice fissa solo
 * l'imposta dei primi righi (ControlloDocumento.convertiRPFToRPFCorrettivo-
 * Integrativo: RX1 IRPEF, RX2 addizionale regionale, RX3 addizionale
 * comunale, RX4 cedolare secca) e il rigo di acconto RX12
 * (esitoLiquidaDocumento); non fissa i campi dei quadri RN, RV, LC da cui
 * vengono il debito e il credito, ne' i codici tributo dei maggiori crediti
 * del quadro DI. Nessun rigo viene quindi riportato: i righi restano quelli
 * dichiarati.
 */
public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2018.QuadroRXPrepara implements Costanti {

	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, ULTIMA_RIGA_SEZ_I_RX, new int[] { PRIMA_RIGA_SEZ_I_RX }, PRIMA_RIGA_SEZ_II_RX,
				ULTIMA_RIGA_SEZ_II_RX);
	}

	@Override
	protected void impostaRiporti() {
	}

}
