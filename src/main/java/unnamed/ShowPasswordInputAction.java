package unnamed;

import calrarel.CalraRel;

final class ShowPasswordInputAction implements Command {
	private OpenRoomSettingsMenu target;

	static {
		CalraRel.classLoaded("ad");
	}

	ShowPasswordInputAction(OpenRoomSettingsMenu parent) {
		this.target = parent;
	}

	/**
	 * Uses the parent's screen as it is when run runs, not as it was at construction.
	 */
	public final void run() {
		Controller.showPasswordInput(this.target.screen);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ad");}
	public static void staticSuperCleaningRoutine() {}
}
