/*
 * Places five $1 bets, spins, and checks the payout against the number the wheel stopped on.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpinTest extends MidletTestBase
{
	@Test
	public void theWheelStopsOnANumberAndEveryBetCoveringItPays()
	{
		startToTable();
		press("SELECT"); // zero, 35:1
		press("LEFT");
		press("SELECT"); // first dozen, 2:1
		press("LEFT");
		press("SELECT"); // low, 1:1
		press("DOWN", 2);
		press("SELECT"); // red, 1:1
		press("DOWN");
		press("SELECT"); // black, 1:1
		assertEquals(495, midlet.game.credits);
		press("LEFT");
		spinFromChips();

		int number = midlet.game.recentNumbers[0];
		// A winning bet returns its stake plus its ratio. Zero returns 36. Otherwise red or black
		// returns 2, the first dozen 3 more and low 2 more, so 7 pays 7.
		int paid = number == 0 ? 36 : 2 + (number <= 12 ? 3 : 0) + (number <= 18 ? 2 : 0);
		waitUntil("the payout", () -> midlet.game.credits == 495 + paid);
		frames(10);
		assertEquals(495 + paid, midlet.game.credits);
		assertEquals(-1, midlet.game.recentNumbers[1]);

		press("5");
		assertEquals(0, midlet.game.bets.size());
		press("SELECT");
		assertEquals(1, midlet.game.bets.size());
	}
}
