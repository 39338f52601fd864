/*
 * Runs a roulette game as a MIDlet: one method builds the display, menu canvas, repaint thread and
 * roulette screen, and a second loads the logo and sound players, starts repainting and shows the
 * menu. Pausing sends the menu canvas back to its submenu state, and destroying saves credits and
 * recent numbers through ScoreStore.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class JohnnyMidnightRoulette_N240_320 extends MIDlet
{
	Display		 		display;
	GameCanvas 			menu;
	private RepaintThread repaintThread;
	RouletteScreen 			game;
	ScoreSubmitForm 	scoreSubmitForm;
	TopScoresForm 		topScores;
	TopScoreForm 		topScoreForm;
	Player 				introSound;
	Player 				winSound;
	Player 				spinSound;
	Player 				betSound;
	Image 				logo;
	
	
	/**
	 * Relies on VSERV_BCI_orgApp_Start_000 having run first, since display, menu and repaintThread
	 * are created there and would otherwise be null here.
	 */
	public void			VSERV_BCI_orgApp_Start_001()									
	{
	
		//Loading images.
		try
		{
			logo = Image.createImage("/intro/logo.png");
		}
		catch(Exception e)
		{
			System.out.println("Image Not Found" + e);
		}
		
		//Loading sounds.
		try
		{
			// One try covers all four players, so an exception stops loading and leaves the later
			// players null; only intro and spin are prefetched.
			introSound = Manager.createPlayer(getClass().getResourceAsStream("/introsnd.mid"), "audio/midi");
			introSound.prefetch();
			introSound.realize();
			spinSound = Manager.createPlayer(getClass().getResourceAsStream("/spinsnd.mid"), "audio/midi");
			spinSound.prefetch();
			spinSound.realize();
			winSound = Manager.createPlayer(getClass().getResourceAsStream("/winsnd.mid"), "audio/midi");
			betSound = Manager.createPlayer(getClass().getResourceAsStream("/betsnd.wav"), "audio/x-wav");
		}
		catch (IOException e)
		{
			System.out.println("not created"+e);
		}
		catch (MediaException e)
		{
			System.out.println("not created"+e);
		}
		catch(Exception e)
		{
			System.out.println("created"+e);
		}
		
		repaintThread.start();
		display.setCurrent(menu);
	}
	
	protected void 		startApp() 		{		  new VSERV_BCI_CLASS_000(this).showAtStart();    	}

	public void 		pauseApp() 
	{
		System.out.println("#############################");
		// Resuming therefore shows the menu canvas in its submenu state, not the roulette screen.
		menu.state = "submenu";
		display.setCurrent(menu);
		
	}
	public void destroyApp(boolean unconditional) 
	{
		// Saves credits first, then the recent numbers together with historyIndex.
		ScoreStore.saveAmount(game.credits);
		ScoreStore.saveLastTen(game.recentNumbers, game.historyIndex);
	}
	
		public void 			VSERV_BCI_orgApp_Start_000()
		{
			display = Display.getDisplay(this);
			
			menu = new GameCanvas(this);
			menu.setFullScreenMode(true);
			
			repaintThread = new RepaintThread(this);
			
			game = new RouletteScreen(this);
			
			game.setFullScreenMode(true);
		}
		
}
