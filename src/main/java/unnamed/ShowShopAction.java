package unnamed;

import calrarel.CalraRel;

final class ShowShopAction implements Command {

    private OpenRoomSettingsMenu menu;

    static {
        CalraRel.classLoaded("o");
    }

    ShowShopAction(OpenRoomSettingsMenu owner) {
        this.menu = owner;
    }

    /**
     * Opens the shop on the screen held by the room settings menu given at construction.
     */
    public final void run() {
        OpenRoomSettingsMenu roomMenu = menu;
        Controller.showNameInput(roomMenu.screen);
    }
        
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("o");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
