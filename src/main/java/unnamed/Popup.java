package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base of the dialogs drawn over the current screen (MessageDialog, ChoiceDialog). GameCanvas2
 * keeps the open one in GameCanvas2.dialog and calls update, paint and keyPressed on it;
 * subclasses override them and call super.
 * leftItem is the left soft key (-6), centerItem the centre (fire, -5) and rightItem the right
 * soft key (-7). GameCanvas2.showOptions gives the blank-labelled item, which runs the same
 * action as "Có", to centerItem (blank labels sit in the centre, as on MainMenuScreen) and
 * "Không" to rightItem, and MessageDialog puts its box's delete item in rightItem, where
 * LoginScreen has it too. The TerrainMidlet twin Overlay has the same keys.
 * While a dialog is open it owns the keys. Every key also reaches the screen's keyPressed, which
 * sets Screen2's key flags; update runs before the screen's handleInput, takes a pressed soft key
 * from those flags and clears all flags, so the screen underneath acts on none of them.
 */
public abstract class Popup {
	public MenuItem2 leftItem;
	public MenuItem2 rightItem;
	public MenuItem2 centerItem;

	static {
		CalraRel.classLoaded("kl");
	}

	/**
	 * Once per frame. The keys are cleared before the item runs, so an item that opens another
	 * dialog or screen does not see the same press.
	 */
	public void update() {
		MenuItem2 item = null;
		if (Screen2.keyDown[4]) {
			item = this.centerItem;
		} else if (Screen2.keyDown[5]) {
			item = this.leftItem;
		} else if (Screen2.keyDown[6]) {
			item = this.rightItem;
		}
		Screen2.clearKeys();
		if (item != null && item.action != null) {
			item.action.execute();
		}
	}

	/**
	 * Subclasses draw their box first and call this last: it draws the soft-key labels, in screen
	 * coordinates, where Screen2.paint draws a screen's own (which it hides while a dialog is open).
	 */
	public void paint(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
		int y = GameCanvas2.screenHeight - Fonts.smallFont.getHeight() - 4;
		if (this.leftItem != null) {
			Fonts.normalFont.drawString(g, this.leftItem.label, 5, y, 0);
		}
		if (this.centerItem != null) {
			Fonts.normalFont.drawString(g, this.centerItem.label, GameCanvas2.centerX, y, 2);
		}
		if (this.rightItem != null) {
			Fonts.normalFont.drawString(g, this.rightItem.label, GameCanvas2.screenWidth - 5, y, 1);
		}
	}

	/**
	 * The raw key code, before the screen gets it. The base needs none: soft keys are taken from
	 * Screen2's key flags in update. MessageDialog passes the code on to its chat box.
	 */
	public void keyPressed(int key) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kl");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
