/*
 * An Action that, when executed, calls the static GunShopRoom.requestTeamSwitch, while also
 * keeping the room passed to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class SwitchTeamCommand implements Action {
    private GunShopRoom room;

    static {
        CalraRel.classLoaded("gi");
    }

    SwitchTeamCommand(GunShopRoom room) {
        this.room = room;
    }

    public final void execute() {
        GunShopRoom.requestTeamSwitch();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gi");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
