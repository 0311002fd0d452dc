package it.zallavo.entrate.sfe.diagnostica.v2;

/**
 * IDiagnostico
 *
 * Un diagnostico restituito al servizio di compilazione.
 */
public interface IDiagnostico {

	int getLivello();

	String getCodice();

	String getCampo();

	String getValore();

	String getAtteso();

}
