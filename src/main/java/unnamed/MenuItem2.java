/*
 * A menu or soft-key entry that pairs the label shown with the action run when it is chosen. Both
 * fields are public and can be reassigned.
 */
package unnamed;

import calrarel.CalraRel;

public final class MenuItem2 {
    public String label;
    public Action action;

    static {
        CalraRel.classLoaded("jr");
    }

    public MenuItem2(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("jr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
