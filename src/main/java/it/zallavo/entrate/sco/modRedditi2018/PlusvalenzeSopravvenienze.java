package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.liquidatori.v2.Sezione;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

/**
 * PlusvalenzeSopravvenienze
 *
 * Plusvalenze e sopravvenienze attive del quadro d'impresa rispetto al
 * prospetto del quadro RS (campi del primo modulo, codici di 8 caratteri):
 * - RG: RG6 colonne 1 e 2 e RG7 comprendono le quote costanti del prospetto;
 * - RF: RF7 colonne 1 e 2 e RF8 comprendono le quote costanti, RF34 colonne
 *   1 e 2 e RF35 gli importi complessivi rateizzati.
 * Il campo del quadro minore del campo del prospetto da` 1406 al livello rc;
 * un campo del prospetto non indicato dal modello (null) non si controlla.
 */
public class PlusvalenzeSopravvenienze extends Sezione {

	private static final String MOD1 = "00000001";

	/** coppie campo del quadro, campo del prospetto */
	private final String[][] coppie;
	private final int rc;

	public PlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, String plusvalenzeCol1,
			String plusvalenzeCol2, String sopravvenienze, String quotaPlusvalenzeCol1, String quotaPlusvalenzeCol2,
			String quotaSopravvenienze, int rc) {
		super(d, doc, quadro);
		this.coppie = new String[][] { { plusvalenzeCol1, quotaPlusvalenzeCol1 },
				{ plusvalenzeCol2, quotaPlusvalenzeCol2 }, { sopravvenienze, quotaSopravvenienze } };
		this.rc = rc;
	}

	public PlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, String quotePlusvalenzeCol1,
			String quotePlusvalenzeCol2, String quoteSopravvenienze, String rateizzateCol1, String rateizzateCol2,
			String sopravvenienzeRateizzate, String complessiveCol1, String complessiveCol2,
			String quotaPlusvalenzeCol1, String quotaPlusvalenzeCol2, String sopravvenienzeComplessive,
			String quotaSopravvenienze, int rc) {
		super(d, doc, quadro);
		this.coppie = new String[][] { { quotePlusvalenzeCol1, quotaPlusvalenzeCol1 },
				{ quotePlusvalenzeCol2, quotaPlusvalenzeCol2 }, { quoteSopravvenienze, quotaSopravvenienze },
				{ rateizzateCol1, complessiveCol1 }, { rateizzateCol2, complessiveCol2 },
				{ sopravvenienzeRateizzate, sopravvenienzeComplessive } };
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (String[] coppia : coppie)
			if (coppia[1] != null)
				controllaMaggioreUguale(coppia[0] + MOD1, L(coppia[1] + MOD1), rc);
	}

}
