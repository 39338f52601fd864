/*
 * Fires the third main menu item twice and checks the game's sound flag and that item's label,
 * which is read by reflection from GameCanvas's private mainMenuItems array.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SoundSwitchTest extends MidletTestBase
{
	@Test
	public void theSoundItemSwitchesTheSoundAndItsLabel() throws Exception
	{
		startToMenu();
		java.lang.reflect.Field field = GameCanvas.class.getDeclaredField("mainMenuItems");
		field.setAccessible(true);
		String[] items = (String[]) field.get(midlet.menu);
		press("DOWN", 2);
		press("SELECT");
		assertEquals(false, midlet.game.soundOn);
		assertEquals("Sound(off)", items[2]);
		press("SELECT");
		assertEquals(true, midlet.game.soundOn);
		assertEquals("Sound(on)", items[2]);
	}
}
