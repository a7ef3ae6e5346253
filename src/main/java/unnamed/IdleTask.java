package unnamed;

import calrarel.CalraRel;

/**
 * Command whose update only resets the shared game data.
 */
final class IdleTask implements Command {
    static {
        CalraRel.classLoaded("x");
    }

    IdleTask(AnimationManager owner) {
    }

    public final void run() {
        GameCanvas.menuScreen.activate();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
