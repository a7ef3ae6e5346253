package unnamed;

import calrarel.CalraRel;

final class SendOption4Action implements Command {
	static {
		CalraRel.classLoaded("al");
	}

	/**
	 * The parent is not stored. run only sends option 4 through the session.
	 */
	SendOption4Action(Controller parent) {
	}

	public final void run() {
		ClientSession.getInstance().sendRoomSize(4);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("al");}
	public static void staticSuperCleaningRoutine() {}
}
