// Stand-in for the print module of the declarations (outside code, not available), shared by the
// stand-ins structRPF/RSP/RSC/RNC.StampaPDFxxx: instead of a PDF it writes a printable text file, one page
// (ended by a form feed) per declaration with its fields grouped by quadro and module.
package zallavo.IDAC;

import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

public abstract class StampaPDFBase {

	public void stampa(Vector<ContenutoDocumento> dichiarazioni, String nomeFile) throws IOException {
		String nome = getClass().getSimpleName();
		try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(nomeFile),
				StandardCharsets.UTF_8))) {
			int n = 0;
			for (ContenutoDocumento doc : dichiarazioni) {
				out.printf("Modello Redditi %s 2018 - dichiarazione %d - codice fiscale %s%n",
						nome.substring(nome.length() - 3), ++n, doc.getCfDichiarante().trim());
				String gruppo = "";
				for (Campo c : doc.getDich().getCampi().values()) {
					String quadro = "Quadro " + c.getQuadro() + " - modulo " + Integer.parseInt(c.getModulo().trim());
					if (!quadro.equals(gruppo))
						out.printf("%n%s%n", gruppo = quadro);
					out.printf("  rigo %s%s colonna %s %20s%n", c.getQuadro(), c.getRiga(), c.getColonna(), c.getValore());
				}
				out.print("\f");
			}
		}
	}

}
