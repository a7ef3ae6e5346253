/*
 * A blank first screen that records the canvas size in Screen2 and then hands over to the login
 * screen after a short delay.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class SplashScreen2 extends Screen2 {

	private int ticks;

	static {
		CalraRel.classLoaded("ka");
	}

	public SplashScreen2() {
		ticks = 0;
		// Screen2.screenWidth and screenHeight hold these values only once a splash screen has
		// been built.
		Screen2.screenWidth = GameCanvas2.screenWidth;
		Screen2.screenHeight = GameCanvas2.screenHeight;
	}

	public final void paint(Graphics graphics) {
	}

	public final void animate() {
		// Shows nothing for 10 animate ticks, then enters GameCanvas2.loginScreen.
		if (ticks == 10) {
			GameCanvas2.loginScreen.enter();
		} else {
			ticks++;
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ka");
	}

	public static void staticSuperCleaningRoutine() {
	}
	
}
