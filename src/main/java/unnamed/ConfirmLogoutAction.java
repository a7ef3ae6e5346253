package unnamed;

import calrarel.CalraRel;

final class ConfirmLogoutAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("at");
	}

	ConfirmLogoutAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		// Calls the static Controller.confirmLogout with the controller given at construction.
		Controller.showPlayerMenu(this.owner);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("at");}
	public static void staticSuperCleaningRoutine() {}
}
