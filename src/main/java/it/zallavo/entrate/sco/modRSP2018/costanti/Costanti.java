/*
 * Fixed values for the RSP model of year 18: identifiers built by concatenating a model prefix and
 * a two-digit year, an array of rates, and row counts, column numbers and row ranges for the land,
 * buildings and RX sections. It also holds complete field codes, and the module suffix shared by
 * every code.
 */
package it.zallavo.entrate.sco.modRSP2018.costanti;

public interface Costanti {
	
	public static final String DOC_MOD = "RSP";
	public static final String DOC_ANNO = "18";
	/**
	 * Concatenation gives "RSP18"; DOC_MOD_REDDITI and webAggiuntivo likewise become "R18" and
	 * "B18", so a change to DOC_ANNO carries into all three.
	 */
	public static final String DOC_ID = DOC_MOD + DOC_ANNO;
	public static final String DOC_MOD_REDDITI = "R"+DOC_ANNO;
	
	public static final String webAggiuntivo = "B"+DOC_ANNO;
	/**
	 * Written out as a literal rather than built from DOC_ANNO, so it does not follow a change of
	 * year.
	 */
	public static final String webCorrettivoIntegrativo = "B19";
	
	public static final String MOD1 = "00000001";
	
	/**
	 * Ten entries, each 43.
	 */
	public static final double [] ALIQUOTE = {43,43,43,43,43,43,43,43,43,43};
	
	public static final int N_RIGHI_TERRENI = 22;
	/**
	 * The totals row comes straight after the last data row: with 22 data rows the totals sit in
	 * row 23. The buildings pair below keeps the same rule, 9 and 10.
	 */
	public static final int TERRENI_N_RIGO_TOTALI = 23; 
	public static final int TERRENI_N_COL_REDD_DOMINICALE_IMPONIBILE = 11;
	public static final int TERRENI_N_COL_REDD_AGRARIO = 12;
	public static final int TERRENI_N_COL_REDD_DOMINICALE_NON_IMPONIBILE = 13;
	
	public static final int N_RIGHI_FABBRICATI = 9;
	public static final int FABBRICATI_N_RIGO_TOTALI = 10; 
	public static final int FABBRICATI_N_COL_IMP_ORDINARIO = 13;
	public static final int FABBRICATI_N_COL_IMP_CEDOLARE_21 = 14;
	public static final int FABBRICATI_N_COL_IMP_CEDOLARE_10 = 15;
	public static final int FABBRICATI_N_COL_AB_PRINC_IMU = 16;
	public static final int FABBRICATI_N_COL_IMMOBILI_NON_LOCATI = 17;
	public static final int FABBRICATI_N_COL_AB_PRINC_NO_IMU = 18;
	public static final int PRIMA_RIGA_SEZ_II_FABBRICATI = 21;
	public static final int ULTIMA_RIGA_SEZ_II_FABBRICATI = 29;
	
	public static final int N_RIGHI_FAMILIARI = 6;
	public static final int N_RIGHI_AC = 9;	
	public static final int N_RIGHI_RH = 6;
	
	/**
	 * Field codes share one 16-character layout: two-letter quadro, three-digit row, three-digit
	 * column and the eight-digit module number MOD1. ModelloRedditi18 composes codes in the same
	 * way.
	 */
	public static final String REDDITI_ABITAZIONE_PRINCIPALE = "RB01001800000001";
	
	public static final String IMPRESA_ORDINARIA = "RF10100100000001";
	public static final String IMPRESA_SEMPLIFICATA = "RG03600100000001";
	public static final String ACE = "RS03701400000001";
	public static final String ACEUTILIZZATA = "RS03701600000001";
	public static final int N_MAX_PERIODO_ACE = 6;
	
	public static final int PRIMA_RIGA_SEZ_I_RX = 1;
	public static final int ULTIMA_RIGA_SEZ_I_RX = 16;
	public static final int PRIMA_RIGA_SEZ_II_RX = 21;
	public static final int PRIMA_RIGA_SEZ_II_RX_DA_CONTROLLARE = 21;
	public static final int ULTIMA_RIGA_SEZ_II_RX = 24;
	public static final int PRIMA_RIGA_SEZ_III_RX = 51;
}
