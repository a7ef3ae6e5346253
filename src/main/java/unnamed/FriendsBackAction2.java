/*
 * Executing it passes the FriendListScreen given at construction to the static
 * FriendListScreen.goBack, which handles going back from that screen.
 */
package unnamed;

import calrarel.CalraRel;

final class FriendsBackAction2 implements Action {
    private FriendListScreen owner;

    static {
        CalraRel.classLoaded("gn");
    }

    FriendsBackAction2(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        FriendListScreen.goBack(this.owner);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
