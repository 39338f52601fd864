import java.util.Iterator;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.device.j2se.J2SEMutableImage;

import static org.junit.Assert.fail;

/**
 * Runs the MIDlet as MicroEmulator's headless mode runs it, on the 240x320 device,
 * and presses the phone's buttons the way the emulator window does.
 * Surefire gives every test class a JVM of its own, as a phone gives every start of the game.
 */
public abstract class MidletTestBase
{
	protected JohnnyMidnightRoulette_N240_320 midlet;
	/**
	 * Written only by the repaint listener on the emulator's thread and polled by the test thread;
	 * volatile makes each new value seen.
	 */
	private volatile int frames;
	private volatile J2SEMutableImage screen;

	protected void start()
	{
		// The system class loader is needed for the cast at the end: a MIDlet loaded by another
		// loader would be a different class.
		Headless.main(new String[] { "--usesystemclassloader", "--device", "org/microemu/device/large/device.xml",
				"JohnnyMidnightRoulette_N240_320" });
		DeviceImpl.getEmulatorContext().getDisplayComponent().addDisplayRepaintListener(
				(MutableImage image) -> { screen = (J2SEMutableImage) image; frames++; });
		midlet = (JohnnyMidnightRoulette_N240_320) MIDletBridge.getCurrentMIDlet();
	}

	/** The host starts the game again, keeping its record stores. */
	protected void restart()
	{
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		midlet = (JohnnyMidnightRoulette_N240_320) MIDletBridge.getCurrentMIDlet();
	}

	/** From the start to the main menu: the logo, then fire at the intro. */
	protected void startToMenu()
	{
		start();
		waitUntil("the intro", () -> midlet.menu.state.equals("intro"));
		press("SELECT");
	}

	/** Start Game from the first main menu. */
	protected void startToTable()
	{
		startToMenu();
		press("SELECT");
		waitUntil("the table", () -> current() == midlet.game);
		// Two frames, so the table has been painted before a test reads its pixels.
		frames(2);
	}

	/** In-game menu, Submit Score, Cancel on the Top Score form, then Yes on the "compete" screen. */
	protected ScoreSubmitForm openScoreSubmitForm()
	{
		press("SOFT1");
		press("DOWN");
		press("SELECT");
		waitUntil("the Top Score form", () -> current() instanceof TopScoreForm);
		press("SOFT1");
		waitUntil("the compete screen", () -> current() == midlet.menu && midlet.menu.state.equals("wannacompete"));
		press("SOFT1");
		waitUntil("the submit form", () -> current() instanceof ScoreSubmitForm);
		return (ScoreSubmitForm) current();
	}

	/** The text that a form shows, item by item. */
	protected static String text(Form form)
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < form.size(); i++)
			if (form.get(i) instanceof StringItem)
				text.append(((StringItem) form.get(i)).getText());
		return text.toString();
	}

	/** From the chip values, Left to the Spin button and Fire; waits for the number the wheel stops on. */
	protected void spinFromChips()
	{
		press("LEFT");
		press("SELECT");
		// -1 in the recent numbers means no number yet.
		waitUntil("a number", () -> midlet.game.recentNumbers[0] != -1);
	}

	protected Displayable current()
	{
		return midlet.display.getCurrent();
	}

	/** A press and release of the device's button of that name, then two frames painted. */
	protected void press(String name)
	{
		J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		for (Iterator i = DeviceFactory.getDevice().getButtons().iterator(); i.hasNext();) {
			J2SEButton button = (J2SEButton) i.next();
			if (button.getName().equals(name)) {
				input.buttonPressed(button, '\0');
				// Frames pass between press and release so the game sees the key held down before
				// it goes up.
				frames(2);
				input.buttonReleased(button, '\0');
				frames(2);
				return;
			}
		}
		// An unknown name fails at once rather than pressing nothing.
		fail("no button " + name);
	}

	protected void press(String name, int times)
	{
		for (int i = 0; i < times; i++)
			press(name);
	}

	/** Waits for n more frames; a form or an ended MIDlet paints none, so a short time stands for them there. */
	protected void frames(int n)
	{
		int target = frames + n;
		// The time allowed is 100 ms per frame, e.g. 200 ms for frames(2). After that a screen
		// that isn't a Canvas, or a MIDlet that has ended, counts as done; a Canvas fails once ten
		// seconds more pass.
		long end = System.currentTimeMillis() + 100L * n;
		while (frames < target) {
			if (System.currentTimeMillis() > end && (!(current() instanceof javax.microedition.lcdui.Canvas)
					|| MIDletBridge.getCurrentMIDlet() != midlet))
				return;
			if (System.currentTimeMillis() > end + 10000)
				fail("no frame painted");
			sleep(5);
		}
	}

	protected int pixel(int x, int y)
	{
		// The mask drops the alpha byte, so tests compare 0xRRGGBB values.
		return ((java.awt.image.BufferedImage) screen.getImage()).getRGB(x, y) & 0xffffff;
	}

	protected void waitUntil(String what, Callable<Boolean> condition)
	{
		long end = System.currentTimeMillis() + 30000;
		try {
			while (!condition.call().booleanValue()) {
				if (System.currentTimeMillis() > end)
					fail("timed out waiting for " + what);
				sleep(10);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	protected static void sleep(long ms)
	{
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
