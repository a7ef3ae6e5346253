package unnamed;

import calrarel.CalraRel;

final class DisposeAction implements Command {
	
    private TitleScreen session;

    static {
        CalraRel.classLoaded("m");
    }

    DisposeAction(TitleScreen owner) {
        this.session = owner;
    }

    /**
     * The field named session holds the owning TitleScreen, and this calls its register().
     */
    public final void run() {
        TitleScreen sessionController = session;
        sessionController.register();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("m");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
