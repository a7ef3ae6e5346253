/*
 * A menu command that keeps the TitleScreen passed to its constructor and, on each run, forwards
 * control to that screen's register method.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterAction implements Command {
	
    private TitleScreen session;

    static {
        CalraRel.classLoaded("m");
    }

    RegisterAction(TitleScreen owner) {
        this.session = owner;
    }

    /**
     * Calls register() on the owning TitleScreen.
     */
    public final void run() {
        this.session.register();
    }

    /**
     * Makes the same classLoaded call with key "m" as the static block.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("m");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
