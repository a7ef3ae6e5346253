/*
 * Closes the panel passed to the constructor each time execute() runs. staticClinitSuperClone
 * repeats the static initializer's classLoaded call.
 */
package unnamed;

import calrarel.CalraRel;

final class ClosePanelAction implements Action {
    private Panel panel;

    static {
        CalraRel.classLoaded("gx");
    }

    ClosePanelAction(Panel panel) {
        this.panel = panel;
    }

    public final void execute() {
        this.panel.close();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
