/*
 * Builds the liquidation plan for the integral personal income return. It creates one quadro
 * object per form section, attaches that quadro's sections and rows, and registers the quadro
 * through the inherited aggiungi. RD, RE, RF, RG, RH, RQ and RS are registered with their
 * sub-sections only when isAggiungibile is true. LM, RR, RU, FC, TR, VO and NR are registered
 * unconditionally, and CE is created only when the trace's ASSISTENZA flag is set. The two
 * severity levels rcAppo and rcAppoBloccante are computed once and handed to several sections, so
 * assistance mode changes their level everywhere they are used.
 */
package it.zallavo.entrate.sco.modRPF2018.integrale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v2.Quadro;
import it.zallavo.entrate.sco.liquidatori.v2.Riga;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori2018.QuadroVO;
import it.zallavo.entrate.sco.modRPF2018.QuadroNR;
import it.zallavo.entrate.sco.modRPF2018.RigaRitenute;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2018.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2018.ParametriStudiCause;
import it.zallavo.entrate.sco.modRedditi2018.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2018.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2018.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2018.RS.DatiBilancio;
import it.zallavo.entrate.sco.modRedditi2018.RS.ProspettoCrediti;
import it.zallavo.entrate.sco.modRedditi2018.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2018.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2018.RS.RigaElementiConoscitivi;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneCFC;
import it.zallavo.entrate.sco.modRedditi2018.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2018.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2018.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modRedditi2018.RigaAdeguamentoStudi;
import it.zallavo.entrate.sco.modRedditi2018.RigaRimanenze;
import it.zallavo.entrate.sco.modRedditi2018.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2018.SezioneCanoneRAI;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Implements Costanti so that constants such as N_RIGHI_RH can be used here unqualified.
 */
public class LiquidatoreRPFIntegrale extends Liquidatore implements Costanti {

	/**
	 * All of the work happens in the constructor. After the super call, every quadro receives the
	 * same Trace, document and quadroDaLiquidare, so the plan is complete once construction
	 * returns.
	 */
	public LiquidatoreRPFIntegrale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc);
		
		// Defaults come from the trace's CONFERMA and BLOCCANTE_NO_BP levels. In assistance mode
		// both are replaced by 4, so every section given rcAppo or rcAppoBloccante below reports
		// at that same level.
		int rcAppo = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
		if( d.getInf().ASSISTENZA){
			rcAppo = 4;
			rcAppoBloccante = 4;
		}
		
		// RD has no dedicated subclass: a generic Quadro with code "RD" is used, so RD's work is
		// carried by the sections attached below.
		Quadro q = new Quadro(d, doc, "RD", quadroDaLiquidare);
		Sezione sez;
		
		// When the quadro is not addable, neither it nor any of its sections is registered, and
		// the variable q is simply reused for the next quadro.
		if (q.isAggiungibile){
			aggiungi(q);
			// SezCodAtt takes its quadro code from q.getQuadro(), which lets the same class serve
			// RD, RE, RF and RG.
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			sez = new RedditoAttivitaAgricole(d, doc);
			q.aggiungi(sez);
			sez = new RedditoAttivitaAgricoleImprenditore(d, doc);
			q.aggiungi(sez);
			// RD passes four field codes to SezioneDeterminazioneReddito, while the RE call below
			// passes three, so the constructor accepts a variable number of codes.
			sez = new SezioneDeterminazioneReddito(d, doc, "RD", "RD016001", "RD017001", "RD017002", "RD018001");
			q.aggiungi(sez);
		}

		//*************************************************************
		// Operazioni relative al quadro RE
		//*************************************************************
		q = new QuadroRE(d, doc, quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			// RE passes "B179" here, whereas RF and RG pass "B180". The last argument, rcAppo,
			// sets the severity level used by this section.
			sez = new ParametriStudiCause(d, doc, q.getQuadro(), 1,"B15", "B16","B179",rcAppo);
			q.aggiungi(sez);
			sez = new DeterminazioneReddito_LavoroAutonomo_PF(d, doc);
			q.aggiungi(sez);
			sez = new RedditoProfessione(d, doc, "RE");
			q.aggiungi(sez);
			sez = new SezioneDeterminazioneReddito(d, doc, "RE", "RE023001", "RE024001", "RE025001");
			q.aggiungi(sez);
		}
		
		//*************************************************************
		// Operazioni relative al quadro RF
		//*************************************************************
		boolean usaWarning = false;
		// usaWarning mirrors ASSISTENZA and is shared by the RF and RG income-determination
		// sections, which receive it as a constructor flag.
		if(d.getInf().ASSISTENZA){
			usaWarning = true;
		}
		q = new QuadroRF(d, doc, quadroDaLiquidare);
		
		if(q.isAggiungibile) {
			aggiungi(q);
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			sez = new ParametriStudiCause(d, doc, q.getQuadro(), 1,"B15", "B16","B180",rcAppo);
			q.aggiungi(sez);
			sez = new DeterminazioneReddito_ImpresaOrdinaria_PF(d, doc,usaWarning);
			q.aggiungi(sez);
			// RF gives RedditoImprenditore row numbers 63 and 98 and field RF058003. The RG call
			// below uses 31, 33 and RG026003 in the same positions.
			sez = new RedditoImprenditore(d, doc, q.getQuadro(), 63, 98, "RF058003","B68");
			q.aggiungi(sez);
			Riga riga = new RigaRitenute(d, doc, q.getQuadro(), 102);
			q.aggiungi(riga);
			// The exemption section receives the row-130 fields, the FC001011 field also used by
			// RG, the quadro's own field RF101001, and the quadro's maximum module count.
			SezioneEsenzioneUtiliPerditeSORPF esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF(d, doc, q.getQuadro(), 130, "RF13000A", "RF13000B", "FC001011", "RF101001", q.getNumMaxMod());
			q.aggiungi(esenzioneUtili);
		}
		
		//*************************************************************
		// Operazioni relative al quadro RG
		//*************************************************************
		q = new QuadroRG(d, doc, quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);
			sez = new ParametriStudiCause(d, doc, q.getQuadro(), 1,"B15", "B16","B180",rcAppo);
			q.aggiungi(sez);
			sez = new DeterminazioneReddito_ImpresaSemplificata_PF(d, doc, usaWarning);
			q.aggiungi(sez);
			sez = new RedditoImprenditore(d, doc, q.getQuadro(), 31, 33, "RG026003","B68");
			q.aggiungi(sez);
			Riga riga = new RigaRitenute(d, doc, q.getQuadro(), 37);
			q.aggiungi(riga);
			// Only RG adds a RigaRimanenze row, here row 38.
			riga = new RigaRimanenze(d, doc, q.getQuadro(), 38);
			q.aggiungi(riga);
			SezioneEsenzioneUtiliPerditeSORPF esenzioneUtili = new SezioneEsenzioneUtiliPerditeSORPF(d, doc, q.getQuadro(), 41, "RG04100A", "RG04100B", "FC001011", "RG036001", q.getNumMaxMod());
			q.aggiungi(esenzioneUtili);
		}
		
		//*************************************************************
		//Operazioni relative al quadro RH
		//*************************************************************
		q = new QuadroRH(d, doc, quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			// RHDettaglio is given the module count and the row range from 1 to N_RIGHI_RH.
			sez = new RHDettaglio(d, doc, q.getNumMaxMod(), 1, N_RIGHI_RH);
			q.aggiungi(sez);
		}
		
		//*************************************************************
		//Operazioni relative al quadro LM
		//*************************************************************
		q = new QuadroLM(d, doc, quadroDaLiquidare);
		// LM is registered even when isAggiungibile is false and gets no sections. RR, RU, FC, TR,
		// VO and NR below follow the same pattern.
		aggiungi(q);
		
		//*************************************************************
		//Operazioni relative al quadro RQ
		//*************************************************************
		q = new QuadroRQ(d, doc, quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, q.getNumMaxMod(), 11);
			q.aggiungi(sez);
			sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
			q.aggiungi(sez);
			// The tassa etica row is given the blocking level rcAppoBloccante, while the RS losses
			// section receives rcAppo.
			Riga r= new RigaTassaEtica(d, doc, q.getQuadro(),49,true,"B24",rcAppoBloccante);
			q.aggiungi(r);
			r = new RigaAdeguamentoStudi(d, doc, q.getQuadro(), 80);
			q.aggiungi(r);
			sez = new SezioneEsclusioneBeniStrumentali(d, doc);
			q.aggiungi(sez);
			
			sez = new SezioneAltreImposteSostitutive(d, doc);
			q.aggiungi(sez);
		}
		
		//*************************************************************
		//Operazioni relative al quadro RR
		//*************************************************************
		q = new QuadroRR(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		//*************************************************************
		//Operazioni relative al quadro RS
		//*************************************************************
		q = new QuadroRS(d, doc, quadroDaLiquidare);
		
		if (q.isAggiungibile) {
			aggiungi(q);
			
			//Prospetto RS1
			sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, q.getQuadro(), q.getNumMaxMod(), 2);
			q.aggiungi(sez);
			
			//Sezioni contabile e patrimoniale
			sez = new SezioneRS(d, doc, q.getNumMaxMod());
			q.aggiungi(sez);
			
			//Sezione perdite
			sez = new SezionePerdite(d, doc, q.getQuadro(), rcAppo);
			q.aggiungi(sez);
			
			//Sezione CFC
			sez = new SezioneCFC(d, doc, q.getNumMaxMod(), 21, 22);
			q.aggiungi(sez);
			
			//sezione acconti ceduti e ricevuti
			sez = new SezioneAccontiCedutiRicevuti(d, doc, q.getQuadro(), q.getNumMaxMod(), 23, 24, "0101" + d.getInf().ANNO_RIFERIMENTO, "3112" + d.getInf().ANNO_RIFERIMENTO);
			q.aggiungi(sez);
			
			//Sezione ammortamento terreni
			sez = new SezioneAmmortamentoTerreni(d, doc, 25);
			q.aggiungi(sez);
			
			//Deduzione ACE
			Riga r = new RigaDeduzioneACE(d, doc, q.getQuadro(), 37, q.getNumMaxMod());
			q.aggiungi(r);
			
			//Elementi conoscitivi
			r = new RigaElementiConoscitivi(d, doc, q.getQuadro(), 38, 9);
			q.aggiungi(r);
			
			//Sezione Canone RAI
			sez = new SezioneCanoneRAI(d, doc, q.getNumMaxMod(), 41, 42, "B69");
			q.aggiungi(sez);
			
			//Prospetto crediti di imposta d'impresa
			sez = new ProspettoCrediti(d, doc, q.getQuadro(), 48);
			q.aggiungi(sez);
			
			//Sezione separata righi RS97-RS117
			sez = new DatiBilancio(d, doc, q.getQuadro(), 97, true);
			q.aggiungi(sez);
			
			//Sezione separata righi RS118-RS140
			sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, q.getQuadro(), 118);
			q.aggiungi(sez);
			
			//Conservazione documenti
			r = new RigaConservazioneDocumenti(d, doc, q.getQuadro(), 140, "B28", false);
			q.aggiungi(r);
			
			//Zone franche
			sez = new SezioneZoneFrancheUrbane(d,doc,q.getQuadro(), q.getNumMaxMod(),280,6, "004",rcAppoBloccante,rcAppo);
			q.aggiungi(sez);
		}
		
		//*************************************************************
		//Quadro CE, solo in assistenza
		//*************************************************************
		
		if (d.getInf().ASSISTENZA) {
			
			// Figures are read from quadro RN through DatiComuniIrpef. The income passed to CE is
			// creditiFondi + complessivo - perditeCompensabili, for example 1000 + 30000 - 2000 =
			// 29000. Passing "RN" as quadroN leaves the parent's quadroProspetto in place, because
			// only "XN" switches it, and both control flags are false.
			DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
			q = new QuadroCE(d, doc, quadroDaLiquidare,"R18_SezioneRedditiEsteri_CE", 
					L(qn.creditiFondi) + L(qn.complessivo) - L(qn.perditeCompensabili),L(qn.impostaLorda), L(qn.impostaNetta), 
					Costanti.ALIQUOTE,"R18_SezioneRedditiEsteri_CE_comma6",false,false,"RN");
			aggiungi(q);
			
		}
		
		//*************************************************************
		//Operazioni relative al quadro RU
		//*************************************************************
		q = new QuadroRU(d,doc,quadroDaLiquidare,"RPF18");
		// RU is the only quadro here that also receives a model tag, "RPF18".
		aggiungi(q);
		
		//*************************************************************
		//Operazioni relative al quadro FC
		//*************************************************************
		q = new QuadroFC(d, doc,quadroDaLiquidare);
		aggiungi(q);
		
		//*************************************************************
		//Operazioni relative al quadro TR
		//*************************************************************
		q = new QuadroTR(d, doc, quadroDaLiquidare, rcAppoBloccante, rcAppo);
		// TR receives both severity levels, so its blocking and confirmation diagnostics also
		// follow assistance mode.
		aggiungi(q);
		
		//*************************************************************
		q = new QuadroVO(d, doc, quadroDaLiquidare);
		aggiungi( q);
		
		//*************************************************************
		q = new QuadroNR(d, doc, quadroDaLiquidare);
		aggiungi( q);
	}
	
}
