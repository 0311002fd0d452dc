/*
 * Runs checks and calculations on RPF18 tax return documents that arrive as string maps. Most
 * entry points turn the map into a ContenutoDocumento through DocManager and create a fresh
 * DiagnosticaDocumento. They then bind a ModelloRPF18 to the content with initModello, run formal
 * checks and liquidators that write their findings into that diagnostics object, and rebuild a map
 * from the content to store on it. Thin public wrappers set TIPOMODELLO (RPF, RPFA, RPFAC, RPFAI,
 * RPFC, RPFI), and that value switches on aggiuntivo, correttivo or integrativo handling. The
 * class also writes and parses fixed-width telematic files, converts 730 content to RPF, and
 * builds a text summary of credits, debits and advances.
 */
package it.zallavo.entrate.sco.modRPF2018.web;

import it.zallavo.entrate.sco.common.v2.BaseTelem;
import it.zallavo.entrate.sco.common.v2.Trace;
import it.zallavo.entrate.sco.common.v2.Util;
import it.zallavo.entrate.sco.liquidatori.v2.Liquidatore;
import it.zallavo.entrate.sco.modRPF.ModelloRPF18;
import it.zallavo.entrate.sco.modRPF2018.LiquidatoreRPFBase;
import it.zallavo.entrate.sco.modRPF2018.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2018.frontespizio.CorrettivoIntegrativo;
import it.zallavo.entrate.sco.modRPF2018.frontespizio.FrontespizioRPF;
import it.zallavo.entrate.sco.modRPF2018.frontespizio.ScelteRPF;
import it.zallavo.entrate.sco.modRedditi2018.InfRedditi;
import it.zallavo.entrate.sco.resources.v2.Controlli;
import it.zallavo.entrate.sco.resources.v2.RecordParser;
import it.zallavo.entrate.sfe.compilazione.v2.ControlloFormale;
import it.zallavo.entrate.sfe.compilazione.v2.DocumentoTelematico;
import it.zallavo.entrate.sfe.compilazione2018.DiagnosticaDocumento;
import it.zallavo.entrate.sfe.diagnostica.v2.DgnControllo;
import it.zallavo.entrate.sfe.diagnostica.v2.DocErrorCode;
import it.zallavo.entrate.sfe.diagnostica.v2.DocException;
import it.zallavo.entrate.sfe.diagnostica.v2.IDiagnostico;
import it.zallavo.entrate.sfe.documento.v2.Campo;
import it.zallavo.entrate.sfe.documento.v2.ContenutoDocumento;
import it.zallavo.entrate.sfe.documento.v2.Dichiarazione;
import it.zallavo.entrate.sfe.documento.v2.DocManager;
import it.zallavo.entrate.sfe.modRedditi2018.compilazione.FileTelematicoRedditi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class ControlloDocumento implements Costanti {
	/**
	 * Passed to FileTelematicoRedditi as the supplier type when a telematic file is built.
	 */
	static final String TIPO_FORNITORE_WEB = "WEB01";
	/**
	 * Joined with "18" to form the supply code, which is set only when the file is built for
	 * import.
	 */
	static final String CODICE_PRECOMPILATA = "UPF";
	protected static Logger LOG = Logger.getLogger("liquidazione");
		
	/**
	 * Record types that are parsed into the dichiarazione and counted one by one when a file is
	 * read back. The Z record lists its counters in this same order, so reordering this array
	 * breaks the count comparison.
	 */
	char[] TIPI_RECORD = {'C', 'S', 'T', 'U', 'X'};
	/**
	 * Five, one counter slot per entry of TIPI_RECORD.
	 */
	int nRecVar = TIPI_RECORD.length;

	/**
	 * Checks the front page (record B) first and then runs ScelteRPF on the same content. The
	 * returned map therefore reflects any fields ScelteRPF rewrote. controllaDocumento relies on
	 * this, because it reparses that map.
	 */
	public DiagnosticaDocumento controllaScelte(Map<String, String> documentoMap) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			// newIstance must run before initModello, which reads getInf() from this object.
			diagnosticaDocumento.newIstance(new InfRedditi());
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
			ModelloRPF18 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false, false);
			// Format checks and preliquidation of record B run before the choices are liquidated,
			// so ScelteRPF works on values that have already been preliquidated.
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);

			new ScelteRPF(diagnosticaDocumento, contenuto).liquida();
			
			// Reassigning the parameter only rebinds the local variable. The caller's map is
			// untouched, and the up-to-date content reaches the caller only through
			// setDocumentoMap.
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException (e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * Same setup as controllaScelte, but it checks and liquidates only the section whose code is
	 * passed in quadro.
	 */
	public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, String quadro) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.newIstance(new InfRedditi());
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
			ModelloRPF18 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false, false);

			controllaQuadroContabile(quadro, modello, contenuto, diagnosticaDocumento);
			
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException (e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Loads the controls for the model's type and year, then checks the format of only the fields
	 * of the given section and preliquidates them. It wraps the record B and dichiarazione that
	 * initModello placed on the model into a new ContenutoDocumento and runs the liquidator that
	 * createModelloUnico chooses for the section. It lets IO exceptions through without catching
	 * them.
	 */
	private void controllaQuadroContabile(String quadro, ModelloRPF18 modello, ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento) throws FileNotFoundException, IOException  {
		Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
		
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		
		Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);
		// Format verification runs before preliquida, so values are checked before they are
		// rewritten.
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		
		ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());
		Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, quadro);
		newmodello.liquida();
	}
	
	/**
	 * Front page pipeline. It runs the record B formal check, prepares aggiuntivo types, applies
	 * the correttivo and integrativo checks, and liquidates FrontespizioRPF on "AN". infoModello
	 * must hold TIPOMODELLO: a missing key makes isAggiuntivo throw NullPointerException, and this
	 * method does not wrap it.
	 */
	private DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException, FileNotFoundException, IOException {
		ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
		DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
		diagnosticaDocumento.newIstance(new InfRedditi());
		ModelloRPF18 modello = initModello(contenuto, diagnosticaDocumento);
		modello.impostaCostanti(true, false, false);
		
		controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);

		// Aggiuntivo types (RPFA, RPFAC, RPFAI) get their choices forced and sections pruned
		// before the correttivo and integrativo checks and the front page liquidation see the
		// content.
		if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
			//Pre-liquida il frontespizio aggiuntivo
			preliquidaAggiuntivo(contenuto);
		}
		
		// Runs before FrontespizioRPF, so an integrativo document already has B21 set to "0" when
		// the front page is liquidated.
		controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);

		FrontespizioRPF frontespizio = new FrontespizioRPF(diagnosticaDocumento, contenuto, "AN");
		frontespizio.liquida();
		
		if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
			// For aggiuntivo types the RV section is removed after liquidation, so it is absent
			// from the returned map.
			contenuto.dich.eliminaQuadro("RV");
		}
		
		documentoMap = new DocManager().getMapFromContenuto(contenuto);
		
		diagnosticaDocumento.setDocumentoMap(documentoMap);
		return diagnosticaDocumento;		
	}
	

		/**
		 * Full document check. It chains controllaScelte and keeps that call's diagnostics object,
		 * so findings from the choices step and from the later steps end up together. The content
		 * is reparsed from the map controllaScelte produced, so changes made to the choices carry
		 * forward. A missing TIPOMODELLO leads to a NullPointerException, which is wrapped as a
		 * DocException.
		 */
		public DiagnosticaDocumento controllaDocumento(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException
		{
			try {
				DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
				diagnosticaDocumento.newIstance(new InfRedditi());
				
				/* *************************************************************
				 * ESEGUE I CONTROLLI PREVISTI SULLE SCELTE
				 ***************************************************************/	
				diagnosticaDocumento = controllaScelte(documentoMap);
				ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(diagnosticaDocumento.getDocumentoMap(), "RPF18");
				
				/* *************************************************************
				 * ESEGUE CONTROLLI SUL CORRETTIVO E INTEGRATIVO
				 ***************************************************************/	
				controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);
				
				// A new model is bound to the reparsed content, because the model built inside
				// controllaScelte refers to the earlier content object.
				ModelloRPF18 modello = initModello(contenuto, diagnosticaDocumento);
				modello.impostaCostanti(true, false, false);

				modello.liquidaRiepilogo();

				if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
					contenuto.dich.eliminaQuadro("RV");
				}
				
				documentoMap = new DocManager().getMapFromContenuto(contenuto);

				diagnosticaDocumento.setDocumentoMap(documentoMap);
				return diagnosticaDocumento;
			}
			catch (DocException e) {
				throw e;
			}
			catch (Exception e) {
				throw new DocException (e, DocErrorCode.DOC_EXCEPTION);
			}
		}
	
	/**
	 * Builds a model over the given content. The declarant's trimmed tax code serves as both the
	 * declarant and the supplier code, and the supplier type is fixed at 1. Record B and the
	 * dichiarazione are taken straight from the content. It takes any Trace, but getInf() must
	 * already return an object (callers call newIstance first). riempiDichiarazione sets a
	 * different currentSystem for its own model.
	 */
	protected ModelloRPF18 initModello(ContenutoDocumento contenuto, Trace d) {
		ModelloRPF18 modello = new ModelloRPF18();
		String codFisc = contenuto.getCfDichiarante().trim();
		modello.setcodFiscDichiarante(codFisc);
		modello.setTipoFornitore(1);
		modello.setCodFiscFornitore(codFisc);
		
		RecordParser recordB = contenuto.getRecB();
		modello.setRecordB(recordB);
		modello.setDichiarazione(contenuto.getDich());
		
		// These context values are set on the trace before it is attached, so the model's
		// diagnostics see them from the start.
		d.getInf().currentSystem = 0;
		d.getInf().currentContext = 1;
		modello.setDiagnostici(d);
		
		return modello;
	}
	
	/**
	 * Formal check limited to record B. It uses the record B controls for RPF year 18 and only the
	 * three record codes listed, running format verification before preliquidation.
	 */
	private void controlloFormaleFrontespizio(ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento) throws FileNotFoundException, IOException {
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		Controlli controlliFrontespizio = BaseTelem.getInstance().getRecordBcontrolli("RPF", "18");
		String[] codiciRecB = new String[] {"XXB", "XXX", "XXY"};
		
		RecordParser recB = contenuto.getRecB();
		controlloFormale.verificaFormato(recB, codiciRecB, controlliFrontespizio);
		controlloFormale.preliquida(recB, codiciRecB, controlliFrontespizio);
	}
	
	
	/**
	 * Checks the fields of the named section, applies the correttivo and integrativo rules, and
	 * runs the liquidator from createModelloUnico with an empty section name. It then liquidates
	 * the choices with ScelteRPF, so choice findings follow the summary calculation. The result
	 * map is rebuilt from contenuto.
	 */
	private DiagnosticaDocumento controllaQuadroRiepilogativo(Map<String, String> documentoMap, String quadro, Map<String, String> infoModello) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.newIstance(new InfRedditi());
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
			ModelloRPF18 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false, false);
			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
			
			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
			
			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			
			ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());
			
			// Runs after the formal checks and before either liquidator, so integrativo documents
			// already have B21 at "0" when liquidation runs.
			controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);

			Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, "");
			newmodello.liquida();
			new ScelteRPF(diagnosticaDocumento, contenuto).liquida();
			
			if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
				doc.dich.eliminaQuadro("RV");
			}

			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException (e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Prepares the RX summary through liquidaRXPrepara with both flags false. Unlike the check
	 * paths, it does not call impostaCostanti, so this preparation runs without those constants
	 * being set.
	 */
	public DiagnosticaDocumento preparaQuadroRiepilogativo(Map<String, String> documentoMap, String quadro) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.newIstance(new InfRedditi());
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
			
			ModelloRPF18 modello = initModello(contenuto, diagnosticaDocumento);
			modello.liquidaRXPrepara(false, false);
		
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException (e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * Runs every step on one content object in a single pass: correttivo and integrativo, front
	 * page, choices, the base liquidator, format checks and preliquidation of RN and RV, and then
	 * controllaQuadroContabile on RN. That last call repeats the RN format checks before
	 * liquidating RN. Nothing here is wrapped, so IO and runtime exceptions reach the caller
	 * unchanged.
	 */
	private DiagnosticaDocumento controllaIrpef(Map<String, String> documentoMap, Map<String, String> infoModello) throws FileNotFoundException, IOException, DocException {
		DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
		diagnosticaDocumento.newIstance(new InfRedditi());
		ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
		ModelloRPF18 modello = initModello(contenuto, diagnosticaDocumento);
		modello.impostaCostanti(true, false, false);

		controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);
		//(Corrispondente a controllaFrontespizio)
		FrontespizioRPF frontespizio = new FrontespizioRPF(diagnosticaDocumento, contenuto, "AN");
		frontespizio.liquida();
		//(Corrispondente a controllaScelte)
		new ScelteRPF(diagnosticaDocumento, contenuto).liquida();
		//(Corrispondente a controllaRiepilogo)
		Liquidatore base = new LiquidatoreRPFBase(diagnosticaDocumento, contenuto);
		base.liquida();
		//(Corrispondente a controllaQuadro)
		Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
		
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		
		Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro("RN");
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		
		// controlli sul quadro RV
		campiQuadro = contenuto.getDich().ricavaCampoDaQuadro("RV");
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		
		controllaQuadroContabile("RN", modello, contenuto, diagnosticaDocumento);
		
		documentoMap = new DocManager().getMapFromContenuto(contenuto);
		diagnosticaDocumento.setDocumentoMap(documentoMap);
		return diagnosticaDocumento;		
	}
	
		
	/**
	 * Parses the input with the "73018" layout instead of "RPF18" and returns the transformed
	 * content as a map. Exceptions other than DocException are not wrapped here.
	 */
	public Map<String, String> converti730ToRPF(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException {
		ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap, "73018");
		ContenutoDocumento contenutoUnico = new Transformer730toRPF().converti730ToRPF(contenuto730, infoModello);
		return new DocManager().getMapFromContenuto(contenutoUnico);
	}

	/**
	 * Copies four RX values into the first module of RN, RV (twice) and RB. Keys are a two-letter
	 * section, a three-digit row, a three-digit field part and an eight-digit module, as in
	 * riempiDichiarazione. For example, "RX00100300000001" is section RX, row 001, field part 003,
	 * module 00000001.
	 */
	public Map<String, String> convertiRPFToRPFCorrettivoIntegrativo(Map<String, String> documentoMap) throws DocException {
		ContenutoDocumento contenutoUnico = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
		contenutoUnico.dich.scriviValoreCampo("RN04200400000001", contenutoUnico.dich.prendiValoreCampo("RX00100300000001"));
		contenutoUnico.dich.scriviValoreCampo("RV00600400000001", contenutoUnico.dich.prendiValoreCampo("RX00200300000001"));
		contenutoUnico.dich.scriviValoreCampo("RV01400400000001", contenutoUnico.dich.prendiValoreCampo("RX00300300000001"));
		contenutoUnico.dich.scriviValoreCampo("RB01100900000001", contenutoUnico.dich.prendiValoreCampo("RX00400300000001"));

		return new DocManager().getMapFromContenuto(contenutoUnico);
	}
	
	/**
	 * Normalizes the map and builds the RPF year 18 file with the record types, the web supplier
	 * type, the caller's supplier code and the version string. If the return code is above 8 and
	 * the file is not for import, it throws DocTelemException. That exception carries every
	 * diagnostic and the file content decoded as UTF-8. Import mode returns the bytes whatever the
	 * return code.
	 */
	public byte[] creaMessaggioTelematico(Map<String, String> documentoMap, String cfFornitore, boolean isFileDaImportare) throws Exception {
		documentoMap = Util.normalizeMap(documentoMap);
		FileTelematicoRedditi ft = new FileTelematicoRedditi(documentoMap, "RPF", "18", TIPI_RECORD, TIPO_FORNITORE_WEB, cfFornitore, getVersionDate());
		if (isFileDaImportare) {
			// With the constants above, the supply code becomes "UPF18".
			ft.setCodiceFornitura(CODICE_PRECOMPILATA + "18");
		}
		DocumentoTelematico docTelematico = ft.preparaFileTelematico();
		ByteArrayOutputStream out = docTelematico.getFileTelematico();
		DiagnosticaDocumento diagnosticaDocumento = ft.getDiagnostica();
		diagnosticaDocumento.newIstance(new InfRedditi());
		
		if (docTelematico.getRc() > 8 && !isFileDaImportare) {
			ArrayList<DgnControllo> dgnList = diagnosticaDocumento.getDgnList();
			List<IDiagnostico> list = new ArrayList<IDiagnostico>();
			// Copies the DgnControllo entries into a List of IDiagnostico, which is the type the
			// exception expects.
			Iterator<DgnControllo> iterator = dgnList.iterator();
			while (iterator.hasNext()) {
				DgnControllo dgnControllo = iterator.next();
				list.add(dgnControllo);
			}
			throw new DocTelemException (DocErrorCode.DOC_EXCEPTION, list, new String(out.toByteArray(),"UTF-8"));
		}
		return out.toByteArray();
	}
	
	public String getVersion() {
		return "1.0.1";
	}
	/**
	 * Replaces each dot of getVersion with "0" and adds a leading "0". For example, "1.0.1"
	 * becomes "10001", then "010001", followed by getDate's string.
	 */
	private String getVersionDate() {
		String version = "0";
		version += getVersion().replaceAll("\\.", "0");
		return version + getDate();
	}
	private String getDate() {
		return "16042018";
	}
	/**
	 * Returns null when riempiDichiarazione rejects the file. Otherwise it returns the parsed
	 * record B and dichiarazione as a map.
	 */
	public Map<String,String> creaDocumentoUnicoMap(byte[] out) throws Exception {
		ContenutoDocumento documento = riempiDichiarazione(new ByteArrayInputStream(out));
		if (documento != null) return new DocManager().getMapFromContenuto(documento);
		else return null;
	}
	
	/**
	 * Reads a telematic file of fixed 1900-byte records. The first record must be type A, there
	 * must be exactly one A, nothing may follow Z, and every data record must carry record B's tax
	 * code. The counts in Z must match the B records and each TIPI_RECORD type that was read. Any
	 * violation returns null. After that, selected numeric fields are rewritten without leading
	 * zeros.
	 */
	private ContenutoDocumento riempiDichiarazione(ByteArrayInputStream in) throws IOException {
		boolean fl_A = false;
		boolean fl_Z = false;
		int ctrRecB = 0;
		int ctrRecBZ = 0; 
		
		int i = 0, j = 0;
		String CF = "";
		int[] ctrRecord = new int[nRecVar];
		int[] ctrRecordZ = new int[nRecVar];
		byte[] rigabyte = new byte[1900];
		// read returns how many bytes it copied. At end of stream that is fewer than 1900 (or -1),
		// which ends the loop, so a trailing partial record is never processed.
		i = in.read(rigabyte);
		// Decodes with the platform default charset. Positions below assume one char per byte.
		String rigastring = new String(rigabyte);
		ModelloRPF18 m = new ModelloRPF18();
		m.setDichiarazione(new Dichiarazione());
		m.setNomeDGN("");
		InfRedditi inf = new InfRedditi();
		inf.currentSystem = 6;
		m.getDiagnostici().newIstance(inf);

		m.riempiControlli();

		if (rigastring.charAt(0) != 'A') {
			// Il file telematico presenta una struttura errata
			return null;
		}

		while (i == 1900) {
			// Any record after Z makes the file invalid.
			if (fl_Z) {
				// il file telematico presenta un numero errato di record (dopo Z)
				return null;
			}
			switch (rigastring.charAt(0)) {
			
			case 'A':
				if (fl_A) {
					//il file telematico contiene piu' di 1 record di tipo 'A'
					return null;
				}
				fl_A = true;
				m.setRecordA(new RecordParser(rigastring));
				m.riempiRecordA();
				
				break;
				
			case 'B':
				ctrRecB++;
				// The tax code sits in characters 1 to 16. If several B records appear, they are
				// all counted, but the last one sets the model's record B and the tax code later
				// records must match.
				CF = rigastring.substring(1,17).trim();
				RecordParser recB = new RecordParser(rigastring);	
				m.setRecordB(recB);
				m.riempiRecordB();
				break;
				
			case 'Z':
				fl_Z = true;
				// Z holds the B count in characters 15 to 23 and then one 9-digit counter per
				// record type from character 24, at 24, 33, 42, 51 and 60 for five types. A
				// non-numeric counter throws NumberFormatException.
				ctrRecBZ = Integer.parseInt(rigastring.substring(15,24));
				int z = 24;
				while (z < 1900 && j < nRecVar) {
					ctrRecordZ[j++] = Integer.parseInt(rigastring.substring(z, z+9));
					z += 9;
				}
				break;
				
			default:
				// conta i record raggruppati per codice record
				char tipoRec = rigastring.charAt(0);
				m.riempiDichiarazione(rigastring, 89);
				// Types not listed in TIPI_RECORD are still parsed into the dichiarazione but are
				// not counted.
				for (int k=0; k < nRecVar; k++) {
					if (TIPI_RECORD[k]==tipoRec) {
						ctrRecord[k] = ctrRecord[k]+1;
						break;
					}
				}
				// CF stays empty until a B record has been read, so a data record before any B is
				// rejected unless its tax code field is blank.
				if (!rigastring.substring(1,17).trim().equals(CF)) {
					// il contribuente nei record e' diverso da quello presente nel record B
					return null;
				}
				break;
			}
			i = in.read(rigabyte);
			rigastring = new String(rigabyte);
		}//while i == 1900
		
		if (!fl_Z) {
			// manca il tracciato di chiusura 'Z'
			return null;
		}
		
		//verifica il numero di record B del file
		if (ctrRecB!=ctrRecBZ) {
			// Il numero di record di tipo 'B' riportato nel record Z e' differente dal numero di record di tipo 'B' del file telematico
			return null;
		}
		
		//per ogni tipo di record verifica quanti ne ha letti
		for (int k=0; k < nRecVar; k++) {
			// For example, three T records read while Z reports two makes this return null.
			if (ctrRecord[k]!=ctrRecordZ[k]) {
				// Il numero di record del tipo riportato nel record Z e' differente da quello del file telematico
				return null;
			}
		}
		in.close();
		// normalizza i valori numerici di alcuni campi
		Dichiarazione dich = m.getDichiarazione();
		String quadro = "RB";
		// The eight-digit module and three-digit row build the field key. Module 2, row 5 gives
		// "RB005" + "002" + "00000002". Parsing and rewriting turns "0003" into "3". A non-numeric
		// value throws NumberFormatException, which reaches the caller.
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++) {
			String modulo = Util.formNum(8, mod);
			for (int r=1; r<=N_RIGHI_FABBRICATI; r++) {
				String riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "002" + modulo));
					dich.scriviValoreCampo(quadro + riga + "002" + modulo, valoreCampo + "");
				}
			}
		}
		quadro = "FA";
		// Same normalization for two fields of each family row present in every FA module.
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++) {
			String modulo = Util.formNum(8, mod);
			for (int r=1; r<=N_RIGHI_FAMILIARI; r++) {
				String riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "005" + modulo));
					dich.scriviValoreCampo(quadro + riga + "005" + modulo, valoreCampo + "");
					valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "006" + modulo));
					dich.scriviValoreCampo(quadro + riga + "006" + modulo, valoreCampo + "");
				}
			}
		}
		quadro = "RP";
		// Only rows 61 to 64 of RP are normalized.
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++) {
			String modulo = Util.formNum(8, mod);
			for (int r=61; r<=64; r++) {
				String riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "005" + modulo));
					dich.scriviValoreCampo(quadro + riga + "005" + modulo, valoreCampo + "");
				}
			}
		}
		quadro = "RW";
		// Rows 1 to 5 of each RW module have one field normalized.
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++) {
			String modulo = Util.formNum(8, mod);
			for (int r=1; r<=5; r++) {
				String riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "003" + modulo));
					dich.scriviValoreCampo(quadro + riga + "003" + modulo, valoreCampo + "");
				}
			}
		}
		quadro = "RV";
		// Unlike the loops above, this single RV field in module 1 is normalized without checking
		// that its row exists.
		int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro + "004001" + "00000001"));
		dich.scriviValoreCampo(quadro + "004001" + "00000001", valoreCampo + "");
		
		return new ContenutoDocumento(m.getRecordB(), m.getDichiarazione());
	}

	public String esitoLiquidaDocumento(Map<String, String> documentoMap, String tipoDocumento) throws DocException
	{
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.newIstance(new InfRedditi());
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF18");
			
			long crediti = 0;
			long debiti = 0;
			long acconti = 0;
			
			for (int indriga=PRIMA_RIGA_SEZ_I_RX; indriga<=ULTIMA_RIGA_SEZ_I_RX; indriga++) {
				String riga = Util.formNum(3, indriga);
				crediti += contenuto.L("RX" + riga + "004" +"00000001") + contenuto.L("RX" + riga + "005" +"00000001");
				// Row 12 is skipped here because its 001 field is counted among the advances
				// below.
				if (indriga!=12) {
					debiti += contenuto.L("RX" + riga + "001" +"00000001"); 
				}
			}
			
			for (int indriga=PRIMA_RIGA_SEZ_II_RX; indriga<=ULTIMA_RIGA_SEZ_II_RX; indriga++) {
				String riga = Util.formNum(3, indriga);
				crediti += contenuto.L("RX" + riga + "004" +"00000001") + contenuto.L("RX" + riga + "005" +"00000001");
			}
		
			acconti = contenuto.L("LC00200100000001") + contenuto.L("LC00200200000001") 
					+ contenuto.L("RN06200100000001") + contenuto.L("RN06200200000001") + contenuto.L("RV01700800000001") 
					+ contenuto.L("RX01200100000001");
			
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			String messaggio = "Dalla dichiarazione emerge";
			// Only positive totals appear. With credits and debits positive and no advances the
			// text is "... un credito totale di X euro e un debito totale di Y euro". When all
			// three are positive, a comma joins credit and debit and " e" introduces the advance.
			if (crediti > 0) {
				messaggio += " un credito totale di " + formattaImporto(crediti) + " euro"; 
			}
			if (debiti>0) {
				if (crediti>0) {
					if (acconti>0) {
						messaggio += ","; 
					}
					else {
						messaggio += " e"; 
					}
				}
				messaggio += " un debito totale di " + formattaImporto(debiti) + " euro"; 
			}
			if (acconti>0) {
				if (crediti>0 || debiti>0) {
					messaggio += " e"; 
				}
				messaggio += " un acconto totale di " + formattaImporto(acconti) + " euro"; 
			}
			// Equality with the bare prefix means no total was positive, including the case of
			// zero or negative sums.
			if (messaggio.equals("Dalla dichiarazione emerge")) {
				messaggio = "Dalla dichiarazione non emergono crediti e debiti";
			}
			return messaggio;
		}
		catch (DocException e) {
			throw e;
		}
		catch (Exception e) {
			throw new DocException (e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * Formats the amount, rounds it with arrotondaDecimaliCOBOL to 2 decimals and adds thousands
	 * separators.
	 */
	private String formattaImporto(long importo) {
		return Util.aggiungiMigliaia(Util.arrotondaDecimaliCOBOL(Util.format(importo), 2));
	}
	

	/**
	 * Each wrapper only chooses the TIPOMODELLO passed to the private front page pipeline.
	 */
	public DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPF");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	public DiagnosticaDocumento controllaFrontespizioAggiuntivo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFA");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	public DiagnosticaDocumento controllaFrontespizioAggiuntivoCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAC");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	public DiagnosticaDocumento controllaFrontespizioAggiuntivoIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAI");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	public DiagnosticaDocumento controllaFrontespizioCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFC");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	public DiagnosticaDocumento controllaFrontespizioIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFI");
		return controllaFrontespizio(documentoMap, infoModello);
	}

	/**
	 * RPFA, RPFAC and RPFAI are aggiuntivo, RPFC and RPFAC are correttivo, and RPFI and RPFAI are
	 * integrativo. RPF is none of these. A null type throws NullPointerException.
	 */
	boolean isAggiuntivo(String tipoModello) {
		if (tipoModello.equals("RPFA") || tipoModello.equals("RPFAC") || tipoModello.equals("RPFAI")) return true;
		return false;
	}
	boolean isCorrettivo(String tipoModello) {
		if (tipoModello.equals("RPFC") || tipoModello.equals("RPFAC")) return true;
		return false;
	}
	boolean isIntegrativo(String tipoModello) {
		if (tipoModello.equals("RPFI") || tipoModello.equals("RPFAI")) return true;
		return false;
	}
	
	/**
	 * Forces the aggiuntivo choices. Fields in scelte8 are set to "0", those in scelte5 and
	 * scelte2 are emptied, and B84, B100 and B105 are set to "1". The blacklisted sections and RM
	 * fields are then removed. Finally, in every RM module, rows 3 to 7 are dropped when their 001
	 * field is B, C, E or G.
	 */
	private void preliquidaAggiuntivo(ContenutoDocumento doc) {
		for (int s=0; s<CostantiWeb.scelte8.length; s++) {
			doc.inserisciCampo(CostantiWeb.scelte8[s], "0");
		}
		doc.inserisciCampo("B84", "1");
		for (int s=0; s<CostantiWeb.scelte5.length; s++) {
			doc.inserisciCampo(CostantiWeb.scelte5[s], "");
		}
		doc.inserisciCampo("B100", "1");
		for (int s=0; s<CostantiWeb.scelte2.length; s++) {
			doc.inserisciCampo(CostantiWeb.scelte2[s], "");
		}
		doc.inserisciCampo("B105", "1");
		for (int s=0; s<CostantiWeb.blackListQuadriAggiuntivo.length; s++) {
			doc.dich.eliminaQuadro(CostantiWeb.blackListQuadriAggiuntivo[s]);
		}
		for (int s=0; s<CostantiWeb.blackListCampiRMAggiuntivo.length; s++) {
			doc.dich.eliminaQuadroRigaColonna(CostantiWeb.blackListCampiRMAggiuntivo[s]);
		}
		// getMaxModulo is read again on each pass while rows are removed. Only rows are removed,
		// so the module bound is not expected to shrink.
		for (int m=1; m<=doc.getMaxModulo("RM"); m++) {
			String modulo = Util.formNum(8, m);
			for (int r=3; r<=7; r++) {
				String riga = Util.formNum(3, r);
				//se B o C oppure E o G elimina la riga del modulo
				if (doc.S("RM" + riga + "001" + modulo).equals("B") || doc.S("RM" + riga + "001" + modulo).equals("C")
					|| doc.S("RM" + riga + "001" + modulo).equals("E") || doc.S("RM" + riga + "001" + modulo).equals("G")) {
					doc.dich.eliminaQuadroModuloRiga("RM", modulo, riga);
				}
			}
		}
	}

	/**
	 * Only the plain RPF type uses the full controllaIrpef pass. The correttivo and integrativo
	 * variants below go through controllaQuadroRiepilogativo on RN instead.
	 */
	public DiagnosticaDocumento controllaIrpef(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPF");
		return controllaIrpef(documentoMap, infoModello);
	}
	public DiagnosticaDocumento controllaIrpefCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFC");
		return controllaQuadroRiepilogativo(documentoMap, "RN", infoModello);
	}
	public DiagnosticaDocumento controllaIrpefIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFI");
		return controllaQuadroRiepilogativo(documentoMap, "RN", infoModello);
	}
	/**
	 * The summary variants all run controllaQuadroRiepilogativo on RX and differ only in
	 * TIPOMODELLO.
	 */
	public DiagnosticaDocumento controllaRiepilogo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPF");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	public DiagnosticaDocumento controllaRiepilogoAggiuntivo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFA");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	public DiagnosticaDocumento controllaRiepilogoAggiuntivoCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAC");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	public DiagnosticaDocumento controllaRiepilogoAggiuntivoIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAI");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	public DiagnosticaDocumento controllaRiepilogoCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFC");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	public DiagnosticaDocumento controllaRiepilogoIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFI");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	
	/**
	 * For integrativo types, B21 is forced to "0" before CorrettivoIntegrativo runs, so its
	 * liquidation sees that value. The correttivo and integrativo flags both come from the same
	 * TIPOMODELLO, and RPF gives false for both.
	 */
	private void controllaCorrettivoIntegrativo(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto, String quadroDaLiquidare, Map<String, String> infoModello) {
		if (isIntegrativo(infoModello.get("TIPOMODELLO"))) {
			contenuto.inserisciCampo("B21", "0");
		}
		CorrettivoIntegrativo frontespizio = new CorrettivoIntegrativo(diagnosticaDocumento, contenuto, quadroDaLiquidare, isCorrettivo(infoModello.get("TIPOMODELLO")), isIntegrativo(infoModello.get("TIPOMODELLO")));
		frontespizio.liquida();
	}
}
