/*
 * Runs the author's harnesses Test and TestDB in the laid-out run folder: their queries through
 * the H2 stand-in, and TestDB.executeQuery against the local PostgreSQL of stubs/postgres.sh.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnelia.util.AppLogging;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class HarnessTest {

	/**
	 * Swaps System.out for a buffer while main runs and restores it in finally, even if main
	 * throws, so later output is not captured.
	 */
	private static String printed(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@org.junit.Test
	public void testMainRunsItsQueryThroughThePoolOfItsConfig() {
		String out = printed(() -> Test.main(new String[0]));
		// The first argument prints the captured output when an assertion fails.
		assertTrue(out, out.contains("ivrdb\n"));
		assertTrue(out, out.contains("700000002 POSTPAID PLATINUM\n"));
		assertTrue(out, out.contains("--- Connection CLOSED  Successfull----"));
	}

	@org.junit.Test
	public void testDBMainRunsItsQueryAndEndsNormallyWhenPostgresIsDown() {
		// The capture starts before main runs, so errors logged during it are kept.
		List<String> errors = AppStartTest.capture("AIRTEL_HOST_APP.ERROR");
		String url = System.getProperty("avayadb.url");
		// Pointing the URL at port 1 on the local host makes the connection fail; the old URL is
		// put back in finally for the next test.
		System.setProperty("avayadb.url", "jdbc:postgresql://127.0.0.1:1/avayadb");
		try {
			String out = printed(() -> TestDB.main(new String[0]));
			assertTrue(out, out.contains("700000003 PREPAID SILVER\n"));
		} finally {
			System.setProperty("avayadb.url", url);
		}
		// The failure logs exactly one error, the bare prefix, and main still prints its row and
		// ends normally.
		assertEquals(Arrays.asList("Exception Occured @"), errors);
	}

	@org.junit.Test
	public void executeQueryLogsEightColumnsPerRowAndNoRowForAnUnknownNumber() throws Exception {
		List<String> infos = AppStartTest.capture("AIRTEL_HOST_APP.INFO");
		// Sends executeQuery's info messages to a child of the captured logger.
		AppLogging.setLoggerInfo(Logger.getLogger("AIRTEL_HOST_APP.INFO.TestDB"));
		new TestDB().executeQuery();
		assertTrue(infos.toString(), infos.contains("700000001:Amina Otieno:PREPAID:GOLD:EN:NAIROBI:150.50:ACTIVE"));
		infos.clear();
		// Moving the row to another number makes the query for 700000001 find nothing; finally
		// moves it back so the table is restored even if executeQuery throws.
		try (Connection con = DriverManager.getConnection(System.getProperty("avayadb.url"), "<db-user>", "<db-password>");
				PreparedStatement move = con.prepareStatement("UPDATE avaya_ke.customer_profile SET msisdn = ? WHERE msisdn = ?")) {
			move.setString(1, "700000009");
			move.setString(2, "700000001");
			move.executeUpdate();
			try {
				new TestDB().executeQuery();
			} finally {
				move.setString(1, "700000001");
				move.setString(2, "700000009");
				move.executeUpdate();
			}
		}
		// With no row, only the query and the close message are logged.
		assertEquals(Arrays.asList("SELECT * FROM avaya_ke.get_customer_profile_detail('700000001')",
				"--- Connection CLosed  Successfull----"), infos);
	}
}
