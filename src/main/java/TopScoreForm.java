/*
 * Form that asks for a player name: OK with a non-empty name puts the name and the game's credits
 * into the last of ScoreStore's six slots, saves the table (which sorts it), and returns to the
 * menu in its "wannacompete" state. Cancel goes to the same state without saving, and an empty
 * name shows a one-second alert over the form.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class TopScoreForm extends Form implements CommandListener
{
	private JohnnyMidnightRoulette_N240_320	midlet;
	
	private TextField 			nameField;
	
	private Command 		    okCommand;
	private Command             cancelCommand;
	
	private Alert alert;
	
	TopScoreForm(JohnnyMidnightRoulette_N240_320 a)
	{
		super("Top Score");
		midlet = a;
		
		alert = new Alert("Top Score");
		alert.setString("Please enter your name.");
		alert.setType(AlertType.ERROR);
		alert.setTimeout(1000);
		
		// The name is limited to 8 characters.
		nameField = new TextField("Enter your name", "", 8, TextField.ANY);
		
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel",Command.CANCEL, 1);
		
		append(nameField);
		
		addCommand(okCommand); 
		addCommand(cancelCommand);
		setCommandListener(this);
		
	}
	
	public final void commandAction(Command c, Displayable d)          
	{
		if(c==okCommand)  	
		{
			if(nameField.getString().equals(""))
			{
				midlet.display.setCurrent(alert, this);
			}
			else
			{
				// After an earlier save the table is sorted in descending order, so slot 5 holds
				// the lowest score; the new entry replaces it, and saveScores then moves it up to
				// its place.
				ScoreStore.playerScores[5] = midlet.game.credits;
				ScoreStore.playerNames[5] = nameField.getString();
				ScoreStore.saveScores(ScoreStore.playerNames,ScoreStore.playerScores);		
				
				nameField = null;
				okCommand = null;
				
				midlet.display.setCurrent(midlet.menu);
				midlet.menu.state = "wannacompete";
				midlet.menu.selectedIndex = 0;
			}
		}
		else if(c==cancelCommand)
		{
			okCommand = null;
			cancelCommand = null;
			nameField = null;
			
			midlet.menu.state = "wannacompete";
			midlet.menu.selectedIndex = 0;
			midlet.display.setCurrent(midlet.menu);
			
			
		}
	}
}
