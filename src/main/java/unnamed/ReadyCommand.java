/*
 * Action that passes the room given at construction to GunShopRoom.sendReadyRequest. The static
 * hooks only register the class with CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class ReadyCommand implements Action {

    static {
        CalraRel.classLoaded("fv");
    }

    ReadyCommand(GunShopRoom gunshoproom) {
        game = gunshoproom;
    }

    public final void execute() {
        GunShopRoom.sendReadyRequest(game);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fv");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private GunShopRoom game;
}
