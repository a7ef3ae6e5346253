/*
 * The delete item of the TextField it was built with: removes the last character.
 */
package unnamed;

import calrarel.CalraRel;

final class DeleteCharAction implements Command {
    private TextField target;

    static {
        CalraRel.classLoaded("cb");
    }

    DeleteCharAction(TextField textField) {
        target = textField;
    }

    public final void run() {
        target.deleteLastChar();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cb");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
