/*
 * Task that, when executed, closes the WorldMap it was given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class bl
  implements Task
{
  private WorldMap worldMap;

  static
  {
    CalraRel.classLoaded("bl");
  }

  bl(WorldMap worldMap)
  {
    this.worldMap = worldMap;
  }

  public final void execute() {
    worldMap.close();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bl");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
