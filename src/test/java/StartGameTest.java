/*
 * From launch, waits for the intro, Fires to the main menu and then to Start Game, and checks the
 * 500 credits and a pixel of the table.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartGameTest extends MidletTestBase
{
	@Test
	public void introGivesWayToTheMenuAndStartGameShowsTheTable()
	{
		start();
		waitUntil("the menu canvas", () -> current() == midlet.menu);
		waitUntil("the intro", () -> midlet.menu.state.equals("intro"));
		press("SELECT");
		assertEquals("menu", midlet.menu.state);

		press("SELECT");
		waitUntil("the table", () -> current() == midlet.game);
		frames(2);
		assertEquals(500, midlet.game.credits);
		assertEquals(0x066115, pixel(120, 100));
	}
}
