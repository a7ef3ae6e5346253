/*
 * Keeps a reference to the bet panel it is given but does nothing when executed.
 */
package unnamed;

import calrarel.CalraRel;

final class NoOpAction2
implements Action {
    private BetPanel bet;

    static {
        CalraRel.classLoaded("jj");
    }

    NoOpAction2(BetPanel bet) {
        this.bet = bet;
    }

    @Override
    public final void execute() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jj");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
