/*
 * Adapts the shared 2018 RX quadro to this model. The cross-quadro check liquidates, in a fixed
 * order, each other quadro or section the declaration contains. The compensation warning is raised
 * only when six specific B fields are all missing. Carry-overs are delegated to QuadroRXPrepara.
 * The constructor forwards fixed configuration values to the parent.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2018.SezioneCreditiImpostaImpreseDaImputare;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2018.QuadroRX{
	@Override
	protected void controllaCongruenzeQuadri() {
		Quadro q = null;
		if (doc.esisteQuadro("RS")) {
			q = new QuadroRS(d, doc, "RS",false);
			q.liquida();
		}

		// For TN, only the partner-allocation section runs, across all TN modules.
		if (doc.dich.esisteQuadro("TN")) {
			int numMaxMod = doc.dich.maxModuliDaQuadro("TN");
			SezioneImputazioneSoci imputazioneSoci = new SezioneImputazioneSoci(d, doc, "TN", numMaxMod, 30, 33, 16);
			imputazioneSoci.liquida();
		}

		if (doc.dich.esisteQuadro("GN")) {
			// liquida QuadroGN
			q = new QuadroGN(d, doc, "GN",false);
			q.liquida();
		}
		// GC runs three sections in sequence. The second reads DATA_FINE through a cast of
		// d.getInf() to InfRedditi, so getInf() must return an InfRedditi here or a
		// ClassCastException is thrown.
		if (doc.dich.esisteQuadro("GC")) {
			// liquida Quadro QuadroGC
			int numMaxMod = doc.dich.maxModuliDaQuadro("GC");
			Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(d, doc, "GC", numMaxMod, 12, 14, 16);
			sez.liquida();
			sez = new SezioneCreditiImpostaImpreseDaImputare(d, doc, "GC", numMaxMod, 23, 26, 16,((InfRedditi)d.getInf()).DATA_FINE);
			sez.liquida();
			Sezione opStr = new OpStraordinarieGC(d, doc, "GC", 38, 40);
			opStr.liquida();
		}
		if (doc.dich.esisteQuadro("RZ")) {
			q = new QuadroRZ(d, doc, "RZ",false);
			q.liquida();
		}
		if (doc.dich.esisteQuadro("RU")) {
			// QuadroRU gets the first three characters of NOME_MODELLO; a shorter name would make
			// substring throw.
			q = new QuadroRU(d, doc, "RU",d.getInf().NOME_MODELLO.substring(0, 3),16);
			q.liquida();
		}

		if (doc.dich.esisteQuadro("RN")) {
			// liquida QuadroRN
			q = new QuadroRN(d, doc, "RN",false);
			q.liquida();
		}

		if (doc.dich.esisteQuadro("PN")) {
			// liquida QuadroPN
			q = new QuadroPN(d, doc, "PN",false);
			q.liquida();
		}
	}

	@Override
	protected void controllaWarningCompensazioniSup5000(boolean compensazione5000, String codiceCampoCompensazione5000) {
		// If any of B210, B89, B93, B97, B101 or B105 exists, nothing is reported. Otherwise
		// warning 3087 is raised at level 4 on the given field, and only when compensazione5000 is
		// true.
		if(!doc.esisteCampo("B210") && !doc.esisteCampo("B89") && !doc.esisteCampo("B93") && !doc.esisteCampo("B97") && !doc.esisteCampo("B101") && !doc.esisteCampo("B105")) {
			if (compensazione5000) {
				DIA(4, "3087", codiceCampoCompensazione5000, "");
			}
		} 
	}
	@Override
	protected void controllaRiporti() {
		Quadro RX;
		// A fresh QuadroRXPrepara on quadro RX computes and sets the carry-over rows.
		RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
		super(d, doc, quadroDaLiquidare,36,40, 42,new int[]{1}, isImpresaSociale);
	}
}
