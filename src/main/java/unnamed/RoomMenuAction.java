/*
 * A command that passes the Controller given at construction to the static Controller.showRoomMenu
 * each time it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomMenuAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("at");
	}

	RoomMenuAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		Controller.showRoomMenu(this.owner);
	}
	/**
	 * Repeats the static block's classLoaded call with key "at".
	 */
	public static void staticClinitSuperClone() {CalraRel.classLoaded("at");}
	public static void staticSuperCleaningRoutine() {}
}
