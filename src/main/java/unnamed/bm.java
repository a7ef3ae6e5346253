/*
 * Task that, when executed, calls WorldMap.resetTimer with the WorldMap it captured at
 * construction.
 */
package unnamed;

import calrarel.CalraRel;

final class bm
  implements Command
{
  private WorldMap worldMap;

  static
  {
    CalraRel.classLoaded("bm");
  }

  bm(WorldMap worldMap)
  {
    this.worldMap = worldMap;
  }

  public final void run() {
    WorldMap.resetTimer(worldMap);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bm");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
