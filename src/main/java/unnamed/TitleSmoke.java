/*
 * Holds mutable x, y and state values for one TitleScreen. Both the static block and
 * staticClinitSuperClone report "e" to CalraRel, and the cleaning routine is empty.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Position holder owned by a TitleScreen; state starts at -1.
 */
final class TitleSmoke {
	int x;
	int y;
	int state;
	final TitleScreen owner;

	static {
		CalraRel.classLoaded("e");
	}

	public TitleSmoke(TitleScreen owner, int x, int y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.state = -1;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("e");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
