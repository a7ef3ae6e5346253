/*
 * Record of a point (x, y), its owning TitleScreen and a state that starts at -1; nothing here
 * reads or changes those fields after construction.
 */
package unnamed;

import calrarel.CalraRel;

final class TitleExplosion {
	int x;
	int y;
	int state;
	final TitleScreen owner;

	static {
		CalraRel.classLoaded("ea");
	}

	public TitleExplosion(TitleScreen owner, int x, int y) {
		this.owner = owner;
		this.x = x;
		this.y = y;
		this.state = -1;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ea");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
