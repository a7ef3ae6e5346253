/*
 * A menu command whose only effect is to call submitPayment on the AnimationManager given at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class DelegateTask implements Command {
    private AnimationManager target;

    static {
        CalraRel.classLoaded("c");
    }

    DelegateTask(AnimationManager animationManager) {
        target = animationManager;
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
