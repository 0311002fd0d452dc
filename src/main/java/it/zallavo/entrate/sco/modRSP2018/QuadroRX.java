/*
 * Specialises the QuadroRX of modRedditi2018. Preparation runs through QuadroRXPrepara. The
 * cross-quadro consistency checks liquidate other quadri and sections in a fixed order. Row RX051
 * is recomputed before the inherited liquidation runs. The cross checks receive one of two
 * severities read from d.getInf(), BLOCCANTE_NO_BP or CONFERMA, while row boundaries and the row
 * list for the superclass come from Costanti.
 */
package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori2018.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.modRSP2018.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2018.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modRedditi2018.ImpreseMarittime;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2018.ParametriStudiCause;
import it.zallavo.entrate.sco.modRedditi2018.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2018.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2018.QuadroRX implements Costanti {

	@Override
	protected void controllaRiporti() {
		// Delegates the riporti check to a separate QuadroRXPrepara working on the same doc with
		// code "RX".
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}
	
	
	@Override
	protected void controllaCongruenzeQuadri() {
		int ctrlBloccante = d.getInf().BLOCCANTE_NO_BP,
			ctrlConferma = d.getInf().CONFERMA;
		
		// ImpreseMarittime checks RJ against the period start and end dates, so d.getInf() must be
		// an InfRedditi here or the casts throw ClassCastException.
		Quadro q = new ImpreseMarittime(d, doc, "RJ", "RJ", ((InfRedditi)d.getInf()).DATA_INIZIO, ((InfRedditi)d.getInf()).DATA_FINE, ctrlBloccante);
		q.liquida();
		
		// Canoni convenzionali
		Sezione sez = new RicercaCanoniConvenzionali(
				d,
				doc,
				"RB",
				doc.dich.maxModuliDaQuadro("RB"), 
				1,
				13,
				14,
				16,
				ctrlConferma);
		sez.liquida();
		
		// Reddito attivita' agricole
		sez = new RedditoAttivitaAgricoleSP(d, doc, ctrlBloccante);
		sez.liquida();
		
		// Studi di settore o parametri
		sez = new ParametriStudiCause(
				d, 
				doc, 
				"RE",
				1, 
				"B15", "B16", "B179",
				ctrlConferma);
		sez.liquida();

		// Lavoro Autonomo
		QuadroRO ro = new QuadroRO(d, doc, "RO");
		sez = new DeterminazioneReddito_LavoroAutonomo(
				d, 
				doc, 
				ro.getNumRighiRO(), 
				ctrlConferma);
		sez.liquida();
		

		
		// Reddito di impresa == Studi di settore - parametri - cause di esclusione
		sez = new ParametriStudiCause(
				d, 
				doc, 
				"RF",
				1, 
				"B15", "B16", "B180",
				(L("B72") == 1),
				ctrlConferma);
		sez.liquida();
		
		
		// Reddito di impresa == Reddito Netto
		sez = new RedditoImpresaNetto(d, doc, "RF", 63, ctrlBloccante, ctrlConferma);
		sez.liquida();

		// Sezione esenzione utili/perdite
		sez = new SezioneEsenzioneUtiliPerditeSO_RSP(d, doc, "RF", 130, ctrlBloccante);
		sez.liquida();
		

		// Studi di settore o parametri
		sez = new ParametriStudiCause(
				d, 
				doc, 
				"RG",
				1, 
				"B15", "B16", "B180",
				(L("B72") == 1),
				ctrlConferma);
		sez.liquida();

		
		// Reddito di impresa == Reddito Netto
		sez = new RedditoImpresaNetto(d, doc, "RG", 31, ctrlBloccante, ctrlConferma);
		sez.liquida();

		// Sezione esenzione utili/perdite
		sez = new SezioneEsenzioneUtiliPerditeSO_RSP(d, doc, "RG", 41, ctrlBloccante);
		sez.liquida();

		q = new QuadroRH(d, doc, "RH", ctrlBloccante);
		q.liquida();

		Riga r;

		// Tassa etica
		r = new RigaTassaEtica(d, doc, "RQ", 49, ctrlBloccante);
		r.liquida();
				
		// QuadroRS receives the blocking severity as its rc.
		q = new QuadroRS(d, doc, "RS", ctrlBloccante);
		q.liquida();

		// QuadroRW is not liquidated here but handed to aggiungi with the confirmation severity.
		q = new QuadroRW(d, doc, "RW", ctrlConferma);
		aggiungi(q);

	}
	
	
	@Override
	protected void liquidaComponente() {
		String codice = "RX05100300000001";
		long calcolato = 0;
	
		// Column 003 of RX051 is the sum of column 012 in rows 010 to 018 of every RO module; e.g.
		// one module with 100 in row 010 and 50 in row 018 gives 150.
		for( int m = 1; m <= doc.dich.maxModuliDaQuadro("RO"); m++ ){
			String nMod = Util.formNum(8, m);
			for( int r = 10; r <= 18; r++ ){
				String nRiga = Util.formNum(3, r);
				calcolato += L("RO"+nRiga+"012"+nMod);
			}
		}
		
		// When quadro RU exists, it is liquidated before the RX051 field is written and checked.
		if( doc.dich.esisteQuadro("RU") ){
			Quadro RU = new QuadroRU(d, doc, "RU", "RSP", 16);
			RU.liquida();
		}

		// The RO sum is inserted, then compared by controllaUguaglianza at blocking severity.
		inserisciCampo(codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );


		// The 3081 diagnostic is attached to column 004 when that column holds a positive amount,
		// otherwise to column 005.
		String colonna = "005";
		if( D("RX05100400000001") > 0 )
			colonna = "004";
		
		// Columns 004 and 005 together must equal column 1 minus column 2 plus column 3, floored
		// at zero: 1000 - 300 + 200 = 900, so 900 + 0 passes, while 0 + 800 raises 3081 on column
		// 005.
		calcolato = L("RX05100100000001") - L("RX05100200000001") + L("RX05100300000001");
		if( calcolato < 0 ) calcolato = 0;
		if( D("RX05100400000001") + D("RX05100500000001") != calcolato )
			DIA(d.getInf().BLOCCANTE_NO_BP, "3081", "RX051" + colonna + "00000001" ,"" );
		

		// The inherited liquidation runs last, after RU and the RX051 checks.
		super.liquidaComponente();
	}


	/**
	 * Row boundaries and the row list are fixed for this model; only quadroDaLiquidare and
	 * isImpresaSociale come from the caller.
	 */
	public QuadroRX( Trace d, ContenutoDocumento doc,  String quadroDaLiquidare, boolean isImpresaSociale ){
		super(d, doc, quadroDaLiquidare, ULTIMA_RIGA_SEZ_I_RX, PRIMA_RIGA_SEZ_II_RX, 
				PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE, ULTIMA_RIGA_SEZ_II_RX, PRIMA_RIGA_SEZ_III_RX,
				new int[]{1, 2, 3, 19, 20},isImpresaSociale);
	}
}
