/**
 * Loops forever, every 50 ms repainting the midlet's menu or game, whichever is current; other
 * screens get no repaint, and any exception is printed without ending the loop.
 */
final class RepaintThread extends Thread
{
	private JohnnyMidnightRoulette_N240_320 midlet;
	
	RepaintThread(JohnnyMidnightRoulette_N240_320 a)
	{
		midlet = a;
	}
	
	public final void run()
	{
		while(true)
		{
			try
			{
				if (midlet.display.getCurrent() == midlet.menu)
				{
					midlet.menu.repaint();
				}
				else if (midlet.display.getCurrent() == midlet.game)
				{
					midlet.game.repaint();
				}
				Thread.sleep(50);	
			}
			catch(Exception e)
			{
				System.out.println("Exception caught " + e);
			}
		}
	}
}
