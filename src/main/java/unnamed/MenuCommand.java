/*
 * Action that passes the room given at construction to the static GunShopRoom.showRoomMenu. The
 * static hooks only register the class with CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class MenuCommand implements Action {

    static {
        CalraRel.classLoaded("ge");
    }

    MenuCommand(GunShopRoom gunshoproom) {
        game = gunshoproom;
    }

    public final void execute() {
        GunShopRoom.showRoomMenu(game);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ge");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private GunShopRoom game;
}
