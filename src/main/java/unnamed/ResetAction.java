package unnamed;

import calrarel.CalraRel;

final class ResetAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("ao");
	}

	/**
	 * The stored controller is not used. perform calls the static Controller.reset.
	 */
	ResetAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		Controller.leaveRoom();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ao");}
	public static void staticSuperCleaningRoutine() {}
}
