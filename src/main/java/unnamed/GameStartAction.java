package unnamed;

import calrarel.CalraRel;

final class GameStartAction implements Command {
	private TitleScreen owner;

	static {
		CalraRel.classLoaded("aa");
	}

	GameStartAction(TitleScreen parent) {
		this.owner = parent;
	}

	/**
	 * Moves focus to the password field and continues the caret from its saved position. Then the
	 * overlay is closed.
	 */
	public final void perform() {
		this.owner.focusIndex = 1;
		this.owner.userField.editable = false;
		this.owner.passField.editable = true;
		this.owner.caretPosition = this.owner.passField.caretPosition;
		GameCanvas.closeOverlay();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("aa");}
	public static void staticSuperCleaningRoutine() {}
}
