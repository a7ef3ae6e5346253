package unnamed;

import calrarel.CalraRel;

final class ReconnectAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("ak");
	}

	ReconnectAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		// Calls the static Controller.reconnect with the controller given at construction.
		Controller.sendReadyState(this.owner);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ak");}
	public static void staticSuperCleaningRoutine() {}
}
