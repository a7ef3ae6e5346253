/*
 * A command that ignores its BattleManager argument and resets the offsets of the shared static
 * battle camera; BattleManager.init must have run first.
 */
package unnamed;

import calrarel.CalraRel;

final class ViewMapAction implements Command {
    static {
        CalraRel.classLoaded("cc");
    }

    ViewMapAction(BattleManager battleManager) {
    }

    public final void run() {
        BattleManager.camera.resetOffsets();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
