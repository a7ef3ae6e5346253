package unnamed;

import calrarel.CalraRel;

/**
 * OK of the board password dialog: joins the selected board of the Assets it was built for.
 */
final class PasswordJoinAction implements Command {

	private Assets assets;

	static {
		CalraRel.classLoaded("j");
	}

	PasswordJoinAction(Assets assets) {
		this.assets = assets;
	}

	public final void run() {
		Assets.joinWithPassword(assets);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("j");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
