/*
 * Points the game's HTTP proxy at a port where nothing listens. Submitting a score must then show
 * Connection Failed on the form. The Global Scorecard must show its error alert and then the back
 * hint, and each path returns to the main menu.
 */
import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class ScoreServerDownTest extends MidletTestBase
{
	@Test
	public void submittingFailsAndTheScorecardShowsItsErrorWhenNothingAnswers() throws Exception
	{
		// Binding port 0 and then closing the socket leaves a port that was free a moment ago, so
		// connections to it are refused.
		ServerSocket socket = new ServerSocket(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + socket.getLocalPort());
		socket.close();
		startToTable();
		ScoreSubmitForm form = openScoreSubmitForm();
		((TextField) form.get(0)).setString("ann");
		((TextField) form.get(1)).setString("5550101");
		press("SOFT2");
		waitUntil("Connection Failed", () -> text(form).equals("Connection Failed\n"));
		press("SOFT1");
		waitUntil("the menu", () -> current() == midlet.menu && midlet.menu.state.equals("menu1"));

		press("DOWN", 5); // Global Scorecard
		press("SELECT");
		press("SOFT1");
		waitUntil("the error alert", () -> current() instanceof Alert
				&& ((Alert) current()).getString().equals("Couldn't retrieve data from the server."));
		waitUntil("the scorecard form", () -> current() instanceof TopScoresForm);
		assertEquals("Press \"Back\" to go back to the Main Menu.", text((TopScoresForm) current()));
		press("SOFT1");
		waitUntil("the menu", () -> current() == midlet.menu && midlet.menu.state.equals("menu1"));
	}
}
