/*
 * Chooses a chip value, then Fires on an outside bet and checks that the newest bet took that chip
 * and those credits: 500 less 5, 10 and 1 gives 495, 485 and 484.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChipValueTest extends MidletTestBase
{
	private void chipThenBet(String move, int times, int chip, int credits)
	{
		press("LEFT"); // from the outside bets to the chips
		press(move, times);
		press("SELECT");
		press("RIGHT");
		press("SELECT");
		assertEquals(Integer.valueOf(chip), midlet.game.betChips.lastElement());
		assertEquals(credits, midlet.game.credits);
	}

	@Test
	public void theChosenChipIsWhatABetTakes()
	{
		startToTable();
		press("LEFT", 2); // to the dozens, then the outside bets
		chipThenBet("DOWN", 1, 5, 495);
		chipThenBet("DOWN", 1, 10, 485);
		chipThenBet("UP", 2, 1, 484);

		// Four credits are fewer than the $5 chip, so no fourth bet is placed.
		midlet.game.credits = 4;
		press("LEFT");
		press("DOWN");
		press("SELECT"); // $5
		press("RIGHT");
		press("SELECT");
		assertEquals(3, midlet.game.bets.size());
		assertEquals(4, midlet.game.credits);
	}
}
