/*
 * Sets the mapPicking flag on the screen held by the OpenRoomSettingsMenu given at construction;
 * nothing else changes and nothing is sent.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that starts picking the map.
 */
final class PickMapAction implements Command {

  private OpenRoomSettingsMenu menu;

  static {
    CalraRel.classLoaded("aw");
  }
  
  PickMapAction(final OpenRoomSettingsMenu menu) {
    this.menu = menu;
  }
  
  public final void run() {
    // The screen is looked up through menu at each run, not stored.
    this.menu.screen.mapPicking = true;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("aw");
  }

  public static void staticSuperCleaningRoutine() {}
}
