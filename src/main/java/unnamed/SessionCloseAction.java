package unnamed;

import calrarel.CalraRel;

/**
 * Closes the owner of its session when chosen from a menu.
 */
final class SessionCloseAction implements Action {

    private Session2 session;

    SessionCloseAction(Session2 session) {
        this.session = session;
    }

    public final void execute() {
        this.session.room.showModeMenu();
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lj");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lj");
	}
}
