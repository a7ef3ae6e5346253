/*
 * When executed, reads the value typed into the message dialog's form and sends it as a UTF string
 * in message 18. It then shows a confirmation. An IOException while writing is ignored, and the
 * message is still sent.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class SetPasswordAction2 implements Action {
    static {
        CalraRel.classLoaded("gr");
    }

    SetPasswordAction2(GunShopRoom room) {
    }

    public final void execute() {
        MessageSender s = MessageSender.getInstance();
        String pw = GameCanvas2.messageDialog.form.getValue();
        NetMessage msg = new NetMessage(18);
        try {
            msg.getOutput().writeUTF(pw);
        } catch (IOException e) {
        }
        s.connection.send(msg);
        msg.close();
        GameCanvas2.showMessage("Đã đặt mật khẩu. Không ai vào được nếu không biết mật khẩu.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
