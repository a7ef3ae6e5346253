package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * One-line text entry drawn by the game (the login form, the room and battle chat, MessageDialog).
 * The keypad keys 0-9 type by multi-tap: pressing a key again within COMMIT_FRAMES frames steps
 * the last character through the key's letters; a pause, or another key, keeps it. The caret
 * stays at the end. menuItem is the field's soft-key item: its DeleteCharTask deletes the last
 * character. The owner puts it on a soft key; the field itself ignores the soft keys.
 * Input modes (setInputMode): 0 any text (letters, space, punctuation on 1), 1 digits only,
 * 2 a password (letters and digits, shown as '*' except the letter still being chosen),
 * 3 letters and digits (account names).
 */
public final class TextField2 {
	/** Frames (of about 50 ms) after which the letter being chosen is kept. */
	static final int COMMIT_FRAMES = 20;
	/** The letters of keys 0-9 in input mode 0. */
	static String[] textLetters;
	/** The letters of keys 0-9 in input modes 2 and 3. */
	static String[] accountLetters;

	public int x;
	public int y;
	public int width;
	public int height;
	public boolean focused;
	public MenuItem2 menuItem;
	private String text = "";
	private int inputMode;
	/** The key whose letter is still being chosen (the last character of text), or -1. */
	private int pendingKey = -1;
	private int letterIndex;
	private int commitTimer;
	private int blinkTimer;

	static {
		CalraRel.classLoaded("ja");
		textLetters = new String[]{" 0", ".,?!-1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
		accountLetters = new String[]{"0", "1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
	}

	public TextField2() {
		this.menuItem = new MenuItem2("Xóa", new DeleteCharTask(this));
	}

	/**
	 * The field needs nothing of the screen it is built for.
	 */
	public TextField2(Screen2 owner) {
		this();
	}

	public final String getText() {
		return this.text;
	}

	/**
	 * SetPasswordAction2's name for getText.
	 */
	public final String getValue() {
		return this.text;
	}

	public final void setText(String s) {
		this.text = s == null ? "" : s;
		this.pendingKey = -1;
	}

	public final void setInputMode(int mode) {
		this.inputMode = mode;
		this.pendingKey = -1;
	}

	/**
	 * Deletes the last character, the one still being chosen included.
	 */
	public final void deleteLastChar() {
		if (this.text.length() > 0) {
			this.text = this.text.substring(0, this.text.length() - 1);
		}
		this.pendingKey = -1;
	}

	/**
	 * Takes a raw key code; only the keys 0-9 type, every other code is left alone.
	 */
	public final void keyPressed(int key) {
		if (key < Canvas.KEY_NUM0 || key > Canvas.KEY_NUM9) {
			return;
		}
		int digit = key - Canvas.KEY_NUM0;
		String letters;
		if (this.inputMode == 1) {
			letters = Integer.toString(digit);
		} else if (this.inputMode == 0) {
			letters = textLetters[digit];
		} else {
			letters = accountLetters[digit];
		}
		if (digit == this.pendingKey) {
			this.letterIndex = (this.letterIndex + 1) % letters.length();
			this.text = this.text.substring(0, this.text.length() - 1) + letters.charAt(this.letterIndex);
		} else {
			this.letterIndex = 0;
			this.text = this.text + letters.charAt(0);
		}
		// A key with a single character has nothing to choose, so it is kept at once.
		this.pendingKey = letters.length() > 1 ? digit : -1;
		this.commitTimer = COMMIT_FRAMES;
		this.blinkTimer = 0;
	}

	/**
	 * Once per frame: counts down the multi-tap pause and the caret blink.
	 */
	public final void update() {
		if (this.commitTimer > 0) {
			--this.commitTimer;
			if (this.commitTimer == 0) {
				this.pendingKey = -1;
			}
		}
		++this.blinkTimer;
	}

	/**
	 * The text as paint shows it: in a password every character but the one being chosen is '*'.
	 */
	final String shownText() {
		if (this.inputMode != 2) {
			return this.text;
		}
		StringBuffer shown = new StringBuffer();
		for (int i = 0; i < this.text.length(); ++i) {
			if (i == this.text.length() - 1 && this.pendingKey != -1) {
				shown.append(this.text.charAt(i));
			} else {
				shown.append('*');
			}
		}
		return shown.toString();
	}

	/**
	 * A white box with a black frame; a text wider than the box is shown by its end, and the
	 * focused field blinks its caret there.
	 */
	public final void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(this.x, this.y, this.width, this.height);
		g.setColor(0);
		g.drawRect(this.x, this.y, this.width, this.height);
		String shown = shownText();
		while (shown.length() > 0 && Fonts.smallAlt.getWidth(shown) > this.width - 6) {
			shown = shown.substring(1);
		}
		Fonts.smallAlt.drawString(g, shown, this.x + 3, this.y + 4, 0);
		if (this.focused && this.blinkTimer % 10 < 5) {
			int caretX = this.x + 3 + Fonts.smallAlt.getWidth(shown);
			g.setColor(0);
			g.drawLine(caretX, this.y + 3, caretX, this.y + this.height - 3);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ja");
		textLetters = new String[]{" 0", ".,?!-1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
		accountLetters = new String[]{"0", "1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"};
	}

	public static void staticSuperCleaningRoutine() {
		textLetters = null;
		accountLetters = null;
	}
}
