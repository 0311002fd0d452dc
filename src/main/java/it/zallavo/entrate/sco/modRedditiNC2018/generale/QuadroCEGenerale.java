/*
 * Specialises QuadroCE by passing every constructor argument through to it and fixing two more
 * flags: false just before soggettoOperativo and true as the last argument.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.QuadroCE;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroCEGenerale extends QuadroCE
{
	public QuadroCEGenerale(Trace inValD, ContenutoDocumento inDocumento,
		String quadroDaLiquidare, String file_sezI,
		long reddito_complessivo, long imposta_lorda,
		long imposta_netta, double[] aliquote,
		String file_sezII,
		boolean soggettoOperativo)
	{
		super(inValD, inDocumento, quadroDaLiquidare,
			file_sezI, reddito_complessivo,
			imposta_lorda, imposta_netta, aliquote,
			file_sezII, false, soggettoOperativo,
			true);
	}
}
