/*
 * Room-settings entry that sets mapSelectMode on the GunShopRoom it reaches through the
 * OpenRoomSettingsMenu2 that built it.
 */
package unnamed;

import calrarel.CalraRel;

final class PickMapAction2 implements Action {
    private OpenRoomSettingsMenu2 menu;

    static {
        CalraRel.classLoaded("gh");
    }

    PickMapAction2(OpenRoomSettingsMenu2 menu) {
        this.menu = menu;
    }

    public final void execute() {
        OpenRoomSettingsMenu2 settingsMenu = this.menu;
        // Only raises the flag; this action neither clears it nor sends anything.
        settingsMenu.room.mapSelectMode = true;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gh");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
