/*
 * Reads one pixel in the middle of the table: the colour shown at start, then the PAUSED band
 * after the right soft key, then the start colour again.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PauseTest extends MidletTestBase
{
	@Test
	public void theRightSoftKeyPausesAndResumes()
	{
		startToTable();
		assertEquals(0x066115, pixel(120, 155));
		press("SOFT2");
		assertEquals(0x605544, pixel(120, 155)); // the PAUSED band
		press("SOFT2");
		assertEquals(0x066115, pixel(120, 155));
	}
}
