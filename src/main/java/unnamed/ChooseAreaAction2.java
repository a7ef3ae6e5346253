/*
 * Action that holds the Panel given to its constructor and, when executed, hands it to the static
 * Panel.confirmClose.
 */
package unnamed;

import calrarel.CalraRel;

final class ChooseAreaAction2 implements Action {
    /**
     * Set once in the constructor and read on every execute, so the same panel is passed each
     * time, null included.
     */
    private Panel panel;

    static {
        CalraRel.classLoaded("gy");
    }

    ChooseAreaAction2(Panel panel) {
        this.panel = panel;
    }

    /**
     * Goes through Panel.confirmClose rather than close() for the stored panel.
     */
    public final void execute() {
        Panel.confirmClose(this.panel);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gy");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
