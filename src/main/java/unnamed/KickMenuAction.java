package unnamed;

import calrarel.CalraRel;

final class KickMenuAction implements Command {
	
    private Controller controller;

    static {
        CalraRel.classLoaded("r");
    }

    KickMenuAction(Controller owner) {
        this.controller = owner;
    }

    /**
     * Forwards the command to showKickMenu() on the controller given at construction.
     */
    public final void run() {
        controller.showKickMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("r");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
