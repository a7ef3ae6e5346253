/*
 * A menu command that steps the owner's map index back by one, wrapping from the first map to the
 * last.
 */
package unnamed;

import calrarel.CalraRel;

final class CooldownTask implements Command {

    private Controller owner;

    static {
        CalraRel.classLoaded("bz");
    }

    CooldownTask(Controller controller) {
        owner = controller;
    }

    public final void run() {
        // For example, with 5 maps, index 2 becomes 1, while index 0 becomes 4.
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
