/*
 * Sets up liquidation of quadro OP with no component step and no computed-field checks, so only
 * the output-field reset in preliquidaComponente does work.
 */
package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroOPGenerale extends LiquidazioneGenerale
{
	public QuadroOPGenerale(Trace inValD, ContenutoDocumento inDocumento,
		String quadroDaLiquidare, boolean soggettoOperativo)
	{
		// The quadro code is fixed to "OP"; quadroDaLiquidare is passed to the base class as
		// given.
		super(inValD, inDocumento, "OP", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente()
	{
	}

	@Override
	protected void preliquidaComponente()
	{
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}

	protected void liquidaCalcolati()
	{
		//nulla
	}
	
}
