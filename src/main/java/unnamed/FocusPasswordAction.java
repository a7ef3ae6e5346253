package unnamed;

import calrarel.CalraRel;

final class FocusPasswordAction implements Command {
	private TitleScreen owner;

	static {
		CalraRel.classLoaded("aa");
	}

	FocusPasswordAction(TitleScreen parent) {
		this.owner = parent;
	}

	/**
	 * Moves focus to the password field and puts its delete item on the right soft key. Then the
	 * overlay is closed.
	 */
	public final void run() {
		this.owner.focusIndex = 1;
		this.owner.userField.focused = false;
		this.owner.passField.focused = true;
		this.owner.rightCommand = this.owner.passField.command;
		GameCanvas.closeOverlay();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("aa");}
	public static void staticSuperCleaningRoutine() {}
}
