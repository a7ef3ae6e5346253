/*
 * Base class for the game's screens: it owns three soft-key MenuItem2 slots and the static key
 * state that all screens share. keyPressed maps device key codes into keyDown, handleInput
 * consumes the soft-key slots and runs their actions, and subclasses read and clear the other
 * slots themselves. enter and enterFrom clear the keys and make a screen
 * GameCanvas2.currentScreen. paint, which subclasses call last, draws the soft-key labels.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class Screen2 {

	public MenuItem2 leftKey;
	public MenuItem2 centerKey;
	public MenuItem2 rightKey;

	static {
		CalraRel.classLoaded("ke");
	}

	/**
	 * Row height used by the list screens: small font height plus 6 pixels.
	 */
	static int lineHeight = Fonts.smallFont.getHeight() + 6;

	/**
	 * Copied from GameCanvas2 when a SplashScreen2 is constructed.
	 */
	public static int screenWidth;
	public static int screenHeight;

	/**
	 * Codes -1 to -7 map to slots 0 to 6, number keys 1 to 9 map to slots 7 to 15, and 0 maps to
	 * slot 16; a handler clears a slot when it acts on it.
	 */
	public static boolean[] keyDown = new boolean[17];
	public static boolean[] keyLatched = new boolean[17];

	/**
	 * Set only by enterFrom; FriendListScreen.goBack reads it to choose where to return.
	 */
	public static Screen2 previous;

	/**
	 * Subclasses call this last. It draws the soft-key labels, hidden while a dialog or
	 * the pop-up menu is open.
	 */
	public void paint(Graphics graphics) {

		// Clear translation and clipping for menu keys
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);

		// Labels are also hidden when this screen is only painted as a background, as
		// MessageScreen does with its subScreen.
		if (GameCanvas2.dialog == null && !GameCanvas2.menuLayout2.ready && isCurrent()) {
			if (leftKey != null) {
				// Labels sit 4 pixels above a small-font line at the bottom: left at x 5, centre
				// at centerX, right at width - 5.
				Fonts.normalFont.drawString(graphics, leftKey.label, 5, GameCanvas2.screenHeight
						- Fonts.smallFont.getHeight() - 4, 0);
			}
			if (centerKey != null) {
				Fonts.normalFont.drawString(graphics, centerKey.label, GameCanvas2.centerX, GameCanvas2.screenHeight
						- Fonts.smallFont.getHeight() - 4, 2);
			}
			if (rightKey != null) {
				Fonts.normalFont.drawString(graphics, rightKey.label, GameCanvas2.screenWidth - 5,
						GameCanvas2.screenHeight - Fonts.smallFont.getHeight() - 4, 1);
			}
		}
	}

	public static void clearBackground(Graphics graphics) {
		graphics.setColor(0x64CFFD);
		graphics.fillRect(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
	}

	public void animate() {

	}

	public final boolean isCurrent() {
		if (GameCanvas2.currentScreen == this) {
			return true;
		}
		return false;
	}

	/**
	 * Slots are cleared as they are read, so each soft-key press runs its action once.
	 */
	public void handleInput() {
		// handle default input action
		if (keyDown[4]) {
			keyDown[4] = false;
			if (centerKey != null && centerKey.action != null) {
				centerKey.action.execute();
			}
		}
		if (keyDown[5]) {
			keyDown[5] = false;
			if (leftKey != null && leftKey.action != null) {
				leftKey.action.execute();
			}
		}
		if (keyDown[6]) {
			keyDown[6] = false;
			if (rightKey != null && rightKey.action != null) {
				rightKey.action.execute();
			}
		}
	}

	/**
	 * Called on every screen entry, so a press meant for the old screen does not carry over.
	 */
	static void clearKeys() {
		for (int i = 0; i < keyDown.length; i++) {
			keyDown[i] = keyLatched[i] = false;
		}
	}

	/**
	 * Leaves previous untouched; enterFrom records the caller instead.
	 */
	public void enter() {
		clearKeys();
		GameCanvas2.currentScreen = this;
	}

	public void enterFrom(Screen2 sub) {
		previous = sub;
		clearKeys();
		GameCanvas2.currentScreen = this;
	}

	/**
	 * Unknown key codes are ignored, and a repeated press of one key sets the same slot again.
	 */
	public void keyPressed(int key) {
		switch (key) {
		case Canvas.KEY_NUM0:
			keyDown[16] = true;
			return;
		case Canvas.KEY_NUM1:
			keyDown[7] = true;
			return;
		case Canvas.KEY_NUM2:
			keyDown[8] = true;
			return;
		case Canvas.KEY_NUM3:
			keyDown[9] = true;
			return;
		case Canvas.KEY_NUM4:
			keyDown[10] = true;
			return;
		case Canvas.KEY_NUM5:
			keyDown[11] = true;
			return;
		case Canvas.KEY_NUM6:
			keyDown[12] = true;
			return;
		case Canvas.KEY_NUM7:
			keyDown[13] = true;
			return;
		case Canvas.KEY_NUM8:
			keyDown[14] = true;
			return;
		case Canvas.KEY_NUM9:
			keyDown[15] = true;
			return;
		case -7:
			keyDown[6] = true;
			return;
		case -6:
			keyDown[5] = true;
			return;
		case -5:
			keyDown[4] = true;
			return;
		case -4:
			keyDown[3] = true;
			return;
		case -3:
			keyDown[2] = true;
			return;
		case -2:
			keyDown[1] = true;
			return;
		case -1:
			keyDown[0] = true;
			return;
		}
		return;
	}

	/**
	 * Releasing a key clears its slot in both arrays, so a press that handleInput has not yet read
	 * is dropped.
	 */
	public static void keyReleased(int key) {
		switch (key) {
		case Canvas.KEY_NUM0:
			keyDown[16] = keyLatched[16] = false;
			return;
		case Canvas.KEY_NUM1:
			keyDown[7] = keyLatched[7] = false;
			return;
		case Canvas.KEY_NUM2:
			keyDown[8] = keyLatched[8] = false;
			return;
		case Canvas.KEY_NUM3:
			keyDown[9] = keyLatched[9] = false;
			return;
		case Canvas.KEY_NUM4:
			keyDown[10] = keyLatched[10] = false;
			return;
		case Canvas.KEY_NUM5:
			keyDown[11] = keyLatched[11] = false;
			return;
		case Canvas.KEY_NUM6:
			keyDown[12] = keyLatched[12] = false;
			return;
		case Canvas.KEY_NUM7:
			keyDown[13] = keyLatched[13] = false;
			return;
		case Canvas.KEY_NUM8:
			keyDown[14] = keyLatched[14] = false;
			return;
		case Canvas.KEY_NUM9:
			keyDown[15] = keyLatched[15] = false;
			return;
		case -7:
			keyDown[6] = keyLatched[6] = false;
			return;
		case -6:
			keyDown[5] = keyLatched[5] = false;
			return;
		case -5:
			keyDown[4] = keyLatched[4] = false;
			return;
		case -4:
			keyDown[3] = keyLatched[3] = false;
			return;
		case -3:
			keyDown[2] = keyLatched[2] = false;
			return;
		case -2:
			keyDown[1] = keyLatched[1] = false;
			return;
		case -1:
			keyDown[0] = keyLatched[0] = false;
			return;
		}
		return;

	}

	/**
	 * Draws a white frame 2 pixels wide around a blue box 65 pixels tall that ends 35 pixels above
	 * the bottom.
	 */
	public static void drawPanel(Graphics graphics) {
		graphics.setColor(0xffffff);
		graphics.fillRect(8, GameCanvas2.screenHeight - 102, GameCanvas2.screenWidth - 16, 69);
		graphics.setColor(0x157ABA);
		graphics.fillRect(10, GameCanvas2.screenHeight - 100, GameCanvas2.screenWidth - 20, 65);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ke");
		lineHeight = Fonts.smallFont.getHeight() + 6;
		keyDown = new boolean[17];
		keyLatched = new boolean[17];
	}

	/**
	 * Both key arrays become null, so staticClinitSuperClone must run before any key handling
	 * resumes.
	 */
	public static void staticSuperCleaningRoutine() {
		screenWidth = 0;
		screenHeight = 0;
		keyDown = null;
		keyLatched = null;
		previous = null;
	}

}
