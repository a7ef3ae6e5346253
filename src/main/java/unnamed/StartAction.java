package unnamed;

import calrarel.CalraRel;

final class StartAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("aq");
	}

	StartAction(Controller parent) {
		this.owner = parent;
	}

	/**
	 * Starts the match on the controller passed in at construction, each time run runs.
	 */
	public final void run() {
		this.owner.startMatch();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("aq");}
	public static void staticSuperCleaningRoutine() {}
}
