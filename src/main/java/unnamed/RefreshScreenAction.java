package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that refreshes the screen.
 */
final class RefreshScreenAction implements Command {

  private Controller screen;

  static {
    CalraRel.classLoaded("ax");
  }
  
  RefreshScreenAction(final Controller screen) {
    this.screen = screen;
  }
  
  /**
   * Calls the static Controller.refresh rather than the stored screen.
   */
  public final void run() {
    Controller.sendPendingRequest();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ax");
  }

  public static void staticSuperCleaningRoutine() {}
}
