/*
 * Task that closes the current GameCanvas overlay when executed.
 */
package unnamed;

import calrarel.CalraRel;

final class CancelRoomPasswordAction
  implements Command
{
  static
  {
    CalraRel.classLoaded("bg");
  }

  CancelRoomPasswordAction(Controller controller)
  {
  }

  public final void run()
  {
    GameCanvas.closeOverlay();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bg");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
