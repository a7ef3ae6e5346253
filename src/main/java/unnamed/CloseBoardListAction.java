package unnamed;

import calrarel.CalraRel;

/**
 * Command that calls close on the BoardListScreen given at construction.
 */
final class CloseBoardListAction implements Command {

	private BoardListScreen assets;

	static {
		CalraRel.classLoaded("k");
	}

	CloseBoardListAction(BoardListScreen assets) {
		this.assets = assets;
	}

	public final void run() {
		assets.close();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("k");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
