package unnamed;

import calrarel.CalraRel;

final class ShowBetInputAction implements Command {
	private OpenRoomSettingsMenu target;

	static {
		CalraRel.classLoaded("as");
	}

	ShowBetInputAction(OpenRoomSettingsMenu parent) {
		this.target = parent;
	}

	/**
	 * Opens the bet input on whatever screen the parent holds at the moment run runs.
	 */
	public final void run() {
		this.target.screen.showBetInput();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("as");}
	public static void staticSuperCleaningRoutine() {}
}
