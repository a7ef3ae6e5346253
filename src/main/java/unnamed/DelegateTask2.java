/*
 * The delete item of the TextField it was built with: removes the last character.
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
        target.clear();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
