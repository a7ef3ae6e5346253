package unnamed;

import calrarel.CalraRel;

final class RefreshAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("ae");
	}

	RefreshAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		// Calls the static Controller.refresh with the controller given at construction.
		Controller.waitForServer(this.owner);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ae");}
	public static void staticSuperCleaningRoutine() {}
}
