/*
 * Runs a roulette table on a 240x320 MIDP canvas where paint does all game logic as well as the
 * drawing: keyPressed and keyReleased only set or clear held flags, and each paint call consumes
 * them and then redraws. In betting mode panelLevel picks the active strip of controls (4 inside
 * table, 3 dozens, 2 even-money bets, 1 chip size, 0 spin and clear buttons). A confirm turns the
 * highlighted selection into an int array of covered numbers, which is appended with its payout
 * ratio and chip value to three parallel Vectors. Once spinning is set, paint shows an animation
 * that starts from a random pocket, steps an index into wheelOrder every fourth frame up to
 * stopTick, then records the result, pays matching bets once and waits for a key that calls
 * resetGame or ends the game. showNotify loads the shared images that paint draws, and hideNotify
 * drops them again.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds the whole game state in fields shared by paint and the key handlers; the spin advances
 * only when paint is called, one step per call.
 */
public final class RouletteScreen extends Canvas
{
	/**
	 * Layout size in pixels, fixed at 240 by 320 in the constructor and in resetGame rather than
	 * read from the canvas; every drawing coordinate below assumes it.
	 */
	private int screenWidth;
	private int screenHeight;
	/**
	 * While true, paint draws only the PAUSED banner and skips all input handling and spin logic,
	 * so the round freezes; any flags set meanwhile are applied on the first unpaused frame.
	 */
	private boolean paused;
	
	boolean active = true;
	int phase = 0;
	int state = 0;
	int spinCount = 0;
	/**
	 * Gates the bet, spin and win sounds; the call that stops the spin sound at the end of a spin
	 * is not gated.
	 */
	boolean soundOn = true;
	
	private JohnnyMidnightRoulette_N240_320 midlet;
	private Random random;
	
	/**
	 * Counts paint calls, paused ones included; its remainders pace the wheel and ball animation
	 * frames and blink the PRESS 5 prompt.
	 */
	private int frameTick;
	
	/**
	 * Inside-bet cursor: (betColumn, betRow) and (lastBetColumn, lastBetRow) are two cells of
	 * numberGrid, the first index being the grid row 0..12 where 0 is the zero. Equal pairs mean
	 * one cell; differing pairs mean the cursor sits on the border between those cells.
	 */
	private int betColumn;
	private int betRow; //0-2
	private int lastBetColumn;
	private int lastBetRow; //0-2
	/**
	 * Selects one of the six even-money bets at panelLevel 2: 0 Low, 1 Even, 2 Red, 3 Black, 4
	 * Odd, 5 High; the arrow handling keeps it within 0..5.
	 */
	private int outsideIndex;
	/**
	 * Column chosen in the column-bet row (zone 4), matching the second index of numberGrid.
	 */
	private int subIndex;
	private int pendingIndex;
	/**
	 * Meaning depends on panelLevel: on the inside table 1..3 is the dozen region holding
	 * betColumn and 4 is the column-bet row; on the dozens strip and on the chip strip it is the
	 * selected item 1..3.
	 */
	private int zone;
	/**
	 * Which control strip the cursor is on: 4 inside table, 3 dozens, 2 even-money bets, 1 chip
	 * size, 0 the spin and clear buttons. upHeld steps it toward 0 and downHeld toward 4.
	 */
	private int panelLevel;
	/**
	 * Pixel positions of the highlighted cells, recomputed by paint each frame; because the table
	 * is drawn on its side, the X values follow the row index across and the Y values follow the
	 * grid row.
	 */
	private int markerX;
	private int markerY;
	private int markerX2;
	private int markerY2;
	/**
	 * Table origin inside the frame translated by (50, 40), which most of the table drawing uses.
	 */
	private int tableX;
	private int tableY;
	// the table lies on its side, and these flags name its directions: the screen's UP is its left, LEFT its up
	private boolean upHeld;
	private boolean downHeld;
	private boolean leftHeld;
	private boolean rightHeld;
	private boolean confirmHeld;
	private boolean hintShown;
	/**
	 * rangeFlag is 1 while the cursor straddles two grid rows (betColumn differs from
	 * lastBetColumn); rangeFlag2 is 1 while it straddles two cells across (betRow differs from
	 * lastBetRow). Each press toggles the flag, so reaching the next cell takes two presses.
	 */
	private int rangeFlag;
	private int rangeFlag2;
	/**
	 * True once the cursor has been pushed past the last cell across, selecting all three numbers
	 * of a grid row: a street, or a six-number line when the rows are also straddled.
	 */
	private boolean streetFlag;
	private boolean noWinFlag;
	/**
	 * Stake per bet, 1, 5 or 10, chosen at panelLevel 1 and deducted from credits when a bet is
	 * recorded.
	 */
	private int chipValue;
	private boolean paidPending;
	/**
	 * Sum of the chip values staked this round; the clear button refunds it to credits.
	 */
	private int currentBet;
	/**
	 * Winnings of the current spin with stakes included; reset by resetGame and shown as PAID
	 * during the spin.
	 */
	private int totalPaid;
	/**
	 * Player balance; starts at 500, is reduced per recorded bet and is increased by the payout
	 * once per spin.
	 */
	int credits;
	private int hasPlacedBet;
	/**
	 * Draw position of the chip for the bet being drawn, worked out again for each bet from its
	 * covered numbers.
	 */
	private int chipX;
	private int chipY;
	/**
	 * Payout ratio for the current selection, derived from coveredCount near the end of each
	 * betting frame. Confirm is handled earlier in the frame, so the ratio stored with a bet is
	 * the one computed on the previous frame.
	 */
	private int payoutRatio;
	private int winningNumber;
	/**
	 * How many numbers the current highlight covers; set by the highlight drawing and mapped to
	 * payoutRatio (1 to 35, 2 to 17, 3 to 11, 4 to 8, 6 to 5, 12 to 2, 18 to 1).
	 */
	private int coveredCount;
	/**
	 * Selected button at panelLevel 0; the arrow handling keeps it at 0 (spin) or 1 (clear).
	 */
	private int menuIndex;
	/**
	 * Frames elapsed in the current spin; the spin ends when this reaches stopTick.
	 */
	private int rollFrames;
	/**
	 * Switches paint between the betting screen and the spin animation; keyPressed sets it, and
	 * the movement keys are ignored while it is true.
	 */
	private boolean spinning;
	/**
	 * Makes the random draw run on the first spin frame only; resetGame arms it again.
	 */
	private boolean needsSpinInit;
	/**
	 * Left edges of three 54-pixel blocks, each a black and a red 27-pixel stripe, scrolled left
	 * in the result panel; a block that passes -52 is moved behind the others.
	 */
	private int wheelX1;
	private int wheelX2;
	private int wheelX3;
	/**
	 * Left edges of two copies of the number strip; each copy holds 37 labels of 27 pixels, 999
	 * pixels in all, so the copies sit end to end.
	 */
	private int stripX1;
	private int stripX2;
	/**
	 * Random wheel position 0..36 drawn at spin start; it sets the first stopIndex and the strip's
	 * starting shift.
	 */
	private int rolledIndex;
	private int winningValue;
	/**
	 * Index into wheelOrder advanced every fourth spin frame; the result is read stopOffset places
	 * behind it.
	 */
	private int stopIndex;
	/**
	 * 0 or 1, choosing the spin length: stopTick 116 with stopOffset 10, or 157 with 12.
	 */
	private int variant;
	/**
	 * Set once a bet matching the result has been found, so winnings are summed only once per
	 * spin.
	 */
	private boolean winFound;
	private int stopTick;
	private int stopOffset;
	/**
	 * One-shot guards for the end of a spin: credits are increased and the history shifted only on
	 * the first stopped frame.
	 */
	private boolean payoutPending;
	private boolean historyPending;
	/**
	 * Vertical offset of the chip-selection arrow: 40, 20 or 0 for the 1, 5 and 10 chips.
	 */
	private int arrowY;
	/**
	 * wheelFrame indexes the wood, ring and ball images (0..2); ringFrame runs 1..8 and picks the
	 * ball image near the end of the spin; ballFrame indexes ballOffsets.
	 */
	private byte wheelFrame;
	private byte ringFrame;
	private byte ballFrame;
	/**
	 * Pixels the stripes and strip move per spin frame; it drops from 6 to 4, 3 and 2 as the spin
	 * nears stopTick.
	 */
	private byte spinSpeed;
	/**
	 * wheelFrame and ringFrame advance only on frames where frameTick is a multiple of this, so
	 * larger values slow the wheel animation.
	 */
	private int frameInterval;
	/**
	 * Horizontal offset of the column-bet marker: 0, -20 or -40 for column 2, 1 or 0.
	 */
	private int panelOffset;
	private Image bgBlackImage;
	private Image bgRedImage;
	private Image bgYellowImage;
	private Image panelBottomImage;
	private Image barsImage;
	private Image gridImage;
	private Image betBgImage;
	private Image baseImage;
	private Image baseTopImage;
	private Image blueChipImage;
	private Image pinkChipImage;
	private Image redChipImage;
	private Image lastImage;
	private Image ballImage;
	private Image quarterWheelImage;
	private Image arrowLeftImage;
	/**
	 * Index 0 holds the spin button and index 1 the clear button, as raised and pressed images.
	 */
	private Image[] buttonUpImages;
	private Image[] buttonDownImages;
	/**
	 * Animation frames loaded by the constructor and kept across hideNotify, except ballImages[3],
	 * which showNotify loads and hideNotify drops.
	 */
	private Image[] ringImages;
	private Image[] woodImages;
	private Image[] ballImages;
	

	/**
	 * Table layout: row 0 holds the zero in every slot, and row l, slot i holds (l-1)*3+i+1, so
	 * [5][2] is 15. Rows 1..4, 5..8 and 9..12 are the three dozens.
	 */
	private int[][] numberGrid = new int[13][3];
  /**
   * Numbers covered by the selection being confirmed; every confirm that records a bet first
   * builds a new array, so the arrays stored in bets are never shared.
   */
  private int[] coveredNumbers = {0};
  /**
   * Pocket sequence around the wheel, starting at 0; the code treats odd indices as red and even
   * nonzero indices as black.
   */
  private int[] wheelOrder = { 0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16, 33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26};
  /**
   * Vertical bob of the ball sprite, chosen by ballFrame.
   */
  private int[] ballOffsets = {2, -2};
  /**
   * Last ten results, newest at index 0; -1 marks an empty slot, which is not drawn.
   */
  int[] recentNumbers;
  /**
   * Counts results and wraps from 9 back to 0; the display does not read it.
   */
  int historyIndex;
	
  /**
   * Parallel lists with one entry per bet: the covered-number array, its payout ratio and its chip
   * value. They are appended and cleared together, so index i in each list describes the same bet.
   */
  Vector bets = new Vector();
  Vector betRatios = new Vector();
  Vector betChips = new Vector();


	/**
	 * Sets up a fresh table: cursor on the zero at panelLevel 4, 500 credits, $1 chips and an
	 * empty history. It also loads the font and the animation frames that stay loaded for the
	 * canvas's lifetime.
	 */
	RouletteScreen(JohnnyMidnightRoulette_N240_320 midlet)
	{
		this.upHeld = false;
		this.downHeld = false;
		this.leftHeld = false;
		this.rightHeld = false;
		this.confirmHeld = false;
		this.paused = false;
		FontRenderer.loadFontImages(); //LOAD FONT IMAGES
		this.random = new Random();
		this.midlet = midlet;
		// Fixed layout size; the canvas size is not queried.
		this.screenWidth = 240;
		this.screenHeight = 320;
		this.recentNumbers = new int[10];
		this.buttonDownImages = new Image[2];
		this.buttonUpImages = new Image[2];
		this.ringImages = new Image[4];
		this.woodImages = new Image[4];
		this.ballImages = new Image[4];
		this.betColumn = 0;
		// betColumn 0 with betRow 1 puts the cursor on the zero cell.
		this.betRow = 1;
		this.lastBetColumn = 0;
		this.lastBetRow = 1;
		this.markerX2 = 0;
		this.markerY2 = 0;
		this.hintShown = false;
		this.outsideIndex = 0;
		this.subIndex = 0;
		this.pendingIndex = 0;
		this.zone = 0;
		this.panelLevel = 4;
		this.rangeFlag = 0;
		this.rangeFlag2 = 0;
		this.noWinFlag = false;
		this.paidPending = false;
		this.markerX = 0;
		this.markerY = 0;
		this.tableX = 121;
		this.tableY = 16;
		this.hasPlacedBet = 0;
		this.chipX = 0;
		this.chipY = 0;
		this.chipValue = 1;
		this.credits = 500;
		this.currentBet = 0;
		this.totalPaid = 0;
		this.payoutRatio = 0;
		this.winningNumber = 0;
		this.coveredCount = 0;
		this.menuIndex = 0;//MAIN MENU INDEX
		this.spinning = false;
		this.rollFrames = 0;
		this.needsSpinInit = true;
		// Blocks start at 2, 56 and 110, 54 pixels apart, so together they tile the panel.
		this.wheelX1 = 2;
		this.wheelX2 = this.wheelX1 + 54;
		this.wheelX3 = this.wheelX2 + 54;
		this.stripX1 = -11;
		// 999 is 37 labels of 27 pixels, which places the second strip copy right after the first.
		this.stripX2 = this.stripX1 + 999;
		this.rolledIndex = 0;
		this.winningValue = 0;
		this.stopIndex = 0;
		this.variant = 0;
		this.winFound = false;
		this.stopTick = 0;
		this.stopOffset = 0;
		this.payoutPending = true;
		this.historyPending = true;
		this.arrowY = 40;
		this.panelOffset = 0;
		
		for (int i = 0; i < 10; ++i) {
			this.recentNumbers[i] = -1;
		}
		
		this.wheelFrame = 0;
		this.ballFrame = 0;
		this.rolledIndex = 0;
		this.ringFrame = 1;
		this.spinSpeed = 6;
		this.frameInterval = 1;
		this.historyIndex = 0;

		// Example: l = 1 gives 1, 2, 3 and l = 12 gives 34, 35, 36.
		for(int l = 0; l < 13; l++)
			for(int i1 = 0; i1 < 3; i1++)
				if(l == 0)
					this.numberGrid[l][i1] = 0;

					else
						this.numberGrid[l][i1] = (l - 1) * 3 + i1 + 1;

		try {
			for (int i1 = 0; i1 < 4; i1++) {
				if (this.ringImages[i1] == null) {
					this.ringImages[i1] = Image.createImage("/ring" + i1 + ".png");
				}
				if (this.woodImages[i1] == null) {
					this.woodImages[i1] = Image.createImage("/wood" + i1 + ".png");
				}
			}
			for (int i1 = 0; i1 < 3; i1++) {
				if (this.ballImages[i1] == null) {
					this.ballImages[i1] = Image.createImage("/a" + i1 + ".png");
				}
			}
		} catch (Exception ex) {
			// A failed load ends this loop early; that slot and any slots after it in loop order
			// stay null.
			System.out.println("Exception caught " + ex);
		}
	}

	/**
	 * Each time the canvas is shown, loads the images paint draws in betting and spin mode,
	 * skipping any already held; a failed load is printed and leaves that image and those after it
	 * null.
	 */
	public final void showNotify() {
		try {
			if (this.bgBlackImage == null) this.bgBlackImage = Image.createImage("/bgblack.png");
			if (this.bgRedImage == null) this.bgRedImage = Image.createImage("/bgred.png");
			if (this.bgYellowImage == null) this.bgYellowImage = Image.createImage("/bgyellow.png");
			if (this.gridImage == null) this.gridImage = Image.createImage("/grid.png");
			if (this.barsImage == null) this.barsImage = Image.createImage("/bars.png");
			if (this.betBgImage == null) this.betBgImage = Image.createImage("/bet_bg.png");
			if (this.buttonUpImages[0] == null) this.buttonUpImages[0] = Image.createImage("/spin.png");
			if (this.buttonDownImages[0] == null) this.buttonDownImages[0] = Image.createImage("/spin1.png");
			if (this.buttonUpImages[1] == null) this.buttonUpImages[1] = Image.createImage("/clear.png");
			if (this.buttonDownImages[1] == null) this.buttonDownImages[1] = Image.createImage("/clear1.png");
			if (this.baseImage == null) this.baseImage = Image.createImage("/base.png");			
			if (this.ballImage == null) this.ballImage = Image.createImage("/ball.png");			
			if (this.quarterWheelImage == null) this.quarterWheelImage = Image.createImage("/qtrwheel.png");				
			if (this.baseTopImage == null) this.baseTopImage = Image.createImage("/base_top.png");	
			if (this.blueChipImage == null) this.blueChipImage = Image.createImage("/blue_chip.png");			
			if (this.redChipImage == null) this.redChipImage = Image.createImage("/red_chip.png");	
			if (this.pinkChipImage == null) this.pinkChipImage = Image.createImage("/pink_chip.png");
			if (this.arrowLeftImage == null) this.arrowLeftImage = Image.createImage("/arrleft.png");
			if (this.panelBottomImage == null) this.panelBottomImage = Image.createImage("/panel_btm.png");
			if (this.lastImage == null) this.lastImage = Image.createImage("/last.png");			
			if (this.ballImages[3] == null) this.ballImages[3] = Image.createImage("/b2.png");
		}
		catch(Exception e) {
			System.out.println("Exception caught " + e);
		}
	}

	/**
	 * When the canvas is hidden, drops the images showNotify loads so they are loaded again on the
	 * next show; the frames loaded by the constructor are kept.
	 */
	@Override
	public final void hideNotify()
	{
		this.bgBlackImage = null;
		this.bgRedImage = null;
		this.bgYellowImage = null;
		this.gridImage = null;
		this.barsImage = null;
		this.betBgImage = null;
		this.buttonUpImages[0] = null;
		this.buttonDownImages[0] = null;
		this.buttonUpImages[1] = null;
		this.buttonDownImages[1] = null;
		this.baseImage = null;
		this.ballImage = null;
		this.quarterWheelImage = null;
		this.baseTopImage = null;
		this.blueChipImage = null;
		this.redChipImage = null;
		this.pinkChipImage = null;
		this.arrowLeftImage = null;
		this.panelBottomImage = null;
		this.ballImages[3] = null;
	}

	/**
	 * Runs one frame. In betting mode it first applies the held direction flags for the current
	 * panelLevel and clears them, then handles a confirm, then draws the table, highlights, chips
	 * and panels; in spin mode it advances the wheel by one step. Input is applied before drawing,
	 * so each frame shows the result of the presses it consumed.
	 */
	@Override
	public final void paint(Graphics g1)
	{
		this.frameTick++;
		g1.setClip(0, 0, this.screenWidth, this.screenHeight);
		if(!this.paused)
		{
			if(!this.spinning)
			{
				if(this.panelLevel == 4)
				{
					// Column-bet row: subIndex picks a column 0..2; upHeld at column 0 moves to
					// the dozens strip, and leftHeld returns to the table with betRow taken from
					// subIndex.
					if(this.zone == 4)
					{
						if(this.leftHeld)
						{
							if(this.zone > 0)
								this.zone -= 1;
							this.betRow = this.subIndex;
							this.lastBetRow = 1;
							this.subIndex = 0;
							this.rangeFlag2 = 0;
						}
						else if(this.downHeld)
						{
							if(this.subIndex < 2)
								this.subIndex++;
							if(this.panelOffset < 0) {
								this.panelOffset += 20;
							}
						}
						else if(this.upHeld)
						{
							if(this.subIndex == 0)
							{
								this.panelLevel -= 1;
								this.zone = 3;
							}
							if(this.subIndex > 0)
								this.subIndex--;
							if(this.panelOffset > -40) {
								this.panelOffset -= 20;
							}
						}
					}
					else
					{
						// zone follows the grid row: rows 0..4 give 1, 5..8 give 2 and 9..12 give
						// 3, so moving up to the dozens strip selects the dozen under the cursor.
						if(this.betColumn < 5)
							this.zone = 1;
						else
							if(this.betColumn < 9)
								this.zone = 2;
							else
								this.zone = 3;
						if(this.rightHeld)
						{
							// rightHeld enters the column-bet row only from the last grid row with
							// no straddle, keeping the current position across as the chosen
							// column.
							if(this.zone == 3 && this.betColumn == 12 && this.lastBetColumn == 12)
							{
								if(this.zone < 4)
									this.zone++;
								this.subIndex = this.betRow;
							}
							// Grid rows are crossed in half steps. Example from row 3: the first
							// press gives lastBetColumn 3, betColumn 4 and rangeFlag 1 (the
							// border); the second copies 4 into lastBetColumn and clears the flag
							// (the cell).
							if(this.rangeFlag == 0 && this.betColumn < 12)
							{
								this.rangeFlag = 1;
								this.lastBetColumn = this.betColumn;
								this.betColumn++;
							}
							else
								if(this.rangeFlag == 1)
								{
									this.rangeFlag = 0;
									this.lastBetColumn = this.betColumn;
								}
						}
						else if(this.leftHeld)
						{
							// Left moves mirror right moves: from cell 4 the first press gives
							// lastBetColumn 3 with betColumn 4, and the second moves betColumn to
							// 3. Landing on the zero resets the position across to the middle and
							// drops any row straddle and street.
							if(this.rangeFlag == 0 && this.betColumn > 0)
							{
								this.rangeFlag = 1;
								this.betColumn = this.lastBetColumn;
								this.lastBetColumn--;
							}
							else if(this.rangeFlag == 1) {
								this.rangeFlag = 0;
								this.betColumn = this.lastBetColumn;
								if(this.betColumn == 0 && this.lastBetColumn == 0)
								{
									this.betRow = 1;
									this.lastBetRow = 1;
									this.rangeFlag2 = 0;
									this.streetFlag = false;
								}
							}
							
						}
						else if(this.downHeld) {
							// Pushing past the last cell across (2, 2) enters street mode:
							// lastBetRow becomes 1 while betRow stays 2, and the branches below
							// leave both unchanged.
							if(this.betRow == 2 && this.lastBetRow == 2)
							{
								this.pendingIndex = 0;
								this.lastBetRow = 1;
								this.streetFlag = true;
							}
							// The zero spans the whole width, so on it the position across snaps
							// to 0 instead of moving.
							if(this.betColumn == 0 && this.lastBetColumn == 0)
							{
								this.betRow = 0;
								this.lastBetRow = 0;
							}
							else
								if(this.rangeFlag2 == 0 && this.betRow < 2)
								{
									this.rangeFlag2 = 1;
									this.lastBetRow = this.betRow;
									this.betRow++;
								}
								else
									if(this.rangeFlag2 == 1)
									{
										this.rangeFlag2 = 0;
										this.lastBetRow = this.betRow;
									}
						}
						else
							if(this.upHeld) {
								// At the first cell across with no straddle, upHeld leaves the
								// table for the dozens strip and picks the dozen from the grid
								// row.
								if(this.betRow == 0 && this.lastBetRow == 0)
								{
									if(this.panelLevel > 0)
										this.panelLevel--;
									if(this.betColumn < 5)
										this.zone = 1;
									else
										if(this.betColumn < 9)
											this.zone = 2;
										else
											this.zone = 3;
								}
								// upHeld in street mode restores the single last cell (2, 2).
								if(this.streetFlag)
								{
									this.streetFlag = false;
									this.betRow = 2;
									this.lastBetRow = 2;
								}
								else
									if(this.betColumn == 0 && this.lastBetColumn == 0)
									{
										this.betRow = 0;
										this.lastBetRow = 0;
										this.panelLevel--;
										this.zone = 1;
									}
									else
										if(this.rangeFlag2 == 0 && this.betRow > 0) {
											this.rangeFlag2 = 1;
											this.betRow = this.lastBetRow;
											this.lastBetRow--;
										}
										else
											if(this.rangeFlag2 == 1)
											{
												this.rangeFlag2 = 0;
												this.betRow = this.lastBetRow;
											}
							}
					}
					// Flags are cleared after use, so each press moves the cursor one step however
					// long the key is held.
					this.upHeld = false;
					this.downHeld = false;
					this.leftHeld = false;
					this.rightHeld = false;
				}
				else
				if(this.panelLevel == 3)
				{
					// Dozens strip: left and right move between dozens 1..3. downHeld returns to
					// the table at position 0 across, straddling grid rows 2|3, 6|7 or 10|11
					// inside that dozen; upHeld goes to the even-money strip at index 0, 2 or 4.
					if(this.zone == 1)
					{
						if(this.rightHeld) {
							if(this.zone < 3)
								this.zone++;
						}
						else if(this.downHeld) {
							if(this.panelLevel < 4)
								this.panelLevel++;
							this.betRow = 0;
							this.betColumn = 3;
							this.lastBetColumn = 2;
							this.rangeFlag = 1;
						}
						else if(this.upHeld) {
							if(this.panelLevel > 0)
								this.panelLevel--;
							this.outsideIndex = 0;
						}
					}
					else if(this.zone == 2)
					{
						if(this.rightHeld) {
							if(this.zone < 3)
								this.zone++;
						}
						else if(this.leftHeld) {
							if(this.zone > 1)
								this.zone--;
						}
						else if(this.downHeld) {
							if(this.panelLevel < 4)
								this.panelLevel++;
							this.betRow = 0;
							this.betColumn = 7;
							this.lastBetColumn = 6;
							this.rangeFlag = 1;
						}
						else if(this.upHeld) {
							if(this.panelLevel > 0)
								this.panelLevel--;
							this.outsideIndex = 2;
						}
					}
					else
						if(this.zone == 3)
							if(this.leftHeld) {
								if(this.zone > 1)
									this.zone--;
							}
							else if(this.downHeld) {
								if(this.panelLevel < 4)
									this.panelLevel++;
								this.betRow = 0;
								this.betColumn = 11;
								this.lastBetColumn = 10;
								this.rangeFlag = 1;
							}
							else
								if(this.upHeld) {
									if(this.panelLevel > 0)
										this.panelLevel--;
									this.outsideIndex = 4;
								}
					this.upHeld = false;
					this.downHeld = false;
					this.leftHeld = false;
					this.rightHeld = false;
				}
				else
					if(this.panelLevel == 2)
					{
						// Even-money strip: left and right walk outsideIndex through 0..5. Up or
						// down first maps pairs of indices to zones 1..3 (0-1, 2-3, 4-5), so the
						// dozen or chip strip opens at the matching position.
						if(this.rightHeld) {
							if(this.outsideIndex < 5)
								this.outsideIndex++;
						}
						else
							if(this.leftHeld) {
								if(this.outsideIndex > 0)
									this.outsideIndex--;
							}
							else
								if(this.downHeld) {
									if(this.outsideIndex < 2)
										this.zone = 1;
									else
										if(this.outsideIndex < 4)
											this.zone = 2;
										else
											if(this.outsideIndex < 6)
												this.zone = 3;
									if(this.panelLevel < 4)
										this.panelLevel++;
								}
								else
									if(this.upHeld) {
										if(this.outsideIndex < 2)
											this.zone = 1;
										else
											if(this.outsideIndex < 4)
												this.zone = 2;
											else
												if(this.outsideIndex < 6)
													this.zone = 3;
										if(this.panelLevel > 0)
											this.panelLevel--;
									}
						this.upHeld = false;
						this.downHeld = false;
						this.leftHeld = false;
						this.rightHeld = false;
					}
					else
						if(this.panelLevel == 1)
						{
							// Chip strip: zone picks the $1, $5 or $10 chip; downHeld returns to
							// the even-money strip at index 0, 2 or 4 for that zone.
							if(this.rightHeld) {
								if(this.zone < 3)
									this.zone++;
							}
							else
								if(this.leftHeld) {
									if(this.zone > 1)
										this.zone--;
								}
								else
									if(this.downHeld) {
										if(this.panelLevel < 4)
											this.panelLevel++;
										if(this.zone == 1)
											this.outsideIndex = 0;
										else
											if(this.zone == 2)
												this.outsideIndex = 2;
											else
												if(this.zone == 3)
													this.outsideIndex = 4;
									}
									else
										if(this.upHeld)
											if(this.panelLevel > 0)
												this.panelLevel--;
							this.upHeld = false;
							this.downHeld = false;
							this.leftHeld = false;
							this.rightHeld = false;
						}
						else
							if(this.panelLevel == 0)
							{
								// Button row: right and left move menuIndex between spin and clear
								// and shift zone along with it, so zone also decides where the
								// chip cursor sits when the player moves back down.
								if(this.rightHeld) {
									if(this.zone < 3)
										this.zone += 1;
									if(this.menuIndex < 1)
										this.menuIndex++;
								}
								else
									if(this.leftHeld) {
										if(this.zone > 1)
											this.zone = (this.zone - 1);
										if(this.menuIndex > 0)
											this.menuIndex--;
									}
									else if (this.downHeld && this.panelLevel < 4)
										this.panelLevel++;
								this.upHeld = false;
								this.downHeld = false;
								this.leftHeld = false;
								this.rightHeld = false;
							}
				// Confirm: at panelLevels 2..4 this builds coveredNumbers for the highlighted bet
				// and records it; at 1 it picks the chip; at 0 it runs the clear button. Starting
				// the spin is handled in keyPressed.
				if(this.confirmHeld)
				{
					if(this.panelLevel == 4)
					{
						if(this.zone == 4)
						{
							// Column bet: the chosen slot from grid rows 1..12; for example
							// subIndex 0 gives 1, 4, 7, ..., 34.
							this.coveredNumbers = new int[12];
							for(int l = 1; l < this.numberGrid.length; l++) {
								this.coveredNumbers[l - 1] = this.numberGrid[l][this.subIndex];
							}
						}
						else if(this.streetFlag)
						{
							// Street mode has lastBetRow 1 and betRow 2, so slots 0, 1 and 2 of a
							// grid row are taken: a street of 3, the zero plus a street (4) when
							// straddling the zero row, or a line of 6 across two grid rows.
							// Example: betColumn 5 alone gives 13, 14, 15.
							if(this.betColumn == this.lastBetColumn)
							{
								this.coveredNumbers = new int[3];
								this.coveredNumbers[0] = this.numberGrid[this.betColumn][0];
								this.coveredNumbers[1] = this.numberGrid[this.betColumn][this.lastBetRow];
								this.coveredNumbers[2] = this.numberGrid[this.betColumn][this.betRow];
							}
							else if(this.lastBetColumn == 0)
							{
								this.coveredNumbers = new int[4];
								this.coveredNumbers[0] = this.numberGrid[this.lastBetColumn][this.betRow];
								this.coveredNumbers[1] = this.numberGrid[this.betColumn][0];
								this.coveredNumbers[2] = this.numberGrid[this.betColumn][this.lastBetRow];
								this.coveredNumbers[3] = this.numberGrid[this.betColumn][this.betRow];
							}
							else
							{
								this.coveredNumbers = new int[6];
								this.coveredNumbers[0] = this.numberGrid[this.lastBetColumn][0];
								this.coveredNumbers[1] = this.numberGrid[this.lastBetColumn][this.lastBetRow];
								this.coveredNumbers[2] = this.numberGrid[this.lastBetColumn][this.betRow];
								this.coveredNumbers[3] = this.numberGrid[this.betColumn][0];
								this.coveredNumbers[4] = this.numberGrid[this.betColumn][this.lastBetRow];
								this.coveredNumbers[5] = this.numberGrid[this.betColumn][this.betRow];
							}
						}
						else
							if(this.betColumn == this.lastBetColumn && this.betRow == this.lastBetRow)
							{
								this.coveredNumbers = new int[1];
								this.coveredNumbers[0] = this.numberGrid[this.betColumn][this.betRow];
							}
							else
								if(this.betColumn == this.lastBetColumn && this.betRow != this.lastBetRow)
								{
									this.coveredNumbers = new int[2];
									this.coveredNumbers[0] = this.numberGrid[this.betColumn][this.lastBetRow];
									this.coveredNumbers[1] = this.numberGrid[this.betColumn][this.betRow];
								}
								else
									if(this.betColumn != this.lastBetColumn && this.betRow == this.lastBetRow)
									{
										this.coveredNumbers = new int[2];
										this.coveredNumbers[0] = this.numberGrid[this.lastBetColumn][this.betRow];
										this.coveredNumbers[1] = this.numberGrid[this.betColumn][this.betRow];
									}
									else
										if(this.betColumn != this.lastBetColumn && this.betRow != this.lastBetRow)
											if(this.lastBetColumn == 0)
											{
												this.coveredNumbers = new int[3];
												this.coveredNumbers[0] = this.numberGrid[this.lastBetColumn][this.betRow];
												this.coveredNumbers[1] = this.numberGrid[this.betColumn][this.lastBetRow];
												this.coveredNumbers[2] = this.numberGrid[this.betColumn][this.betRow];
											}
											else
											{
												this.coveredNumbers = new int[4];
												this.coveredNumbers[0] = this.numberGrid[this.lastBetColumn][this.lastBetRow];
												this.coveredNumbers[1] = this.numberGrid[this.lastBetColumn][this.betRow];
												this.coveredNumbers[2] = this.numberGrid[this.betColumn][this.lastBetRow];
												this.coveredNumbers[3] = this.numberGrid[this.betColumn][this.betRow];
											}
					}
					else if(this.panelLevel == 3)
					{
						// Dozen: zone 1, 2 or 3 gives 1..12, 13..24 or 25..36.
						this.coveredNumbers = new int[12];
						for(int l = 0; l < this.coveredNumbers.length; l++) {
							if(this.zone == 1)
								this.coveredNumbers[l] = l + 1;
							else if(this.zone == 2)
								this.coveredNumbers[l] = l + 13;
							else if(this.zone == 3) {
								this.coveredNumbers[l] = l + 25;
							}
						}
					} else
					if(this.panelLevel == 2) {
						// Even-money bets of 18 numbers: Low 1..18, Even 2..36, Red the odd
						// wheelOrder indices, Black the even indices from 2, Odd 1..35, High
						// 19..36.
						this.coveredNumbers = new int[18];
						for(int l = 0; l < this.coveredNumbers.length; l++) {
							if(this.outsideIndex == 0) { this.coveredNumbers[l] = l + 1; } else 
							if(this.outsideIndex == 1) { this.coveredNumbers[l] = 2 + l * 2; } else 
							if(this.outsideIndex == 2) { this.coveredNumbers[l] = this.wheelOrder[1 + l * 2]; } else 
							if(this.outsideIndex == 3) { this.coveredNumbers[l] = this.wheelOrder[2 + l * 2]; } else 
							if(this.outsideIndex == 4) { this.coveredNumbers[l] = 1 + l * 2; } else 
							if(this.outsideIndex == 5) { this.coveredNumbers[l] = l + 19;
							}
						}
					}
					else if(this.panelLevel == 1)
					{
						// Choosing a chip also moves the selection arrow beside the chip labels.
						if(this.zone == 1)
						{
							this.chipValue = 1;
							this.arrowY = 40;
						}
						else if(this.zone == 2)
						{
							this.chipValue = 5;
							this.arrowY = 20;
						}
						else if(this.zone == 3)
						{
							this.chipValue = 10;
							this.arrowY = 0;
						}
						
					}
					else if(this.panelLevel == 0)
						switch(this.menuIndex)
						{
							case 0:
							{
								break;
							}
							case 1:
							{
								this.bets.removeAllElements();
								this.betRatios.removeAllElements();
								this.betChips.removeAllElements();
								this.credits += this.currentBet;
								this.currentBet = 0;
								break;
							}
							case 2:
							{
								this.midlet.display.setCurrent(this.midlet.menu);
								this.midlet.menu.state = "submenu";
								break;
							}
						}
					// A bet is recorded only from one of the bet strips and only when the balance
					// covers the chip; all three lists are appended in step.
					if(this.panelLevel >= 2 && this.credits >= this.chipValue)
					{
						if(this.hasPlacedBet == 0)
						{
							if(this.soundOn) {
								try {
									this.midlet.betSound.prefetch();
									this.midlet.betSound.realize();
									this.midlet.betSound.start();
								}
								catch(Exception e) {
									System.out.println("exception caught sound");
								}
							}
							this.bets.addElement(this.coveredNumbers);
							this.betRatios.addElement(new Integer(this.payoutRatio));
							this.betChips.addElement(new Integer(this.chipValue));
							this.hasPlacedBet++;
						}
						else 
						{
							for(int l = 0; l < this.bets.size(); l++)
							{
								int[] arr = (int[])this.bets.elementAt(l);
								if(arr.length == this.coveredNumbers.length)
								{
									for(int i1 = 0; i1 < arr.length; i1++) {
										this.noWinFlag = false;
									}
								}
								else
									this.noWinFlag = false;
							}
							if(this.soundOn) {
								try {
									this.midlet.betSound.prefetch();
									this.midlet.betSound.realize();
									this.midlet.betSound.start();
								}
								catch(Exception e) {
									System.out.println("exception caught sound");
								}
							}
							this.bets.addElement(this.coveredNumbers);
							this.betRatios.addElement(new Integer(this.payoutRatio));
							this.betChips.addElement(new Integer(this.chipValue));
						}
						// The stake moves from credits to currentBet; the outer test has already
						// made sure credits cover it.
						if(this.credits >= this.chipValue)
						{
							this.currentBet += this.chipValue;
							this.credits -= this.chipValue;
						}
					}
					this.confirmHeld = false;
				}
				if(this.paidPending)
				{
					for(int l = 0; l < this.bets.size(); l++)
					{
						int[] ia = (int[])this.bets.elementAt(l);
						for(int i1 = 0; i1 < ia.length; i1++) {
							if(this.winningNumber == ia[i1])
							{
								this.totalPaid += this.payoutRatio * this.chipValue;
								this.credits += this.totalPaid;
							}
						}
					}
					this.paidPending = false;
				}
				
				
				
				// Drawing of the betting screen starts here, on a green background.
				g1.setColor(0x066115);
				g1.fillRect(0, 0, this.screenWidth, this.screenHeight);
				
				g1.drawImage(this.panelBottomImage, 0, this.screenHeight, Graphics.BOTTOM | Graphics.LEFT );
				
				// Table drawing uses a frame translated by (50, 40), undone after each block. For
				// the red and black backgrounds, each wheel position is looked up in numberGrid; y
				// is tableY + 10, plus 12 per grid row, plus 1, 6 or 11 for the gap after each
				// dozen. Example: 15 at index 2 is black, found at [5][2] and drawn at x 152, y
				// 80.
				g1.translate(50, 40);
				for (int l = 1; l < this.wheelOrder.length; l++) {
					if (l % 2 != 0) {
						for (int i2 = 0; i2 < this.numberGrid.length; i2++) {
							for (int j2 = 0; j2 < 3; j2++) {
								if (this.numberGrid[i2][j2] == this.wheelOrder[l]) {
									if (i2 < 5) {
										g1.drawImage(this.bgRedImage, this.tableX - 9 + j2 * 20, this.tableY + 10 + (i2 - 1) * 12 + 1, Graphics.LEFT | Graphics.TOP);
									} else if (i2 < 9) {
										g1.drawImage(this.bgRedImage, this.tableX - 9 + j2 * 20, this.tableY + 10 + (i2 - 1) * 12 + 6, Graphics.LEFT | Graphics.TOP);
									} else {
										g1.drawImage(this.bgRedImage, this.tableX - 9 + j2 * 20, this.tableY + 10 + (i2 - 1) * 12 + 11, Graphics.LEFT | Graphics.TOP);
									}
								}
							}
						}
					} else {
						for (int i2 = 0; i2 < this.numberGrid.length; i2++) {
							for (int j2 = 0; j2 < 3; j2++) {
								if (this.numberGrid[i2][j2] == this.wheelOrder[l]) {
									if (i2 < 5) {
										g1.drawImage(this.bgBlackImage, this.tableX - 9 + j2 * 20, this.tableY + 10 + (i2 - 1) * 12 + 1, Graphics.LEFT | Graphics.TOP);
									} else if (i2 < 9) {
										g1.drawImage(this.bgBlackImage, this.tableX - 9 + j2 * 20, this.tableY + 10 + (i2 - 1) * 12 + 6, Graphics.LEFT | Graphics.TOP);
									} else {
										g1.drawImage(this.bgBlackImage, this.tableX - 9 + j2 * 20, this.tableY + 10 + (i2 - 1) * 12 + 11, Graphics.LEFT | Graphics.TOP);
									}
								}
							}
						}
					}
				}
				g1.translate(-50, -40);
				
				g1.setColor(0xbb8c00);
				
				g1.translate(50, 40);
				g1.drawImage(this.betBgImage, 45, 77, Graphics.LEFT | Graphics.TOP);
				g1.translate(-50, -40);
				
				// The two buttons sit at y 265 and 285; the pressed image marks menuIndex only
				// while the button row is active.
				for (int i = 0; i < 2; i++)
                {
                    if (this.panelLevel == 0)
                    {
                        if (i == this.menuIndex)
                        {
                            g1.drawImage(this.buttonDownImages[i], 0, 130 + i * 20 - 45 + 20 + 110 + 50, Graphics.LEFT | Graphics.TOP);
                        }
                        else
                        {
                            g1.drawImage(this.buttonUpImages[i], 0, 130 + i * 20 - 45 + 20 + 110 + 50, Graphics.LEFT | Graphics.TOP);                            
                        }
                    }
                    else
                    {
                        g1.drawImage(this.buttonUpImages[i], 0, 130 + i * 20 - 45 + 20 + 110 + 50, Graphics.LEFT | Graphics.TOP);
                    }  
                }
				
				if(this.panelLevel == 4)
				{
					g1.translate(50, 40);
					// The table lies on its side, so the position across sets x: numberGrid[1][r]
					// - 1 equals r, which gives tableX - 10 + 20 * r.
					this.markerX = this.tableX - 10 + (this.numberGrid[1][this.betRow] - 1) * 20;
					this.markerX2 = this.tableX - 10 + (this.numberGrid[1][this.lastBetRow] - 1) * 20;
					if(this.zone == 4)
					{
						this.drawPayoutLabel(g1, "Column", 2, 1);
						for(int l = 1; l < this.numberGrid.length; l++)
							if(l < 5)
								g1.drawImage(this.bgYellowImage, this.tableX + this.subIndex * 20 + 1 - 10, this.tableY + 10 + (l - 1) * 12 + 1, Graphics.LEFT | Graphics.TOP);
							else
							if(l < 9)
								g1.drawImage(this.bgYellowImage, this.tableX + this.subIndex * 20 + 1 - 10, this.tableY + 10 + (l - 1) * 12 + 5 + 1, Graphics.LEFT | Graphics.TOP);
							else
								g1.drawImage(this.bgYellowImage, this.tableX + this.subIndex * 20 + 1 - 10, this.tableY + 10 + (l - 1) * 12 + 10 + 1, Graphics.LEFT | Graphics.TOP);
 
						if(this.subIndex == 2) {
							this.panelOffset = 0;
						} else if(this.subIndex == 1) {
							this.panelOffset = -20;
						} else if(this.subIndex == 0) {
							this.panelOffset = -40;
						}
						
						g1.setColor(0xbb8c00);
						g1.fillRect(151 + this.panelOffset, 186, 20, 12);

						this.coveredCount = 12;
					}
					else
					{
						// Grid rows step 12 pixels, since 4 * (numberGrid[c][1] - 2) equals 12 *
						// (c - 1); the extra 0, 5 or 10 pixels follow the dozen gap, and at the
						// dozen borders (lastBetColumn 4 or 8) the two markers take different
						// gaps. Example: betColumn 5 gives 16 - 2 + 12 + 48 + 5 = 79.
						if(this.lastBetColumn == 4)
						{
							this.markerY = this.tableY + 10 + 4 * (this.numberGrid[this.betColumn][1] - 2) + 5;
							this.markerY2 = this.tableY + 10 + 4 * (this.numberGrid[this.lastBetColumn][1] - 2);
						}
						else
						if(this.lastBetColumn == 8)
						{
							this.markerY = this.tableY - 2 + 12 + 4 * (this.numberGrid[this.betColumn][1] - 2) + 10;
							this.markerY2 = this.tableY - 2 + 12 + 4 * (this.numberGrid[this.lastBetColumn][1] - 2) + 5;
						}
						else
						if(this.betColumn > 0 && this.betColumn < 5)
						{
							this.markerY = this.tableY + 10 + 4 * (this.numberGrid[this.betColumn][1] - 2);
							this.markerY2 = this.tableY + 10 + 4 * (this.numberGrid[this.lastBetColumn][1] - 2);
						}
						else
						if(this.betColumn < 9)
						{
							this.markerY = this.tableY - 2 + 12 + 4 * (this.numberGrid[this.betColumn][1] - 2) + 5;
							this.markerY2 = this.tableY - 2 + 12 + 4 * (this.numberGrid[this.lastBetColumn][1] - 2) + 5;
						}
						else
						if(this.betColumn < 13)
						{
							this.markerY = this.tableY + 10 + 4 * (this.numberGrid[this.betColumn][1] - 2) + 10;
							this.markerY2 = this.tableY + 10 + 4 * (this.numberGrid[this.lastBetColumn][1] - 2) + 10;
						}
						// The flags pick the bet type: no straddle means one cell or a street,
						// both straddled means a corner, rangeFlag alone means a split between
						// grid rows (or a line in street mode), and rangeFlag2 alone means a split
						// across. Cases that touch the zero row are handled separately.
						if(this.rangeFlag == 0 && this.rangeFlag2 == 0)
						{
							if(this.betColumn == 0 || this.lastBetColumn == 0)
							{
								this.drawPayoutLabel(g1, "Zero", 35, 1);
								g1.setColor(0xbb8c00);
								g1.fillRect(111, 10, 59, 12);
								this.coveredCount = 1;
							}
							else if(this.streetFlag)
							{
								this.drawPayoutLabel(g1, "Street", 11, 1);
								g1.setColor(0xbb8c00);
								g1.drawImage(this.bgYellowImage, 112, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								this.coveredCount = 3;
							}
							else
							{
								this.drawPayoutLabel(g1, "Straight", 35, 1);
								g1.setColor(0xbb8c00);
								g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								this.coveredCount = 1;
							}
						} 
						else if(this.rangeFlag == 1 && this.rangeFlag2 == 1)
						{
							if(this.betColumn == 0 || this.lastBetColumn == 0)
							{
								this.drawPayoutLabel(g1, "Street", 11, 1);
								g1.setColor(0xbb8c00);
								g1.fillRect(111, 10, 59, 12);
								g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
								this.coveredCount = 3;
							}
							else
							{
								this.drawPayoutLabel(g1, "Corner", 8, 1);
								g1.setColor(0xbb8c00);
								g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								this.coveredCount = 4;
							}
						} else if(this.rangeFlag == 1)
						{
							// Street mode while straddling grid rows covers two whole rows (6
							// numbers), or the zero plus one row when one side is the zero.
							if(this.streetFlag) {
								if(this.betColumn != 0 && this.lastBetColumn != 0) {
									this.drawPayoutLabel(g1, "Line", 5, 1);
									g1.setColor(0xbb8c00);
									g1.drawImage(this.bgYellowImage, 112, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
									g1.drawImage(this.bgYellowImage, 112, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
									g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
									g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
									g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
									g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
									this.coveredCount = 6;
								} else {
									this.drawPayoutLabel(g1, "Corner", 8, 1);
									g1.setColor(0xbb8c00);
									g1.fillRect(111, 10, 59, 12);
									g1.drawImage(this.bgYellowImage, 112, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
									g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
									g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
									this.coveredCount = 4;
								}
							} else if(this.betColumn == 0 || this.lastBetColumn == 0) {
								this.drawPayoutLabel(g1, "Split", 17, 1);
								g1.setColor(0xbb8c00);
								g1.fillRect(111, 10, 59, 12);
								g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
								this.coveredCount = 2;
							} else {
								this.drawPayoutLabel(g1, "Split", 17, 1);
								g1.setColor(0xbb8c00);
								g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY + 1, Graphics.LEFT | Graphics.TOP);
								this.coveredCount = 2;
							}
						}
						else if(this.rangeFlag2 == 1)
						{
							// On the zero, a straddle across still counts as one number.
							if(this.betColumn == 0 || this.lastBetColumn == 0) {
								g1.fillRect(111, 10, 59, 12);
								this.coveredCount = 1;
							}
							else
							{
								this.drawPayoutLabel(g1, "Split", 17, 1);
								g1.setColor(0xbb8c00);
								g1.drawImage(this.bgYellowImage, this.markerX2 + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								g1.drawImage(this.bgYellowImage, this.markerX + 1, this.markerY2 + 1, Graphics.LEFT | Graphics.TOP);
								this.coveredCount = 2;
							}
						}
					}
					g1.translate(-50, -40);
				}
				else if(this.panelLevel == 3)
				{
					// Dozen highlight: a bar beside the table at 54-pixel steps, plus twelve
					// cells, four grid rows of three, with that dozen's y offset.
					g1.translate(50, 40);
					this.coveredCount = 12;
					this.drawPayoutLabel(g1, "Dozen", 2, 1);
					g1.setColor(0xbb8c00);
					this.markerX = 101;
					this.markerY = 16 + (this.zone - 1) * 54;
					if(this.zone == 3) {
						g1.fillRect(this.markerX - 10, this.markerY + 9, 14, 49 - this.zone + 1);
					} else {
						g1.fillRect(this.markerX - 10, this.markerY + 10, 14, 49 - this.zone);
					}
					for(int l = 0; l < 4; l++)
					{
						for(int i2 = 0; i2 < 3; i2++)
							if(this.zone == 1)
								g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + l * 12 + 1, Graphics.LEFT | Graphics.TOP);
							else if(this.zone == 2)
								g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY - 2 + l * 12 + 65 + 1, Graphics.LEFT | Graphics.TOP);
							else if(this.zone == 3) {
								g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY - 14 + l * 12 + 130 + 1, Graphics.LEFT | Graphics.TOP);
							}
					}
					g1.translate(-50, -40);
				} else if(this.panelLevel == 2)
				{
					// Even-money highlight: a bar beside the table with a hand-set y and height
					// for each index, then the 18 cells. fillRect uses the colour set earlier in
					// this frame.
					g1.translate(50, 40);
					this.coveredCount = 18;
					this.markerX = 81;
					if(this.outsideIndex == 0) {
						this.markerY = 16 + this.outsideIndex * 30;
						g1.fillRect(this.markerX - 10, this.markerY + 10, 14, 20);
					} else if(this.outsideIndex == 1) {
						this.markerY = 16 + this.outsideIndex * 30;
						g1.fillRect(this.markerX - 10, this.markerY + 10 - 10, 14, 29);
					} else if(this.outsideIndex == 2) {
						this.markerY = 16 + this.outsideIndex * 30 + 5 - 11;
						g1.fillRect(this.markerX - 10, this.markerY + 10, 14, 22);
					} else if(this.outsideIndex == 3) {
						this.markerY = 16 + this.outsideIndex * 30 + 5 - 15;
						g1.fillRect(this.markerX - 10, this.markerY + 10 - 3, 14, 24);
					} else if(this.outsideIndex == 4) {
						this.markerY = 16 + this.outsideIndex * 30 - 14;
						g1.fillRect(this.markerX - 10, this.markerY + 10, 14, 23);
					} else if(this.outsideIndex == 5) {
						this.markerY = 16 + this.outsideIndex * 30 - 20;
						g1.fillRect(this.markerX - 10, this.markerY + 10, 14, 24);
					}
					if(this.outsideIndex == 0)
					{
						this.drawPayoutLabel(g1, "Low", 1, 1);
						g1.setColor(0xbb8c00);
						// Low is grid rows 1..6, loop rows 0..5, with the dozen gap after the
						// fourth.
						for(int l = 0; l < 6; l++)
							for(int i2 = 0; i2 < 3; i2++)
								if(l < 4)
									g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + l * 12 + 1, Graphics.LEFT | Graphics.TOP);
								else
									g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + l * 12 + 5 + 1, Graphics.LEFT | Graphics.TOP);

						
					} else if(this.outsideIndex == 1)
					{
						// Cells are found by parity; the label is drawn inside the loop once per
						// matching cell, with the same text each time.
						for(int l = 1; l < this.numberGrid.length; l++)
							for(int i2 = 0; i2 < 3; i2++)
								if(this.numberGrid[l][i2] % 2 == 0)
								{
									this.drawPayoutLabel(g1, "Even", 1, 1);
									g1.setColor(0xbb8c00);
									if(l < 5)
										g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + (l - 1) * 12 + 1, Graphics.LEFT | Graphics.TOP);
									else
									if(l < 9)
										g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + (l - 1) * 12 + 5 + 1, Graphics.LEFT | Graphics.TOP);
									else
										g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + (l - 1) * 12 + 10 + 1, Graphics.LEFT | Graphics.TOP);
								}

					} else if(this.outsideIndex == 2) {
						// Red cells are found by looking up each odd wheelOrder index in
						// numberGrid, as in the background pass.
						for(int l = 1; l < this.wheelOrder.length; l++) {
							if(l % 2 != 0)
							{
								this.drawPayoutLabel(g1, "Red", 1, 1);
								g1.setColor(0xbb8c00);
								for(int i2 = 0; i2 < this.numberGrid.length; i2++) {
									for(int j2 = 0; j2 < 3; j2++) {
										if(this.numberGrid[i2][j2] == this.wheelOrder[l]) {						
										    if(i2 < 5)
												g1.drawImage(this.bgYellowImage, this.tableX - 10 + j2 * 20 + 1, this.tableY + 10 + (i2 - 1) * 12 + 1, Graphics.LEFT | Graphics.TOP);
											else
											if(i2 < 9)
												g1.drawImage(this.bgYellowImage, this.tableX - 10 + j2 * 20 + 1, this.tableY + 10 + (i2 - 1) * 12 + 5 + 1, Graphics.LEFT | Graphics.TOP);
											else
												g1.drawImage(this.bgYellowImage, this.tableX - 10 + j2 * 20 + 1, this.tableY + 10 + (i2 - 1) * 12 + 10 + 1, Graphics.LEFT | Graphics.TOP);
										}
									}
								}
							}
						}
					} else if(this.outsideIndex == 3)
					{
						for(int l = 1; l < this.wheelOrder.length; l++)
							if(l % 2 == 0)
							{
								this.drawPayoutLabel(g1, "Black", 1, 1);
								g1.setColor(0xbb8c00);
								for(int i2 = 0; i2 < this.numberGrid.length; i2++)
									for(int j2 = 0; j2 < 3; j2++)
										if(this.numberGrid[i2][j2] == this.wheelOrder[l]) {
											if(i2 < 5)
												g1.drawImage(this.bgYellowImage, this.tableX - 10 + j2 * 20 + 1, this.tableY + 10 + (i2 - 1) * 12 + 1, Graphics.LEFT | Graphics.TOP);
											else if(i2 < 9)
												g1.drawImage(this.bgYellowImage, this.tableX - 10 + j2 * 20 + 1, this.tableY + 10 + (i2 - 1) * 12 + 5 + 1, Graphics.LEFT | Graphics.TOP);
											else
												g1.drawImage(this.bgYellowImage, this.tableX - 10 + j2 * 20 + 1, this.tableY + 10 + (i2 - 1) * 12 + 10 + 1, Graphics.LEFT | Graphics.TOP);
										}
							}

					} else if(this.outsideIndex == 4) {
						for(int l = 1; l < 13; l++)
							for(int i2 = 0; i2 < 3; i2++)
								if(this.numberGrid[l][i2] % 2 != 0) {
									this.drawPayoutLabel(g1, "Odd", 1, 1);
									g1.setColor(0xbb8c00);
									if(l < 5)
										g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + (l - 1) * 12 + 1, Graphics.LEFT | Graphics.TOP);
									else
									if(l < 9)
										g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + (l - 1) * 12 + 5 + 1, Graphics.LEFT | Graphics.TOP);
									else
										g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + (l - 1) * 12 + 10 + 1, Graphics.LEFT | Graphics.TOP);
								}

					} else if(this.outsideIndex == 5)
					{
						this.drawPayoutLabel(g1, "High", 1, 1);
						g1.setColor(0xbb8c00);
						// High is grid rows 7..12; rows 7 and 8 get the 5-pixel gap of the second
						// dozen, and the rest get the 10-pixel gap of the third.
						for(int l = 6; l < 12; l++)
							for(int i2 = 0; i2 < 3; i2++)
								if(l < 8)
									g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + l * 12 + 5 + 1, Graphics.LEFT | Graphics.TOP);
								else
									g1.drawImage(this.bgYellowImage, this.tableX - 10 + i2 * 20 + 1, this.tableY + 10 + l * 12 + 10 + 1, Graphics.LEFT | Graphics.TOP);

					}
					g1.translate(-50, -40);
				}
				else
				if(this.panelLevel == 1)
				{
					g1.translate(50, 40);

					this.markerX = 46;
					// The chip cursor circle steps 20 pixels per zone; zone 1 puts it at y 131 -
					// 45 - 28 + 20 = 78 before the translate.
					this.markerY = 131 + (this.zone - 1) * 20;
					g1.fillArc((this.markerX), (this.markerY - 45 - 28) + 20, 14, 14, 0, 360);
 					g1.translate(-50, -40);
					
					if(this.zone == 1) {
						FontRenderer.drawText(g1, "$1 chips", this.screenWidth / 2, this.screenHeight - 12, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
					} else if(this.zone == 2) {
						FontRenderer.drawText(g1, "$5 chips", this.screenWidth / 2, this.screenHeight - 12, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
					}
					if(this.zone == 3) {
						FontRenderer.drawText(g1, "$10 chips", this.screenWidth / 2, this.screenHeight - 12, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
					}
					g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				}
				else
				if(this.panelLevel == 0)
				{
					if(this.menuIndex == 0) {
						FontRenderer.drawText(g1, "Spin the wheel", this.screenWidth / 2, this.screenHeight - 12, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
					} else if(this.menuIndex == 1) {
						FontRenderer.drawText(g1, "Remove all bets", this.screenWidth / 2, this.screenHeight - 12, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
					}
					if(this.menuIndex == 2) {
						FontRenderer.drawText(g1, "Back to the menu", this.screenWidth / 2, this.screenHeight - 12, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
					}
					g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				}
				g1.translate(50, 40);
				// The grid art is drawn after the highlights, so its lines and numbers sit on top
				// of them.
				g1.drawImage(this.gridImage, 70, 2, Graphics.LEFT | Graphics.TOP);
				g1.translate(-50, -40);
				

				// Counts not listed here keep the previous ratio.
				if(this.coveredCount == 1) {
					this.payoutRatio = 35;
				} else if(this.coveredCount == 2) {
					this.payoutRatio = 17;
				} else if(this.coveredCount == 3) {
					this.payoutRatio = 11;
				} else if(this.coveredCount == 4) {
					this.payoutRatio = 8;
				} else if(this.coveredCount == 6) {
					this.payoutRatio = 5;
				} else if(this.coveredCount == 12) {
					this.payoutRatio = 2;
				} else if(this.coveredCount == 18) {
					this.payoutRatio = 1;
				}
				g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				// Each stored bet is drawn as one chip whose position is worked out from its
				// covered numbers alone; (n - k << 2) parses as (n - k) << 2, four pixels per
				// number, which is 12 per grid row.
				for(int l = 0; l < this.bets.size(); l++)
				{
					int[] coveredNumbers = (int[])this.bets.elementAt(l);
					int chipAmount = ((Integer)this.betChips.elementAt(l)).intValue();
					// Single number: the slot across comes from n mod 3 and the dozen from n
					// itself. Example: 13 has (13 - 1) % 3 == 0 and lies in 11..22, so x = 116 and
					// y = 16 + 9 + 48 + 5 + 5 - 3 = 80.
					if(coveredNumbers.length == 1)
					{
						if(coveredNumbers[0] == 0)
						{
							this.chipX = 137;
							this.chipY = 10;
						} else if(coveredNumbers[0] == 1 || (coveredNumbers[0] - 1) % 3 == 0)
						{
							this.chipX = this.tableX + 5 - 10;
							if(coveredNumbers[0] <= 10) {
								this.chipY = this.tableY + 9 + (coveredNumbers[0] - 1 << 2) + 5 - 3;
							} else if(coveredNumbers[0] <= 22) {
								this.chipY = this.tableY + 9 + (coveredNumbers[0] - 1 << 2) + 5 + 5 - 3;
							}else {
								this.chipY = this.tableY + 10 + (coveredNumbers[0] - 1 << 2) + 5 + 10 - 4;
							}
						} else
						if(coveredNumbers[0] == 2 || (coveredNumbers[0] + 1) % 3 == 0)
						{
							this.chipX = this.tableX + 20 - 5;
							if(coveredNumbers[0] <= 11) {
								this.chipY = this.tableY + 9 + (coveredNumbers[0] - 2 << 2) + 5 - 3;
							} else if(coveredNumbers[0] <= 23) {
								this.chipY = this.tableY + 9 + (coveredNumbers[0] - 2 << 2) + 5 + 5 - 3;
							}else {
								this.chipY = this.tableY + 10 + (coveredNumbers[0] - 2 << 2) + 5 + 10 - 4;
							}
						}
						else
						if(coveredNumbers[0] % 3 == 0)
						{
							this.chipX = this.tableX + 35 - 5 + 4;
							if(coveredNumbers[0] <= 12) {
								this.chipY = this.tableY + 9 + (coveredNumbers[0] - 3 << 2) + 3 - 1;
							} else if(coveredNumbers[0] <= 24) {
								this.chipY = this.tableY + 9 + (coveredNumbers[0] - 3 << 2) + 5 + 2;
							}else {
								this.chipY = this.tableY + 10 + (coveredNumbers[0] - 3 << 2) + 5 + 10 - 4;
							}
						}
					}
					else
					if(coveredNumbers.length == 2)
					{
						// Two numbers: a split with the zero starts with 0; a difference of 1 is a
						// split across a grid row, and a difference of 3 is a split between grid
						// rows.
						if(coveredNumbers[0] == 0)
						{
							this.chipX = this.tableX + (coveredNumbers[1] - 1) * 15 + 5 - 5;
							this.chipY = 17;
						} else if(coveredNumbers[1] - coveredNumbers[0] == 1)
						{
							if(coveredNumbers[0] == 1 || (coveredNumbers[0] - 1) % 3 == 0)
							{
								this.chipX = this.tableX + 12 - 5 - 2 + 20;
								if(coveredNumbers[0] <= 10)
									this.chipY = this.tableY + 8 + (coveredNumbers[0] - 1 << 2) + 5 - 2;
								else if(coveredNumbers[0] <= 22)
									this.chipY = this.tableY + 9 + (coveredNumbers[0] - 1 << 2) + 5 + 5 - 3;
								else
									this.chipY = this.tableY + 9 + (coveredNumbers[0] - 1 << 2) + 5 + 10 - 3;
							} else
							{
								this.chipX = this.tableX + 28 - 5 + 20;
								if(coveredNumbers[0] <= 11)
									this.chipY = this.tableY + 6 + (coveredNumbers[0] - 2 << 2) + 5;
								else if(coveredNumbers[0] <= 23)
									this.chipY = this.tableY + 9 + (coveredNumbers[0] - 2 << 2) + 5 + 5 - 3;
								else
									this.chipY = this.tableY + 9 + (coveredNumbers[0] - 2 << 2) + 5 + 10 - 3;
							}
						}
						else if(coveredNumbers[1] - coveredNumbers[0] == 3)
						{
							if(coveredNumbers[0] == 1 || (coveredNumbers[0] - 1) % 3 == 0) {
								this.chipX = this.tableX + 5 - 10 + 10;
								if(coveredNumbers[0] <= 10)
									this.chipY = this.tableY + 6 + (coveredNumbers[0] - 1 << 2) + 12;
								else if(coveredNumbers[0] <= 22)
									this.chipY = this.tableY + 7 + (coveredNumbers[0] - 1 << 2) + 12 + 5 - 2;
								else
									this.chipY = this.tableY + 9 + (coveredNumbers[0] - 1 << 2) + 12 + 10 - 3;
							} else if(coveredNumbers[0] == 2 || (coveredNumbers[0] + 1) % 3 == 0)
							{
								this.chipX = this.tableX + 20 - 5 + 10;
								if(coveredNumbers[0] <= 11)
									this.chipY = this.tableY + 6 + (coveredNumbers[0] - 2 << 2) + 12 - 3;
								else if(coveredNumbers[0] <= 23)
									this.chipY = this.tableY + 7 + (coveredNumbers[0] - 2 << 2) + 12 + 5 - 2;
								else
									this.chipY = this.tableY + 9 + (coveredNumbers[0] - 2 << 2) + 12 + 10 - 3;
							}
							else if(coveredNumbers[0] % 3 == 0)
							{
								this.chipX = this.tableX + 35 - 5 + 4 + 10;
								if(coveredNumbers[0] <= 12)
									this.chipY = this.tableY + 6 + (coveredNumbers[0] - 3 << 2) + 12;
								else if(coveredNumbers[0] <= 24)
									this.chipY = this.tableY + 7 + (coveredNumbers[0] - 3 << 2) + 12 + 5 - 2;
								else
									this.chipY = this.tableY + 9 + (coveredNumbers[0] - 3 << 2) + 12 + 10 - 3;
							}
						}
					}
					else
					if(coveredNumbers.length == 3)
						if(coveredNumbers[0] == 1 || (coveredNumbers[0] - 1) % 3 == 0)
						{
							// Three numbers starting with a first-slot number form a street;
							// otherwise, for example when the first is 0, the chip goes on the
							// zero edge. Java's % keeps the sign, so (0 - 1) % 3 is -1 and 0 never
							// passes the first test.
							this.chipX = 165;
							if(coveredNumbers[0] <= 10)
								this.chipY = this.tableY + 10 + (coveredNumbers[0] - 1 << 2) + 5 - 4;
							else if(coveredNumbers[0] <= 22)
								this.chipY = this.tableY + 6 + (coveredNumbers[0] - 1 << 2) + 5 + 5;
							else
								this.chipY = this.tableY + 6 + (coveredNumbers[0] - 1 << 2) + 5 + 10;
						} else
						{
							this.chipX = this.tableX + (coveredNumbers[1] - 1) * 15 + 12 - 5 - 4 + 6;
							this.chipY = 17;
						}
					else
					if(coveredNumbers.length == 4)
					{
						// Four numbers with 0 first are the zero plus a street; otherwise they are
						// a corner, placed by its lowest number.
						if(coveredNumbers[0] == 0)
						{
							this.chipX = 136;
							this.chipY = 20;
						} else if(coveredNumbers[0] == 1 || (coveredNumbers[0] - 1) % 3 == 0)
						{
							this.chipX = this.tableX + 12 - 7 + 20;
							if(coveredNumbers[0] <= 10) {
								this.chipY = this.tableY + 8 + (coveredNumbers[0] - 1 << 2) + 12 - 3;
							}	else
							if(coveredNumbers[0] <= 22)
								this.chipY = this.tableY + 8 + (coveredNumbers[0] - 1 << 2) + 12 + 5 - 3;
							else
								this.chipY = this.tableY + 8 + (coveredNumbers[0] - 1 << 2) + 12 + 10 - 3;
						} else
						if(coveredNumbers[0] == 2 || (coveredNumbers[0] + 1) % 3 == 0)
						{	
							this.chipX = this.tableX + 28 - 5 + 20;
							if(coveredNumbers[0] <= 11)
								this.chipY = this.tableY + 8 + (coveredNumbers[0] - 2 << 2) + 12 - 3;
							else if(coveredNumbers[0] <= 23)
								this.chipY = this.tableY + 8 + (coveredNumbers[0] - 2 << 2) + 12 + 5 - 3;
							else
								this.chipY = this.tableY + 8 + (coveredNumbers[0] - 2 << 2) + 12 + 10 - 3;
						}
					}
					else if(coveredNumbers.length == 6)
					{
						// Six numbers form a line, placed by its first number.
						if(coveredNumbers[0] == 1 || (coveredNumbers[0] - 1) % 3 == 0) {
							this.chipX = 166;
							if(coveredNumbers[0] <= 10)
								this.chipY = this.tableY + 10 + (coveredNumbers[0] - 1 << 2) + 12 - 5;
							else if(coveredNumbers[0] <= 22)
								this.chipY = this.tableY + 10 + (coveredNumbers[0] - 1 << 2) + 12 + 5 - 3;
							else
								this.chipY = this.tableY + 10 + (coveredNumbers[0] - 1 << 2) + 12 + 10 - 3;
						}
					}
					else if(coveredNumbers.length == 12)
					{
						// Columns are told apart from dozens by their first and last numbers
						// (1..34, 2..35, 3..36); dozens are told apart by their first number.
						if(coveredNumbers[0] == 1 && coveredNumbers[11] == 34)
							this.chipX = this.tableX + 5 - 12;
						else if(coveredNumbers[0] == 2 && coveredNumbers[11] == 35)
							this.chipX = this.tableX + 20 - 5;
						else if(coveredNumbers[0] == 3 && coveredNumbers[11] == 36)
							this.chipX = this.tableX + 35 - 5 + 3;
						else
							this.chipX = 93;
						if(coveredNumbers[0] == 1 && coveredNumbers[11] == 34 || coveredNumbers[0] == 2 && coveredNumbers[11] == 35 || coveredNumbers[0] == 3 && coveredNumbers[11] == 36)
							this.chipY = 185;
						else if(coveredNumbers[0] == 1)
							this.chipY = this.tableY + 27 - 24 + 25;
						else if(coveredNumbers[0] == 13)
							this.chipY = this.tableY + 27 + 65 - 10 - 24 + 25;
						else if(coveredNumbers[0] == 25)
							this.chipY = this.tableY + 27 + 130 - 20;
					}
					else if(coveredNumbers.length == 18)
					{
						// Eighteen numbers: Low ends at 18, High is 19..36, Red and Black start
						// with neither 1 nor 2, and Even and Odd fall to the last branch. In the
						// loops each pass overwrites chipY, so only the last element decides:
						// Red's last equals wheelOrder[35] and Black's does not; Even ends on 36
						// and Odd on 35.
						this.chipX = 73;
						if(coveredNumbers[0] == 1 && coveredNumbers[17] == 18) {
							this.chipY = this.tableY + 12 - 2 + 5;
						} else if(coveredNumbers[0] != 1 && coveredNumbers[0] != 2) {
							if(coveredNumbers[0] == 19 && coveredNumbers[17] == 36)
								this.chipY = this.tableY + 12 + 160 - 25;
							else
								for(int i2 = 0; i2 < coveredNumbers.length; i2++)
									if(coveredNumbers[i2] == this.wheelOrder[1 + (i2 << 1)])
										this.chipY = this.tableY + 12 + 65 - 2 - 5;
									else
										this.chipY = this.tableY + 12 + 95 - 2 - 12;

						} else
						{
							for(int i2 = 0; i2 < coveredNumbers.length; i2++)
								if(coveredNumbers[i2] % 2 == 0) {
									this.chipY = this.tableY + 12 + 30 - 2; 
								} else {
									this.chipY = this.tableY + 12 + 130 - 2 - 16;
								}
						}
					}
					g1.translate(50, 40);
					// Chip art by stake: blue for 1, red for 5, pink for 10.
					if (chipAmount == 1) {
						g1.drawImage(this.blueChipImage, chipX, chipY, Graphics.LEFT | Graphics.TOP);
					} else if (chipAmount == 5) {
						g1.drawImage(this.redChipImage, chipX, chipY, Graphics.LEFT | Graphics.TOP);
					} else if (chipAmount == 10) {
						g1.drawImage(this.pinkChipImage, chipX, chipY, Graphics.LEFT | Graphics.TOP);
					}
					g1.translate(-50, -40);
				}
				g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				
				// The top art and the balance and stake readouts are drawn last, over the table.
				g1.drawImage(this.quarterWheelImage, 0, -40, Graphics.LEFT | Graphics.TOP);
				
				
				g1.drawImage(this.panelBottomImage, 0, -4, Graphics.LEFT | Graphics.TOP);
				FontRenderer.drawText(g1, "AMT: $" + this.credits, this.screenWidth / 2 - 70, 5, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
				FontRenderer.drawText(g1, "BET: $" + this.currentBet, this.screenWidth / 2 + 85, 5, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
				
				g1.translate(50, 40);				
				// Chip values beside the chip strip; 10 is drawn as two glyphs.
				FontRenderer.drawText(g1, "1", 49, 82, 0, FontRenderer.whiteImage);
				FontRenderer.drawText(g1, "5", 49, 102, 0, FontRenderer.whiteImage);
				
				FontRenderer.drawText(g1, "1", 46, 122, 0, FontRenderer.whiteImage);
				FontRenderer.drawText(g1, "0", 51, 122, 0, FontRenderer.whiteImage);
				
				g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				// Arrow y is 120 - arrowY inside the translate, i.e. 80, 100 or 120, beside the
				// labels at 82, 102 and 122.
				g1.drawImage(this.arrowLeftImage, 62, 128 - this.arrowY - 28 + 20, Graphics.LEFT | Graphics.TOP);
 				
				g1.translate(-50, -40);
				g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				
				g1.drawImage(this.lastImage, 0, 165, Graphics.LEFT | Graphics.TOP);

				// History is laid out in two columns and five rows of 12 pixels, newest first;
				// every entry except the tenth gets a comma.
				if (this.recentNumbers[0] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[0] + ",", 0, 178, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[1] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[1] + ",", 16, 178, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[2] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[2] + ",", 0, 190, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[3] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[3] + ",", 16, 190, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[4] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[4] + ",", 0, 202, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[5] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[5] + ",", 16, 202, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[6] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[6] + ",", 0, 214, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[7] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[7] + ",", 16, 214, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[8] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[8] + ",", 0, 226, 0, FontRenderer.whiteImage);
				if (this.recentNumbers[9] != -1) FontRenderer.drawText(g1, "" + this.recentNumbers[9], 16, 226, 0, FontRenderer.whiteImage);

				g1.setClip(0, 0, this.screenWidth, this.screenHeight);
			}
			else
			{
				// Spin mode. On the first frame a pocket is drawn: Math.abs of nextInt() % 37
				// gives 0..36, and stopIndex starts one past it, wrapping 36 to 0.
				if(this.needsSpinInit)
				{
					this.rolledIndex = Math.abs(this.random.nextInt() % 37);
					if(this.rolledIndex < 36) {
						this.stopIndex = this.rolledIndex + 1;
					} else {
						this.stopIndex = 0;
					}
					this.winningValue = this.wheelOrder[this.stopIndex];
					// one random value is drawn and discarded
					Math.abs(this.random.nextInt() % 37);
					// variant picks the spin length and how far behind stopIndex the result is
					// read.
					this.variant = Math.abs(this.random.nextInt() % 2);
					if(this.variant == 0)
					{
						this.stopTick = 116;
						this.stopOffset = 10;
					}
					else if(this.variant == 1)
					{
						this.stopTick = 157;
						this.stopOffset = 12;
					}

					// The number strip starts shifted left 27 pixels per rolledIndex.
					this.stripX1 = -11 - this.rolledIndex * 27;
					this.stripX2 = this.stripX1 + 999;
					this.needsSpinInit = false;
				}
				// stopIndex steps on every fourth frame before stopTick: frames 0, 4, ..., 112
				// give 29 steps for stopTick 116, and 0..156 give 40 steps for 157.
				if(this.rollFrames % 4 == 0 && this.rollFrames < this.stopTick)
				{
					if(this.stopIndex < 36)
						this.stopIndex++;
					else
						this.stopIndex = 0;
				}
				// During the spin winningValue just follows stopIndex; the final value is set once
				// the spin stops.
				this.winningValue = this.wheelOrder[this.stopIndex];
				g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				g1.setColor(0x066115);
				g1.fillRect(0, 0, this.screenWidth, this.screenHeight);

				
				g1.drawImage(this.panelBottomImage, 0, -4, Graphics.LEFT | Graphics.TOP);
				FontRenderer.drawText(g1, "AMT: $" + this.credits, this.screenWidth / 2 - 70, 5, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
				FontRenderer.drawText(g1, "BET: $" + this.currentBet, this.screenWidth / 2 + 85, 5, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
				FontRenderer.drawText(g1, "PAID: $" + this.totalPaid, this.screenWidth / 2 + 10, 5, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
				
				g1.setClip(0, 0, this.screenWidth, this.screenHeight);

				// Wheel art is anchored to the right edge; wheelFrame picks the wood and ring
				// frame.
				g1.drawImage(this.baseImage, this.screenWidth , 40, Graphics.RIGHT | Graphics.TOP);
				
				g1.drawImage(this.woodImages[this.wheelFrame], this.screenWidth, 67, Graphics.RIGHT | Graphics.TOP);
				
				g1.drawImage(this.ringImages[this.wheelFrame], this.screenWidth, 50, Graphics.RIGHT | Graphics.TOP);
				
				// From 30 frames before the stop onward, the ball cycles through frames 0, 1, 3, 2
				// twice as ringFrame goes from 1 to 8.
				if(this.rollFrames <= this.stopTick - 30)
					g1.drawImage(this.ballImages[this.wheelFrame], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
				else                                         
					switch(this.ringFrame)                   
					{
						case 1:
							g1.drawImage(this.ballImages[0], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;

						case 2:
							g1.drawImage(this.ballImages[1], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;

						case 3:
							g1.drawImage(this.ballImages[3], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;

						case 4:
							g1.drawImage(this.ballImages[2], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;

						case 5:
							g1.drawImage(this.ballImages[0], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;

						case 6:
							g1.drawImage(this.ballImages[1], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;

						case 7:
							g1.drawImage(this.ballImages[3], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;

						case 8:
							g1.drawImage(this.ballImages[2], this.screenWidth + 20, 80, Graphics.RIGHT | Graphics.TOP);
							break;
					}
				// While rolling, the spin sound is started each frame, the stripes and strip
				// scroll left by spinSpeed and wrap, rollFrames advances, and the speed steps down
				// near the end.
				if(this.rollFrames < this.stopTick)
				{
					if (this.soundOn) {
						try {
							this.midlet.spinSound.start();
						}
						catch(Exception e) {
							System.out.println("exception caught sound");
						}
					}
					// A block leaving past -52 is placed 54 pixels behind the block in front of
					// it; wheelX1 also subtracts spinSpeed because wheelX3 has not moved yet this
					// frame, whereas the other two follow blocks that have already moved.
					if(this.wheelX1 > -52)
						this.wheelX1 -= this.spinSpeed;
					else
						this.wheelX1 = this.wheelX3 + 54 - this.spinSpeed;
					if(this.wheelX2 > -52)
						this.wheelX2 -= this.spinSpeed;
					else
						this.wheelX2 = this.wheelX1 + 54;
					if(this.wheelX3 > -52)
						this.wheelX3 -= this.spinSpeed;
					else
						this.wheelX3 = this.wheelX2 + 54;
					// The strip copies wrap the same way, 999 pixels apart; the first copy
					// subtracts spinSpeed because the second has not moved yet.
					if(this.stripX1 >= -1010) {
						this.stripX1 -= this.spinSpeed;
					} else {
						this.stripX1 = this.stripX2 + 999 - this.spinSpeed;
					}
					
					if(this.stripX2 >= -1010)
						this.stripX2 -= this.spinSpeed;
					else
						this.stripX2 = this.stripX1 + 999;
					
					this.rollFrames++;
					
					// Speed drops over the last 72, 48 and 24 frames. Example for stopTick 116:
					// frames after 44 run at 4, after 68 at 3 and after 92 at 2, with frame
					// intervals 3, 5 and 8.
					if(this.rollFrames > this.stopTick - 72)
					{
						this.spinSpeed = 4;
						this.frameInterval = 3;
					}
					if(this.rollFrames > this.stopTick - 48)
					{
						this.spinSpeed = 3;
						this.frameInterval = 5;
					}
					if(this.rollFrames > this.stopTick - 24)
					{
						this.spinSpeed = 2;
						this.frameInterval = 8;
					}
					// wheelFrame cycles 0..2, ballFrame cycles 0..1 on even ticks, and ringFrame
					// cycles 1..8.
					if(this.frameTick % this.frameInterval == 0)
						this.wheelFrame++;
					if(this.wheelFrame > 2)
						this.wheelFrame = 0;
					if(this.frameTick % 2 == 0)
						this.ballFrame++;
					if(this.ballFrame > 1)
						this.ballFrame = 0;
					if(this.frameTick % this.frameInterval == 0)
						this.ringFrame++;
					if(this.ringFrame > 8) {
						this.ringFrame = 1;
					}
				}
				// Stop: the result is the pocket stopOffset places behind stopIndex on the wheel.
				// Example: rolledIndex 5 with variant 0 gives stopIndex 6 + 29 = 35, so the result
				// is wheelOrder[25], which is 14.
				if(this.rollFrames >= this.stopTick)
				{
					try {
						this.midlet.spinSound.stop();
					}
					catch(Exception e) {
						System.out.println("Exception in Playing Intro Sound "+e);
					}					
					if(this.stopIndex >= this.stopOffset)
					{
						this.winningValue = this.wheelOrder[this.stopIndex - this.stopOffset];
						if(this.historyPending)
						{
							// The history shifts one place, dropping the oldest entry;
							// historyPending limits this to the first stopped frame.
							this.recentNumbers[9] = this.recentNumbers[8];
							this.recentNumbers[8] = this.recentNumbers[7];
							this.recentNumbers[7] = this.recentNumbers[6];
							this.recentNumbers[6] = this.recentNumbers[5];
							this.recentNumbers[5] = this.recentNumbers[4];
							this.recentNumbers[4] = this.recentNumbers[3];
							this.recentNumbers[3] = this.recentNumbers[2];
							this.recentNumbers[2] = this.recentNumbers[1];
							this.recentNumbers[1] = this.recentNumbers[0];
							this.recentNumbers[0] = this.winningValue;
							this.historyIndex++;
							if(this.historyIndex > 9)
								this.historyIndex = 0;
							this.historyPending = false;
						}
					}
					else
					{
						// Wraps backward past index 0: with stopIndex 3 and stopOffset 10, 37 - 7
						// = 30, so the result is wheelOrder[30].
						this.winningValue = this.wheelOrder[37 - (this.stopOffset - this.stopIndex)];
						if(this.historyPending)
						{
							this.recentNumbers[9] = this.recentNumbers[8];
							this.recentNumbers[8] = this.recentNumbers[7];
							this.recentNumbers[7] = this.recentNumbers[6];
							this.recentNumbers[6] = this.recentNumbers[5];
							this.recentNumbers[5] = this.recentNumbers[4];
							this.recentNumbers[4] = this.recentNumbers[3];
							this.recentNumbers[3] = this.recentNumbers[2];
							this.recentNumbers[2] = this.recentNumbers[1];
							this.recentNumbers[1] = this.recentNumbers[0];
							this.recentNumbers[0] = this.winningValue;
							this.historyIndex++;
							if(this.historyIndex > 9)
								this.historyIndex = 0;
							this.historyPending = false;
						}
					}
					// Every bet that contains the result adds its ratio times its chip, plus the
					// chip itself: a $5 straight at 35 pays 180. With no winning bet winFound
					// stays false, so the loop runs again on each stopped frame and adds nothing.
					if(!this.winFound)
					{
						for(int l = 0; l < this.bets.size(); l++)
						{
							int[] coveredNumbers = (int[])this.bets.elementAt(l);
							int ratioValue = ((Integer)this.betRatios.elementAt(l)).intValue();
							int chipPlaced = ((Integer)this.betChips.elementAt(l)).intValue();
							for(int l1 = 0; l1 < coveredNumbers.length; l1++) {
								if(coveredNumbers[l1] == this.winningValue) {
									this.totalPaid = this.totalPaid + ratioValue * chipPlaced + chipPlaced;
									this.winFound = true;
								}
							}
						}
					}
					// Winnings reach credits once per spin; payoutPending stops later stopped
					// frames from adding them again.
					if(this.winFound && this.payoutPending)
					{
						this.credits += this.totalPaid;	
						
						if(this.soundOn) {
							try {
								this.midlet.winSound.prefetch();
								this.midlet.winSound.realize();
								this.midlet.winSound.start();
							}
							catch(Exception e) {
								System.out.println("exception caught sound1111111111");
							}
						}
						
						this.payoutPending = false;
					}
				}
				
				// Result panel: a frame and a black fill, then a clip to the panel while the
				// stripes and labels are drawn.
				g1.setColor(0x767676);
				g1.fillRect(0, 248, 85, 72);
				
				g1.setColor(0x000000);
				g1.fillRect(0, 251, 82, 72);
				
				g1.setClip(2, 257, 80, 68);
				
				g1.setColor(0x000000);
				g1.fillRect(this.wheelX1, 257, 27, 61);
				g1.fillRect(this.wheelX2, 257, 27, 61);
				g1.fillRect(this.wheelX3, 257, 27, 61);
				
				g1.setColor(0xFF0000);
				g1.fillRect(this.wheelX1 + 27 , 260, 27, 61);
				g1.fillRect(this.wheelX2 + 27, 260, 27, 61);
				g1.fillRect(this.wheelX3 + 27, 260, 27, 61);
				
				for(int l = 0; l < 37; l++)
				{
					// Labels are drawn only for strip positions within x 2..80, inside the clip.
					if(this.stripX1 + l * 27 >= 2 && this.stripX1 + l * 27 <= 80)
						FontRenderer.drawText(g1, "" + this.wheelOrder[l], this.stripX1 + l * 27, this.screenHeight / 2 + 50 + 5 + 55, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
					if(this.stripX2 + l * 27 >= 2 && this.stripX2 + l * 27 <= 80)
						FontRenderer.drawText(g1, "" + this.wheelOrder[l], this.stripX2 + l * 27, this.screenHeight / 2 + 50 + 5 + 55, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
				}

				
				g1.setClip(0, 0, this.screenWidth, this.screenHeight);
				g1.drawImage(this.barsImage, 0, 253, Graphics.LEFT | Graphics.TOP);
				// The ball bobs 2 pixels up or down around y 290.
				g1.drawImage(this.ballImage, 31, 175 + this.ballOffsets[this.ballFrame] + 5 + 110, Graphics.LEFT | Graphics.TOP);

				if (this.rollFrames >= this.stopTick) {
					// Once the spin has stopped, PRESS 5 shows on 5 of every 15 frames.
					if (this.frameTick % 15 < 5) {
						g1.setColor(0x000000);
						g1.fillRoundRect(this.screenWidth / 2 - 30, this.screenHeight - 21, 50, 15, 10, 10);
						FontRenderer.drawText(g1, "PRESS 5", this.screenWidth / 2, this.screenHeight - 18, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
						g1.setClip(0, 0, this.screenWidth, this.screenHeight);
					}
				}
			}
		}
		else if(this.paused) {
			// Pause banner only; no game logic runs on this path.
			g1.setColor(0xff, 0xff, 0xff);
			g1.drawRect(0, this.screenHeight / 2 - 14, this.screenWidth , 0x15);
			g1.setColor(0x60, 0x55, 0x44);
			g1.fillRect(0, this.screenHeight / 2 - 13, this.screenWidth , 0x14);
			FontRenderer.drawText(g1, "PAUSED", this.screenWidth / 2, this.screenHeight / 2 - 6, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
			g1.setClip(0, 0, this.screenWidth, this.screenHeight);
		}
		g1.setClip(0, 0, this.screenWidth, this.screenHeight);
		g1.setClip(0, 0, this.screenWidth, this.screenHeight);
	}
	
	/**
	 * Writes the bet name, the payout as ratio : 1, and the coveredCount field at y 268. Callers
	 * on the inside table set coveredCount after calling, so the count written there is the one
	 * left by the previous frame.
	 */
	private void drawPayoutLabel(Graphics g1, String betName, int ratio, int i1)
	{
		FontRenderer.drawText(g1, betName, this.screenWidth / 2 - 80 - 50, this.screenHeight - 50 - 2, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
		FontRenderer.drawText(g1, "Ratio: " + ratio + " : " + 1, this.screenWidth / 2 + 10 - 50, this.screenHeight - 50 - 2, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
		FontRenderer.drawText(g1, "Num: " + this.coveredCount, this.screenWidth / 2 + 80 - 50, this.screenHeight - 50 - 2, Graphics.LEFT | Graphics.TOP, FontRenderer.whiteImage);
		g1.setClip(0, 0, this.screenWidth, this.screenHeight);
	}

	/**
	 * Resets everything tied to one round: the cursor, the spin state, the one-shot guards and the
	 * grid. It keeps credits, chipValue, arrowY, the history and the bet lists, which callers
	 * clear themselves.
	 */
	public final void resetGame(){
		this.screenWidth = 240;
		this.screenHeight = 320;
		this.betColumn = 0;
		this.betRow = 1;
		this.lastBetColumn = 0;
		this.lastBetRow = 1;
		this.outsideIndex = 0;
		this.subIndex = 0;
		this.pendingIndex = 0;
		this.zone = 0;
		this.panelLevel = 4;
		this.rangeFlag = 0;
		this.rangeFlag2 = 0;
		this.markerX = 0;
		this.markerY = 0;
		this.tableX = 121;
		this.tableY = 16;
		this.hasPlacedBet = 0;
		this.chipX = 0;
		this.chipY = 0;
		this.currentBet = 0;
		this.totalPaid = 0;
		this.payoutRatio = 0;
		this.winningNumber = 0;
		this.coveredCount = 0;
		this.menuIndex = 0;//MAIN MENU INDEX
		this.spinning = false;
		this.rollFrames = 0;
		this.needsSpinInit = true;
		this.wheelX1 = 2;
		this.wheelX2 = this.wheelX1 + 54;
		this.wheelX3 = this.wheelX2 + 54;
		this.stripX1 = -11;
		this.stripX2 = this.stripX1 + 999;
		this.rolledIndex = 0;
		this.winningValue = 0;
		this.stopIndex = 0;
		this.variant = 0;
		this.winFound = false;
		this.stopTick = 0;
		this.stopOffset = 0;
		this.payoutPending = true;
		this.historyPending = true;
		this.panelOffset = 0;
		this.wheelFrame = 0;
		this.ballFrame = 0;
		this.rolledIndex = 0;
		this.ringFrame = 1;
		this.spinSpeed = 6;
		this.frameInterval = 1;
		this.upHeld = false;
		this.downHeld = false;
		this.leftHeld = false;
		this.rightHeld = false;
		this.confirmHeld = false;
		this.hintShown = false;
		this.noWinFlag = false;
		this.paidPending = false;
		this.spinning = false;
		this.needsSpinInit = true;
		this.winFound = false;
		this.payoutPending = true;
		this.historyPending = true;
		
		for(int l = 0; l < 13; l++)
			for(int i1 = 0; i1 < 3; i1++)
				if(l == 0)
					this.numberGrid[l][i1] = 0;

					else
						this.numberGrid[l][i1] = (l - 1) * 3 + i1 + 1;
	}
	
	/**
	 * Starts over with 500 credits and $1 chips, clears the three bet lists together, then resets
	 * the round.
	 */
	public final void startNewGame() {
		this.credits = 500;
		this.arrowY = 40;
		this.chipValue = 1;
		this.spinCount = 0;
		this.bets.removeAllElements();
		this.betRatios.removeAllElements();
		this.betChips.removeAllElements();
		resetGame();
	}

	/**
	 * Ends the session: credits qualify only when greater than at least one of the five stored
	 * scores, so equalling the lowest is not enough. Otherwise the menu switches to asking whether
	 * to compete.
	 */
	public final void finishSession() {
		this.state = 1;
		this.midlet.menu.selectedIndex = 0;

		//Check whether the credits beat any of the top 5 scores
		ScoreStore.loadScores(ScoreStore.playerNames, ScoreStore.playerScores);
		if (this.credits <= ScoreStore.playerScores[0] && this.credits <= ScoreStore.playerScores[1] && this.credits <= ScoreStore.playerScores[2] && this.credits <= ScoreStore.playerScores[3] && this.credits <= ScoreStore.playerScores[4]) {
			this.midlet.menu.selectedIndex = 0;
			this.midlet.menu.state = "wannacompete";
			this.midlet.display.setCurrent(this.midlet.menu);
			return;
		} else {
			this.midlet.topScoreForm = new TopScoreForm(this.midlet);
			this.midlet.display.setCurrent(this.midlet.topScoreForm);
			return;
		}
	}	
	
	/**
	 * Turns keys into the held flags that paint consumes, using the swapped mapping of the
	 * sideways table; movement is ignored while spinning.
	 */
	@Override
	public final void keyPressed(int key)
	{
		switch(getGameAction(key))
		{
			case Canvas.UP:
			{
				if (!this.spinning)
					this.leftHeld = true;
				break;
			}
			case Canvas.LEFT: 
			{
				if (!this.spinning)
					this.upHeld = true;
				break;
			}
			case Canvas.RIGHT: {
				if (!this.spinning)
					this.downHeld = true;
				break;
			}
			case Canvas.DOWN:
			{
				if (!this.spinning)
					this.rightHeld = true;
				break;
			}
			case Canvas.FIRE: 
			{
				if (!this.spinning)
				{
	                this.confirmHeld = true;
	                // The zone and outsideIndex test always holds, because outsideIndex stays
	                // within 0..5, so a spin starts when the button row has spin selected and at
	                // least one bet is down. confirmHeld is still set, but paint skips confirm
	                // handling while spinning.
	                if (this.panelLevel == 0 && (this.zone == 1 || this.zone == 2 || this.zone == 3 || this.outsideIndex == 0 || this.outsideIndex == 1 || this.outsideIndex == 2 || this.outsideIndex == 3 || this.outsideIndex == 4 || this.outsideIndex == 5) && this.menuIndex == 0    && this.credits >= 0 && this.bets.size() > 0)
	                {
	                    this.spinning = true;
	                    break;
	                }
				}
				else if (this.rollFrames >= this.stopTick)
				{
					// After the spin stops, this same key clears the bets and starts the next
					// round if more than 10 credits remain; 10 or fewer ends the game.
					if (this.credits > 10)
					{
						this.spinning = false;
						
						this.bets.removeAllElements();
						this.betRatios.removeAllElements();
						this.betChips.removeAllElements();
						resetGame();
						break;
					}
					this.midlet.display.setCurrent(this.midlet.menu);
					this.midlet.menu.state = "gameover";
					break;
				}
				break;
			}
			default:
			{
				// keys without a game action: soft keys and the number pad
				switch(key) 
				{
					// These codes open the submenu, unless the game is paused.
					case (-6) : case Canvas.KEY_STAR : case (-21) : case 21: 
					{
						if (!this.paused) {
							this.midlet.menu.selectedIndex = 0;
							this.midlet.menu.state = "submenu";
							this.midlet.display.setCurrent(this.midlet.menu);
						}
						break;
					}
					// These codes toggle pause.
					case (-7) : case Canvas.KEY_POUND : case 22 : case (-22) : {
						if (this.paused) {
							this.paused = false;
							break;
						} else if (!this.paused) {
							this.paused = true; //Pause the game
							break;
						}
						break;
					}
					// Number keys reach this point only when getGameAction maps them to none of
					// the actions above; their cases mirror those actions.
					case Canvas.KEY_NUM2 : 
					{
						if (!this.spinning)
			                    this.leftHeld = true;
			                break;
					}
					case Canvas.KEY_NUM4 : 
					{
						if (!this.spinning)
			                    this.upHeld = true;
			                break;
					}
					case Canvas.KEY_NUM5 : 
					{
						if (!this.spinning)
			                {
			                    this.confirmHeld = true;
			                    if (this.panelLevel == 0 && (this.zone == 1 || this.zone == 2 || this.zone == 3 || this.outsideIndex == 0 || this.outsideIndex == 1 || this.outsideIndex == 2 || this.outsideIndex == 3 || this.outsideIndex == 4 || this.outsideIndex == 5) && this.menuIndex == 0 && this.credits >= 0 && this.bets.size() > 0)
			                    {
			                        this.spinning = true;
			                        break;
			                    }
			                }
						else if (this.rollFrames >= this.stopTick)
						{
							if (this.credits > 10)
							{
								this.spinning = false;
								
								this.bets.removeAllElements();
								this.betRatios.removeAllElements();
								this.betChips.removeAllElements();
								resetGame();
								break;
							}
							this.midlet.display.setCurrent(this.midlet.menu);
							this.midlet.menu.state = "gameover";
							break;
						}
						break;
					}
					case Canvas.KEY_NUM6 : 
					{
						if (!this.spinning)
			                    this.downHeld = true;
						
						break;
					}
					case Canvas.KEY_NUM8 : 
					{
						if (!this.spinning)
							this.rightHeld = true;
						break;
					}
				}
				break;
			}
		}
	}
	
	/**
	 * Clears the flag that the matching key set, using the same swapped mapping; paint also clears
	 * the direction flags after using them.
	 */
	@Override
	public final void keyReleased(int key)
	{
		switch(getGameAction(key))
		{
			case Canvas.LEFT: 
			{
				this.upHeld = false;
				break;
			}
			case Canvas.RIGHT: {
				this.downHeld = false;
				break;
			}
			case Canvas.FIRE: 
			{
				this.confirmHeld = false;
				break;
			}
			case Canvas.UP: 
			{
				this.leftHeld = false;
				break;
			}
			case Canvas.DOWN: 
			{
				this.rightHeld = false;
				break;
			}
			default:
			{
				switch(key) 
				{

					case Canvas.KEY_NUM2 : 
					{
						this.leftHeld = false;
						break;
					}
					case Canvas.KEY_NUM4 : 
					{
						this.upHeld = false;
						break;
					}
					case Canvas.KEY_NUM5 : 
					{
						this.confirmHeld = false;
						break;
					}
					case Canvas.KEY_NUM6 : 
					{
						this.downHeld = false;
						break;
					}
					case Canvas.KEY_NUM8 : 
					{
						this.rightHeld = false;
						break;
					}
					default: {
						break;
					}
				}
				break;
			}
		}
	}
	
	
}
