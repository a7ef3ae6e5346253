/*
 * Does nothing when executed and ignores the bet panel passed in, so it works as a placeholder
 * action.
 */
package unnamed;

import calrarel.CalraRel;

final class EmptyAction2
implements Action {
    static {
        CalraRel.classLoaded("jn");
    }

    EmptyAction2(BetPanel bet) {
    }

    @Override
    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jn");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
