/*
 * Cancel handler of the password dialog that BoardListScreen.choose opens for a protected board;
 * closing the overlay leaves the list as it was and sends nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelBoardPasswordAction implements Command {
    static {
        CalraRel.classLoaded("h");
    }

    CancelBoardPasswordAction(BoardListScreen boardList) {
    }

    /**
     * Closes the overlay; the board list argument is ignored.
     */
    public final void run() {
        GameCanvas.closeOverlay();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("h");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
