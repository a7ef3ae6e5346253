package unnamed;

import calrarel.CalraRel;

final class CancelAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("aq");
	}

	CancelAction(Controller parent) {
		this.owner = parent;
	}

	/**
	 * Cancels on the controller passed in at construction, each time perform runs.
	 */
	public final void run() {
		this.owner.startMatch();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("aq");}
	public static void staticSuperCleaningRoutine() {}
}
