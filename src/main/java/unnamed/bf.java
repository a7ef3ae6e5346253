/*
 * Task that reads the password text from GameCanvas.quests.textField, sends it to the server as
 * message 18, frees the message and shows a confirmation.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class bf
  implements Task
{
  static
  {
    CalraRel.classLoaded("bf");
  }

  bf(Controller controller)
  {
  }

  public final void execute()
  {
    ClientSession session = ClientSession.getInstance();
    String password = GameCanvas.quests.textField.getText();
    // message 18 carries the new password
    Message message = new Message(18);
    try {
      // An IOException while writing is caught, and the message is still sent and cleaned up.
      message.writer().writeUTF(password);
    } catch (IOException e) {}
    session.connection.send(message);
    message.cleanup();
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
