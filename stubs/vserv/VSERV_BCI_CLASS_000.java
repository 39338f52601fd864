/*
 * Stand-in for the Vserv ad SDK's wrapper class, which can't be had here.
 * It shows no ad: at start it starts the game once, at the end it ends the MIDlet.
 */
public class VSERV_BCI_CLASS_000
{
	private static JohnnyMidnightRoulette_N240_320 startedMidlet;

	private JohnnyMidnightRoulette_N240_320 midlet;

	public VSERV_BCI_CLASS_000(JohnnyMidnightRoulette_N240_320 midlet)
	{
		this.midlet = midlet;
	}

	//	The host calls startApp again when it resumes the MIDlet: the running game stays as it is.
	public void showAtStart()
	{
		if (startedMidlet == midlet)
			return;
		startedMidlet = midlet;
		midlet.VSERV_BCI_orgApp_Start_000();
		midlet.VSERV_BCI_orgApp_Start_001();
	}

	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
