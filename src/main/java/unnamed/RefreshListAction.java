package unnamed;

import calrarel.CalraRel;

final class RefreshListAction implements Command {
	private OpenRoomSettingsMenu target;

	static {
		CalraRel.classLoaded("as");
	}

	RefreshListAction(OpenRoomSettingsMenu parent) {
		this.target = parent;
	}

	/**
	 * Refreshes whatever screen the parent holds at the moment perform runs.
	 */
	public final void run() {
		this.target.screen.showBetInput();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("as");}
	public static void staticSuperCleaningRoutine() {}
}
