/*
 * Checks the recalculated charges declared in rows 501–510 against the deductible charges reported
 * elsewhere in the same return. liquidaComponente first totals amounts by code from rows 8–14, row
 * 26, row 31 column 3 and row 83 of every module into oneri_rideterminati. It then walks rows
 * 501–510, column 1, of the first module and issues diagnostics through DIA with the return code
 * rc. Whether fields 501–510 are allowed at all depends on rideterminazione, which is fixed when
 * the object is built.
 */
package it.zallavo.entrate.sco.modRPF2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2018.dati.DatiComuniIrpef;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class SezioneOneriRideterminati extends Sezione {
	//*** Altri oneri rideterminati ***//
	long[] oneri_rideterminati = new long[11];
	int rc;

	/**
	 * Field initializers run after the superclass constructor, so doc is already set here; true
	 * when the RN data call for advance recalculation or row RN61 exists.
	 */
	boolean rideterminazione = (new DatiComuniIrpef(doc, "RN")).accontiDaRideterminare() || doc.dich.esisteQuadroRiga("RN", "061");

	@Override
	protected void liquidaComponente() {
		int indriga;
		String riga;

		int indmod;
		String modello;

		long codice_altri_oneri;
		long importo_altri_oneri;

		// Totals accumulate across all modules, so values from module 2 onward add to those of
		// module 1.
		for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			modello = Util.formNum(8, indmod);

			//*** Altri oneri - righi da RP8 a RP14 ***//
			for (indriga = 8; indriga <= 14; indriga++) {
				riga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					// Keys are quadro, a three-digit row, a three-digit column and an eight-digit
					// module; column 1 holds the code and column 2 the amount, and codes not
					// listed below are ignored.
					codice_altri_oneri = L(quadro + riga + "001" + modello);
					importo_altri_oneri = L(quadro + riga + "002" + modello);

					if (codice_altri_oneri == 11) {
						oneri_rideterminati[9] += importo_altri_oneri;
					}
					else if (codice_altri_oneri == 15) {
						oneri_rideterminati[1] += importo_altri_oneri;
					}
					else if (codice_altri_oneri == 24) {
						oneri_rideterminati[2] += importo_altri_oneri;
					}
					else if (codice_altri_oneri == 27) {
						oneri_rideterminati[3] += importo_altri_oneri;
					}
					else if (codice_altri_oneri == 28) {
						oneri_rideterminati[4] += importo_altri_oneri;
					}
				}
			}

			//*** Altri oneri - rigo RP26 ***//
			riga = "026";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				codice_altri_oneri = L(quadro + riga + "001" + modello);
				importo_altri_oneri = L(quadro + riga + "002" + modello);
				if (codice_altri_oneri == 7) {
					oneri_rideterminati[5] += importo_altri_oneri;
				}
				else if (codice_altri_oneri == 8) {
					oneri_rideterminati[6] += importo_altri_oneri;
				}
				else if (codice_altri_oneri == 12) {
					oneri_rideterminati[10] += importo_altri_oneri;
				}
			}

			//*** Altri oneri - rigo RP31, col. 3 ***//
			oneri_rideterminati[8] += L(quadro + "031" + "003" + modello);


			//*** Altri oneri - rigo RP83 ***//
			riga = "083";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
				codice_altri_oneri = L(quadro + riga + "001" + modello);
				importo_altri_oneri = L(quadro + riga + "002" + modello);
				if (codice_altri_oneri == 2) {
					oneri_rideterminati[7] += importo_altri_oneri;
				}
			}
		}

		//*** Raffronto tra i valori indicati nei righi da 501 a 510, col. 1 e gli oneri rideterminati ***//

		//---> Testi da esporre in caso di errore;
		String[] oneri = {  "",
							"con codice 15 nei righi da RP8 a RP14",
							"con codice 24 nei righi da RP8 a RP14",
							"con codice 27 nei righi da RP8 a RP14",
							"con codice 28 nei righi da RP8 a RP14",
							"con codice 7 nel rigo RP26",
							"con codice 8 nel rigo RP26",
							"con codice 2 nel rigo RP83",
							"indicato nel rigo RP31, col. 3",
							"con codice 11 nei righi da RP8 a RP14",
							"con codice 12 nel rigo RP26" };

		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "XN");
		qn.calcolaComplessivo();
		// Acts as a flag: 1 checks the row, 0 skips it.
		long condizione = 1;
		long calcolato = 0;

		for (int r = 501; r <= 510; r++) {

			String codice = quadro + Util.formNum(3, r) + "001" + Costanti.MOD1;

            // Without recalculation, any field present in 501–510 is reported with message 4971,
            // whatever its value.
            if (!rideterminazione) {
            	//*** Campi non ammessi in assenza di rideterminazione degli acconti ***//
            	if(doc.esisteCampo(codice)){
                    DIA(rc, "4971", codice, S(codice), "", d.getInf().NOME_MODELLO, new String[]{codice}, "4972");
                }
            }
            else {
            	if (r == 501) {
            		// Row 501 is not checked when the reference income plus the ACE amount exceeds
            		// 40000; e.g. 38000 + 3000 = 41000 sets condizione to 0.
            		if((L(qn.redditoRiferimentoAgevolazioni)+L(Costanti.ACE)) > 40000) {
            			condizione = 0;
                	}
                	else {
                		condizione = 1;
                	}
				}
            	else if (r > 501) {
            		condizione = 1;
				}

            	// E.g. r = 503 reads index 3, the code 27 total from rows 8–14, paired with the
            	// text "con codice 27".
            	calcolato = oneri_rideterminati[(r - 500)];

            	// Only a declared value below the computed total is reported; equal or higher
            	// values pass.
            	if (L(codice) < calcolato && condizione > 0) {
            		DIA(rc, "4973", codice, S(codice), Util.format(calcolato), d.getInf().NOME_MODELLO, new String[]{codice, oneri[(r - 500)]}, "4975");
				}
			}
		}
	}

	public SezioneOneriRideterminati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int rc) {
		super(d, doc, quadro, numMaxMod);
		this.rc = rc;
	}
	
}
