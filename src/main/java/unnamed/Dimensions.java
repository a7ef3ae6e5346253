/*
 * The fighters' hit box, shared by every fighter: centred on a fighter's x and reaching height
 * pixels up from its y (the feet). The shells (Shot) test their path against it, and Soldier draws the
 * body in it.
 */
package unnamed;

import calrarel.CalraRel;

final class Dimensions {
	static int width;
	static int height;

	static {
		CalraRel.classLoaded("bq");
		width = 16;
		height = 24;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bq");
		width = 16;
		height = 24;
	}

	public static void staticSuperCleaningRoutine() {
		width = 0;
		height = 0;
	}
}
