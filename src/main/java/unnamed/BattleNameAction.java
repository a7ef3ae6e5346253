package unnamed;

import calrarel.CalraRel;

final class BattleNameAction implements Command {

    private OpenRoomSettingsMenu menu;

    static {
        CalraRel.classLoaded("o");
    }

    BattleNameAction(OpenRoomSettingsMenu owner) {
        this.menu = owner;
    }

    /**
     * Opens the battle name input on the screen held by the room settings menu given at construction.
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
