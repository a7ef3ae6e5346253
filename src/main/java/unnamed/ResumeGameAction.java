package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that resumes the game.
 */
final class ResumeGameAction implements Command {

  private Controller screen;

  static {
    CalraRel.classLoaded("az");
  }
  
  ResumeGameAction(final Controller screen) {
    this.screen = screen;
  }
  
  /**
   * Delegates to the controller given at construction.
   */
  public final void run() {
    this.screen.sendChat();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("az");
  }

  public static void staticSuperCleaningRoutine() {}
}
