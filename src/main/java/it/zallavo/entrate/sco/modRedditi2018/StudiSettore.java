/*
 * Checks the sector-studies section of the Redditi return. For each of the RE, RF and RG quadri it
 * tests whether the declared activity code is listed for the studies and whether the exclusion or
 * inapplicability fields excuse it. If they do not, it passes an error to DIA and marks that
 * quadro as needing confirmation. The constructor captures the confirmation box codes, the
 * quadro-presence flags and the model type. liquidaComponente then runs the per-quadro loop and
 * compares the computed confirmation flags with the boxes actually set, passing code 3300 to DIA
 * when a box is 1 but no quadro required it.
 */
package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Information;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.common.v2.UtilizzaRisorsa;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * Valorizza la sezione di Liquidazione "studi di Settore" nel Modello Redditi
 */

public class StudiSettore extends Sezione {

	String codice_eventi_eccezionali;
	String casellaStudi, confermaAutonomo, confermaImpresa;
	int softwareSettore;
	boolean isRSC;
	
	/**
	 * These stay false when the constructor gets a null result, so the !esisteQuadroStudi test in
	 * the loop then always holds.
	 */
	boolean esisteQuadroRE = false;
	boolean esisteQuadroRF = false;
	boolean esisteQuadroRG = false;


	/** Costruttore con parametri.
	 * @param d traccia
	 * @param doc documento
	 * @param casellaStudi casella studi di settore
	 * @param confermaAutonomo codice della casella di conferma lavoro autonomo
	 * @param confermaImpresa codice della casella di conferma impresa
	 * @param result esito del colloquio studi, puo' essere null
	 * @param softwareSettore software di settore
	 * @param codice_eventi_eccezionali codice degli eventi eccezionali
	 * @param TIPO_MODELLO tipo di modello
	 */
	public StudiSettore(Trace d, ContenutoDocumento doc, String casellaStudi, String confermaAutonomo, String confermaImpresa, 
			ColloquioStudi result, int softwareSettore, String codice_eventi_eccezionali, String TIPO_MODELLO) {
		super(d, doc, "",1);
		this.codice_eventi_eccezionali = codice_eventi_eccezionali;
		this.casellaStudi = casellaStudi;		
		this.confermaAutonomo = confermaAutonomo;
		this.confermaImpresa = confermaImpresa;
		
		if (d.getInf().ASSISTENZA) {// in assistenza i codici delle caselle di conferma fanno riferimento al modulo 00000001
			// Outside assistance the codes are used as given. Here the first character is dropped,
			// the rest goes through Util.formNum with width 6, MX is prefixed and module 00000001
			// appended; for example, a code X12 feeds 12 to formNum.
			this.confermaAutonomo = "MX"+Util.formNum(6, confermaAutonomo.substring(1,confermaAutonomo.length()))+"00000001";
			this.confermaImpresa  = "MX"+Util.formNum(6, confermaImpresa.substring(1,confermaImpresa.length() ))+"00000001";
		}
		
		this.softwareSettore = softwareSettore;
		
		if (result!=null){
			esisteQuadroRE = result.esisteQuadroRE(); 		
			esisteQuadroRF = result.esisteQuadroRF(); 		
			esisteQuadroRG = result.esisteQuadroRG(); 	
		}
		
		// TIPO_MODELLO must not be null; only RSC skips the later self-employment confirmation
		// check.
		isRSC = TIPO_MODELLO.equals("RSC"); 
	}
	
	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.liquidatori.v2.Sezione#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente() {

		int rcAppo = 0;
		
		String codice_errore;
		String codice_errore_causa8;
		codice_errore = "3301";
		codice_errore_causa8 = "3302";
		
  // Error codes default to 3301, and to 3302 for exclusion cause 8. When the static
  // MainRedditi.softwareSettore is absent, both become 3303 in assistance or 3304 otherwise; when
  // it is wrong, both become 3305.
  if (MainRedditi.softwareSettore == MainRedditi.SOFTWARE_SETTORE_ASSENTE) {
    if (d.getInf().ASSISTENZA) {
      codice_errore = "3303";
      codice_errore_causa8 = "3303";
    } else {
      codice_errore = "3304";
      codice_errore_causa8 = "3304";
    }
  } else if (MainRedditi.softwareSettore == MainRedditi.SOFTWARE_SETTORE_ERRATO) {
    codice_errore = "3305";
    codice_errore_causa8 = "3305";
  }

		String []quadri = {"RE","RF","RG"};
		// RE is matched to the self-employment box, while both RF and RG use the business box.
		int []conferma = {I(confermaAutonomo),I(confermaImpresa),I(confermaImpresa)};
		int []conferma_calcolato = new int[3];
		boolean []esisteQuadroStudi = {esisteQuadroRE,esisteQuadroRF,esisteQuadroRG};
		
		String esclusione_studi_valore="";
		
		for(int i = 0; i < quadri.length; i++){
			
			quadro=quadri[i];
			rcAppo = 16;
			// The severity passed to DIA is 4 only when this quadro's confirmation box is 1 and
			// the sector software is correct, and 16 otherwise.
			if(conferma[i] == 1 && MainRedditi.softwareSettore == MainRedditi.SOFTWARE_SETTORE_CORRETTO) rcAppo = 4;

			String codice_attivita= 	quadro+Util.formNum(3,this.primaRiga)+"001"+"00000001";
			String esclusione_studi= 	quadro+Util.formNum(3,this.primaRiga)+"002"+"00000001";
			String inapplicabilita= 	quadro+Util.formNum(3,this.primaRiga)+"003"+"00000001";
			
			// In assistance the value stays empty for every quadro.
			if (!d.getInf().ASSISTENZA)
				esclusione_studi_valore=S(esclusione_studi);
			
			boolean non_esclusi = L(esclusione_studi)==3 || L(esclusione_studi) > 11;
			boolean non_sisma = L(esclusione_studi) == 7 && (I(codice_eventi_eccezionali) != 2 && I(codice_eventi_eccezionali) != 4);
			if(doc.esisteCampo(codice_attivita)){
				if (isCodiceAttivitaStudi( S(codice_attivita))){
					// && binds tighter than ||, so this reads as (exclusion set and neither
					// non_esclusi nor non_sisma) or inapplicability set; for example, exclusion 8
					// with inapplicability 0 enters here, while exclusion 3 or 12 falls to the
					// else branch.
					if (L(esclusione_studi)!=0 && (!non_esclusi && !non_sisma) || I(inapplicabilita)!=0) {
						// Inside the excused branch, only cause 8 with no inapplicability and an
						// unset studies box produces an error.
						if (L(esclusione_studi)==8 && I(inapplicabilita)==0 && I(casellaStudi) == 0) {
							DIA(rcAppo,codice_errore_causa8, esclusione_studi, esclusione_studi_valore);
							conferma_calcolato[i] = 1;
						}
					} else if (I(casellaStudi) == 0 || !esisteQuadroStudi[i]) {//contemplo sia la casella non valorizzata, sia il fatto che non esiste il quadro
						DIA(rcAppo, codice_errore, esclusione_studi, esclusione_studi_valore);
						conferma_calcolato[i] = 1;
					}
				}
			}
		}
		
		int conferma_autonomo_calcolato = conferma_calcolato[0];
		int conferma_impresa_calcolato  = 0;
		
			// Business confirmation is needed if either RF or RG needed it.
			if (conferma_calcolato[1]==1 || conferma_calcolato[2]==1)
				conferma_impresa_calcolato = 1;
		
		String codice = confermaAutonomo;
		String codiceDiagn = codice;
		// Outside assistance the diagnostic points at restituisciCodiceCampo of the box code; in
		// assistance the MX code built by the constructor is used directly.
		if(!d.getInf().ASSISTENZA){
			codiceDiagn = restituisciCodiceCampo(codice); 
		}
		if (!isRSC) {
			if (I(codice) == 1 && conferma_autonomo_calcolato == 0) {
				// A box set to 1 that no quadro required goes to DIA as 3300 at BLOCCANTE_NO_BP,
				// together with the computed flag 0.
				DIA (d.getInf().BLOCCANTE_NO_BP,"3300", codiceDiagn, S(codice), conferma_autonomo_calcolato); 
			}
		}
		codice = confermaImpresa;
		codiceDiagn = codice;
		if(!d.getInf().ASSISTENZA){
			codiceDiagn = restituisciCodiceCampo(codice); 
		}
		if (I(codice) == 1 && conferma_impresa_calcolato == 0) {
			DIA (d.getInf().BLOCCANTE_NO_BP,"3300", codiceDiagn, S(codice), conferma_impresa_calcolato);
		}
	}
	
	
	protected boolean isCodiceAttivitaStudi(String codiceAttivita) {
		// The resource name depends on Information.ANNO_CORRENTE, and a new UtilizzaRisorsa is
		// built on every call.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("R" + Information.ANNO_CORRENTE + "_cod_att_studi" );
		return ur.esisteCodice(codiceAttivita);
	}

}
