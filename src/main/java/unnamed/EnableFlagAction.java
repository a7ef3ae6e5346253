package unnamed;

import calrarel.CalraRel;

final class EnableFlagAction implements Action {
    private Session2 menu;

    static {
        CalraRel.classLoaded("gh");
    }

    EnableFlagAction(Session2 menu) {
        this.menu = menu;
    }

    public final void execute() {
        Session2 settingsMenu = this.menu;
        settingsMenu.room.mapSelectMode = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
