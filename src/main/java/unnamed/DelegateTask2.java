/*
 * A command that calls update on the TextField it was built with.
 */
package unnamed;

import calrarel.CalraRel;

final class DelegateTask2 implements Command {
    private TextField target;

    static {
        CalraRel.classLoaded("cb");
    }

    DelegateTask2(TextField textField) {
        target = textField;
    }

    public final void run() {
        target.update();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
