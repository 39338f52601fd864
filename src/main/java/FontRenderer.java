/*
 * Draws strings from bitmap font strip images: each character is drawn by clipping the Graphics to
 * a glyph-sized box and drawing the whole strip shifted so the wanted glyph lands inside that box.
 * Capitals and digits are fixed 7-pixel cells, lower case letters use the offset and width tables,
 * and punctuation uses fixed strip positions. The caller passes one of the two images to each
 * drawText call, so loadFontImages, which the constructor runs, must have set the images and
 * spacing first.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FontRenderer 
{
	//	Letter spacing.
	private static int letterSpacing;
	//	Images for each font
	public static Image blackImage;
	public static Image whiteImage;
	//	Font size: 7*7 pixels for capital, 9 pixels high for small.
	private static int[] glyphOffsets;
	private static int[] glyphWidths;

	static
	{
		glyphOffsets= new int[]{ 1, 8, 15, 22, 29, 37, 43, 50,
		                                     59, 65, 72, 80, 84, 92, 99,
		                                     106, 113, 121, 127, 135, 141,
		                                     148, 154, 162, 169, 176};
                                       
		glyphWidths= new int[]{ 5, 5, 5, 5, 5, 4, 5, 5,
		                                      1, 2, 4, 1, 7, 5, 5, 5, 5,
		                                      3, 5, 3, 5, 5, 7, 5, 5, 5};
	}

	public FontRenderer()
	{
		loadFontImages();
	}
	
	static void loadFontImages()
	{
		// Until this runs, the spacing is the static default 0.
		letterSpacing = 2;
		try
		{
			blackImage = Image.createImage("/text/black.png");
			whiteImage = Image.createImage("/text/white.png");
		}
		catch(Exception e)
		{
			// A failed load is only printed; any image not yet created keeps its previous value,
			// which is null before the first success.
			System.out.println("Exception while loading font images...");
		}
	}
	
	static void	drawText(Graphics g, String s, int x, int y, int anchor,Image image)
	{
		// Only this exact anchor value moves x left by half the estimated width, which makes x the
		// text's centre; for example "ab" gives 5 + 5 + 1*2 = 12, so x moves left 6.
		if (anchor == (Graphics.TOP|Graphics.LEFT))
		{
			int length = 0;
			//	Count character width.
			for(int i=0; i<s.length(); ++i)
			{
				int c;
				if (((c=s.charAt(i)) >= 'a') && (c <= 'z'))
				{
					length += glyphWidths[s.charAt(i)-'a'];
				}
				else
				{
					// The estimate counts a space as 3 and any other character outside a to z as
					// 7, while the drawing loop below advances a space by 4.
					if (c == ' ') length += 3;
					else length += 7;
				}
			}
			//	Count for letter spacing.
			length = length + ((s.length()-1)*letterSpacing);
			x -= (length / 2);
		}
		for(int i=0; i<s.length(); ++i)
		{
			char c = s.charAt(i);
			// Digits sit on the strip's second row, so the image is drawn 7 pixels up; '3' draws
			// it at x - 21 so that columns 21 to 27 show. Digits and capitals advance 7 with no
			// letter spacing.
			if ((c > '/') && (c < ':'))
			{
				g.setClip(x,y,7,7);
				g.drawImage(image, x - (c - '0')*7, y - 7, 0);
				x = x + 7;
			}
			else if ((c > '@') && (c < '['))
			{
				g.setClip(x,y,7,7);
				g.drawImage(image, x - (c - 'A')*7, y, 0);
				x = x + 7;
			}
			else if ((c > '`') && (c < '{'))
			{
				int index = c - 'a';
				// Clip and image both shift one pixel right so that strip column
				// glyphOffsets[index] lands at x + 1; for 'c' this shows columns 15 to 19 and rows
				// 21 to 29, then advances 5 + 2.
				g.setClip(x+1,y,glyphWidths[index],9);
				g.drawImage(image, x - glyphOffsets[index] + 1, y - 21, 0);
				x = x + glyphWidths[index] + letterSpacing;
			}
			else
			{
				// Cases ending in continue set their own advance; cases ending in break, and any
				// character not listed here, space included, get the 4-pixel advance below.
				switch(s.charAt(i))
				{
					case '.':
						g.setClip(x,y+2,5,5);
						g.drawImage(image, x - 65, y - 19 + 4 + 2 , 0);
						x+= 3 ;
						continue;
					case ',':
						g.setClip(x,y+3,5,7);
						g.drawImage(image, x - 59, y - 17 + 3 + 3, 0);
						x+= 3;
						continue;
					case ':':
						g.setClip(x,y,7,7);
						g.drawImage(image, x - 16, y - 14, 0);
						x+= 3;
						continue;
					case '!':
						g.setClip(x,y-1,7,7);
						g.drawImage(image, x - 70, y - 7 - 1, 0);
						break;
					case '\'':
						g.setClip(x,y-1,7,7);
						g.drawImage(image, x - 37, y - 14 - 1, 0);
						break;
					case '-':
						g.setClip(x,y,6,7);
						g.drawImage(image, x - 128, y - 10 + 3 , 0);
						break;
					case '+':
						g.setClip(x,y,7,7);
						g.drawImage(image, x - 141, y - 7, 0);
						x+= 6;
						continue;
					case '=':
						g.setClip(x, y, 7, 7);
						g.drawImage(image, x - 148, y - 7, 0);
						x += 6;
						continue;
					case '[':
						g.setClip(x, y, 7, 7);
						g.drawImage(image, x - 170, y - 7, 0);
						break;
					case '\\':
						break;
					case ']':
						g.setClip(x, y, 7, 7);
						g.drawImage(image, x - 177, y - 7, 0);
						break;
					case '(' :
						g.setClip(x, y, 7, 7);
						g.drawImage(image, x - 114, y - 7, 0);
						break;
					case ')' :
						g.setClip(x, y, 7, 7);
						g.drawImage(image, x - 121, y - 7, 0);
						break;
					case '$':
						g.setClip(x, y, 6, 7);
						g.drawImage(image, x - 78, y - 7, 0);
						x += 8;
						continue;
					case '@':
						g.setClip(x, y, 7, 7);
						g.drawImage(image, x - 77, y - 14, 0);
						x+= 8;
						continue;
					case '?':
						g.setClip(x, y, 5, 7);
						g.drawImage(image, x - 99, y - 14, 0);
						x += 6;
						continue;
				}
				x = x + 4;
			}
		}
		// Resets the clip to the full 240x320 area so that later drawing is not confined to the
		// last glyph box.
		g.setClip(0,0,240,320);
	}
}
