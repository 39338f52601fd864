/*
 * Pausing the MIDlet through the emulator shows the in-game menu. Starting it again keeps the same
 * game object with its 499 credits and leaves the in-game menu up.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import org.microemu.MIDletBridge;

public class HostPauseTest extends MidletTestBase
{
	@Test
	public void pausingShowsTheInGameMenuAndResumingKeepsTheGame() throws Exception
	{
		startToTable();
		press("SELECT");
		RouletteScreen game = midlet.game;
		MIDletBridge.getMIDletAccess().pauseApp();
		waitUntil("the in-game menu", () -> current() == midlet.menu);
		assertEquals("submenu", midlet.menu.state);

		MIDletBridge.getMIDletAccess().startApp();
		frames(2);
		assertEquals(game, midlet.game);
		assertEquals(499, midlet.game.credits);
		assertEquals("submenu", midlet.menu.state);
	}
}
