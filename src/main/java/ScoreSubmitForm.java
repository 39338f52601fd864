/*
 * Form that takes a nickname and a phone number and sends them, with the game's current credits,
 * to an online score service through an HTTP GET on a background thread. OK checks that both
 * fields are non-empty, showing a one-second error alert over the form if not, and otherwise
 * starts run(). run() swaps the fields for a progress message, sends the request, and returns to
 * the menu on an HTTP 200 response. Any failure leaves the form showing "Connection Failed", with
 * Cancel still available to return to the menu.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class ScoreSubmitForm extends Form implements Runnable,CommandListener
{
	
	private JohnnyMidnightRoulette_N240_320	midlet;
	
	private TextField 			nickField;
	
	private TextField			phoneField;
	
	private Command 		    okCommand;
	private Command             cancelCommand;
	
	private Thread 	    		submitThread;
	
	private HttpConnection 		connection;
	
	private Alert errorAlert;		
	
	ScoreSubmitForm(JohnnyMidnightRoulette_N240_320 a)
	{
		
		super("Global Scorecard");
		
		midlet = a;

		errorAlert = new Alert("Global Scorecard");
		errorAlert.setString("Please enter your nickname & phonenumber.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		
		nickField = new TextField("Enter your nick:", "", 10, TextField.ANY);
		phoneField = new TextField("Enter your phone number:", "", 50, TextField.PHONENUMBER);
		
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel",Command.CANCEL, 2);
		
		append(nickField);
		append(phoneField);
		
		addCommand(okCommand); 
		addCommand(cancelCommand);
		setCommandListener(this);
		
	}
	
	public final void commandAction(Command c, Displayable d)          
	{
		if(c==okCommand)  	
		{
			if(nickField.getString().equals("") || phoneField.getString().equals("") )
			{
				midlet.display.setCurrent(errorAlert,this);
			}
			else
			{
				submitThread = new Thread(this);
				submitThread.start();
				// Removing OK once the thread has started stops a second submission while the
				// request is running.
				removeCommand(okCommand);
			}
		}
		else if(c==cancelCommand)
		{
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			
			// Cancel returns to the first menu with its first item selected.
			midlet.menu.state = "menu1";
			midlet.menu.selectedIndex = 0;
			midlet.display.setCurrent(midlet.menu);
		}
	}
	
	public final void run()
	{
		try
		{
			// Deleting from the end removes every item, the two text fields included; the field
			// objects are still held, so their strings can be read below.
			while(size() > 0)
			{
				delete(size()-1);
			}
		
			append("\nsubmitting your score...");
			append(
			"\nNick " + 	nickField.getString() +
			"\nScore " +  	midlet.game.credits +
			"\nPhone number " + phoneField.getString() +
			"\n"
			);
			// Spaces in the nick become underscores, while the phone number and credits go into
			// the query unchanged. The fields are read through the midlet's scoreSubmitForm
			// reference rather than this.
			connection = (HttpConnection) Connector.open("http://www.scores.example/hof/submitscore.asp?game=JohnnyMidnightRoulette&name="+midlet.scoreSubmitForm.nickField.getString().replace(' ','_')+"&score="+midlet.game.credits+"&series="+"240"+"&phonenumber="+midlet.scoreSubmitForm.phoneField.getString());

			// getResponseCode sends the request; any status other than 200 becomes an exception
			// and is handled like a connection failure.
			if (connection.getResponseCode() != HttpConnection.HTTP_OK)
				throw new Exception("HTTP error");

		
			while(size() > 0)
			{
				delete(size()-1);
			}
			removeCommand(okCommand);  
			okCommand = null;
			cancelCommand = null;
			nickField = null;
			
			midlet.menu.state = "menu1";
			
			midlet.display.setCurrent(midlet.menu);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			while(size()>=1)
			{
				delete(size()-1);
			}
			append("Connection Failed\n");
		}
		finally
		{
			// connection is still null if Connector.open failed, and an error while closing it is
			// ignored.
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
}
