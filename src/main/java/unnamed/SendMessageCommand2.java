/*
 * Starts a reply to the selected message. While GameCanvas.cooldown is above 0 it only shows a
 * wait message. Otherwise it fills the shared InputDialog with a prompt naming the record's title,
 * the confirm and cancel commands and style 0, then makes it the overlay.
 */
package unnamed;

import calrarel.CalraRel;

final class SendMessageCommand2 implements Command
{
    private MessagesScreen screen;

    static {
        CalraRel.classLoaded("dc");
    }
    
    SendMessageCommand2(final MessagesScreen screen) {
        super();
        this.screen = screen;
    }
    
    public final void run() {
        final MessagesScreen screen;        
        if ((screen = this.screen).selected >= 0 && screen.selected < screen.messages.size()) {
            if (GameCanvas.cooldown > 0) {
                GameCanvas.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
                return;
            }
            final InfoRecord infoRecord = (InfoRecord)screen.messages.elementAt(screen.selected);
            // show() clears the field first, so each reply starts from empty text.
            GameCanvas.inputDialog.show(new StringBuffer("Gửi đến ").append(infoRecord.title).append(":").toString(), new ConfirmSendCommand(screen), new CancelSendCommand(screen), 0);
            final InputDialog inputDialog = GameCanvas.inputDialog;
            GameCanvas.overlay = inputDialog;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dc");
    }

    public static void staticSuperCleaningRoutine() {}
}
