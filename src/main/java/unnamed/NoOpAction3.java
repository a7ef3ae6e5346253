/*
 * Side-menu command that does nothing when run, so choosing its entry leaves the battle state as
 * it was.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction3 implements Command {
    static {
        CalraRel.classLoaded("cf");
    }

    NoOpAction3(BattleManager battleManager) {
    }

    public final void run() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
