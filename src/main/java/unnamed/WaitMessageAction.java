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
   * The request is sent first, then a cancelable wait prompt names the player.
   */
  public final void run() {
    ClientSession.getInstance().sendIntValue(this.player.id);
    GameCanvas.showCancel("Xin chờ" + this.player.name);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("av");
  }

  public static void staticSuperCleaningRoutine() {}
}
