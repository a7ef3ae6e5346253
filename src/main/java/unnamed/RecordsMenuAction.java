package unnamed;

import calrarel.CalraRel;

final class RecordsMenuAction implements Command {
	
    private Controller controller;

    static {
        CalraRel.classLoaded("q");
    }

    RecordsMenuAction(Controller owner) {
        this.controller = owner;
    }

    /**
     * Forwards the command to showRecordsMenu() on the controller given at construction.
     */
    public final void run() {
        controller.showRecordsMenu();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("q");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
