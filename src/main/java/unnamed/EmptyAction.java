/*
 * Command whose run does nothing; it keeps the BattleState it is given but never reads it.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction implements Command {
	private BattleState screen;

	static {
		CalraRel.classLoaded("dv");
	}

	EmptyAction(BattleState screen) {
		this.screen = screen;
	}

	public final void run() {
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
