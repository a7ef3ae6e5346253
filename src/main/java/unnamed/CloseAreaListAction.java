/*
 * Task that, when executed, closes the WorldMap it was given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class CloseAreaListAction
  implements Command
{
  private WorldMap worldMap;

  static
  {
    CalraRel.classLoaded("bl");
  }

  CloseAreaListAction(WorldMap worldMap)
  {
    this.worldMap = worldMap;
  }

  public final void run() {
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
