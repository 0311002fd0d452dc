package it.zallavo.entrate.sco.modRPF2018.costanti;

public interface Costanti {
    String DOC_MOD = "RPF";
	String DOC_ANNO = "18";
    /**
     * Gives "RPF18". DOC_MOD_REDDITI gives "R18".
     */
    String DOC_ID = DOC_MOD + DOC_ANNO;
    String DOC_MOD_REDDITI = "R" + DOC_ANNO;

    String webAggiuntivo = "B" + DOC_ANNO;
    /**
     * DOC_ANNO must stay numeric, or class initialisation throws NumberFormatException. "18" gives
     * "B19".
     */
    String webCorrettivoIntegrativo = "B" + String.valueOf(Integer.valueOf(DOC_ANNO) + 1);

    /**
     * This is the 8-digit module suffix appended to field keys.
     */
    String MOD1 = "00000001";

    // Aliquote
    double[] ALIQUOTE = {
            43, 43,
            43, 43,
            43, 43,
            43, 43,
            43, 43
    };

    double ALIQUOTA_IRES = 24.0;

    // Quadro dei redditi dominicali e agrari
    int N_RIGHI_TERRENI = 22;
    /**
     * The totals row follows the last data row: 23 here, and 10 for fabbricati.
     */
    int TERRENI_N_RIGO_TOTALI = N_RIGHI_TERRENI + 1;
    int TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE = 11;
    int TERRENI_N_COL_REDD_AGRARIO = 12;
    int TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE = 13;

    // Quadro dei redditi dei fabbricati
    int N_RIGHI_FABBRICATI = 9;
    int FABBRICATI_N_RIGO_TOTALI = N_RIGHI_FABBRICATI + 1;
    int FABBRICATI_N_COL_IMP_ORDINARIO = 13;
    int FABBRICATI_N_COL_IMP_CEDOLARE_21 = 14;
    int FABBRICATI_N_COL_IMP_CEDOLARE_10 = 15;
    int FABBRICATI_N_COL_AB_PRINC_IMU = 16;
    int FABBRICATI_N_COL_IMMOBILI_NON_LOCATI = 17;
    int FABBRICATI_N_COL_AB_PRINC_NO_IMU = 18;
    int PRIMA_RIGA_SEZ_II_FABBRICATI = 21;
    int ULTIMA_RIGA_SEZ_II_FABBRICATI = 23;

	// Familiari
	int N_RIGHI_FAMILIARI = 6;

	// Quadri AC e RH
	int N_RIGHI_AC = 9;
	int N_RIGHI_RH = 6;

	// Righi intermedi utilizzati nel modello RN
	String REDDITI_ABITAZIONE_PRINCIPALE = "RB01001800000001";

    // Righi intermedi utilizzati nei modelli RN e RG
    String LSU = "RC00500400000001";
    /**
     * This has no module suffix, unlike the keys around it, so callers append one.
     */
    String LAVORO_DIPENDENTE = "RC005005";
    String IMPRESA_ORDINARIA = "RF10100100000001";
    String IMPRESA_SEMPLIFICATA = "RG03600100000001";

    // Rigo Ace
    String ACE = "RS03701400000001";
	String ACEUTILIZZATA = "RS03701600000001";
	int N_MAX_PERIODO_ACE = 6;

    // Sezione I quadro RX
    int PRIMA_RIGA_SEZ_I_RX = 1;
    int ULTIMA_RIGA_SEZ_I_RX = 37;
    // Sezione II quadro RX
    int PRIMA_RIGA_SEZ_II_RX = 51;
    /**
     * Evaluates to 54.
     */
    int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = PRIMA_RIGA_SEZ_II_RX + 3;	//54;
    int ULTIMA_RIGA_SEZ_II_RX = 58;
}
