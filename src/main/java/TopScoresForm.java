/*
 * Form that downloads the top ten online scores over HTTP and lists them; run() must be started on
 * a thread by the caller. run() reads the whole response body as characters, and parseScores()
 * splits it on "~~" into name and score rows and rebuilds the form; after that, or after any
 * error, Cancel is replaced by Back. Cancel or Back returns to the first menu, and on an error an
 * alert is shown and the form is left with a prompt to go back.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class TopScoresForm extends Form implements Runnable,CommandListener
{
	
	private JohnnyMidnightRoulette_N240_320	midlet;
	
	
	private Command 		    cancelCommand;
	private Command             backCommand;
	
	private String[][]			scoreTable;
	private String 				rawResponse;
	
	private HttpConnection 		connection;
	
	private Alert 				errorAlert;	
	
	
	TopScoresForm(JohnnyMidnightRoulette_N240_320 a)
	{
		
		
		super("Global Scorecard");
		
		midlet = a;
		
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		backCommand = new Command("Back",Command.BACK, 2);
		
		append("Retrieving top 10 scores ... ");
	
		addCommand(cancelCommand);
		setCommandListener(this);
		
		errorAlert = new Alert("Connection Error");
		errorAlert.setString("Couldn't retrieve data from the server.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
	}
	
	public final void commandAction(Command c, Displayable d)          
	{
		if(c==cancelCommand || c==backCommand)
		{
			cancelCommand = null;
			errorAlert = null;
			backCommand = null;
			
			midlet.menu.state = "menu1";
			midlet.menu.selectedIndex = 0;
			midlet.display.setCurrent(midlet.menu);
			
		}
	}
	
	
	public final void run()
	{
		try
		{
			// Eleven rows of two columns; ten name and score pairs followed by a trailing "~~"
			// move the parse into the eleventh row.
			scoreTable = new String[11][2];
			rawResponse = "";
		
			connection = (HttpConnection) Connector.open("http://www.scores.example/hof/showscore.asp?game=JohnnyMidnightRoulette&series=240&top=10");
			
			InputStream in = connection.openInputStream();
			// getLength gives -1 when the server sends no length, and in that case the bytes are
			// read one at a time until the end of the stream.
			int len = (int)(connection.getLength());
				
			if (len > 0)
			{
		    	byte[] data = new byte[len];
		    	new DataInputStream(in).readFully(data);
		    			
				for(int a=0;a<data.length;a++)
				{
					// Each byte becomes one char directly, with no character decoding.
					rawResponse+=(char)(data[a]);
				}
		    }
    	    else
    	    {
    		    int ch;
    			while ((ch = in.read()) != -1)
    			{
    				rawResponse+=(char)ch;
    			}
    			
			}
			in.close();
			
    	    parseScores();
    	    removeCommand(cancelCommand);  
			addCommand(backCommand);
		}
		catch(Exception e)
		{
			
			midlet.menu.state = "menu1";			
			// An alert shown without a next screen returns to the screen that was current once it
			// times out.
			midlet.display.setCurrent(errorAlert);
					
			while(size()>0)
				delete(size()-1);
			e.printStackTrace();
			removeCommand(cancelCommand);  
			addCommand(backCommand);
			append("Press \"Back\" to go back to the Main Menu.");
		}
		finally
		{
			if (connection != null) 
			{
				try 
				{
					connection.close();
				}
				catch (Exception e) 
				{
				}
			}
		}
		
	}
	
	// Entries are separated by "~~": name and score alternate, row by row.
	private void parseScores()
	{
		try
		{
			// Removes the "Retrieving top 10 scores" line added by the constructor.
			delete(0);
			int x,y;
			x = 0;
 			y = 0;
			scoreTable[x][y] = "";
			for(int i=0;i<rawResponse.length();i++)
			{
				// A pair of '~' closes the current cell: after a name the parse moves to the
				// score, and after a score to the next row's name. For example,
				// "ann~~120~~bob~~95" gives the rows {ann,120} and {bob,95}.
				if(rawResponse.charAt(i)== '~' && rawResponse.charAt(i+1) == '~' )
				{
					if(y==1)
					{
						x++;
						y=0;
					}
					else y++;
					scoreTable[x][y]="";
					// Skips the second '~' of the pair.
					i=i+1;
				}
				else
				{
					scoreTable[x][y]+=rawResponse.charAt(i);
				}
			}
			
			try
			{
				while(size() > 0)
				{
					delete(size()-1);
				}
			}
			catch(Exception e)
			{}
			
			append("Top 10 scores"+"\n");
			// Rank numbers come from the row index, so a skipped row leaves a gap in the
			// numbering.
			for(int i=0;i<10;i++)
			{
				// A row the parse never reached is still null, so length() throws and the catch
				// below ends the listing at that row; rows that are empty or hold the text "null"
				// are skipped.
				if (scoreTable[i][0].length() == 0 ||  scoreTable[i][0].equals("null")) continue;
				else append(i+1+". "+scoreTable[i][0]+" - "+scoreTable[i][1]+"\n");
			}
		}
		catch(Exception e)
		{
		}
	}
}
