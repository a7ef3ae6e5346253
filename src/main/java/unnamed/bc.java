/*
 * Task whose execute activates GameCanvas.gameData; the WorldMap argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class bc
  implements Task
{
  static
  {
    CalraRel.classLoaded("bc");
  }

  bc(WorldMap worldMap)
  {
  }

  public final void execute()
  {
    GameCanvas.gameData.activate();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bc");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
