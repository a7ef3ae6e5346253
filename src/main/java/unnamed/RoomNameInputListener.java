/*
 * Sends the room-name field's text to the server and then shows a confirmation message. The
 * message is a NetMessage with code 54 whose body is the name written as a UTF string. An empty
 * field sends nothing and shows no message.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

final class RoomNameInputListener implements Action {

    static {
        CalraRel.classLoaded("fu");
    }

    /**
     * The room argument is not kept, because execute reads the text from
     * GameCanvas2.messageDialog.
     */
    RoomNameInputListener(GunShopRoom gunshoproom) {
    }

    public final void execute() {
        if (!GameCanvas2.messageDialog.form.getText().equals("")) {
            MessageSender instance = MessageSender.getInstance();
            String s = GameCanvas2.messageDialog.form.getText();
            MessageSender messagesender = instance;
            NetMessage message = new NetMessage(54);
            DataOutputStream dataoutputstream = message.getOutput();
            try {
                // A failed write is ignored, and the message is still sent and closed.
                dataoutputstream.writeUTF(s);
            } catch (IOException ioexception) {
            }
            messagesender.connection.send(message);
            message.close();
            GameCanvas2.showMessage("Đã đặt xong");
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fu");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
