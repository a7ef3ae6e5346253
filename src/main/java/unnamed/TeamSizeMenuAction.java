package unnamed;

import calrarel.CalraRel;

final class TeamSizeMenuAction implements Command {
    private OpenRoomSettingsMenu menu;

    static {
        CalraRel.classLoaded("p");
    }

    TeamSizeMenuAction(OpenRoomSettingsMenu owner) {
        this.menu = owner;
    }

    /**
     * Shows the team size menu for the screen held by the room settings menu given at construction.
     */
    public final void run() {
        OpenRoomSettingsMenu roomMenu = menu;
        roomMenu.screen.showTeamSizeMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("p");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
