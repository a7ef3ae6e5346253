/*
 * Task that closes the current GameCanvas overlay when executed.
 */
package unnamed;

import calrarel.CalraRel;

final class bg
  implements Task
{
  static
  {
    CalraRel.classLoaded("bg");
  }

  bg(Controller controller)
  {
  }

  public final void execute()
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
