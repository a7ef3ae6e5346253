/*
 * Action that asks for the bet amount on the room held by the OpenRoomSettingsMenu2 given at construction. The room is read when
 * execute runs, so it is whatever room the session holds at that moment.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowBetInputAction2 implements Action {

    static {
        CalraRel.classLoaded("gd");
    }

    ShowBetInputAction2(OpenRoomSettingsMenu2 session) {
        owner = session;
    }

    public final void execute() {
        OpenRoomSettingsMenu2 session;
        (session = owner).room.askBetAmount();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gd");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private OpenRoomSettingsMenu2 owner;
}
