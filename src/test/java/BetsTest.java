/*
 * Walks the cursor over every kind of bet on the table and places a $1 chip on each. After each
 * Fire it checks the numbers the newest bet covers, its ratio, the credits left and the chip it
 * took. The moves are relative, so each bet depends on where the last one left the cursor.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BetsTest extends MidletTestBase
{
	/**
	 * Starts at the game's 500 credits, and bet lowers it by one per bet, so each check expects
	 * one credit fewer than the last.
	 */
	private int credits = 500;

	private void bet(String kind, int ratio, int... numbers)
	{
		press("SELECT");
		credits--;
		// The array is cloned before sorting, so the game's own array keeps its order.
		int[] covered = (int[]) ((int[]) midlet.game.bets.lastElement()).clone();
		Arrays.sort(covered);
		assertArrayEquals(kind, numbers, covered);
		assertEquals(kind, Integer.valueOf(ratio), midlet.game.betRatios.lastElement());
		assertEquals(kind, credits, midlet.game.credits);
		assertEquals(kind, Integer.valueOf(1), midlet.game.betChips.lastElement());
	}

	private static int[] range(int from, int to, int step)
	{
		// Both ends count, so range(3, 36, 3) gives (36-3)/3+1 = 12 numbers, from 3 to 36.
		int[] numbers = new int[(to - from) / step + 1];
		for (int i = 0; i < numbers.length; i++)
			numbers[i] = from + i * step;
		return numbers;
	}

	@Test
	public void eachBetCoversItsNumbersAtItsRatioAndTakesTheChip()
	{
		startToTable();
		bet("zero", 35, 0);
		press("DOWN");
		bet("split with zero", 17, 0, 2);
		press("DOWN");
		bet("straight", 35, 2);
		press("RIGHT");
		bet("split", 17, 2, 3);
		press("DOWN");
		bet("corner", 8, 2, 3, 5, 6);
		press("RIGHT");
		press("DOWN");
		press("RIGHT"); // past the last number of the row: the street
		bet("street", 11, 4, 5, 6);
		press("DOWN");
		bet("line", 5, 4, 5, 6, 7, 8, 9);
		press("DOWN", 20); // to the street of 34 to 36, then below it
		bet("column", 2, range(3, 36, 3));
		press("LEFT", 3);
		bet("dozen", 2, range(25, 36, 1));
		press("LEFT");
		bet("odd", 1, range(1, 35, 2));
		press("UP");
		bet("black", 1, 2, 4, 6, 8, 10, 11, 13, 15, 17, 20, 22, 24, 26, 28, 29, 31, 33, 35);
		press("UP");
		bet("red", 1, 1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);
		press("UP");
		bet("even", 1, range(2, 36, 2));
		press("UP");
		bet("low", 1, range(1, 18, 1));
		press("DOWN", 5);
		bet("high", 1, range(19, 36, 1));
	}
}
