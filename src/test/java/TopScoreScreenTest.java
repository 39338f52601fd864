/*
 * Saves six scores out of order, then opens the Top Score screen. ScoreStore's arrays must then
 * start with the five highest scores, highest first, each name kept beside its own score.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TopScoreScreenTest extends MidletTestBase
{
	@Test
	public void theTopScoreScreenShowsTheSavedTopFiveAndBackReturns()
	{
		startToMenu();
		ScoreStore.saveScores(new String[] { "cy", "al", "ed", "bo", "di", "fay" }, new int[] { 530, 610, 505, 590, 520, 501 });
		press("DOWN", 3);
		press("SELECT");
		assertEquals("topscore", midlet.menu.state);
		assertArrayEquals(new String[] { "al", "bo", "cy", "di", "ed" },
				java.util.Arrays.copyOf(ScoreStore.playerNames, 5));
		assertArrayEquals(new int[] { 610, 590, 530, 520, 505 }, java.util.Arrays.copyOf(ScoreStore.playerScores, 5));
		press("SOFT2");
		assertEquals("menu", midlet.menu.state);
	}
}
