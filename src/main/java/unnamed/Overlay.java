package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base of the overlays drawn over the current screen (Dialog, InputDialog). GameCanvas keeps the
 * open one in GameCanvas.overlay and calls update, paint and onKeyPressed on it; subclasses add
 * to animate, drawContent and onKeyPressed and call super.
 * While an overlay is open it owns the keys. Every key also reaches the screen's onKeyPressed,
 * which sets Screen's key flags; update runs before the screen's handleInput, takes a pressed
 * soft key from those flags (fire -5 runs the centre item, -6 the left, -7 the right) and clears
 * all flags, so the screen underneath acts on none of them.
 */
public abstract class Overlay {
	public MenuItem leftItem;
	public MenuItem centerItem;
	public MenuItem rightItem;

	static {
		CalraRel.classLoaded("ew");
	}

	/**
	 * Once per frame. The keys are cleared before the item runs, so an item that opens another
	 * overlay or screen does not see the same press.
	 */
	public final void update() {
		MenuItem item = null;
		if (Screen.keyPressed[4]) {
			item = this.centerItem;
		} else if (Screen.keyPressed[5]) {
			item = this.leftItem;
		} else if (Screen.keyPressed[6]) {
			item = this.rightItem;
		}
		Screen.clearKeys();
		if (item != null && item.action != null) {
			item.action.run();
		}
		animate();
	}

	public void animate() {
	}

	/**
	 * Draws in screen coordinates, whatever translation and clip the screen left.
	 */
	public final void paint(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		drawContent(g);
	}

	/**
	 * Subclasses draw their box first and call this last: it draws the soft-key labels where
	 * Screen.paint draws a screen's own (which it hides while an overlay is open).
	 */
	public void drawContent(Graphics g) {
		int y = GameCanvas.screenHeight - FontSet.small.getHeight() - 4;
		if (this.leftItem != null) {
			FontSet.body.drawString(g, this.leftItem.label, 5, y, 0);
		}
		if (this.centerItem != null) {
			FontSet.body.drawString(g, this.centerItem.label, GameCanvas.centerX, y, 2);
		}
		if (this.rightItem != null) {
			FontSet.body.drawString(g, this.rightItem.label, GameCanvas.screenWidth - 5, y, 1);
		}
	}

	/**
	 * The raw key code, before the screen gets it. The base needs none: soft keys are taken from
	 * Screen's key flags in update. InputDialog passes the code on to its text field.
	 */
	public void onKeyPressed(int key) {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ew");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
