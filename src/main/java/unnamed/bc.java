/*
 * Task whose execute activates GameCanvas.gameData; the WorldMap argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class bc
  implements Command
{
  static
  {
    CalraRel.classLoaded("bc");
  }

  bc(WorldMap worldMap)
  {
  }

  public final void run()
  {
    GameCanvas.menuScreen.activate();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bc");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
