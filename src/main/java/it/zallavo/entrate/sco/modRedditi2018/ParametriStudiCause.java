/*
 * Checks one quadro row of a declaration for its activity code, studi exclusion, inapplicability
 * and parameters exclusion, and raises diagnostics through the Sezione base. Each field key is
 * built from the quadro, the row and a column number. The constructor fixes the error level rcAppo
 * that the 3312 and 3301 checks use.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Information;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.common.v2.UtilizzaRisorsa;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class ParametriStudiCause extends Sezione
{

	String casellaStudi;

	String casellaParametri;

	String casellaConfermaAssenzaStudi;

	boolean isImpresaSociale =  false;

	int rcAppo;

	public ParametriStudiCause(Trace d, ContenutoDocumento doc, String quadro, int riga, String casellaStudi,
			String casellaParametri, String casellaConfermaAssenzaStudi, int rcAppo)
	{
		// Delegates with isImpresaSociale set to false.
		this(d, doc, quadro, riga, casellaStudi, casellaParametri, casellaConfermaAssenzaStudi, false, rcAppo);
	}

	public ParametriStudiCause(Trace d, ContenutoDocumento doc, String quadro, int riga, String casellaStudi,
			String casellaParametri, String casellaConfermaAssenzaStudi, boolean isImpresaSociale,  int rcAppo)
	{
		super(d, doc, quadro, riga);
		this.casellaStudi = casellaStudi;
		this.casellaParametri = casellaParametri;
		this.casellaConfermaAssenzaStudi = casellaConfermaAssenzaStudi;
		this.isImpresaSociale = isImpresaSociale;
		// When currentSystem is 6, rcAppo is forced to 16 whatever the caller passed, which also
		// turns off the 3301 check because it needs rcAppo 4.
		if( d.getInf().currentSystem == 6)
			rcAppo = 16;
		this.rcAppo = rcAppo;
	}

	protected boolean isCodiceAttivitaStudi(String codiceAttivita)
	{
		// The lookup resource is chosen by the current year, so the set of accepted activity codes
		// follows Information.ANNO_CORRENTE.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("R" + Information.ANNO_CORRENTE + "_cod_att_studi");
		return ur.esisteCodice(codiceAttivita);
	}

	@Override
	protected void liquidaComponente()
	{
		// Columns 001 to 004 of the row hold the activity code, the studi exclusion, the
		// inapplicability and the parameters exclusion.
		String codice_attivita = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		String esclusione_studi = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
		String inapplicabilita = quadro + Util.formNum(3, primaRiga) + "003" + "00000001";
		String esclusione_parametri = quadro + Util.formNum(3, primaRiga) + "004" + "00000001";

		// An RE row has no inapplicability column, so its key is cleared.
		if(quadro.equals("RE"))
			inapplicabilita = "";

		// per le imprese sociali le caselle di inapplicabilita ed esclusione devono essere assenti
		if(isImpresaSociale && I(inapplicabilita) != 0)
			controllaAssenza(inapplicabilita, d.getInf().BLOCCANTE_NO_BP);

		if(isImpresaSociale &&  I(esclusione_studi) > 0)
			controllaAssenza(esclusione_studi, d.getInf().BLOCCANTE_NO_BP);

		if(isImpresaSociale &&  I(esclusione_parametri) > 0)
			controllaAssenza(esclusione_parametri, d.getInf().BLOCCANTE_NO_BP);

		// Setting both exclusions is a blocking error.
		if(I(esclusione_parametri) > 0 && I(esclusione_studi) > 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "3311", esclusione_parametri, S(esclusione_parametri));

		if(L(esclusione_parametri) != 0 && I(casellaParametri) != 0)
			DIA(rcAppo, "3312", esclusione_parametri, S(esclusione_parametri));

		// An exclusion code of 7 still counts as not excluded unless B24 is 5, 6 or 7.
		boolean non_esclusi = L(esclusione_studi) == 3 || L(esclusione_studi) > 10;
		boolean non_sisma = L(esclusione_studi) == 7 && I("B24") != 5 && I("B24") != 6 && I("B24") != 7;
		// 3301 is raised only in assistance mode at level 4, for an activity code on the year's
		// list, with no inapplicability, not for an impresa sociale, and with B15 at zero.
		if(d.getInf().ASSISTENZA && rcAppo == 4 && isCodiceAttivitaStudi(S(codice_attivita))
				&& (L(esclusione_studi) == 0 || non_esclusi || non_sisma) && I(inapplicabilita) == 0 && !isImpresaSociale && I("B15") == 0)
			DIA(rcAppo,"3301", esclusione_studi, S(esclusione_studi));
	}
}
