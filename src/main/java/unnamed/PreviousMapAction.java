/*
 * A menu command that steps the owner's map index back by one, wrapping from 0 to menuRows - 1
 * (menuRows is 3).
 */
package unnamed;

import calrarel.CalraRel;

final class PreviousMapAction implements Command {

    private Controller owner;

    static {
        CalraRel.classLoaded("bz");
    }

    PreviousMapAction(Controller controller) {
        owner = controller;
    }

    public final void run() {
        // For example, index 2 becomes 1, while index 0 becomes menuRows - 1, which is 2.
        if (owner.mapIndex > 0) {
            owner.mapIndex--;
        } else {
            owner.mapIndex = (byte)(Controller.getMenuRows(owner) - 1);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("bz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
