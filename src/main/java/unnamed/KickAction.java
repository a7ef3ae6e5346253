/*
 * Task that kicks the given player. A ready player is refused with a message. Otherwise message 11
 * with the player's id is sent and the local slot is cleared.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class KickAction
  implements Command
{
  private final Friend player;

  static
  {
    CalraRel.classLoaded("bo");
  }

  KickAction(Controller controller, Friend player)
  {
    this.player = player;
  }

  public final void run() {
    if (player.ready) {
      GameCanvas.showMessage("Không thể kick vì người này đã sẵn sàng");
      return;
    }
    ClientSession session = ClientSession.getInstance();
    int playerId = player.id;
    // message 11 asks the server to kick the player with this id
    Packet message = new Packet(11);
    try {
      message.output().writeInt(playerId);
    } catch (IOException e) {}
    session.connection.send(message);
    message.close();
    // Clearing the slot sets id to -1 to mark it empty. setExp(0) resets score to level 1
    // with 0 progress.
    player.id = -1;
    player.name = "";
    player.setExp(0);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bo");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
