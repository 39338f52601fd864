/*
 * Opens the in-game menu with the left soft key and tries three items: Continue keeps the placed
 * bet, New Game resets to 500 credits with no bets, and Menu shows the first main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InGameMenuTest extends MidletTestBase
{
	private void menuItem(int downs)
	{
		press("SOFT1");
		assertEquals("submenu", midlet.menu.state);
		press("DOWN", downs);
		press("SELECT");
	}

	@Test
	public void continueNewGameAndMenu()
	{
		startToTable();
		press("SELECT");
		menuItem(0); // Continue
		waitUntil("the table", () -> current() == midlet.game);
		assertEquals(499, midlet.game.credits);

		menuItem(2); // New Game
		waitUntil("the table", () -> current() == midlet.game);
		assertEquals(500, midlet.game.credits);
		assertEquals(0, midlet.game.bets.size());

		menuItem(3); // Menu
		assertEquals(midlet.menu, current());
		assertEquals("menu1", midlet.menu.state);
	}
}
