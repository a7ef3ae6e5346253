package unnamed;

import calrarel.CalraRel;

final class ControllerCloseAction implements Command {
	
    private Controller controller;

    static {
        CalraRel.classLoaded("q");
    }

    ControllerCloseAction(Controller owner) {
        this.controller = owner;
    }

    /**
     * Forwards the command to close() on the controller given at construction.
     */
    public final void run() {
        controller.showSlotMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("q");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
