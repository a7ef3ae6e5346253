/*
 * Action that resets the room held by the Session2 given at construction. The room is read when
 * execute runs, so it is whatever room the session holds at that moment.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetAction2 implements Action {

    static {
        CalraRel.classLoaded("gd");
    }

    ResetAction2(Session2 session) {
        owner = session;
    }

    public final void execute() {
        Session2 session;
        (session = owner).room.askBetAmount();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gd");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private Session2 owner;
}
