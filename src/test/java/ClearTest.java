/*
 * Two $1 bets take 500 to 498, and firing on Clear removes both bets and gives back 500.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClearTest extends MidletTestBase
{
	@Test
	public void clearRemovesTheBetsAndGivesTheStakeBack()
	{
		startToTable();
		press("SELECT");
		press("LEFT");
		press("SELECT");
		assertEquals(498, midlet.game.credits);
		press("LEFT", 3);
		press("DOWN");
		press("SELECT");
		assertEquals(0, midlet.game.bets.size());
		assertEquals(500, midlet.game.credits);
	}
}
