/*
 * Liquidates quadro RQ in two passes: preliquidaComponente seeds the recalculated fields with 0.0
 * and removes some row/column cells from the declaration, and liquidaComponente recalculates rows
 * 003, 004, 005 and 008 before handing the remaining rows to section and row objects in a fixed
 * sequence. Field codes are built as quadro, three-digit row, three-digit column and module
 * suffix. Values are read with L and S. abbinaCredito supplies the credit total from quadro RU
 * that caps row 005. Each mismatch between a declared and a recalculated amount is reported
 * through DIA.
 */
package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRedditi2018.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneImpostaSostitutivaAttivitaNoleggio;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneImpostaSostitutivaMaggioriValoriBeni;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneImpostaSostitutivaPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneImposteSostMaggioriValoriBilancio;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2018.RigaAdeguamentoStudi;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRQ extends Quadro {

	/**
	 * Fixes the quadro code to "RQ"; quadroDaLiquidare is passed through unchanged to Quadro.
	 */
	public QuadroRQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RQ", quadroDaLiquidare);
	}

	@Override
	protected void preliquidaComponente() {
		// Seeds fields with 0.0 before liquidation; rows 003, 004 and 008 seeded here are the ones
		// liquidaComponente recomputes and reads back with L.
		inserisciCampo("RQ00300100000001", 0.0);
		inserisciCampo("RQ00400100000001", 0.0);

		inserisciCampo("RQ00800100000001", 0.0);

		inserisciCampo("RQ01300100000001", 0.0);
		inserisciCampo("RQ01300200000001", 0.0);

		inserisciCampo("RQ01500700000001", 0.0);
		inserisciCampo("RQ01600700000001", 0.0);
		inserisciCampo("RQ01700700000001", 0.0);
		inserisciCampo("RQ01800100000001", 0.0);
		inserisciCampo("RQ01800300000001", 0.0);

		inserisciCampo("RQ01900100000001", 0.0);
		inserisciCampo("RQ02100300000001", 0.0);
		inserisciCampo("RQ02100500000001", 0.0);
		inserisciCampo("RQ02200300000001", 0.0);
		inserisciCampo("RQ02200500000001", 0.0);
		inserisciCampo("RQ02300100000001", 0.0);
		inserisciCampo("RQ02400100000001", 0.0);

		inserisciCampo("RQ02500400000001", 0.0);
		inserisciCampo("RQ02500600000001", 0.0);

		inserisciCampo("RQ02800400000001", 0.0);
		inserisciCampo("RQ02800600000001", 0.0);
		inserisciCampo("RQ02800700000001", 0.0);

		inserisciCampo("RQ04900200000001", 0.0);
		inserisciCampo("RQ07700100000001", 0.0);
		inserisciCampo("RQ07700200000001", 0.0);

		// Removes columns 006 and 007 of row 049 and the listed cells of rows 067, 068 and 069
		// from the declaration data held in doc.dich.
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "006");
		doc.dich.eliminaQuadroRigaColonna(quadro, "049", "007");
		
		doc.dich.eliminaQuadroRigaColonna(quadro, "067", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "068", "009");
		doc.dich.eliminaQuadroRigaColonna(quadro, "069", "001");
	}

	@Override
	protected void liquidaComponente() {
		long RQ003001calc = 0, RQ004001calc = 0, RQ005001calc = 0, RQ008001calc = 0;
		Riga r;
		Sezione sez;
		
		// Row 003 is the sum of rows 001 and 002, e.g. 1000 + 500 = 1500; a read-back value that
		// differs raises blocking diagnostic 1018 carrying the declared string and the calculated
		// amount.
		RQ003001calc = L("RQ00100100000001") + L("RQ00200100000001");
		inserisciCampo("RQ00300100000001", RQ003001calc);
		if (L("RQ00300100000001") != RQ003001calc) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00300100000001", S("RQ00300100000001"), RQ003001calc);
		}

		// Row 004 is 19% of row 003 rounded to the nearest unit: 1500 * 0.19 = 285, so a declared
		// 284 or 286 passes the check below while 283 raises 1018.
		RQ004001calc = Math.round(L("RQ00300100000001") * 0.19);
		inserisciCampo("RQ00400100000001", RQ004001calc);
		// tolleranza di un'unita' sull'importo calcolato
		if (Math.abs(L("RQ00400100000001") - RQ004001calc) > 1) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00400100000001", S("RQ00400100000001"), RQ004001calc);
		}
		
		// Declared row 005 may not exceed row 004; this check is always blocking, while the
		// pairing check below uses a severity that depends on assistance mode.
		if (L("RQ00500100000001") > L("RQ00400100000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5123", "RQ00500100000001", S("RQ00500100000001"), "");

		// Abbinamento crediti
		int rcAppoggio = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA)
			rcAppoggio = 4;

		// Row 005 must equal the RU credit total capped at row 004: with credits of 400 and row
		// 004 at 285 the expected value is 285; with no RU modules it is 0.
		RQ005001calc = abbinaCredito();
		if (L("RQ00500100000001") != Math.min(RQ005001calc, L("RQ00400100000001")))
			DIA(rcAppoggio, "1018", "RQ00500100000001", S("RQ00500100000001"), RQ005001calc);

		// Row 008 is row 004 minus row 005, floored at zero: 285 - 100 = 185, while 285 - 300
		// gives 0 rather than a negative amount.
		RQ008001calc = Math.max(0, L("RQ00400100000001") - L("RQ00500100000001"));
		inserisciCampo("RQ00800100000001", RQ008001calc);
		if (L("RQ00800100000001") != RQ008001calc) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RQ00800100000001", S("RQ00800100000001"), RQ008001calc);
		}

		// liquida sezione conferimenti SIIQ/SIINQ
		sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, getNumMaxMod(), 11);
		sez.liquida();

		// Imposta sostitutiva su riserve e sospensioni d'imposta
		sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
		sez.liquida();

		// Imposta sostitutiva sui maggiori valori di bilancio
		sez = new SezioneImposteSostMaggioriValoriBilancio(d, doc, 21);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaMaggioriValoriBeni(d, doc, getNumMaxMod(), 25);
		sez.liquida();

		r = new RigaTassaEtica(d, doc, quadro, 49, 4);
		r.liquida();

		sez = new SezioneImpostaSostitutivaPartecipazioni(d, doc, quadro, getNumMaxMod(), 67);
		sez.liquida();

		sez = new SezioneImpostaSostitutivaAttivitaNoleggio(d, doc);
		sez.liquida();

		r = new RigaAdeguamentoStudi(d, doc, getQuadro(), 80);
		r.liquida();
		
		sez = new SezioneAssegnazioneBeniSoci(d, doc, quadro, d.getInf().BLOCCANTE_NO_BP);
		sez.liquida();

	}

	/**
	 * Sums column 006 of rows 007 and 404 over every RU module from 1 to maxModuliDaQuadro("RU");
	 * e.g. two modules holding 100 + 50 and 200 + 0 give 350, and zero modules leave the total at
	 * 0.
	 */
	private long abbinaCredito() {
		int numMod = 1, numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		long totale = 0;
		String modulo = "00000001";

		for (numMod = 1; numMod <= numMaxMod; numMod++) {
			// The module suffix comes from Util.formNum(8, ...), the same form as the literal
			// suffix "00000001" in the RQ codes.
			modulo = Util.formNum(8, numMod);
			totale += L("RU007006" + modulo) + L("RU404006" + modulo);
		}

		return totale;
	}

}
