/*
 * Action that, each time it executes, calls showModeMenu on the room held by the
 * OpenRoomSettingsMenu2 given at construction, reading room at that moment.
 */
package unnamed;

import calrarel.CalraRel;

final class TeamSizeMenuAction2 implements Action {

    private OpenRoomSettingsMenu2 session;

    TeamSizeMenuAction2(OpenRoomSettingsMenu2 session) {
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
