package unnamed;

import calrarel.CalraRel;

final class SendOption6Action implements Command {
	static {
		CalraRel.classLoaded("an");
	}

	/**
	 * The parent is not stored. run only sends option 6 through the session.
	 */
	SendOption6Action(Controller parent) {
	}

	public final void run() {
		ClientSession.getInstance().sendRoomSize(6);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("an");}
	public static void staticSuperCleaningRoutine() {}
}
