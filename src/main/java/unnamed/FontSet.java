package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * TerrainMidlet's text fonts (GameMidlet: Fonts). There is no font art: each instance is a
 * MIDP Font with a colour, drawn through Graphics. The static names are the ones the screens use;
 * they share five instances: text (small plain), title (large bold) and bold (small bold,
 * yellow), all with a 1-pixel black shadow so they read on the sky, the dark panels and the
 * highlight bars alike, and the two shadowless black fonts of the chat bubbles and text boxes,
 * narrow (small) and wide (medium).
 */
public final class FontSet {
	public static FontSet small;
	public static FontSet body;
	public static FontSet title;
	public static FontSet BodyText;
	public static FontSet NumberText;
	public static FontSet SmallFontText;
	public static FontSet SmallText;
	public static FontSet TinyText;
	public static FontSet TitleText;
	public static FontSet normal;
	public static FontSet menu;
	public static FontSet softKey;
	public static FontSet bodyFont;
	public static FontSet nameFont;
	public static FontSet titleText;
	public static FontSet bodyText;
	public static FontSet smallFont;
	public static FontSet wideFont;
	public static FontSet narrowFont;

	private Font platformFont;
	private int color;
	private boolean shadow;

	static {
		CalraRel.classLoaded("fc");
		createFonts();
	}

	FontSet(Font platformFont, int color, boolean shadow) {
		this.platformFont = platformFont;
		this.color = color;
		this.shadow = shadow;
	}

	private static void createFonts() {
		FontSet text = new FontSet(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF, true);
		FontSet big = new FontSet(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xFFFFFF, true);
		FontSet bold = new FontSet(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFE119, true);
		FontSet narrow = new FontSet(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0, false);
		FontSet wide = new FontSet(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0, false);
		small = text;
		body = text;
		BodyText = text;
		SmallFontText = text;
		SmallText = text;
		TinyText = text;
		normal = text;
		softKey = text;
		bodyText = text;
		nameFont = text;
		title = big;
		TitleText = big;
		menu = big;
		titleText = big;
		NumberText = bold;
		bodyFont = bold;
		smallFont = narrow;
		narrowFont = narrow;
		wideFont = wide;
	}

	/**
	 * Anchor 0 puts the text's left edge at x, 1 its right edge, 2 and 3 (the battle result lines)
	 * its centre; y is the top of the text.
	 */
	public final void drawString(Graphics g, String s, int x, int y, int anchor) {
		int a;
		if (anchor == 0) {
			a = Graphics.LEFT | Graphics.TOP;
		} else if (anchor == 1) {
			a = Graphics.RIGHT | Graphics.TOP;
		} else {
			a = Graphics.HCENTER | Graphics.TOP;
		}
		// Leaves the Graphics colour and font as the caller had them, as drawing an image would.
		int oldColor = g.getColor();
		Font oldFont = g.getFont();
		g.setFont(this.platformFont);
		if (this.shadow) {
			g.setColor(0);
			g.drawString(s, x + 1, y + 1, a);
		}
		g.setColor(this.color);
		g.drawString(s, x, y, a);
		g.setColor(oldColor);
		g.setFont(oldFont);
	}

	public final void draw(Graphics g, String s, int x, int y, int anchor) {
		drawString(g, s, x, y, anchor);
	}

	public final void drawText(Graphics g, String s, int x, int y, int anchor) {
		drawString(g, s, x, y, anchor);
	}

	public final int getHeight() {
		return this.platformFont.getHeight();
	}

	public final int getWidth(String s) {
		return this.platformFont.stringWidth(s);
	}

	public final int stringWidth(String s) {
		return this.platformFont.stringWidth(s);
	}

	/**
	 * Breaks the text into lines no wider than width: at each '\n', and between words where the
	 * next word would not fit. A word wider than a whole line is cut where it reaches the edge.
	 * There is always at least one line, "" for an empty text.
	 */
	public final String[] wrapText(String text, int width) {
		Vector lines = new Vector();
		int start = 0;
		while (true) {
			int end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			wrapParagraph(text.substring(start, end), width, lines);
			if (end >= text.length()) {
				break;
			}
			start = end + 1;
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	public final String[] wrap(String text, int width) {
		return wrapText(text, width);
	}

	private void wrapParagraph(String s, int width, Vector lines) {
		String line = "";
		int i = 0;
		while (i < s.length()) {
			int space = s.indexOf(' ', i);
			if (space < 0) {
				space = s.length();
			}
			String word = s.substring(i, space);
			i = space + 1;
			String joined = line.length() == 0 ? word : line + " " + word;
			if (this.platformFont.stringWidth(joined) <= width) {
				line = joined;
				continue;
			}
			if (line.length() > 0) {
				lines.addElement(line);
			}
			while (word.length() > 1 && this.platformFont.stringWidth(word) > width) {
				int n = word.length() - 1;
				while (n > 1 && this.platformFont.stringWidth(word.substring(0, n)) > width) {
					--n;
				}
				lines.addElement(word.substring(0, n));
				word = word.substring(n);
			}
			line = word;
		}
		lines.addElement(line);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fc");
		createFonts();
	}

	public static void staticSuperCleaningRoutine() {
		small = null;
		body = null;
		title = null;
		BodyText = null;
		NumberText = null;
		SmallFontText = null;
		SmallText = null;
		TinyText = null;
		TitleText = null;
		normal = null;
		menu = null;
		softKey = null;
		bodyFont = null;
		nameFont = null;
		titleText = null;
		bodyText = null;
		smallFont = null;
		wideFont = null;
		narrowFont = null;
	}
}
