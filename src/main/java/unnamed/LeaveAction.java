package unnamed;

import calrarel.CalraRel;

final class LeaveAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("ao");
	}

	/**
	 * The stored controller is not used. run calls the static Controller.leaveRoom.
	 */
	LeaveAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		Controller.leaveRoom();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ao");}
	public static void staticSuperCleaningRoutine() {}
}
