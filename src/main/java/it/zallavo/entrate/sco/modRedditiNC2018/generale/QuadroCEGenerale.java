package it.zallavo.entrate.sco.modRedditiNC2018.generale;

import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.modRedditi2018.QuadroCE;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

public class QuadroCEGenerale extends QuadroCE
{
	public QuadroCEGenerale(Trace inValD, ContenutoDocumento inDocumento,
		String inListaFile, String numProg_redditoIntegrazioneLibera,
		long imponibileLibero, long imposta_IRES_integrazione,
		long fondoperdonNetto, double[] plafondPerdite,
		String numProg_redditoIntegrazioneVincolata,
		boolean soggettoOperativo)
	{
		super(inValD, inDocumento, inListaFile,
			numProg_redditoIntegrazioneLibera, imponibileLibero,
			imposta_IRES_integrazione, fondoperdonNetto, plafondPerdite,
			numProg_redditoIntegrazioneVincolata, false, soggettoOperativo,
			true);
	}
}
