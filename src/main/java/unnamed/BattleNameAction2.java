/*
 * An Action that, when executed, calls GunShopRoom.showNameDialog with the room held by the
 * OpenRoomSettingsMenu2 given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class BattleNameAction2 implements Action {

    private OpenRoomSettingsMenu2 session;

    BattleNameAction2(OpenRoomSettingsMenu2 session) {
        this.session = session;
    }

    public final void execute() {
        GunShopRoom.showNameDialog(this.session.room);
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("li");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("li");
	}
}
