package unnamed;

import calrarel.CalraRel;

final class SendOption8Action implements Command {
	static {
		CalraRel.classLoaded("ap");
	}

	/**
	 * The parent is not stored. run only sends option 8 through the session.
	 */
	SendOption8Action(Controller parent) {
	}

	public final void run() {
		ClientSession.getInstance().sendRoomSize(8);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ap");}
	public static void staticSuperCleaningRoutine() {}
}
