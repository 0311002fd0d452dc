package it.zallavo.entrate.sco.modRedditi2018;

import it.zallavo.entrate.sco.common.v2.Globali;
import it.zallavo.entrate.sco.common.v2.MainException;
import it.zallavo.entrate.sco.common.v2.Modello;
import it.zallavo.entrate.sco.common.v2.TelemInputStream;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Dcm;
import it.zallavo.entrate.sco.liquidatori.v2.MainGen;
import it.zallavo.entrate.sco.modRedditi.ModelloRedditi18;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;
import it.zallavo.entrate.sfe.logging.v2.LiquidazioneLogger;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import sogei.V9TJU000.utility.HashCodeManagerAltri2;

// ------------------------------------------------------------------
// classe MainRedditi
// gestione liquidatore file modRedditi
// ------------------------------------------------------------------
public class MainRedditi extends MainGen
{
	/**
	 * Expected result of the sector software's getVersione(); any other value marks the software
	 * as wrong (SOFTWARE_SETTORE_ERRATO).
	 */
	public static final String SETTORE_VER = new String("010001");
	/**
	 * Loaded by reflection on every use, so the liquidator runs even when this class is not on the
	 * classpath.
	 */
	public static final String SETTORE_CLASS_NAME = new String("zallavo.IDTE.studi2018.studi.ModSettore");

	public static final int SOFTWARE_SETTORE_CORRETTO = 0;
	public static final int SOFTWARE_SETTORE_ERRATO = 1;
	public static final int SOFTWARE_SETTORE_ASSENTE = 2;

	/**
	 * Static and shared by all instances. It decides whether sector records are collected and
	 * whether the sector software is invoked. A match in controllaCongruenzaSWStudi does not set
	 * it back to CORRETTO.
	 */
	public static int softwareSettore = SOFTWARE_SETTORE_CORRETTO;

	/**
	 * Raw non-'C' records of the current declaration, handed to the sector software as its input.
	 */
	private Vector<String> dataSettore;
	/**
	 * Records returned by the sector software. They are written to the dcm in place of the
	 * original S/T/U/X records, which caricaDichiarazione never buffers. Null until the first
	 * declaration is closed.
	 */
	private Vector<String> dataSettoreMod = null;

	protected boolean flagSett;

	protected boolean flagParametri;

	// ------------------------------------------------------------------
	// caricaDichiarazione
	// ------------------------------------------------------------------

	@Override
	protected int caricaDichiarazione() throws IOException
	{
		int rc = 0;
		Modello currentMod = null;
		// Only 'C' records are loaded into the model. Every other type reaching here sets the
		// parameters flag ('U') or the sector flag, and is kept only if the sector software is
		// correct.
		char tipoRec = rigaString.charAt(0);

		if(tipoRec == 'C')
			currentMod = modello;

		if(currentMod == null)
		{
			if(tipoRec == 'U')
				flagParametri = true;
			else
				flagSett = true;

			if(softwareSettore == SOFTWARE_SETTORE_CORRETTO)
				dataSettore.addElement(rigaString);
		}
		else
			rc = Util.aggRc(rc, currentMod.riempiDichiarazione(rigaString,89));

		// scrive il record sulla memoria strutturata
		if(fl_scrivi && (rigaString.charAt(0) != 'S' && rigaString.charAt(0) != 'T' && rigaString.charAt(0) != 'U'
				&& rigaString.charAt(0) != 'X'))
			dcm.riempiMemoRec(rigaString.getBytes());

		return rc;
	}

	// ------------------------------------------------------------------
	// descrizioneSettore
	// ------------------------------------------------------------------

	public static String descrizioneSettore()
	{
		// Stays empty when the class or method is missing; otherwise it is "#" followed by the
		// description.
		String descrSettore = new String();

		try
		{
			Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
			Method met = controlloStudi.getMethod("getDescrizione");
			descrSettore = "#" + (String)met.invoke(controlloStudi);
		}
		catch(Exception e)
		{
			LiquidazioneLogger.error("Metodo 'descrizioneSettore()': software Studi Settore non installato.");
		}

		LiquidazioneLogger.info("La descrizione degli studi \u00e8: " + descrSettore);
		return descrSettore;
	}

	// ------------------------------------------------------------------
	// elaboraDichiarazione
	// ------------------------------------------------------------------

	private int elaboraDichiarazione(int rc, int[] ctrRecZ, int[] ctrDic) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException,
			IOException
	{
		// Runs when a declaration ends (next 'B' or the 'Z'). It liquidates, writes the
		// declaration if rc < 14, then resets all per-declaration state.
		rc = liquidaDichiarazione(rc, modello);

		// scrivi la dichiarazione
		if(rc < 14 && fl_scrivi)
		{
			if(dataSettoreMod != null)
			{
				Enumeration<String> e = dataSettoreMod.elements();
				while(e.hasMoreElements())
				{
					String currentRec = e.nextElement();
					dcm.riempiMemoRec(currentRec.getBytes());
				}
			}
			// Flushes the buffered records as one declaration: the B and C records plus the sector
			// records returned by the software.
			dcm.scriviMemoRec();

			// ctrRecZ[0] counts written declarations. Index 1 and the S/T/U/X indexes add up the
			// record counts of this declaration, used later to rebuild record Z.
			ctrRecZ[0]++;
			ctrRecZ[1] += ctrDic[1];
			ctrRecZ[ModelloRedditi18.CTR_S_INDEX] += ctrDic[ModelloRedditi18.CTR_S_INDEX];
			ctrRecZ[ModelloRedditi18.CTR_T_INDEX] += ctrDic[ModelloRedditi18.CTR_T_INDEX];
			ctrRecZ[ModelloRedditi18.CTR_U_INDEX] += ctrDic[ModelloRedditi18.CTR_U_INDEX];
			ctrRecZ[ModelloRedditi18.CTR_X_INDEX] += ctrDic[ModelloRedditi18.CTR_X_INDEX];
		}
		// pulisci il buffer
		if(fl_scrivi)
			dcm.setMemoRec(new Vector<>());

		// reimposta una nuova dichiarazione
		Dichiarazione dic = new Dichiarazione();
		modello.setDichiarazione(dic);
		modello.setVarGlob(new Globali());

		// reimposta i flag di studi di settore e parametri
		flagSett = false;
		flagParametri = false;

		// reimposta il vettore di studi di settore
		dataSettore = new Vector<>();

		// reimposta il vettore di studi di settore modificati
		dataSettoreMod = new Vector<>();

		// azzera il record di partenza della dichiarazione
		modello.getDiagnostici().setStartRec(0);

		return rc;
	}

	// ------------------------------------------------------------------
	// elaboraFile
	// ------------------------------------------------------------------

	@Override
	protected void elaboraFile(String[] args) throws MainException
	{
		if(args[0].startsWith("-open"))
			args = impostaArgsCommandJWS(args);

		try
		{
			// Progress percentage, read elsewhere. It is set to 100 on every normal exit path.
			percentuale = new Integer(0);
			int i = 0;
			int rc = 0;
			int contatoreRecord = 0;
			// Per-type counters indexed as 1 + (type - 'C'): C=1, S=17, T=18, U=19, X=22. Index 0
			// counts 'B' records in ctrRec.
			int[] ctrRec = new int[26];
			int[] ctrDicRec = new int[26];
			int[] ctrRecZ = new int[26];
			int memPerc = 0;
			int progDich = 2;
			// Every record is exactly 1900 bytes. The loop ends on the first read that returns
			// fewer.
			byte[] rigaByte = new byte[1900];
			String memCF = "";
			boolean fl_liq = false;
			boolean fl_ord = true;

			// inizializza il vettore di studi di settore
			dataSettore = new Vector<>();

			// l'archivio da inviare si scrive solo se ne e' indicato il nome
			fl_scrivi = (args.length == 3);

			// Called only for its effect on softwareSettore; the boolean result is ignored.
			controllaCongruenzaSWStudi();

			stato = "Esecuzione...";
			LiquidazioneLogger.info(stato);

			// crea il nome del file diagnostica
			modello.setNomeDGN(Util.cambiaEstensione(args[1], "dgn"));

			// crea il parser della diagnostica
			modello.getDiagnostici().newIstance(new InfRedditi());

			initializeStaticFields();

			// ------------------------------------------
			// verifica la fornitura
			// ------------------------------------------

			stato = "Verifica fornitura in corso...";
			LiquidazioneLogger.info(stato);

			rc = Util.aggRc(rc, verificaFornitura(args[0]));
			// A fatal supply check ends processing before any record is read. Progress is still
			// set to 100.
			if(rc == FATALE)
			{
				percentuale = new Integer(100);
				return;
			}

			// reimposta l'oggetto di verifica fornitura
			long lFile = filtro.getLFile();
			// Keep these two values before the filter is released.
			Vector<Integer> dichNoOrd = filtro.getMemNoOrd();
			filtro = null;

			// apri archivio di lavoro
			if(fl_scrivi)
			{
				stato = "Apertura archivio dichiarazioni da inviare...";

				dcm = new Dcm();
				dcm.setNomeDcm(Util.cambiaEstensione(args[2], "dcm"));
				dcm.setFileDcm(new FileOutputStream(dcm.getNomeDcm()));
			}

			// ---------------------------------------
			// inizio elaborazione del flusso
			// ---------------------------------------
			modello.riempiControlli();
			String nomeIn = args[0];
			fileIn = new FileInputStream(nomeIn);
			TelemInputStream in = new TelemInputStream(fileIn);

			// ----- legge il record A -----
			i = in.read(rigaByte);
			rigaString = new String(rigaByte);

			contatoreRecord++;
			// lFile / 1900 is the expected record count. For example, lFile = 19000 gives 10
			// records, so the first record shows 10%. The guard avoids dividing by zero for files
			// shorter than one record.
			percentuale = (lFile >= 1900) ? new Integer((int)(contatoreRecord * 100 / (lFile / 1900))) : new Integer(
					100);

			if(fl_scrivi)
				dcm.riempiMemoRec(rigaByte);

			modello.setRecordA(new RecordParser(rigaString));
			modello.riempiRecordA();

			modello.setTipoFornitore(modello.AI(4));

			// controlla se l'utenza e' grande o no
			int MAX_DIM = (grandiUtenti) ? 90000000 : 30000000;

			// inizializza la parte statica del diagnostici
			testataDiagnostici();

			// scrivi la prima riga del file diagnostici
			modello.getDiagnostici().scriviDiagnostici(
					RIGA_INIZIO + ASTERISCHI + Util.formStr(88, args[0], 'L'));

			// controlla la lunghezza del file
			if(fl_scrivi)
			{
				// A length one byte past a whole number of records (for example 3801) raises 1059.
				if(lFile % 1900 == 1)
					rc = modello.getDiagnostici().DIA(rc, 4, CF_FORNITURA, "1059",
							"        ", "", "");

				// An oversized supply is still diagnosed but produces no dcm. The partial dcm is
				// closed and deleted, and fl_scrivi turns off for the rest of the run.
				if(lFile > MAX_DIM)
				{
					rc = modello.getDiagnostici().DIA(rc, 4, CF_FORNITURA, "1009",
							"        ", "", "");
					// imposta il flag di scrivi a false cosi' non crea
					// l'archivio dichiarazioni da inviare
					dcm.getFileDcm().close();
					new File(dcm.getNomeDcm()).delete();
					fl_scrivi = false;
				}
			}

			// elabora record A
			rc = Util.aggRc(rc, elaboraRecordA());

			stato = "Elaborazione in corso...";
			LiquidazioneLogger.info(stato);

			// Stops on a short read, on a fatal rc, or when getAnnulla() returns false.
			while(i == 1900 && rc < FATALE && getAnnulla())
			{
				switch(rigaString.charAt(0))
				{
				case 'A':
					break;
				case 'B':
					ctrRec[0]++;
					ctrDichiarazioni++;
					// se c'è stata almeno una dichiarazione corretta e l'ordinamento è corretto scrivi la
					// dichiarazione
					if(fl_liq && fl_ord)
					{
						rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRec);

						// reimposta il conteggio dei record
						for(int j = 1; j < ctrDicRec.length; j++)
							ctrDicRec[j] = 0;
					}
					// fl_ord still refers to the previous declaration here, so an out-of-order one
					// is counted as discarded when its successor starts.
					if(!fl_ord)
						ctrScartate++;

					// memorizza il numero del record di partenza della
					// dichiarazione
					modello.getDiagnostici().setStartRec(contatoreRecord);
					// controlla l'ordinamento dei quadri
					fl_ord = controllaOrdDich(ctrRec[0], dichNoOrd);
					// se l'ordinamento è corretto
					if(fl_ord)
					{
						// rc is per declaration. Clearing it keeps an earlier declaration's errors
						// from blocking this one or stopping the loop.
						rc = 0;
						if(fl_scrivi)
							dcm.riempiMemoRec(rigaByte);

						// ----- legge il record B -----
						RecordParser recordB = new RecordParser(rigaString);
						modello.setRecordB(recordB);
						modello.riempiRecordB();

						Dichiarazione dic = new Dichiarazione();
						modello.setDichiarazione(dic);

						modello.setFlagConferma((modello.BS(8).equals("1")));

						fl_liq = true;
						// percentuale
						percentuale = new Integer((int)(contatoreRecord * 100 / (lFile / 1900)));
						memPerc = aggiornaPercentuale(new Integer((int)(contatoreRecord * 100 / (lFile / 1900))),
								memPerc);

						// A blank or all-zero tax code is replaced with the record number, so
						// diagnostics still have a key.
						if(modello.BS(2).trim().length() == 0 || modello.BS(2).trim().equals("00000000000"))
							modello.getRecordB().impostaValore(
									"PROG REC N " + contatoreRecord, 2);

						// Called with the previous tax code before memCF is overwritten.
						progDich = inserisciInterruzione(memCF, progDich);
						memCF = modello.BS(2);
						rc = Util.aggRc(rc, modello.controllaFissaB());
					}
					else
					{
						progDich = inserisciInterruzione(memCF, progDich);
						// Positions 1-16 of the record carry the 16-character tax code.
						memCF = rigaString.substring(1, 17);
						rc = modello.getDiagnostici().DIA(rc, 20,
								rigaString.substring(1, 17), "1079", "", "", "");
					}
					break;
				case 'C':
				case 'S':
				case 'T':
				case 'U':
				case 'X':
					// indice del contatore in base al tipo record
					int index = (1 + rigaString.charAt(0) - 'C');
					ctrRec[index]++;
					if(fl_ord)
					{
						// A record arriving before any valid 'B' gets 1006. A new discarded
						// declaration is counted once for each run of records with the same tax
						// code.
						if(fl_liq)
						{
							ctrDicRec[index]++;
							rc = Util.aggRc(rc, accettaRecord(rc));
						}
						else
						{
							modello.getDiagnostici().setStartRec(contatoreRecord);

							rc = modello.getDiagnostici().DIA(rc, 20,
									rigaString.substring(1, 17), "1006", "        ", "", "");
							if(!rigaString.substring(1, 17).equals(memCF))
							{
								ctrDichiarazioni++;
								ctrScartate++;
							}
							memCF = rigaString.substring(1, 17);
						}
					}
					break;
				case 'Z':
					// ---------------------------------------
					// conclusione liquidazione dichiarazione
					// ---------------------------------------
					rc = elaboraDichiarazione(rc, ctrRecZ, ctrDicRec);

					// conteggio dichiarazioni scartate per ordinamento
					if(!fl_ord)
						ctrScartate++;

					// modifica il contatore dei record
					rigaByte = modRecZ(ctrRecZ);

					// inizializza la struttura di memorizzazione dati della dichiarazione
					if(fl_scrivi)
					{
						dcm.setMemoRec(new Vector<>());

						// aggiungi il record Z alla dichiarazione da inviare
						dcm.riempiMemoRec(rigaByte);
					}

					// elabora record Z
					elaboraRecordZ(ctrRec);
					break;
				default:
					if(fl_ord)
						if(fl_liq)
							rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), "1005",
									"        ",
									Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
						else
						{
							modello.getDiagnostici().setStartRec(contatoreRecord);
							rc = modello.getDiagnostici().DIA(rc, 16,
									rigaString.substring(1, 17).trim(), "1005", "        ",
									Util.formStr(16, rigaString.substring(0, 1), 'R'), "");
							if(!rigaString.substring(1, 17).equals(memCF))
							{
								ctrDichiarazioni++;
								ctrScartate++;
							}
							memCF = rigaString.substring(1, 17);
						}
				}
				// Use a fresh array so the one already passed to riempiMemoRec or returned by
				// modRecZ is not overwritten by the next read.
				rigaByte = new byte[1900];
				i = in.read(rigaByte);
				rigaString = new String(rigaByte);

				contatoreRecord++;
			}

			scriviRecordChiusuraDiagnostica();

			fileIn.close();
			in.close();
			modello.getDiagnostici().getFileDiagnostici().close();
			modello.getDiagnostici().setFileDiagnostici(null);

			if(fl_scrivi)
			{
				dcm.getFileDcm().close();
				dcm.setFileDcm(null);
				File file = new File(dcm.getNomeDcm());
				// se il file dcm e' piu grande di 3800 byte tenta di
				// autenticarlo
				if(rc < FATALE && file.length() > 3800)
				{
					file = null;
					dcm.setCodiceErrore("");
					dcm.verificaDcm();
					// An empty error code means the dcm passed verification and is hashed.
					// Otherwise the diagnostics are replaced by the single error 1008.
					if(dcm.getCodiceErrore().equals(""))
						new HashCodeManagerAltri2(dcm.getNomeDcm(), getInternetValue(),
								modello.getDiagnostici().getInf().currentSystem);
					else
						// sostituisci il diagnostici con un solo errore
						rc = creaNuovoDgn("1008");
				}
				else
				{
					file.delete();
					file = null;
				}
				dcm = null;
			}

			// esegui l'autenticazione degli archivi sia dichiarazioni che assistenza
			if(autentica)
			{
				if(getEsito() == 0)
				{
					// aggiunta della versione e della data nel file di input
					RandomAccessFile rndFile = new RandomAccessFile(nomeIn, "rw");

					// posiziona il puntatore al byte 1697
					try {
						// Offset 1697 lies inside record A, the first 1900 bytes. Version and date
						// are stamped there only when getEsito() is 0.
						rndFile.seek(1697L);
						rndFile.write((Util.versionWithoutPoint(getVersione()) + Util.dateWithoutSlash(getData())).getBytes());
					} finally {
						rndFile.close();
					}
					rndFile = null;

					// ottieni il codice internet
					new HashCodeManagerAltri2(nomeIn, getInternetValue(),
							modello.getDiagnostici().getInf().currentSystem);
				}
				else
					// ottieni il codice internet
					new HashCodeManagerAltri2(nomeIn).setFlagInternet(getInternetValue());
			}

			stato = "Elaborazione conclusa";
			LiquidazioneLogger.info("\n" + stato);
			percentuale = new Integer(100);

			modello = null;
		}
		catch(Throwable t)
		{
			try
			{
				// Close whatever is still open, then rethrow the failure with its full stack trace
				// as the message.
				if(fileIn != null)
				{
					fileIn.close();
					fileIn = null;
				}
				if(fl_scrivi && dcm != null && dcm.getFileDcm() != null)
				{
					dcm.getFileDcm().close();
					dcm.setFileDcm(null);
				}
				if(modello.getDiagnostici().getFileDiagnostici() != null)
				{
					modello.getDiagnostici().getFileDiagnostici().close();
					modello.getDiagnostici().setFileDiagnostici(null);
					modello.setDiagnostici(null);
				}
			}
			catch(IOException e)
			{
				// faccio niente
			}

			CharArrayWriter cw = new CharArrayWriter();
			PrintWriter pw = new PrintWriter(cw);
			t.printStackTrace(pw);
			MainException me = new MainException(cw.toString());

			setMainException(me.toString());

			LiquidazioneLogger.info(me.toString());

			throw me;
		}
	}

	// ------------------------------------------------------------------
	// controllaCongruenzaSWStudi
	// controlla se l'accoppiamento modello-software studi di settore è
	// corretto
	// ------------------------------------------------------------------

	public boolean controllaCongruenzaSWStudi()
	{
		boolean esito = false;

		try
		{
			Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
			Method met = controlloStudi.getMethod("getVersione");
			// A version mismatch gives ERRATO, and any reflection failure gives ASSENTE. True is
			// returned only on an exact match.
			if(!((String)met.invoke(controlloStudi)).equals(SETTORE_VER))
				softwareSettore = SOFTWARE_SETTORE_ERRATO;
			else
				esito = true;
		}
		catch(Exception e)
		{
			LiquidazioneLogger.error("Metodo 'elaboraFile()': Software Studi Settore non installato.");
			softwareSettore = SOFTWARE_SETTORE_ASSENTE;
		}

		return esito;
	}

	// ------------------------------------------------------------------
	// liquidaDichiarazione
	// ------------------------------------------------------------------

	protected int liquidaDichiarazione(int rc, Object metOwner) throws NoSuchMethodException,
			InvocationTargetException, IllegalAccessException, ClassNotFoundException, InstantiationException,
			IOException
	{
		// Declarations already at level 20 (order errors, records without a 'B') are not
		// liquidated.
		if(rc < 20)
		{
			// liquida record B
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());

			// liquida la dichiarazione
			rc = Util.aggRc(rc, ((ModelloRedditi18)modello).liquida(flagSett, flagParametri));

			// istanzio un oggetto result che conterrà il risultato della liquidazione dello studi di settore
			ColloquioStudi result = null;

			// se sono presenti studi di settore e/o parametri
			if(flagSett || flagParametri)
			{
				// The sector software is invoked only when its version matches. Otherwise 1098
				// (absent) or 1099 (wrong version) is raised at level 16.
				if(softwareSettore == SOFTWARE_SETTORE_CORRETTO)
				{
					// imposta i record e il diagnostico del colloquio e li passa al
					// modello
					// per la liquidazione
					AreaColloquioUnico areaColloquio = new AreaColloquioUnico();
					areaColloquio.setRecords(dataSettore);
					areaColloquio.setDiagnostico(modello.getDiagnostici());

					((ModelloRedditi18)modello).impostaColloquioStudi(areaColloquio);

					// liquida gli studi di settore del modello
					Class<?> controlloStudi = Class.forName(SETTORE_CLASS_NAME);
					Method met = controlloStudi.getMethod("liquidaRecord", ColloquioUnico.class);
					// A new instance per declaration, given this declaration's records.
					result = (ColloquioStudi)met.invoke(controlloStudi.newInstance(), areaColloquio);
					// ottieni lo studio di settore modificabile
					dataSettoreMod = result.getV_recordStudi();
					rc = Util.aggRc(rc, result.getMaxLivelloErrore());
				}
				else
				{
					String codErrore = (softwareSettore == SOFTWARE_SETTORE_ASSENTE) ? "1098" : "1099";

					rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), codErrore,
							"        ", "", "");
				}
			}

			// liquida la coerenza degli studi di settore
			rc = Util.aggRc(rc, ((ModelloRedditi18)modello).liquidaCoerenzaStudi(result, softwareSettore));

			// aggiorna i contatori delle dichiarazioni in base al livello di errore
			aggiornaCtrDich(rc);
		}
		return rc;
	}

	// ------------------------------------------------------------------
	// modRecZ
	// ------------------------------------------------------------------

	@Override
	protected byte[] modRecZ(int[] ctrRecZ)
	{
		// Keep the first 15 characters. Then put six counts of 9 characters each (15 + 6*9 = 69),
		// then the record from position 69 onward.
		String newRecZ = rigaString.substring(0, 15);
		newRecZ += Util.formNum(9, ctrRecZ[0]) + Util.formNum(9, ctrRecZ[1]) + Util.formNum(9, ctrRecZ[ModelloRedditi18.CTR_S_INDEX])
				+ Util.formNum(9, ctrRecZ[ModelloRedditi18.CTR_T_INDEX]) + Util.formNum(9, ctrRecZ[ModelloRedditi18.CTR_U_INDEX]) + Util.formNum(9, ctrRecZ[ModelloRedditi18.CTR_X_INDEX]);
		newRecZ += rigaString.substring(69);
		return newRecZ.getBytes();
	}

	// ------------------------------------------------------------------
	// setCampoUtente
	// ------------------------------------------------------------------

	@Override
	public void setCampoUtente()
	{
		campoUtente = modello.AS(9);
	}

	@Override
	public String getData()
	{
		return null;
	}

	@Override
	public String getVersione()
	{
		return null;
	}

}
