/*
 * Opens the selected message's description in the shared GameCanvas dialog and makes that dialog
 * the overlay; an index below 0 or past the end of the list does nothing.
 */
package unnamed;

import calrarel.CalraRel;

final class ViewMessageAction implements Command
{
    private MessagesScreen screen;

    static {
        CalraRel.classLoaded("cp");
    }
    
    ViewMessageAction(final MessagesScreen screen) {
        this.screen = screen;
    }
    
    public final void run() {
        final MessagesScreen screen;        
        if ((screen = this.screen).selected >= 0 && screen.selected < screen.messages.size()) {
            final InfoRecord value = (InfoRecord)screen.messages.elementAt(screen.selected);
            final SendMessageCommand2 sendMessageCommand = new SendMessageCommand2(screen);
            // Left and center carry the same reply command, so either key replies; the right key
            // only closes the overlay.
            GameCanvas.dialog.setContent(value.description, new MenuItem("Trả lời", sendMessageCommand), new MenuItem("", sendMessageCommand), new MenuItem("Đóng", new DismissCommand2(screen)));
            final Dialog dialog = GameCanvas.dialog;
            GameCanvas.overlay = dialog;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cp");
    }

    public static void staticSuperCleaningRoutine() {}
}
