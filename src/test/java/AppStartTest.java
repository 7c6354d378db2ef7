/*
 * Starts the application as the host does, in the run folder laid out by stubs/layout.sh (the
 * tests' working directory), and checks what it publishes as global data.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.audium.server.global.ApplicationStartAPI;
import com.caldeNix.xlconfig.ExcelLoader;
import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.obnelia.db.DBCONFIG;
import com.obnelia.db.DBConnectionPoolLoad;
import com.obnelia.dbbean.DB_Bean;
import com.obnelia.loader.AppStart;
import com.obnelia.restbean.RestBean;
import com.obnelia.util.AppLogging;
import com.obnelia.util.CollectionProvider;
import com.obnelia.util.Marshaller;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.bind.JAXBContext;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the application once for all tests and checks the global data it leaves on the shared
 * api. Tests that need other input build their own ApplicationStartAPI, so the shared data stays
 * as start left it.
 */
public class AppStartTest {

	private static ApplicationStartAPI api;
	private static AppStart appStart;
	/**
	 * These lists collect messages from the application's INFO and ERROR loggers over the whole
	 * run, so tests check them with contains rather than by equality or order.
	 */
	private static List<String> infos;
	private static List<String> errors;

	/** Collects the messages logged under the named logger and its children. */
	static List<String> capture(String loggerName) {
		// The returned list stays live: the appender adds each rendered message, without level or
		// layout, as it is logged, and events on child loggers reach it through log4j's parent
		// appenders.
		final List<String> messages = new CollectionProvider().getGenericList1();
		Logger.getLogger(loggerName).addAppender(new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				messages.add(event.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		});
		return messages;
	}

	@BeforeClass
	public static void start() throws Exception {
		// The appenders are attached before onStartApplication; otherwise the messages logged
		// during start would be lost.
		infos = capture("AA_HOST_APP.INFO");
		errors = capture("AA_HOST_APP.ERROR");
		api = new ApplicationStartAPI("AA_HOST_APP");
		appStart = new AppStart();
		appStart.onStartApplication(api);
	}

	@Test
	public void startConfiguresLog4jAndLogsThroughTheApplicationsLoggers() {
		assertEquals(Level.INFO, Logger.getRootLogger().getLevel());
		// The root logger is at INFO while a logger under the application's INFO logger resolves
		// to DEBUG, so that branch has its own level.
		assertEquals(Level.DEBUG, Logger.getLogger("AA_HOST_APP.INFO.com.obnelia.loader.AppStart").getEffectiveLevel());
		assertTrue(infos.contains("XL File Path :C:\\voiceapp\\XL-ConfigFile\\"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void sheetsArePublishedByNameWithTrimmedValuesAndNoBlankCells() {
		// Each sheet is published by name as key column to header to trimmed text; since BILL
		// holds PROMPT alone, blank cells are dropped.
		Map<String, Map<String, String>> menus = (Map<String, Map<String, String>>) api.getGlobalData("Menus");
		assertEquals("welcome.wav", menus.get("MAIN").get("PROMPT"));
		assertEquals("5", menus.get("MAIN").get("TIMEOUT"));
		assertEquals(Collections.singletonMap("PROMPT", "bill.wav"), menus.get("BILL"));
		Map<String, Map<String, String>> languages = (Map<String, Map<String, String>>) api.getGlobalData("Languages");
		assertEquals("English", languages.get("EN").get("NAME"));
	}

	/** Writes a row with a string cell for each value that is not null. */
	private static void row(XSSFSheet sheet, int index, String... values) {
		// A null value creates no cell, so row(s, 0, "ID", null, "NAME") leaves column 1 empty.
		XSSFRow row = sheet.createRow(index);
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				row.createCell(i).setCellValue(values[i]);
			}
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void sheetsWithMissingRowsCellsOrHeadersLoadAndSoDoTheSheetsAfterThem() throws Exception {
		File folder = Files.createTempDirectory("xl").toFile();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(new File(folder, "gaps.xlsx"))) {
			XSSFSheet gaps = workbook.createSheet("Gaps");
			// Column 1 has no header, row 2 is missing, row 3 has no key cell and row 4 runs past
			// the headers.
			row(gaps, 0, "ID", null, "NAME");
			row(gaps, 1, "A", "x", "Alpha");
			row(gaps, 3, null, null, "Beta");
			row(gaps, 4, "B", null, "Bravo", "past the headers");
			// An empty sheet, a headerless one and Last after them must all still be published.
			workbook.createSheet("Empty");
			row(workbook.createSheet("NoHeader"), 1, "K", "v");
			XSSFSheet last = workbook.createSheet("Last");
			row(last, 0, "ID", "NAME");
			row(last, 1, "C", "Charlie");
			workbook.write(out);
		}
		ApplicationStartAPI host = new ApplicationStartAPI("AA_HOST_APP");
		new ExcelLoader(host).loadData(folder.getPath());
		Map<String, Map<String, String>> sheet = (Map<String, Map<String, String>>) host.getGlobalData("Gaps");
		assertEquals("Alpha", sheet.get("A").get("NAME"));
		// Row 3 has only column 2, so it is stored under the empty key with NAME alone.
		assertEquals(Collections.singletonMap("NAME", "Beta"), sheet.get(""));
		assertEquals(Collections.singletonMap("NAME", "Bravo"), sheet.get("B"));
		assertEquals(Collections.emptyMap(), host.getGlobalData("Empty"));
		assertEquals(Collections.singletonMap("K", Collections.emptyMap()), host.getGlobalData("NoHeader"));
		assertEquals("Charlie", ((Map<String, Map<String, String>>) host.getGlobalData("Last")).get("C").get("NAME"));
	}

	@Test
	public void restDefinitionsAreStoredUnderTheirStemsAndOneBreakingTheSchemaIsSkipped() {
		// Each REST file is published under its file name without .xml, so billing.xml becomes
		// billing.
		RestBean billing = (RestBean) api.getGlobalData("billing");
		assertEquals("POST", billing.getRestmethod());
		assertEquals("Content-Type", billing.getHeaders().getHeader().get(0).getName());
		assertEquals("application/json", billing.getHeaders().getHeader().get(0).getValue());
		assertEquals("msisdn", billing.getRequestBody().getSecureField());
		assertEquals("billBalance", billing.getResponsebody().getData().getFloatVal().get(0).getVarname());
		assertEquals("custActive", ((RestBean) api.getGlobalData("profile")).getResponsebody().getData().getBoolVal().get(0).getVarname());
		// broken.xml fails the schema, so Marshaller logs its path and loads nothing for it, while
		// the other files still load.
		assertNull(api.getGlobalData("broken"));
		assertTrue(errors.contains("Exception Occured @ C:\\voiceapp\\host\\rest\\/broken.xml : XML file is not loaded"));
	}

	@Test
	public void dbCallDefinitionsAreStoredUnderTheirStems() {
		// DB call files are keyed by stem too; index 1 is the second output param.
		DB_Bean segment = (DB_Bean) api.getGlobalData("segment");
		assertEquals("ivrdb", segment.getDs());
		assertEquals("ani", segment.getInputparam().getParam().get(0).getVarname());
		assertEquals("LANG_CODE", segment.getOutparam().getParam().get(1).getName());
		assertEquals("GET_LANG_HISTORY", ((DB_Bean) api.getGlobalData("language")).getSp());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void poolsThatConnectArePublishedAndARepeatedNameKeepsItsFirstPool() throws Exception {
		Map<String, ComboPooledDataSource> pools = (Map<String, ComboPooledDataSource>) api.getGlobalData("G_DATASOURCE");
		// Only airtel and ivrdb connected; Set.equals compares contents, so the TreeSet matches
		// whatever set type keySet returns.
		assertEquals(new TreeSet<String>(Arrays.asList("airtel", "ivrdb")), pools.keySet());
		ComboPooledDataSource ivrdb = pools.get("ivrdb");
		assertEquals("ivruser", ivrdb.getUser());
		try (Connection con = ivrdb.getConnection();
				ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM [IVRDB].[dbo].[TBL_IVR_SEGMENTATION]")) {
			rs.next();
			assertEquals(3, rs.getInt(1));
		}
		// Loading the db folder again must keep the very same ivrdb pool object, not replace it.
		appStart.loadDBConfig("C:\\voiceapp\\");
		assertSame(ivrdb, ((Map<String, ComboPooledDataSource>) api.getGlobalData("G_DATASOURCE")).get("ivrdb"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aProvedPoolKeepsNoConnectionAndAFailingConfigGetsNoEarlierPool() throws Exception {
		// The config is read straight from ivrdb.xml, without a schema, so single fields can be
		// changed before each call.
		DBCONFIG config = (DBCONFIG) JAXBContext.newInstance(DBCONFIG.class).createUnmarshaller()
				.unmarshal(new File("C:\\voiceapp\\\\db\\", "ivrdb.xml"));
		// The pool gets one connection and a short wait: if proving the pool had kept its
		// connection, getConnection below would time out.
		config.setMAXPOOLSIZE((short) 1);
		config.setCONNWAITTIMEOUT((short) 200);
		ApplicationStartAPI host = new ApplicationStartAPI("AA_HOST_APP");
		DBConnectionPoolLoad poolLoad = new DBConnectionPoolLoad();
		poolLoad.getDSInstance(host, config, "single");
		// The plain call publishes nothing and single stays the only key, so a failing config
		// neither adds its name nor gets the earlier pool.
		config.setUSER("ivruser");
		poolLoad.getDSInstance(host, config, "plain");
		Map<String, ComboPooledDataSource> pools = (Map<String, ComboPooledDataSource>) host.getGlobalData("G_DATASOURCE");
		assertEquals(Collections.singleton("single"), pools.keySet());
		try (Connection con = pools.get("single").getConnection()) {
			assertTrue(con.isValid(1));
		} finally {
			// Closing the pool in finally releases its connection even if the assertion fails.
			pools.get("single").close();
		}
	}

	@Test
	public void aMissingFolderReadsAsNoBeansAndIsLogged() throws Exception {
		JAXBContext context = JAXBContext.newInstance(RestBean.class);
		// listFiles returns null for a missing folder, so readXML returns its empty map; the
		// schema is set first, so the xsd path must still exist.
		assertTrue(new Marshaller().readXML("no-such-folder", "C:\\voiceapp\\\\xsd\\restbean.xsd", RestBean.class, context,
				context.createUnmarshaller()).isEmpty());
		assertTrue(errors.contains("Exception Occured @ no-such-folder : XML folder is not available"));
	}

	@Test
	public void appLoggingPrefixesErrorsWithTheElementOrTheFile() {
		// The element name prefixes an error logged without a path; once it is empty, the given
		// path takes its place.
		AppLogging.setElementName("Balance");
		AppLogging.ErrorLog(" : failed");
		AppLogging.setElementName("");
		AppLogging.ErrorLog(" : bad", "C:\\rest\\x.xml");
		// The element name also appears on INFO, padded with spaces.
		assertTrue(infos.contains("                                           Balance                                                       "));
		assertTrue(errors.contains("Exception Occured @ Balance : failed"));
		assertTrue(errors.contains("Exception Occured @ C:\\rest\\x.xml : bad"));
	}
}
