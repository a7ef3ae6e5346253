package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that asks the server for one player's details.
 */
final class WaitMessageAction implements Command {

  private final Friend player;

  static {
    CalraRel.classLoaded("av");
  }
  
  WaitMessageAction(final Controller screen, final Friend player) {
    this.player = player;
  }
  
  /**
   * A cancelable wait prompt naming the player is shown before the request goes out, so the reply closes it.
   */
  public final void run() {
    GameCanvas.showCancel("Xin chờ" + this.player.name);
    ClientSession.getInstance().requestPlayerRecord(this.player.id);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("av");
  }

  public static void staticSuperCleaningRoutine() {}
}
