package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base for the items drawn over a screen (bubbles, marquee, message icon): paint is required and update does nothing by default.
 */
public abstract class BaseScreen {
	static {
		CalraRel.classLoaded("eh");
	}

	public abstract void paint(Graphics g);

	public void update() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
