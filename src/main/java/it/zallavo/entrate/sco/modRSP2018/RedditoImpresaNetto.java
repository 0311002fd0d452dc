/*
 * For each module of the quadro, names fields by row offsets from primaRiga. It writes total
 * losses as the sum of three loss columns, limits the ACE field, and writes net income as gross
 * income less losses and ACE when gross income is positive. Module 1 limits ACE with RS134 and
 * RS045011. Later modules look up their limit by matching a state code in the RS modules. The
 * constructor's rc values set the level of diagnostics 5210, 5260, 5261 and 5262.
 */
package it.zallavo.entrate.sco.modRSP2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class RedditoImpresaNetto extends Sezione{

	/**
	 * The default of 4 is always replaced by the constructor.
	 */
	int rcAppoBloccante=4;
	int rcAppoConferma=4;


	public RedditoImpresaNetto(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int rcBloccante, int rcConferma ) {
		super(d,doc,quadro,primaRiga);
		this.rcAppoBloccante=rcBloccante;
		this.rcAppoConferma=rcConferma;
	}

	@Override
	protected void liquidaComponente() {

		for(int iMod = 1; iMod <= doc.getMaxModulo(quadro); iMod++) {
			String iModulo = Util.formNum(8, iMod);
			// With primaRiga 63, the rows are: minimum 058, gross 063, losses 064, ACE 065, net
			// 066.
			String reddito_minimo = quadro + Util.formNum(3, primaRiga -5) + "001" + iModulo;
			String reddito_lordo=quadro + Util.formNum(3, primaRiga) + "001" + iModulo;
			String perdite_diPeriodo=quadro + Util.formNum(3, primaRiga+1) + "001" + iModulo;
			String perdite_limitate=quadro + Util.formNum(3, primaRiga+1) + "002" + iModulo;
			String perdite_piene=quadro + Util.formNum(3, primaRiga+1) + "003" + iModulo;
			String perdite_totali=quadro + Util.formNum(3, primaRiga+1) + "004" + iModulo;
			String ACE=quadro + Util.formNum(3, primaRiga+2) + "001" + iModulo;
			String reddito_netto=quadro + Util.formNum(3, primaRiga+3) + "001" + iModulo;
			// Only module 1 may fill column 001 of the loss row.
			if(iMod>1) {
				if(L(perdite_diPeriodo)>0 ) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "5282", perdite_diPeriodo,"");
				}
			}
			long calcolato_perdite=0;
			long calcolato=0;
			// A new PerditePregresseRSP is built for each module, and it gets gross and minimum
			// income.
			PerditePregresseRSP sez = new PerditePregresseRSP(d,doc,quadro);
			sez.controllaPerditePregresse(perdite_diPeriodo,perdite_limitate,perdite_piene, L(reddito_lordo), L(reddito_minimo) );
			calcolato_perdite=L(perdite_diPeriodo)+L(perdite_limitate)+L(perdite_piene);
			inserisciCampo(perdite_totali, calcolato_perdite);
			controllaUguaglianza(perdite_totali,calcolato_perdite,d.getInf().BLOCCANTE_NO_BP); 

			//ACE
			if(iMod == 1) {
				if(L(ACE)>0){
					String codiceControlloRS="";
					String[] quadriControllo=null;
					if("RF".equals(quadro)) {
						codiceControlloRS="RS134001";
						quadriControllo=new String[] {"RD","RG","RH","RJ"};
					}else if("RG".equals(quadro)) {
						codiceControlloRS="RS134002";
						quadriControllo=new String[] {"RD", "RF","RH"};
					}
					if(L(reddito_lordo)<0) {
						DIA(d.getInf().CONFERMA, "3475",ACE,S(ACE));
					}
					long limiteA=L(reddito_lordo)-L(perdite_totali)-L(codiceControlloRS+"00000001");
					if(limiteA<0) {
						limiteA=0L;
					}
					long limite=Math.min(limiteA, L("RS04501100000001"));
					if(!esisteAlmenoUnQuadro(quadriControllo)) {
						inserisciCampo(ACE, limite);
						controllaUguaglianza(ACE, limite, d.getInf().CONFERMA);
					}else {
						if(L(ACE)>limite) {
							DIA(rcAppoConferma, "5210", ACE, S(ACE), limite);
						}
					}
				}
			}else {
				if(L(ACE)>0){
					// The state code comes from RG041002 or RF130002 of this module. It is
					// compared with RS045014 of RS modules 1 upward, and the first match supplies
					// RS045011 as limite1.
					String codStatoEstero=S(("RG".equals(quadro)?"RG041":"RF130")+"002"+iModulo);
					// The value -1 marks "no RS module matched".
					long limite1=-1;
					long limite2=L(reddito_lordo)-L(perdite_totali);
					if(limite2<0) {
						limite2=0l;
					}
					for(int rsMod=0;rsMod<doc.dich.maxModuliDaQuadro("RS");rsMod++) {
						String rsModulo=Util.formNum(8, rsMod+1);
						String rsCodStatoEstero =  S("RS"+"045014"+rsModulo); 
						if(codStatoEstero.equals(rsCodStatoEstero)) {
							limite1=L("RS"+"045011"+rsModulo); 
							break;
						}
					}
					if(limite1>-1) {
						long limite=Math.min(limite1,limite2);
						inserisciCampo(ACE, limite);
						controllaUguaglianza(ACE, limite, d.getInf().CONFERMA);
						if(L(ACE)>limite) {
							DIA(rcAppoBloccante, "5260", ACE, S(ACE), limite);
						}
					}else {
						// When no RS module matches, 5261 is raised, or 5262 when isAssistenza
						// holds.
						String cod="5261";
						if(isAssistenza()) {
							cod="5262";
						}
						DIA(rcAppoBloccante, cod, ACE,"","");
					}
				}
			}
			// For example, gross 1000, losses 300 and ACE 100 give 600. Gross -200 is carried over
			// unchanged as -200.
			calcolato=L(reddito_lordo)>0?L(reddito_lordo)-L(perdite_totali)-L(ACE):L(reddito_lordo);
			inserisciCampo(reddito_netto, calcolato);
			controllaUguaglianza(reddito_netto,calcolato,d.getInf().BLOCCANTE_NO_BP); 
		}

	}

	/**
	 * Stops at the first quadro that exists. It returns false for a null or empty array.
	 */
	private boolean esisteAlmenoUnQuadro(String[] quadri) {
		boolean res=false;
		if(quadri!=null) {
			for(String quadro:quadri) {
				if(doc.dich.esisteQuadro(quadro)) {
					res=true;
					break;
				}
			}
		}
		return res;
	}


}
