import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameOverTest extends MidletTestBase
{
	@Test
	public void tenCreditsOrFewerAfterASpinIsGameOver()
	{
		startToTable();
		midlet.game.credits = 6;
		press("LEFT", 2);
		press("DOWN", 2);
		press("SELECT"); // $1 on red: 5 or 7 credits after the spin
		press("LEFT");
		spinFromChips();
		press("5");
		waitUntil("the game-over screen", () -> current() == midlet.menu);
		assertEquals("gameover", midlet.menu.state);
		press("5");
		assertEquals("menu", midlet.menu.state);
		assertEquals(0, midlet.game.bets.size());
	}
}
