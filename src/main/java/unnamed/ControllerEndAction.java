package unnamed;

import calrarel.CalraRel;

final class ControllerEndAction implements Command {
	
    private Controller controller;

    static {
        CalraRel.classLoaded("r");
    }

    ControllerEndAction(Controller owner) {
        this.controller = owner;
    }

    /**
     * Forwards the command to end() on the controller given at construction.
     */
    public final void run() {
        controller.showMoveMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("r");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
