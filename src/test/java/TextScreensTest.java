/*
 * Opens Instructions, then About, from the main menu. Each must start unscrolled, reach a negative
 * offset after three Downs and move back up on one Up, and the right soft key must return to the
 * menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextScreensTest extends MidletTestBase
{
	private void scrollsAndGoesBack(int downs, String screen)
	{
		press("DOWN", downs);
		press("SELECT");
		assertEquals(screen, midlet.menu.state);
		assertEquals(0, midlet.menu.scrollOffset);
		press("DOWN", 3);
		int scrolled = midlet.menu.scrollOffset;
		assertTrue(screen + " scrolls down", scrolled < 0);
		press("UP");
		assertTrue(screen + " scrolls up", midlet.menu.scrollOffset > scrolled);
		press("SOFT2");
		assertEquals("menu", midlet.menu.state);
	}

	@Test
	public void instructionsAndAboutScrollAndBackReturns()
	{
		startToMenu();
		scrollsAndGoesBack(1, "instruction");
		scrollsAndGoesBack(4, "about"); // from Instructions, where the menu stays
	}
}
