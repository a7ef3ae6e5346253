/*
 * Hands execution straight to its MenuScreen's onSelect, so the screen's own selection handling
 * runs when the key fires.
 */
package unnamed;

import calrarel.CalraRel;

final class InvokeCommand implements Command
{
    private MenuScreen screen;

    static {
        CalraRel.classLoaded("cv");
    }
    
    InvokeCommand(final MenuScreen screen) {
        super();
        this.screen = screen;
    }
    
    public final void run() {
        this.screen.onSelect();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cv");
    }

    public static void staticSuperCleaningRoutine() {}
}
