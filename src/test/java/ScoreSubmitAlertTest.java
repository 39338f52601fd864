/*
 * Fires OK on the submit form with an empty nickname, then with an empty phone number, and expects
 * the alert each time and a return to the same form. It then asks the local server directly for
 * the top scores, to show that nothing was submitted.
 */
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Test;

public class ScoreSubmitAlertTest extends MidletTestBase
{
	private ScoreServer server = new ScoreServer();

	@After
	public void stopServer()
	{
		server.stop();
	}

	private void okShowsTheAlert(ScoreSubmitForm form)
	{
		press("SOFT2");
		waitUntil("the alert", () -> current() instanceof Alert
				&& ((Alert) current()).getString().equals("Please enter your nickname & phonenumber."));
		waitUntil("the form again", () -> current() == form);
	}

	@Test
	public void anEmptyNickOrPhoneNumberShowsTheAlertAndSendsNothing() throws Exception
	{
		// The same port serves the game through the proxy and the direct query below.
		int port = server.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		startToTable();
		ScoreSubmitForm form = openScoreSubmitForm();
		((TextField) form.get(1)).setString("5550101");
		okShowsTheAlert(form);
		((TextField) form.get(0)).setString("ann");
		((TextField) form.get(1)).setString("");
		okShowsTheAlert(form);

		InputStream in = new URL("http://127.0.0.1:" + port
				+ "/hof/showscore.asp?game=JohnnyMidnightRoulette&series=240&top=10").openStream();
		// An empty body means ScoreServer holds no rows for that game and series.
		assertEquals(false, new Scanner(in).hasNext());
		in.close();
	}
}
