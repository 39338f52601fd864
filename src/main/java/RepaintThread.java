final class RepaintThread extends Thread
{
	private JohnnyMidnightRoulette_N240_320 game;
	
	RepaintThread(JohnnyMidnightRoulette_N240_320 a)
	{
		game = a;
	}
	
	public final void run()
	{
		while(true)
		{
			try
			{
				if (game.display.getCurrent() == game.menu)
				{
					game.menu.repaint();
				}
				else if (game.display.getCurrent() == game.game)
				{
					game.game.repaint();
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
