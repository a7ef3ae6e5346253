/*
 * A bomb of TitleScreen, holding its position, range, direction and a start speed picked from the
 * clock.
 */
package unnamed;

import calrarel.CalraRel;

final class Bomb {
	int x;
	int y;
	int dir;
	int range;
	int speed;
	final TitleScreen owner;

	static {
		CalraRel.classLoaded("eg");
	}

	public Bomb(TitleScreen owner, int x, int y, int range) {
		this.owner = owner;
		this.range = range;
		this.x = x;
		this.y = y;
		// Speed is 1 or 2 for a range of 0 or more: range 4 at 1003 ms gives 1003 % 5 = 3, 3 % 2 =
		// 1, so speed 2.
		this.speed = (int) (System.currentTimeMillis() % (long) (range + 1) % 2L) + 1;
		this.dir = range % 2;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("eg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
