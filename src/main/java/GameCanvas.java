/*
 * Draws the game's menu and text screens and handles their keys, all keyed on the string field
 * state. paint renders the current screen and also does timed work: it advances the loading
 * splash, plays the intro sound and moves the scroll offset. keyPressed and keyReleased change
 * state, the menu cursor and the scroll direction. The first loading paint starts run on a new
 * thread to load most images. showNotify loads the menu and game-over backgrounds, and hideNotify
 * drops them again. Menu choices update the midlet's game object and ScoreStore to start, resume
 * or reset a game, then hand the display to the game; other choices open score forms or call
 * exitApp.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements Runnable so that paint can start image loading through run on its own thread instead
 * of the paint thread.
 */
public final class GameCanvas extends Canvas implements Runnable {

  /**
   * Owner whose display, game, logo, introSound and form fields this canvas reads and replaces.
   */
  private JohnnyMidnightRoulette_N240_320 midlet;

  /**
   * Fixed layout size used for every coordinate below, in place of the canvas's reported size; all
   * worked positions assume 240 by 320.
   */
  private int width;

  private int height;

  /**
   * Names the screen that paint draws and that keys act on: loading, intro, menu, menu1, submenu,
   * gameover, instruction, topscore, wannacompete, about, HOF or setcountry. A state with no
   * branch in paint, such as setcountry, gets only the black fill.
   */
  String state = "loading";

  /**
   * Cursor shared by the main, continue and pause menus. UP and DOWN wrap it by the length of the
   * current state's menu. Only leaving game over or choosing Menu in the pause menu resets it to
   * 0.
   */
  int selectedIndex = 0;

  /**
   * Counts the loading splash: paint adds 5 per call and switches to intro once it reaches 200, so
   * the splash lasts 40 paints.
   */
  private int loadProgress = 0;

  // scroll offset of the text screens
  int scrollOffset;

  /**
   * 0 while no scroll key is held, 1 while up is held and 2 while down is held; paint moves
   * scrollOffset by 5 per call in that direction.
   */
  private int scrollDirection = 0;

  /**
   * Counts paint calls; the scroll arrows are skipped whenever it is a multiple of 8, which makes
   * them blink.
   */
  private int frameCount = 0;

  /**
   * Loaded by run on the loader thread; each of these images stays null until its own load
   * succeeds.
   */
  private Image introImage;

  private Image arrowUpImage, arrowDownImage;

  private Image selectedButtonImage, buttonImage;

  /**
   * Exists only while the canvas is shown: showNotify loads it and hideNotify drops it.
   */
  private Image menuImage;

  /**
   * Drawn on white once loadProgress passes 100, and set to null as soon as the intro screen is
   * painted.
   */
  private Image logoImage;

  private Image gameOverImage;

  /**
   * Main menu labels. paint relabels entry 0 from the game's counters. Entry 2 holds the sound
   * setting as its own text, flipped between Sound(on) and Sound(off) by FIRE.
   */
  private String[] mainMenuItems = { "Start Game", "Instructions",
      "Sound(on)", "Top Score", "Global Scorecard", "About",
      "Exit" };

  /**
   * Continue menu, reached from the intro when ScoreStore.firstValue is 0. From Instructions
   * onward, index k here matches main menu index k - 1.
   */
  private String[] continueMenuItems = { "Continue", "New Game", "Instructions",
      "Sound(on)", "Top Score", "Global Scorecard", "About",
      "Exit" };

  /**
   * Pause menu, drawn in the submenu state with rows 20 pixels apart.
   */
  private String[] pauseMenuItems = { "Continue", "Submit Score", "New Game",
      "Menu", "Exit" };

  /**
   * Used only in the setcountry state. LEFT and RIGHT wrap countryIndex over 0 to 25, and both
   * keys reset countryCursor to 0 in every state.
   */
  private int countryIndex, countryCursor;

  /**
   * About text, 32 lines at 15 pixels each; the text is taller than its window, so that screen
   * scrolls.
   */
  private String[] aboutLines = { "Did you know", "that Fugu is a",
      "fatal delicacy?", "Now experience", "that same heart",
      "pounding yet", "deliciously", "prepared menu of", "games @",
      "www.samplepublisher.example", "What r u waiting", "for ? Get Hooked !",
      "", "       DEVELOPED BY", "          DEMO STUDIO,",
      "        SAMPLE CITY", "        ALL RIGHTS",
      "            RESERVED. 2009.", "", "    CREDITS:",
      "            DEVELOPMENT HOUSE -", "          DEMO STUDIO LTD.", "",
      "          PORTING HOUSE -", "          DEMO STUDIO LTD.", "",
      "       DESIGNED AND ", "       PUBLISHED BY-",
      "       SAMPLE PUBLISHER LTD.", "", "VISIT",
      "          WWW.DEMOSTUDIO.EXAMPLE" };

  /**
   * Instruction text, 32 lines at 15 pixels each; it is far taller than its window, so that screen
   * scrolls.
   */
  private String[] instructionLines = { "1. First you should",
      "determine the value", "of chips you wish to",
      "bet with-to do that,", "click on one of variants",
      "available in the left", "corner of the screen.",
      "Then place your bets", "in respective fields",
      " on the table.", "", "2. Then click on",
      "respective game fields", "on the table. Every click",
      "will increase your bet by", "the amount of the chip",
      "selected (if you wish you", "may change the",
      "chip value).", "", "3. If you wish to change",
      "the bets you placed,", " press Clear.", "",
      "4. Click the Spin button.", "The ball is dropped.", "",
      "5. The results of the spin", "the last winning numbers",
      "on which the ball has", "landed are displayed",
      "on the screen." };

  /**
   * Text of the HOF screen, drawn 14 pixels apart with no window check and no scrolling.
   */
  private String[] scorecardLines = { "Retrieval of", "Global Scorecard",
      "will depend on ", "carrier networks", "and handset",
      "compatibility ." };

  /**
   * Text of the wannacompete screen. Its 10 lines end exactly at the window's lower limit, so the
   * screen never scrolls.
   */
  private String[] submitLines = { "Submit your", "score to",
      "compete with ", "gamers all ", "round the globe.",
      "( This feature", "will depend on", "carrier networks",
      "and handset", "compatibility . )" };

  /**
   * Stores the owner and fixes the layout size; no image is loaded until the first paint starts
   * run and showNotify runs.
   */
  GameCanvas(JohnnyMidnightRoulette_N240_320 m) {

    midlet = m;

    width = 240;

    height = 320;

  }

  /**
   * Runs on the thread that paint starts at loadProgress 0. The loads happen in order and the
   * first failure skips the rest, leaving those fields null. The white-background splash draws
   * logoImage once loadProgress passes 100, so this load has to finish by then.
   */
  public final void run() {
    try {

      arrowUpImage = Image.createImage("/arrup.png");

      arrowDownImage = Image.createImage("/arrdown.png");

      introImage = Image.createImage("/intro.png");

      selectedButtonImage = Image.createImage("/btn1.png");

      buttonImage = Image.createImage("/btn0.png");

      logoImage = Image.createImage("/flogo.png");

    }

    catch (Exception ex) {
      System.out.println("Exception caught " + ex);
    }
  }

  /**
   * Loads the two backgrounds each time the canvas becomes visible, skipping any still held. A
   * failed load is only printed, leaving the field null until the next show.
   */
  public final void showNotify() {
    try {

      if (menuImage == null)

        menuImage = Image.createImage("/menu.png");

      if (gameOverImage == null)

        gameOverImage = Image.createImage("/gameover.png");

    }

    catch (Exception ex) {

      System.out.println("Exception caught " + ex);

    }

  }

  /**
   * Releases both backgrounds while another screen is current; showNotify reloads them.
   */
  public final void hideNotify() {
    menuImage = null;

    gameOverImage = null;
  }

  /**
   * Fills the screen black and counts the call, then draws the screen named by state. Several
   * branches also change fields: loading advances loadProgress and can set state, intro plays
   * sound, gameover sets spinCount to 1, menu relabels entry 0, and the scrolling screens move
   * scrollOffset.
   */
  public final void paint(Graphics g) {
    g.setColor(0, 0, 0);
    g.fillRect(0, 0, width, height);

    frameCount++;

    if (state.equals("loading")) {

      // For loadProgress 0 to 100, which is 21 calls, the midlet's logo is shown on black; from
      // 105 to 195 the loaded logoImage is shown on white.
      if (loadProgress <= 100)

        g.drawImage(midlet.logo, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

      else {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, width, height);
        g.drawImage(logoImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

      }

      // Only the first call starts the loader, because progress only grows after this point.
      if (loadProgress == 0) {

        new Thread(this).start();

      }

      loadProgress += 5;

      // Progress reaches 200 on the 40th call; after that this branch never runs again.
      if (loadProgress >= 200) {

        state = "intro";

      }

    }

    else if (state.equals("intro")) {
      // Both splash images are released once the intro is reached.
      midlet.logo = null;
      logoImage = null;
      loadProgress++;

      // The intro sound is started again on every intro paint while sound is on; a failure is
      // printed and the screen still draws.
      if (midlet.game.soundOn) {

        try {

          midlet.introSound.start();

        }

        catch (Exception ex) {

          System.out.println("exception caught sound");
        }
      }

      g.drawImage(introImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    else if (state.equals("gameover")) {

      g.setColor(0, 0, 0);
      g.fillRect(0, 0, width, height);

      // Sets spinCount to 1, so the main menu shows Play Again and FIRE on its first entry calls
      // startNewGame.
      midlet.game.spinCount = 1;
      g.drawImage(gameOverImage, width / 2, 10, Graphics.HCENTER | Graphics.TOP);

      FontRenderer.drawText(g, "Sorry you've lost", width / 2, height / 2 - 20,
        Graphics.TOP | Graphics.LEFT, FontRenderer.whiteImage);
      FontRenderer.drawText(g, "all your money.", width / 2, height / 2,
        Graphics.TOP | Graphics.LEFT, FontRenderer.whiteImage);
      FontRenderer.drawText(g, "PRESS 5", width / 2, height - 20, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);
      g.setClip(0, 0, width, height);

    }
    else if (state.equals("submenu")) {
      // Every menu paint stops and releases the intro sound, on each call; errors are printed and
      // drawing goes on.
      try {

        midlet.introSound.stop();

        midlet.introSound.deallocate();

      } catch (Exception ex) {

        System.out.println("Exception in Playing Intro Sound " + ex);

      }
      g.setColor(0, 0, 0);
      g.fillRect(0, 0, width, height);
      g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      // Rows start at y 155 and are 20 pixels apart. Row 4, Exit, has its button at 155 + 80 + 2 =
      // 237 and its text at 240.
      int y = 155;

      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      for (int i = 0; i < pauseMenuItems.length; i++) {
        g.setColor(0, 0, 0);

        if (i == selectedIndex) {
          g.drawImage(selectedButtonImage, width / 2, y + (i * 20) + 2, Graphics.HCENTER | Graphics.TOP);
          FontRenderer.drawText(g, pauseMenuItems[i], width / 2, y + (i * 20) + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.blackImage);
        } else {
          g.drawImage(buttonImage, width / 2, y + (i * 20) + 2, Graphics.HCENTER | Graphics.TOP);
          FontRenderer.drawText(g, pauseMenuItems[i], width / 2, y + (i * 20) + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.whiteImage);
        }
        g.setClip(0, 0, width, height);
      }
      g.setClip(0, 0, width, height);

    } else if (state.equals("menu")) {
      try {

        midlet.introSound.stop();

        midlet.introSound.deallocate();

      } catch (Exception ex) {

        System.out.println("Exception in Playing Intro Sound " + ex);

      }
      // 3 * 320 / 8 gives 120, and rows are 16 pixels apart via i << 4. Row 6, Exit, has its
      // button at 120 + 96 + 2 = 218.
      int y = 3 * height / 8;
      g.drawImage(menuImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

      // With spinCount 0 and phase 1, game state 0 shows Continue and state 1 shows Play Again.
      // spinCount 1 always shows Play Again. Nothing in this class sets the label back to Start
      // Game.
      if (midlet.game.spinCount == 0) {

        if (midlet.game.phase == 1 && midlet.game.state == 0) {
          mainMenuItems[0] = "Continue";
        }

        else if (midlet.game.phase == 1 && midlet.game.state == 1) {
          mainMenuItems[0] = "Play Again";
        }

      } else if (midlet.game.spinCount == 1) {

        mainMenuItems[0] = "Play Again";
      }

      g.setClip(0, 0, width, height);
      for (int i = 0; i < mainMenuItems.length; i++) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        if (i == selectedIndex) {
          g.drawImage(selectedButtonImage, width / 2, y + (i << 4) + 2, Graphics.HCENTER | Graphics.TOP);
          FontRenderer.drawText(g, mainMenuItems[i], width / 2, y + (i << 4) + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.blackImage);
        } else {
          g.drawImage(buttonImage, width / 2, y + (i << 4) + 2, Graphics.HCENTER | Graphics.TOP);
          FontRenderer.drawText(g, mainMenuItems[i], width / 2, y + (i << 4) + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.whiteImage);
        }
        g.setClip(0, 0, width, height);
      }
      g.setClip(0, 0, width, height);

    }

    else if (state.equals("menu1")) {

      try {

        midlet.introSound.stop();

        midlet.introSound.deallocate();

      } catch (Exception ex) {

        System.out.println("Exception in Playing Intro Sound " + ex);

      }
      // Starts 10 pixels above the main menu, at 110, to fit an eighth row: Exit's button lands at
      // 110 + 112 + 2 = 224.
      int y = 3 * height / 8 - 10;
      g.drawImage(menuImage, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);

      for (int i = 0; i < continueMenuItems.length; i++) {
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0, 0, 0);
        if (i == selectedIndex) {
          g.drawImage(selectedButtonImage, width / 2, y + (i << 4) + 2, Graphics.HCENTER | Graphics.TOP);
          FontRenderer.drawText(g, continueMenuItems[i], width / 2, y + (i << 4) + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.blackImage);
        } else {
          g.drawImage(buttonImage, width / 2, y + (i << 4) + 2, Graphics.HCENTER | Graphics.TOP);
          FontRenderer.drawText(g, continueMenuItems[i], width / 2, y + (i << 4) + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.whiteImage);
        }
        g.setClip(0, 0, width, height);
      }
      g.setClip(0, 0, width, height);

    } else if (state.equals("instruction")) {
      g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);

      FontRenderer.drawText(g, "Instructions", width / 2, 80, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);
      for (int i = 0; i < instructionLines.length; i++) {
        if (120 + (i * 15) + scrollOffset < height - 35 && 120 + (i * 15) + scrollOffset > 110) {
          FontRenderer.drawText(g, instructionLines[i], width / 2, 120 + (i * 15) + scrollOffset + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.whiteImage);
        }
      }
      g.setClip(0, 0, width, height);
      // Scrolling applies only when the text is taller than the window: 120 + 32 * 15 = 600
      // exceeds 280. Up adds 5 until the offset is 0. Down subtracts 5 while 600 + offset exceeds
      // 280, stopping at -320, where the last line sits at 265.
      if (120 + instructionLines.length * 15 > height - 120 + 80) {
        if (scrollDirection == 1) {
          if (scrollOffset < 0)
            scrollOffset += 5;
        } else if (scrollDirection == 2) {
          if (120 + instructionLines.length * 15 + scrollOffset > height - 120 + 80)
            scrollOffset -= 5;
        }
      }

      // An arrow shows only while more text lies in its direction, and is skipped on every eighth
      // call so it blinks.
      if (120 + instructionLines.length * 15 > height - 120 + 80) {
        if (scrollOffset < 0) {
          if (frameCount % 8 != 0)
            g.drawImage(arrowUpImage, width / 2, 110, Graphics.HCENTER | Graphics.TOP);
        }
        if (120 + instructionLines.length * 15 + scrollOffset > height - 120 + 80) {
          if (frameCount % 8 != 0)
            g.drawImage(arrowDownImage, width / 2, height - 15, Graphics.HCENTER | Graphics.BOTTOM);
        }
      }

      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
      FontRenderer.drawText(g, "Back", width - 30, height - 15, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);
      g.setClip(0, 0, width, height);

    } else if (state.equals("topscore")) {

      g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      FontRenderer.drawText(g, "Top Score", width / 2, 80, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);
      // Scores are reloaded into ScoreStore's arrays on every paint of this screen.
      ScoreStore.loadScores(ScoreStore.playerNames, ScoreStore.playerScores);

      // Draws one row fewer than the score array holds, 20 pixels apart from y 135, with the name
      // at x 90 and the score at x 150.
      for (int i = 0; i < ScoreStore.playerScores.length - 1; i++) {
        FontRenderer.drawText(g, "" + ScoreStore.playerNames[i], width / 2 - 30, i * 20 + 135, Graphics.TOP
          | Graphics.LEFT, FontRenderer.whiteImage);
        FontRenderer.drawText(g, "" + ScoreStore.playerScores[i], width / 2 + 30, i * 20 + 135, Graphics.TOP
          | Graphics.LEFT, FontRenderer.whiteImage);
        g.setClip(0, 0, width, height);
      }

      FontRenderer.drawText(g, "Back", width - 30, height - 15, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);

      g.setClip(0, 0, width, height);

    } else if (state.equals("wannacompete")) {

      g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);

      // Same windowed layout as the instructions, with slots at 125 + 15 * i and limits 115 and
      // 275; all 10 lines fit, the last at 260.
      for (int i = 0; i < submitLines.length; i++) {
        if (125 + (i * 15) + scrollOffset < height - 45 && 125 + (i * 15) + scrollOffset > 115) {
          FontRenderer.drawText(g, submitLines[i], width / 2, 125 + (i * 15) + scrollOffset + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.whiteImage);
        }

      }

      g.setClip(0, 0, width, height);
      // 125 + 10 * 15 = 275 is not greater than 275, so with this text neither scrolling nor the
      // arrows happen; they take effect only if lines are added.
      if (125 + submitLines.length * 15 > height - 45) {
        if (scrollDirection == 1) {
          if (scrollOffset < 0)
            scrollOffset += 5;
        } else if (scrollDirection == 2) {
          if (125 + submitLines.length * 15 + scrollOffset > height - 45)
            scrollOffset -= 5;
        }
      }

      if (125 + submitLines.length * 15 > height - 45) {
        if (scrollOffset < 0) {
          if (frameCount % 8 != 0)
            g.drawImage(arrowUpImage, width / 2, 115, Graphics.HCENTER | Graphics.TOP);
        }
        if (125 + submitLines.length * 15 + scrollOffset > height - 45) {
          if (frameCount % 8 != 0)
            g.drawImage(arrowDownImage, width / 2, height - 25, Graphics.HCENTER | Graphics.BOTTOM);
        }
      }

      // Yes opens the submit form and No returns to top score, through the raw key-code cases at
      // the end of keyPressed.
      FontRenderer.drawText(g, "Yes", 15, height - 15, 0, FontRenderer.whiteImage);
      FontRenderer.drawText(g, "No", width - 25, height - 15, 0,

      FontRenderer.whiteImage);

      g.setClip(0, 0, width, height);

    } else if (state.equals("about")) {

      g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      FontRenderer.drawText(g, "About", width / 2, 80, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);

      // Slots are 125 + 15 * i, and a line is drawn only strictly between 115 and 280.
      for (int i = 0; i < aboutLines.length; i++) {
        if (125 + (i * 15) + scrollOffset < height - 40 && 125 + (i * 15) + scrollOffset > 115) {
          FontRenderer.drawText(g, aboutLines[i], width / 2, 125 + i * 15 + scrollOffset + 5, Graphics.TOP
            | Graphics.LEFT, FontRenderer.whiteImage);
        }
      }

      g.setClip(0, 0, width, height);
      // 125 + 32 * 15 = 605 exceeds 280, so this screen scrolls; scrolling down stops at offset
      // -325.
      if (125 + aboutLines.length * 15 > height - 40) {
        if (scrollDirection == 1) {
          if (scrollOffset < 0)
            scrollOffset += 5;
        } else if (scrollDirection == 2) {
          if (125 + aboutLines.length * 15 + scrollOffset > height - 40)
            scrollOffset -= 5;
        }
      }

      if (125 + aboutLines.length * 15 > height - 40) {
        if (scrollOffset < 0) {
          if (frameCount % 8 != 0)
            g.drawImage(arrowUpImage, width / 2, 111, Graphics.HCENTER | Graphics.TOP);
        }
        if (125 + aboutLines.length * 15 + scrollOffset > height - 40) {
          if (frameCount % 8 != 0)
            g.drawImage(arrowDownImage, width / 2, height - 15, Graphics.HCENTER | Graphics.BOTTOM);
        }
      }

      FontRenderer.drawText(g, "Back", width - 30, height - 15, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);
      g.setClip(0, 0, width, height);

    }

    else if (state.equals("HOF")) {
      g.drawImage(menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
      FontRenderer.drawText(g, "GlobalScore", width / 2, 80, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);

      // Drawn without a window check. scrollOffset stays at the 0 set on entry, so the lines fall
      // at y 130 to 200.
      for (int i = 0; i < scorecardLines.length; i++) {
        FontRenderer.drawText(g, scorecardLines[i], width / 2, 125 + (i * 14) + scrollOffset + 5, Graphics.TOP
          | Graphics.LEFT, FontRenderer.whiteImage);
      }
      // Continue opens the online score form and Back returns to a menu, both through the raw
      // key-code cases in keyPressed.
      FontRenderer.drawText(g, "Continue", 15, height - 15, 0, FontRenderer.whiteImage);
      FontRenderer.drawText(g, "Back", width - 25, height - 15, Graphics.TOP | Graphics.LEFT,
        FontRenderer.whiteImage);
      g.setClip(0, 0, width, height);

    }
  }

  /**
   * Turns the key into a game action and handles the four directions and FIRE by state, then
   * returns. Only keys whose action is none of those five reach the final switch on raw key codes,
   * which handles the left and right choices of the text screens.
   */
  public final void keyPressed(int keyCode) {
    int action = getGameAction(keyCode);

    // number keys without a game action of their own act as the matching game keys
    if (action != Canvas.UP && action != Canvas.LEFT && action != Canvas.RIGHT && action != Canvas.DOWN
      && action != Canvas.FIRE) {
      switch (keyCode) {
        case Canvas.KEY_NUM2:
          action = Canvas.UP;
          break;
        case Canvas.KEY_NUM4:
          action = Canvas.LEFT;
          break;
        case Canvas.KEY_NUM5:
          action = Canvas.FIRE;
          break;
        case Canvas.KEY_NUM6:
          action = Canvas.RIGHT;
          break;
        case Canvas.KEY_NUM8:
          action = Canvas.DOWN;
          break;
      }
    }

    switch (action) {
      case Canvas.DOWN:
        // The cursor wraps: DOWN from Exit, index 6, goes to 0. This check stands apart from the
        // else-if chain below, which is safe only because the states exclude each other.
        if (state.equals("menu")) {

          selectedIndex++;
          if (selectedIndex > mainMenuItems.length - 1)
            selectedIndex = 0;
        }
        if (state.equals("menu1")) {
          selectedIndex++;
          if (selectedIndex > continueMenuItems.length - 1)
            selectedIndex = 0;
        } else if (state.equals("submenu")) {
          selectedIndex++;
          if (selectedIndex > pauseMenuItems.length - 1)
            selectedIndex = 0;
        } else if (state.equals("setcountry")) {

          // there is no country list, so this throws a NullPointerException
          countryCursor = (countryCursor >= ((Object[]) null).length - 1) ? 0 : countryCursor + 1;
        }
        // On the text screens DOWN only sets the direction; paint scrolls on each call until
        // keyReleased clears it.
        if (state.equals("instruction") || state.equals("about") || state.equals("setcountry")
          || state.equals("wannacompete")) {
          scrollDirection = 2;
        }
        return;
      case Canvas.RIGHT:
        if (state.equals("setcountry")) {

          // RIGHT at 25 wraps to 0, and LEFT at 0 wraps to 25.
          countryIndex = countryIndex >= 25 ? 0 : countryIndex + 1;
        }

        // Reset in every state, not only setcountry.
        countryCursor = 0;

        return;
      case Canvas.LEFT:
        if (state.equals("setcountry")) {

          countryIndex = countryIndex <= 0 ? countryIndex + 25 : countryIndex - 1;
        }
        countryCursor = 0;
        return;
      case Canvas.UP:
        if (state.equals("menu")) {
          selectedIndex--;
          if (selectedIndex < 0)
            selectedIndex = mainMenuItems.length - 1;

        }
        if (state.equals("menu1")) {
          selectedIndex--;
          if (selectedIndex < 0)
            selectedIndex = continueMenuItems.length - 1;
        } else if (state.equals("submenu")) {
          selectedIndex--;
          if (selectedIndex < 0)
            selectedIndex = pauseMenuItems.length - 1;
        } else if (state.equals("setcountry")) {
          // there is no country list, so this throws a NullPointerException
          countryCursor = (countryCursor <= 0) ? ((Object[]) null).length - 1 : countryCursor - 1;
        }
        if (state.equals("instruction") || state.equals("about") || state.equals("setcountry")
          || state.equals("wannacompete")) {
          scrollDirection = 1;
        }
        return;
      case Canvas.FIRE:
        // Reads the stored flag: 1 goes to the main menu, 0 to the continue menu, and any other
        // value leaves the intro on screen.
        if (state.equals("intro")) {
          ScoreStore.loadFirst();
          if (ScoreStore.firstValue == 1) {

            state = "menu";

          }

          else if (ScoreStore.firstValue == 0) {

            state = "menu1";

          }
        } else if (state.equals("gameover")) {

          // Empties the game's three bet lists before returning to the main menu at its first
          // entry.
          midlet.game.bets.removeAllElements();
          midlet.game.betRatios.removeAllElements();
          midlet.game.betChips.removeAllElements();

          selectedIndex = 0;
          state = "menu";

        } else if (state.equals("menu")) {
          if (selectedIndex == 0) {
            // With spinCount 0, the flag that intro FIRE checks is cleared and saved through
            // saveFirst. A game in state 1 is restarted and set to 0 before it is shown.
            if (midlet.game.spinCount == 0) {

              ScoreStore.loadFirst();

              if (ScoreStore.firstValue == 1) {

                ScoreStore.firstValue = 0;

                ScoreStore.saveFirst();

              }

              midlet.game.phase = 1;

              if (midlet.game.state == 1) {

                midlet.game.startNewGame();

                midlet.game.state = 0;

              }

            } else if (midlet.game.spinCount == 1) {

              // After game over, with spinCount 1, this entry always begins a new game.
              midlet.game.startNewGame();
            }

            midlet.display.setCurrent(midlet.game);

          }
          else if (selectedIndex == 1) // instructions
          {
            scrollOffset = 0;
            state = "instruction";

          } else if (selectedIndex == 2) // Sound
          {
            // The label itself records the setting, and each FIRE flips it and game.soundOn
            // together. The continue menu keeps its own labels, so it is not relabeled here.
            if (mainMenuItems[selectedIndex].equals("Sound(on)")) {
              mainMenuItems[selectedIndex] = "Sound(off)";
              midlet.game.soundOn = false;

            } else if (mainMenuItems[selectedIndex].equals("Sound(off)")) {
              mainMenuItems[selectedIndex] = "Sound(on)";
              midlet.game.soundOn = true;

            }
          } else if (selectedIndex == 3) // Top Score
          {
            state = "topscore";

          } else if (selectedIndex == 4) // Global Scorecard
          {
            scrollOffset = 0;
            state = "HOF";

          } else if (selectedIndex == 5) // About
          {
            scrollOffset = 0;
            state = "about";
          } else if (selectedIndex == 6) // exit
          {
            exitApp();
          }

        } else if (state.equals("menu1")) {
          if (selectedIndex == 0) {
            // Phase 1 shows the game as it is, and changes state 1 to 0 after showing it. Phase 0
            // with state 0 restores the stored credits, the last ten numbers and their index
            // before resetGame. Phase 0 with state 1 does nothing.
            if ((midlet.game.phase == 1 && midlet.game.state == 0)) {

              midlet.display.setCurrent(midlet.game);

            } else if ((midlet.game.phase == 1 && midlet.game.state == 1)) {

              midlet.display.setCurrent(midlet.game);
              midlet.game.state = 0;

            } else if ((midlet.game.phase == 0 && midlet.game.state == 0)) {

              midlet.game.phase = 1;

              ScoreStore.loadAmount();
              midlet.game.credits = ScoreStore.amount;

              ScoreStore.loadLastTen();

              // Copies exactly 10 entries, so both recentNumbers and lastTenNumbers must hold at
              // least 10.
              for (int i = 0; i < 10; i++) {

                midlet.game.recentNumbers[i] = ScoreStore.lastTenNumbers[i];

              }

              midlet.game.historyIndex = ScoreStore.lastTenIndex;

              midlet.game.resetGame();

              midlet.display.setCurrent(midlet.game);

            }

          } else if (selectedIndex == 1) // new game
          {

            midlet.game.phase = 1;

            // The stored history is copied after startNewGame, so it is what the game holds when
            // shown; credits are not loaded on this path.
            midlet.game.startNewGame();

            ScoreStore.loadLastTen();

            for (int i = 0; i < 10; i++) {

              midlet.game.recentNumbers[i] = ScoreStore.lastTenNumbers[i];

            }

            midlet.game.historyIndex = ScoreStore.lastTenIndex;

            midlet.display.setCurrent(midlet.game);

          } else if (selectedIndex == 2) // instructions
          {
            scrollOffset = 0;
            state = "instruction";

          } else if (selectedIndex == 3) // Sound
          {
            if (continueMenuItems[selectedIndex].equals("Sound(on)")) {
              continueMenuItems[selectedIndex] = "Sound(off)";
              midlet.game.soundOn = false;

            } else if (continueMenuItems[selectedIndex].equals("Sound(off)")) {
              continueMenuItems[selectedIndex] = "Sound(on)";
              midlet.game.soundOn = true;

            }

          } else if (selectedIndex == 4) // Top Score
          {
            state = "topscore";

          } else if (selectedIndex == 5) // Global Scorecard
          {
            scrollOffset = 0;
            state = "HOF";

          } else if (selectedIndex == 6) // About
          {
            scrollOffset = 0;
            state = "about";
          } else if (selectedIndex == 7) // exit
          {
            exitApp();
          }

        } else if (state.equals("submenu")) {

          if (selectedIndex == 0) // back to game
          {
            midlet.display.setCurrent(midlet.game);

          } else if (selectedIndex == 1) // Submit Score
          {
            // Only calls finishSession; this canvas changes neither its state nor the display
            // here.
            midlet.game.finishSession();

          } else if (selectedIndex == 2) // New Game
          {
            midlet.game.startNewGame();
            midlet.game.state = 0;

            midlet.display.setCurrent(midlet.game);

          } else if (selectedIndex == 3) // Back to Menu
          {
            // Uses the flag as held in memory, without reloading it, to choose between the main
            // and continue menus.
            if (ScoreStore.firstValue == 1) {

              state = "menu";

            } else {
              state = "menu1";

            }

            selectedIndex = 0;

          }

          else if (selectedIndex == 4) // Exit
          {
            exitApp();
          }
        }

        return;

    }

    // Reached only by keys whose game action is none of the five handled above.
    switch (keyCode) {

      // These codes and * act as the left choice. On HOF each press builds a new TopScoresForm; on
      // wannacompete it opens the submit form.
      case -6:
      case 21:
      case -21:
      case Canvas.KEY_STAR:
        if (state.equals("HOF")) {
          midlet.topScores = new TopScoresForm(midlet);
          midlet.display.setCurrent(midlet.topScores);
          // the scores are fetched after the form is made current, so that an error alert shows over it
          new Thread(midlet.topScores).start();
        } else if (state.equals("wannacompete")) {
          midlet.scoreSubmitForm = new ScoreSubmitForm(midlet);
          midlet.display.setCurrent(midlet.scoreSubmitForm);
        }

        return;
      // These codes and # act as Back. HOF, topscore, about and instruction return to the main
      // menu after game over or when the flag is 1, and to the continue menu otherwise. A
      // spinCount other than 0 or 1 leaves the state unchanged.
      case -22:
      case 22:
      case Canvas.KEY_POUND:
      case -7:
        if (state.equals("HOF") || state.equals("topscore") || state.equals("about") || state.equals("instruction")) {
          if (midlet.game.spinCount == 0) {

            if (ScoreStore.firstValue == 1)

              state = "menu";

            else

              state = "menu1";

          } else if (midlet.game.spinCount == 1) {

            state = "menu";

          }

        } else if (state.equals("wannacompete")) {
          // No on the submit prompt leads to the top score screen.
          state = "topscore";
        }
        return;
    }
  }

  /**
   * Stops scrolling when its key is released; FIRE, LEFT and RIGHT need nothing. Raw keys 2 and 8
   * are checked only when the device gives them none of the five game actions, matching the
   * mapping in keyPressed.
   */
  public final void keyReleased(int keyCode) {

    switch (getGameAction(keyCode)) {
      case Canvas.FIRE:
        return;
      case Canvas.DOWN:
        if (state.equals("instruction") || state.equals("about") || state.equals("setcountry")
          || state.equals("wannacompete")) {
          scrollDirection = 0;
        }
        return;
      case Canvas.RIGHT:

        return;
      case Canvas.LEFT:

        return;
      case Canvas.UP:
        if (state.equals("instruction") || state.equals("about") || state.equals("setcountry")
          || state.equals("wannacompete")) {
          scrollDirection = 0;
        }
        return;
    }

    switch (keyCode) {

      case Canvas.KEY_NUM8:
        if (state.equals("instruction") || state.equals("about") || state.equals("setcountry")
          || state.equals("wannacompete")) {
          scrollDirection = 0;
        }
        return;
      case Canvas.KEY_NUM2:
        if (state.equals("instruction") || state.equals("about") || state.equals("setcountry")
          || state.equals("wannacompete")) {
          scrollDirection = 0;
        }
        return;
    }
  }

  /**
   * Calls the midlet's destroyApp with false, then builds a VSERV_BCI_CLASS_000 for the midlet and
   * calls its showAtEnd.
   */
  private void exitApp() {
    midlet.destroyApp(false);
    VSERV_BCI_CLASS_000 endScreen = new VSERV_BCI_CLASS_000(midlet);
    endScreen.showAtEnd();

  }

}
