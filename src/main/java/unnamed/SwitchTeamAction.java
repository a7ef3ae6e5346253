package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that asks the server to switch team.
 */
final class SwitchTeamAction implements Command {

  private Controller screen;

  static {
    CalraRel.classLoaded("ax");
  }
  
  SwitchTeamAction(final Controller screen) {
    this.screen = screen;
  }
  
  /**
   * Calls the static Controller.requestTeamSwitch rather than the stored screen.
   */
  public final void run() {
    Controller.requestTeamSwitch();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ax");
  }

  public static void staticSuperCleaningRoutine() {}
}
