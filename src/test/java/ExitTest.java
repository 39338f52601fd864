/*
 * Spins once and records the credits and recent numbers, then leaves through the in-game menu's
 * Exit. It restarts the MIDlet through the host and checks that Continue brings both back with one
 * spin in the history.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import org.microemu.MIDletBridge;

public class ExitTest extends MidletTestBase
{
	@Test
	public void exitSavesCreditsAndNumbersAndContinueBringsThemBack()
	{
		startToTable();
		press("SELECT");
		press("LEFT", 3);
		spinFromChips();
		press("5");
		int credits = midlet.game.credits;
		int[] numbers = (int[]) midlet.game.recentNumbers.clone();
		JohnnyMidnightRoulette_N240_320 first = midlet;

		press("SOFT1");
		press("DOWN", 4);
		press("SELECT"); // Exit
		// Exit ends the MIDlet on another thread, so the test waits for the current MIDlet to
		// change before restarting.
		waitUntil("the end of the MIDlet", () -> MIDletBridge.getCurrentMIDlet() != first);

		restart();
		waitUntil("the intro", () -> midlet.menu.state.equals("intro"));
		press("SELECT");
		assertEquals("menu1", midlet.menu.state);
		press("SELECT"); // Continue
		waitUntil("the table", () -> current() == midlet.game);
		assertEquals(credits, midlet.game.credits);
		assertArrayEquals(numbers, midlet.game.recentNumbers);
		assertEquals(1, midlet.game.historyIndex);
	}
}
