/*
 * Task that, when executed, calls WorldMap.chooseArea with the WorldMap it captured at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class ChooseAreaAction
  implements Command
{
  private WorldMap worldMap;

  static
  {
    CalraRel.classLoaded("bm");
  }

  ChooseAreaAction(WorldMap worldMap)
  {
    this.worldMap = worldMap;
  }

  public final void run() {
    WorldMap.chooseArea(worldMap);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bm");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
