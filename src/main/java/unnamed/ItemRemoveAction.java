package unnamed;

import calrarel.CalraRel;

final class ItemRemoveAction implements Command {
	private OpenRoomSettingsMenu target;

	static {
		CalraRel.classLoaded("ad");
	}

	ItemRemoveAction(OpenRoomSettingsMenu parent) {
		this.target = parent;
	}

	/**
	 * Uses the parent's screen as it is when perform runs, not as it was at construction.
	 */
	public final void run() {
		Controller.showPasswordInput(this.target.screen);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ad");}
	public static void staticSuperCleaningRoutine() {}
}
