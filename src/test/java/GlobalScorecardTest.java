/*
 * Submits two scores to a local ScoreServer that the game reaches through the JVM's HTTP proxy
 * settings, then checks that the Global Scorecard lists them highest first. Last, it points the
 * proxy at a server whose reply comes in two writes, to check that the list is read whole.
 */
import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;

import javax.microedition.lcdui.TextField;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

public class GlobalScorecardTest extends MidletTestBase
{
	private ScoreServer server = new ScoreServer();

	@After
	public void stopServer()
	{
		server.stop();
	}

	private void submit(String nick, String phone)
	{
		ScoreSubmitForm form = openScoreSubmitForm();
		((TextField) form.get(0)).setString(nick);
		((TextField) form.get(1)).setString(phone);
		press("SOFT2");
		waitUntil("the menu after submitting", () -> current() == midlet.menu && midlet.menu.state.equals("menu1"));
	}

	@Test
	public void submittedScoresAreListedHighestFirst() throws Exception
	{
		System.setProperty("http.proxyHost", "127.0.0.1");
		// start(0) binds a free port and returns it, and the proxy properties send the game's HTTP
		// requests there.
		System.setProperty("http.proxyPort", "" + server.start(0));
		startToTable();
		press("SELECT"); // a $1 chip on zero
		assertEquals(499, midlet.game.credits);
		submit("ann", "5550101");

		press("SELECT"); // Continue
		waitUntil("the table", () -> current() == midlet.game);
		press("LEFT", 4); // the table is turned: LEFT goes toward the Spin and Clear buttons
		press("DOWN"); // Clear
		press("SELECT");
		assertEquals(500, midlet.game.credits);
		// Clear gave back 500 credits, so this second score ranks above the first one's 499.
		submit("bob smith", "5550102");

		press("DOWN", 5); // Global Scorecard
		press("SELECT");
		assertEquals("HOF", midlet.menu.state);
		press("SOFT1");
		waitUntil("the top 10", () -> current() instanceof TopScoresForm && text((TopScoresForm) current()).startsWith("Top 10"));
		// The space in the second nickname comes back as an underscore in the list.
		assertEquals("Top 10 scores\n1. bob_smith - 500\n2. ann - 499\n", text((TopScoresForm) current()));

		// a server whose answer comes in two parts
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", (HttpExchange exchange) -> {
			// The declared length of 16 is the sum of both writes, 6 and 10 bytes, so the client
			// must read past the first flush to get cat~~900~~dan~~8.
			exchange.sendResponseHeaders(200, 16);
			exchange.getResponseBody().write("cat~~9".getBytes());
			exchange.getResponseBody().flush();
			sleep(500);
			exchange.getResponseBody().write("00~~dan~~8".getBytes());
			exchange.close();
		});
		slow.start();
		System.setProperty("http.proxyPort", "" + slow.getAddress().getPort());
		press("SOFT1"); // Back
		press("DOWN", 5);
		press("SELECT");
		press("SOFT1");
		waitUntil("the top 10", () -> current() instanceof TopScoresForm && text((TopScoresForm) current()).startsWith("Top 10"));
		slow.stop(0);
		assertEquals("Top 10 scores\n1. cat - 900\n2. dan - 8\n", text((TopScoresForm) current()));
	}
}
