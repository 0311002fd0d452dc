/*
 * Works on quadro RD. It zeroes RD015004 and RD016002, then checks RD015001 against RD014001 and
 * against the year's losses taken from RH, RF and RG fields. It then has PerditePregresseRSP check
 * columns 002 and 003, writes RD015004 as the sum of columns 001 to 003, runs the ACE check on
 * RD016001, and writes the remainder to RD016002. rc is passed on to controllaACE.
 */
package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class RedditoAttivitaAgricoleSP extends Sezione {


	int rc = 0;
	public RedditoAttivitaAgricoleSP(Trace d, ContenutoDocumento doc,int rc) {
		super(d, doc,"RD");
		this.rc=rc;
	}

	@Override
	protected void preliquidaComponente() {
		inserisciCampo("RD01500400000001",0.0);
		inserisciCampo("RD01600200000001",0.0);
	}

	@Override
	protected void liquidaComponente() {
		long perdite_RH=0L;
		long perdite_anno=0L;
		long calcolato=0L;
		long perdite_RF=0L;
		
		if(L("RD01500100000001")>L("RD01400100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"5145","RD01500100000001","","");
		}
		// When RH007001 is zero, the RH loss is the excess of RH008001 over RH007002, clamped at
		// 0. Otherwise it is RH009001.
		if(L("RH00700100000001")==0) {
			perdite_RH=Math.max(0, L("RH00800100000001")-L("RH00700200000001"));
		}else {
			perdite_RH=L("RH00900100000001");
		}
		// A negative RF066001 counts as a loss at its absolute value. Otherwise RF060001 is used.
		if(L("RF06600100000001")<0) {
			perdite_RF=Math.abs(L("RF06600100000001"));
		}else {
			perdite_RF= L("RF06000100000001");
		}
		// For example, 300 + 200 - 50 - 0 - 100 gives 350 as the limit for RD015001 alongside
		// RD014001.
		perdite_anno = perdite_RH+perdite_RF-
				L("RH01000100000001")-
				L("RF06400100000001")-
				L("RG03200100000001");
		if(L("RD01500100000001")>Math.min(perdite_anno, L("RD01400100000001"))) {
			DIA(d.getInf().CONFERMA,"1027","RD01500100000001",S("RD01500100000001"),Math.min(perdite_anno, L("RD01400100000001")));
		}
		calcolato=L(quadro+"014001"+"00000001") -
				L(quadro+"015001"+"00000001");
		// The same sez object serves both the loss check and the ACE check below.
		PerditePregresseRSP sez = new PerditePregresseRSP(d,doc,quadro);
		sez.controllaPerditePregresse("RD01500200000001","RD01500300000001", calcolato, 0);
		String codice=quadro+"015"+"004"+"00000001";
		
		calcolato=L("RD01500100000001")+L("RD01500200000001")+L("RD01500300000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		// This must follow the insert of RD015004, because it reads that field back. The result
		// then has RD016001 subtracted to give RD016002.
		calcolato=L(quadro+"014001"+"00000001")-L(quadro+"015004"+"00000001");
		sez.controllaACE(calcolato,quadro+"016001"+"00000001",rc);
		codice=quadro+"016002"+"00000001";
		calcolato=calcolato-L(quadro+"016001"+"00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
}
