/*
 * Task that reads the password text from GameCanvas.inputDialog.form, sends it to the server as
 * message 18, frees the message and shows a confirmation.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class SetRoomPasswordAction
  implements Command
{
  static
  {
    CalraRel.classLoaded("bf");
  }

  SetRoomPasswordAction(Controller controller)
  {
  }

  public final void run()
  {
    ClientSession session = ClientSession.getInstance();
    String password = GameCanvas.inputDialog.form.getText();
    // message 18 carries the new password
    Packet message = new Packet(18);
    try {
      // An IOException while writing is caught, and the message is still sent and cleaned up.
      message.output().writeUTF(password);
    } catch (IOException e) {}
    session.connection.send(message);
    message.close();
    GameCanvas.showMessage("Đã đặt mật khẩu. Không ai vào được nếu không biết mật khẩu.");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bf");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
