package it.zallavo.entrate.sco.modRPF2018.dati;

import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * DatiComuniIrpef
 *
 * Campi del quadro del calcolo dell'IRPEF (RN, o la sua copia di servizio
 * XN) letti da altri quadri: rigo 1 colonna 1 crediti dei fondi comuni,
 * colonna 2 reddito di riferimento per le agevolazioni, colonna 3 perdite
 * compensabili, colonna 5 reddito complessivo; rigo 5 imposta lorda, rigo
 * 26 imposta netta.
 */
public class DatiComuniIrpef implements Costanti {

	public String creditiFondi;
	public String redditoRiferimentoAgevolazioni;
	public String perditeCompensabili;
	public String complessivo;
	public String impostaLorda;
	public String impostaNetta;

	private final ContenutoDocumento doc;

	public DatiComuniIrpef(ContenutoDocumento doc, String quadroN) {
		this.doc = doc;
		creditiFondi = quadroN + "001001" + MOD1;
		redditoRiferimentoAgevolazioni = quadroN + "001002" + MOD1;
		perditeCompensabili = quadroN + "001003" + MOD1;
		complessivo = quadroN + "001005" + MOD1;
		impostaLorda = quadroN + "005001" + MOD1;
		impostaNetta = quadroN + "026001" + MOD1;
	}

	/**
	 * accontiDaRideterminare: vero se nelle altre variazioni in diminuzione
	 * del quadro RF (rigo 55, 77 colonne) o negli altri componenti negativi
	 * del quadro RG (rigo 22, 65 colonne) c'e` un importo con uno dei codici
	 * che obbligano a rideterminare gli acconti, gli stessi che controllano
	 * QuadroRF e QuadroRG.
	 */
	public boolean accontiDaRideterminare() {
		return esisteCodice("RF055", 77, 28, 50, 54, 55, 56) || esisteCodice("RG022", 65, 21, 27, 28, 29);
	}

	private boolean esisteCodice(String rigo, int colonnaTotale, int... codici) {
		for (int i = 0; i < colonnaTotale / 2; i++) {
			long codice = doc.L(rigo + Util.formNum(3, 2 * i + 1) + MOD1);
			for (int c : codici)
				if (codice == c && doc.L(rigo + Util.formNum(3, 2 * i + 2) + MOD1) > 0)
					return true;
		}
		return false;
	}

	/**
	 * calcolaComplessivo: il reddito complessivo della copia di servizio e`
	 * quello che vi ha scritto la liquidazione del quadro RN; le sue regole
	 * non sono in questo codice, quindi i campi restano quelli presenti.
	 */
	public void calcolaComplessivo() {
	}

	/** imponibile dei fabbricati a cedolare secca: rigo dei totali del quadro RB, colonne 21% e 10% */
	public long getTotaleFabbricatiCedolare() {
		String rigo = "RB" + Util.formNum(3, FABBRICATI_N_RIGO_TOTALI);
		return doc.L(rigo + Util.formNum(3, FABBRICATI_N_COL_IMP_CEDOLARE_21) + MOD1)
				+ doc.L(rigo + Util.formNum(3, FABBRICATI_N_COL_IMP_CEDOLARE_10) + MOD1);
	}

}
