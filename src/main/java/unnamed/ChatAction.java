/*
 * Adapts Command to Controller: run calls sendChat on the controller kept from construction, so
 * each instance stays bound to that one controller.
 */
package unnamed;

import calrarel.CalraRel;

/**
 * Menu action that sends the chat line.
 */
final class ChatAction implements Command {

  private Controller screen;

  static {
    CalraRel.classLoaded("az");
  }
  
  ChatAction(final Controller screen) {
    this.screen = screen;
  }
  
  public final void run() {
    this.screen.sendChat();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("az");
  }

  public static void staticSuperCleaningRoutine() {}
}
