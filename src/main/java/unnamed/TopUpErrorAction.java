package unnamed;

import calrarel.CalraRel;

final class TopUpErrorAction implements Command {
	static {
		CalraRel.classLoaded("ac");
	}

	/**
	 * The parent is not kept. run only shows a fixed message saying the top-up message could
	 * not be sent.
	 */
	TopUpErrorAction(TopUpOptionsScreen parent) {
	}

	public final void run() {
		GameCanvas.showMessage("Kh\u00f4ng th\u1ec3 g\u1edfi tin nh\u1eafn n\u1ea1p ti\u1ec1n. Xin ki\u1ec3m tra ti\u1ec1n v\u00e0 th\u1eed kh\u1edfi \u0111\u1ed9ng l\u1ea1i game.");
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ac");}
	public static void staticSuperCleaningRoutine() {}
}
