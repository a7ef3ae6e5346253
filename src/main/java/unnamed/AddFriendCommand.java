/*
 * Action that calls showAddFriendMenu on the room given at construction. The static hooks only
 * register the class with CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class AddFriendCommand implements Action {

    static {
        CalraRel.classLoaded("fx");
    }

    AddFriendCommand(GunShopRoom gunshoproom) {
        game = gunshoproom;
    }

    public final void execute() {
        game.showAddFriendMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fx");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private GunShopRoom game;
}
