/*
 * Fills the rows of quadro RX from totals in other quadri (RK, RN, RI, RM, RQ, RT). A row either
 * receives only a debt through impostaDebito, or has its debt and credit netted by
 * getDebitoOCreditoSuRiga and written by impostaDebitoCredito, with the credit codes passed for
 * that row. Row 2 is handled before row 1 because row 1 reads back RX002002 to remove credit
 * already used. liquidaIntegrativa sets B11 and runs the signature and filled-boxes sections.
 * getRiportoCreditoRX1 chooses which quadro supplies the credit carried into row 1.
 */
package it.zallavo.entrate.sco.modRedditiSC2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.liquidatori2018.FirmaDichiarazione;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modRedditi2018.QuadroRXPrepara{
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,27,new int[] {1},40, 42, new String[] { "1678" });
	}

	@Override
	protected void impostaRiporti() {
		String codCampo;
		String riga;
		long debito;
		long credito;
		long maggCrediti;
		long calcolato;
		String[] codiciCredito;
		
		// RX002001 on module 1 must be absent, or it is reported at the BLOCCANTE_NO_BP level.
		codCampo = "RX0020010000" + "0001";
		controllaAssenza(codCampo, d.getInf().BLOCCANTE_NO_BP);
		//RIGO 2
		riga = "002";
		debito= 0L;
	    // Row 2 has no debt; its credit comes only from RK027001.
	    credito = L("RK"+"027001" + "00000001");
		codiciCredito = new String[]{"2003"};
		maggCrediti = getSommaMaggiorCreditoDI(codiciCredito , riga);
		
		calcolato = getDebitoOCreditoSuRiga(riga,debito,credito,codiciCredito);
		// When getSommaMaggiorCreditoDI is positive, row 2 is not written. Instead RX002002 is
		// checked to lie between credito and the absolute netted value.
		if(maggCrediti>0) {
			controllaCampoCompresoTra(false, quadro+riga+"002"+"00000001", "NP", d.getInf().BLOCCANTE_NO_BP, credito,  abs(calcolato));	
		}
		else	impostaDebitoCredito(riga, calcolato);

		//RIGO 1
		riga="001";
		// The row 1 debt is RN023003 minus RN023002, and it can come out negative.
		debito = L("RN023003"+"00000001") - L("RN023002"+"00000001");
		credito = getRiportoCreditoRX1();
		codiciCredito = new String[]{"2003"};
		// The credit already used is what RX002002 holds after row 2, minus RK027001. For example,
		// 300 and 100 remove 200 from the row 1 credit. Running row 1 before row 2 would read a
		// stale value.
		final long CREDITO_UTIL = L("RX002002" + "00000001") - L("RK027001"+"00000001");
		credito -= CREDITO_UTIL;
		calcolato = getDebitoOCreditoSuRiga(riga,debito,credito,codiciCredito);
		impostaDebitoCredito(riga,calcolato);
		
		//RIGO 3
		riga="003";
		debito=(long) sommaCampoSePositivoPerTuttiIModuli("RI002"+"021") + (long) sommaCampoSePositivoPerTuttiIModuli("RI003"+"021");
		credito=(long) (sum("RI002"+"023") + sum("RI003"+"023"));
		codiciCredito = new String[]{"1709"};
		maggCrediti = getSommaMaggiorCreditoDI(codiciCredito, riga);
		// Higher credits reduce the row 3 debt. With debito 100 and maggCrediti 150,
		// debitoCompensato is −50. The debt is written through sePositivo, and the absolute value
		// of seNegativo(−50) is added to the row 3 credit.
		long debitoCompensato = debito - maggCrediti;
		impostaSingoloDebito(riga, sePositivo(debitoCompensato));
		long creditoCompensato = credito + Math.abs(seNegativo(debitoCompensato));
		impostaSingoloCredito(riga, creditoCompensato);

		//RIGO 4
		riga="004";
		calcolato = (long) (sum ("RI010"+"003") + sum ("RI011"+"003"));
		impostaDebito(riga, calcolato);

		//RIGO 5
		riga="005";
		debito = L("RM005005" + "00000001");
		credito = L("RM005006" + "00000001");
		codiciCredito = new String[] {"2114"};
		calcolato = getDebitoOCreditoSuRiga(riga,debito,credito,codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		//RIGO 6
		riga="006";
		calcolato = (long) (sum ("RM011"+"004") + sum ("RM012"+"004"));
		impostaDebito(riga, calcolato);
	
		//RIGO 8
		riga="008";
		// From row 8 on, most rows copy a single module-1 RQ field into the debt. Row 20 adds two
		// fields. Rows 007, 025, 033 and 034 are not set in this method.
		calcolato=L("RQ008001" + "00000001");
		impostaDebito(riga, calcolato);

		//RIGO 9
		riga="009";
		calcolato=L("RQ009007"+"00000001");
		impostaDebito(riga, calcolato);
		
		//RIGO 10
		riga="010";
		calcolato=L("RQ010002" + "00000001");
		impostaDebito(riga, calcolato);
		
		//RIGO 11
		riga="011";
		calcolato=L("RQ013002" + "00000001");
		impostaDebito(riga, calcolato);
		
		//RIGO 12
		riga="012";
		calcolato=L("RQ018005" + "00000001");
		impostaDebito(riga, calcolato);
	
		//RIGO 13
		riga="013";
		calcolato=L("RQ018004" + "00000001");
		impostaDebito(riga, calcolato);

		riga="014";
		calcolato=L("RQ020002" + "00000001");
		impostaDebito(riga, calcolato);

		riga="015";
		calcolato=L("RQ023005" + "00000001");
		impostaDebito(riga, calcolato);

		riga="016";
		calcolato=L("RQ025004" + "00000001");
		impostaDebito(riga, calcolato);

		riga="017";
		calcolato=L("RQ025006" + "00000001");
		impostaDebito(riga, calcolato);

		riga="018";
		calcolato=L("RQ028010" + "00000001");
		impostaDebito(riga, calcolato);
		
		riga="019";
		calcolato=L("RQ037002" + "00000001");
		impostaDebito(riga, calcolato);

		riga="020";
		calcolato=L("RQ038010" + "00000001") + L("RQ042002" + "00000001");
		impostaDebito(riga, calcolato);

		// RIGO 21
		riga="021";
		debito = L("RQ048012" + "00000001");
		credito = L("RQ048013" + "00000001");
		// Rows 21, 22 and 28 net an RQ debt against an RQ credit, each with its own credit code.
		codiciCredito = new String[] {"2015"};
		calcolato = getDebitoOCreditoSuRiga(riga,debito,credito,codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		riga="022";
		debito=L("RQ049006" + "00000001");
		credito=L("RQ049007" + "00000001");
		codiciCredito = new String[] {"2006"};
		calcolato = getDebitoOCreditoSuRiga(riga,debito,credito,codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		riga="023";
		calcolato=L("RQ052003" + "00000001");
		impostaDebito(riga, calcolato);

		riga="024";
		calcolato=L("RQ053003" + "00000001");
		impostaDebito(riga, calcolato); 
		riga="026";
		// Rows 26 and 27 sum fields given only by row and column, without a module suffix.
		calcolato=(long) (sum("RQ058002")+sum("RQ059002"));
		impostaDebito(riga,calcolato );

		riga="027";
		calcolato=(long) (sum("RQ060002")+sum("RQ061002"));
		impostaDebito(riga, calcolato);

		riga="028";
		debito=L("RQ062021" + "00000001");
		credito=L("RQ062022" + "00000001");
		codiciCredito = new String[] {"2020"};
		calcolato = getDebitoOCreditoSuRiga(riga,debito,credito,codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		riga="029";
		calcolato=L("RQ069001" + "00000001");
		impostaDebito(riga, calcolato);

		riga="030";
		calcolato=L("RQ070002" + "00000001");
		impostaDebito(riga, calcolato);

		riga="031";
		calcolato=L("RQ084003" + "00000001");
		impostaDebito(riga, calcolato);

		riga="032";
		calcolato=L("RQ085002" + "00000001");
		impostaDebito(riga, calcolato);

		riga="035";
		// The row 35 debt is RT010001 plus RT029001 minus RT103003. With credit fixed at zero, the
		// sign of this debt alone drives the netting.
		debito=L("RT010001" + "00000001") + L("RT029001" + "00000001")-L("RT103003" + "00000001");
		credito = 0L;
		codiciCredito = new String[] {"1130"};
		calcolato = getDebitoOCreditoSuRiga(riga,debito,credito,codiciCredito);
		impostaDebitoCredito(riga, calcolato);

		riga="036";
		calcolato=(long) (sum ("RT105"+"004") + sum ("RT106"+"004"));
		impostaDebito(riga, calcolato);
	}

	/**
	 * B11 is forced to "0" when there is no VA quadro. With VA it becomes "1" only if it is
	 * currently 0; other values are kept. The two sections then run in order.
	 */
	protected void liquidaIntegrativa(){

		if (!doc.dich.esisteQuadro("VA")) {
			inserisciCampo("B11", "0");
		} else {
			if (L("B11") == 0)
				inserisciCampo("B11", "1");
		}
		Sezione sez;
		sez = new FirmaDichiarazione(d, doc, "AN", 86, 85, 11);
		sez.liquida();

		sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}
	/**
	 * Every branch subtracts RQ007001. The first branch applies when there is neither transparency
	 * nor consolidation and TRUST is not 2. Next, TRUST 2 uses PN014001, and transparency uses
	 * TN009001. Otherwise GN011001 is used when GN exists without GC, and GC011001 when both
	 * exist. A consolidated case with no GN quadro returns 0.
	 */
	private long getRiportoCreditoRX1() {
		long riporto=0;
		if (!((InfRedditi)d.getInf()).TRASPARENZA && !((InfRedditi)d.getInf()).CONSOLIDATO && ((InfRedditi)d.getInf()).TRUST!=2) riporto=L("RN024001"+"00000001") - L("RN025001"+"00000001") - L("RQ007001"+"00000001");
		else if (((InfRedditi)d.getInf()).TRUST==2) riporto=L("PN014001"+"00000001") - L("RQ007001"+"00000001");
		else if (((InfRedditi)d.getInf()).TRASPARENZA) riporto=L("TN009001"+"00000001") - L("RQ007001"+"00000001");
		else if (doc.dich.esisteQuadro("GN") && !doc.dich.esisteQuadro("GC")) riporto=L("GN011001"+"00000001") - L("RQ007001"+"00000001");
		else if (doc.dich.esisteQuadro("GN") && doc.dich.esisteQuadro("GC")) riporto=L("GC011001"+"00000001") - L("RQ007001"+"00000001");
		return riporto;
	}
}
