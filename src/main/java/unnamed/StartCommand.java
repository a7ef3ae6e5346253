/*
 * Action that calls startMatch on the room given at construction. The static hooks only register
 * the class with CalraRel.
 */
package unnamed;

import calrarel.CalraRel;

final class StartCommand implements Action {

    static {
        CalraRel.classLoaded("gb");
    }

    StartCommand(GunShopRoom gunshoproom) {
        game = gunshoproom;
    }

    public final void execute() {
        game.startMatch();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gb");
    }

    public static void staticSuperCleaningRoutine() {
    }

    private GunShopRoom game;
}
