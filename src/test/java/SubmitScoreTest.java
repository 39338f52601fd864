/*
 * Submits a score through the in-game menu twice. At first an empty name brings the alert. After a
 * name is saved, No on the compete screen leads to the top scores. A second name saved after
 * clearing back to 500 must be stored first.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class SubmitScoreTest extends MidletTestBase
{
	private TopScoreForm submitScore()
	{
		press("SOFT1");
		press("DOWN");
		press("SELECT");
		waitUntil("the Top Score form", () -> current() instanceof TopScoreForm);
		return (TopScoreForm) current();
	}

	private void saveName(TopScoreForm form, String name)
	{
		((TextField) form.get(0)).setString(name);
		press("SOFT2");
		waitUntil("the compete screen", () -> current() == midlet.menu && midlet.menu.state.equals("wannacompete"));
	}

	@Test
	public void aBeatingScoreIsSavedSortedAndNoLeadsToTheTopScores()
	{
		startToTable();
		// The $1 bet leaves 499, which is the first score saved.
		press("SELECT");
		TopScoreForm form = submitScore();
		press("SOFT2");
		waitUntil("the alert", () -> current() instanceof Alert
				&& ((Alert) current()).getString().equals("Please enter your name."));
		waitUntil("the form again", () -> current() == form);
		saveName(form, "ann");
		press("SOFT2"); // No
		assertEquals("topscore", midlet.menu.state);

		press("SOFT2"); // Back
		press("SELECT"); // Continue
		waitUntil("the table", () -> current() == midlet.game);
		press("LEFT", 4);
		press("DOWN");
		press("SELECT"); // Clear: 500 credits again
		saveName(submitScore(), "bob");

		// Six slots are loaded. The two saved scores come back highest first, with their names
		// beside them, and the other slots hold 0.
		String[] names = new String[6];
		int[] scores = new int[6];
		ScoreStore.loadScores(names, scores);
		assertEquals("bob", names[0]);
		assertEquals("ann", names[1]);
		assertArrayEquals(new int[] { 500, 499, 0, 0, 0, 0 }, scores);
	}
}
