package it.zallavo.entrate.sco.main;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * L'esempio del modello RSP18 (examples/RSP18.txt), scritto con i tracciati
 * del progetto come quello di FornituraDiProva: tre societa` di persone, la
 * terza con perdite pregresse (RF64 colonna 3) oltre il reddito che supera
 * il reddito minimo (1027).
 */
public class FornituraRSP {

	static FornituraDiProva esempio() {
		// The income of 10000 with RF64 losses of 8000 in the third company triggers 1027. z(3, 3)
		// has no S record.
		return new FornituraDiProva().a("RSP18", "RSSMRA80A01H501U")
				.b("01234567890").c("01234567890", 1, "RF001001=452010", "RF063001=20000", "RS011001=1", "RF064003=5000",
						"RF064004=5000", "RF066001=15000")
				.b("09876543210").c("09876543210", 1, "RG001001=452010", "RG031001=8000", "RG034001=8000", "RS011001=1")
				.b("05555555555").c("05555555555", 1, "RF001001=452010", "RF058001=4000", "RF063001=10000",
						"RF064003=8000", "RF064004=8000", "RF066001=2000", "RS011001=1")
				.z(3, 3);
	}

	public static void main(String[] args) throws IOException {
		// args[0] is the output path; the committed examples/RSP18.txt must match it.
		esempio().scrivi(Paths.get(args[0]));
	}
}
