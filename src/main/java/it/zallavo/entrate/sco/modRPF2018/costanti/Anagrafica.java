package it.zallavo.entrate.sco.modRPF2018.costanti;

/**
 * Costanti also declares webAggiuntivo and webCorrettivoIntegrativo with values "B18" and "B19". A
 * class implementing both, like DatiAttivitaSportive, must qualify these names, or the reference
 * does not compile.
 */
public interface Anagrafica extends it.zallavo.entrate.sco.modRedditi2018.Anagrafica {
    //*** Casella contribuente ***//
    String webAggiuntivo = "B19";									// Web aggiuntivo/correttivo/integrativo - casella 1 web aggiuntivo;
	String webCorrettivoIntegrativo = "B20";						// Web aggiuntivo/correttivo/integrativo - casella 2 web correttivo o integrativo;
    String partitaIVA = "B28";
    //*** Dati anagrafici riguardanti il contribuente ***//
	String data_nascita = "B34";
	String sesso = "B35";
    String stato_civile = "B36";
    String provinciaComuneAnnoImposta = "B50";
    /**
     * DatiAttivitaSportive reads this field with the literal "B51", so changing the code here does
     * not change that read.
     */
    String codiceComuneSaldo = "B51";
    String codiceComuneFusioneSaldo = "B52";
    String codiceComuneAcconto = "B55";
    String codiceComuneFusioneAcconto = "B56";

    String dataInizioPeriodoImposta = "B62";
    String dataFinePeriodoImposta = "B63";
	String codiceStato = "B64";

    String codiceImmobiliSequestrati = "B66";
    String liquidazioneVolontaria = "B68";
    String casellaRAI = "B69";
	String codicePaeseEstero = "B163";								// Non residenti;
	String casellaShumacker = "B167";

    //*** Firma, impegno a trasmettere in via telematica, riservato agli intermediari ***//
    String firma = "B159";											// Casella firma del contribuente
    String dataCarica = "B183";										// Data della carica o qualifica del dichiarante

	String casella_uffici = "B225";

	/**
	 * Each _int constant is the numeric part of a B field code, e.g. firma "B159" and firma_int
	 * 159.
	 */
	int firma_int = 159;
	int invioAvvisoDichiarazioni_int = 157;
	int invioAvvisoAltreComunicazioni_int = 158;

	int CFIntermediario_int = 201;
	int soggettoChePredisponeDichiarazione_int = 202;

	//*** Impegno a trasmettere in via telematica ***//
	int ricezioneAvvisoDichiarazioni_int = 203;
	int ricezioneAvvisoAltreComunicazioni_int = 204;
	int dataImpegno_int = 205;
	int firmaImpegno_int = 206;

	//*** Visto di conformità ***//
	int primoCampoVisto_int = 207;
	/**
	 * This range is inclusive at both ends: 207..210 covers four fields.
	 */
	int ultimoCampoVisto_int = 210;

	//*** Certificazione tributaria ***//
	int primoCampoCertificazione_int = 211;
	/**
	 * This range is inclusive: 211..213.
	 */
	int ultimoCampoCertificazione_int = 213;

	//*** Scelta per la destinazione dell'otto per mille dell'IRPEF ***//
    int sceltaNonEffettuata8_int = 84;
    int Anomalia8_int = 85;
    int primaScelta8_int = 71;

	//*** Scelta per la destinazione del cinque per mille dell'IRPEF ***//
	int sceltaNonEffettuata5_int = 100;

	//*** Scelta per la destinazione del due per mille dell'IRPEF ***//
	int sceltaPartiti_int = 103;						// Casella di scelta
	int sceltaNonEffettuata2_int = 105;					// Casella scelta non effettuata
	int ultimaSceltaPartiti_int = 106;
	int codiceFiscaleRappresentante_int = 181;			// Codice fiscale del rappresentante
	int dataInizioProcedura_int = 196;					// Data di inizio della procedura
}
