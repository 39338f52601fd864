import static org.junit.Assert.assertEquals;

import org.junit.Test;

import org.microemu.MIDletBridge;

public class GameOverTest extends MidletTestBase
{
	private void toGameOver(int spins)
	{
		// 6 credits less a $1 bet on red leave 5 or 7 after the spin, both ten or fewer, so either
		// result ends the game.
		midlet.game.credits = 6;
		press("LEFT", 2);
		press("DOWN", 2);
		press("SELECT"); // $1 on red: 5 or 7 credits after the spin
		press("LEFT", 2);
		press("SELECT"); // Spin
		// historyIndex counts spins across new games in this MIDlet, so the second call waits for
		// 2.
		waitUntil("a number", () -> midlet.game.historyIndex == spins);
		press("5");
		waitUntil("the game-over screen", () -> current() == midlet.menu);
		assertEquals("gameover", midlet.menu.state);
	}

	@Test
	public void tenCreditsOrFewerAfterASpinIsGameOver()
	{
		startToTable();
		toGameOver(1);
		press("5");
		assertEquals("menu", midlet.menu.state);
		assertEquals(0, midlet.game.bets.size());

		// the host pauses the game over screen; Submit Score, then Start: a new game without the lost bet
		press("SELECT");
		waitUntil("the table", () -> current() == midlet.game);
		toGameOver(2);
		MIDletBridge.getMIDletAccess().pauseApp();
		press("DOWN");
		press("SELECT"); // Submit Score
		waitUntil("the Top Score form", () -> current() instanceof TopScoreForm);
		press("SOFT1");
		waitUntil("the compete screen", () -> current() == midlet.menu && midlet.menu.state.equals("wannacompete"));
		press("SOFT2"); // No
		press("SOFT2"); // Back
		press("SELECT"); // Start
		waitUntil("the table", () -> current() == midlet.game);
		assertEquals(500, midlet.game.credits);
		assertEquals(0, midlet.game.bets.size());
	}
}
