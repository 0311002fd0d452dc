// Stand-in for the studi di settore software (outside code, not available): it applies no studio, gives
// the records of the declaration back unchanged at level 0, tells which of the quadri RE, RF, RG the area
// names and writes one line of type 5 in the diagnostics saying what it received.
package zallavo.IDTE.studi2018.studi;

import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.modRedditi2018.ColloquioStudi;
import it.zallavo.entrate.sco.modRedditi2018.ColloquioUnico;

import java.util.Vector;

public class ModSettore {

	public static String getVersione() {
		return "010001";
	}

	/** nome (posizioni 1-17), versione (24-29), descrizione (da 34) */
	public static String getDescrizione() {
		return " " + Util.formStr(17, "Studi di settore", 'L') + "      " + getVersione() + "    sostituto senza calcolo";
	}

	public ColloquioStudi liquidaRecord(ColloquioUnico area) {
		return verificaContabileStudi(area);
	}

	public ColloquioStudi verificaContabileStudi(ColloquioUnico area) {
		ColloquioStudi esito = new ColloquioStudi();
		Vector<String> records = area.getRecords() == null ? new Vector<String>() : area.getRecords();
		esito.setV_recordStudi(records);
		esito.setMaxLivelloErrore(0);
		int regime = area.getRegime_F();
		esito.setEsisteQuadri(area.getModello_G() != 0, regime == 2 || regime == 3, regime == 1 || regime == 3);
		if (area.getDiagnostico() != null && !records.isEmpty())
			area.getDiagnostico().scriviDiagnostici("5" + records.get(0).substring(1, 17) + "ricevuti "
					+ records.size() + " record studi/parametri, nessuno studio applicato");
		return esito;
	}

}
