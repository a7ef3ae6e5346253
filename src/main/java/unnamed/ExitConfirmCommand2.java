/*
 * Asks for confirmation to quit through the shared dialog. The left and center keys run
 * ExitCommand, and the right key runs BackCommand3, which closes the overlay.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitConfirmCommand2 implements Command
{
    private MenuScreen screen;

    static {
        CalraRel.classLoaded("ct");
    }
    
    ExitConfirmCommand2(final MenuScreen screen) {
        this.screen = screen;
    }
    
    public final void run() {
        final MenuScreen screen;
        final ExitCommand exitCommand = new ExitCommand(screen = this.screen);
        GameCanvas.dialog.setContent("Bạn có muốn thoát?", new MenuItem("Có", exitCommand), new MenuItem("", exitCommand), new MenuItem("Không", new BackCommand3(screen)));
        final Dialog dialog = GameCanvas.dialog;
        // The dialog becomes the overlay only after its text and keys have been set.
        GameCanvas.overlay = dialog;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ct");
    }

    public static void staticSuperCleaningRoutine() {}
}
