/*
 * A menu command whose only effect is to call submitPayment on the TopUpOptionsScreen given at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class SendTopUpAction implements Command {
    private TopUpOptionsScreen target;

    static {
        CalraRel.classLoaded("c");
    }

    SendTopUpAction(TopUpOptionsScreen topUpScreen) {
        target = topUpScreen;
    }

    public final void run() {
        target.submitPayment();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("c");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
