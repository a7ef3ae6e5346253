/*
 * Command whose run does nothing; the BattleState given to the constructor is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction implements Command {
	static {
		CalraRel.classLoaded("dz");
	}

	NoOpAction(BattleState shop) {
	}

	public final void run() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dz");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
