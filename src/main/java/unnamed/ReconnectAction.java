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

	public final void perform() {
		// Calls the static Controller.reconnect with the controller given at construction.
		Controller.reconnect(this.owner);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ak");}
	public static void staticSuperCleaningRoutine() {}
}
