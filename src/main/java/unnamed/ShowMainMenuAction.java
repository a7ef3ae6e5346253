/*
 * Command whose run activates GameCanvas.menuScreen; the WorldMap argument is not stored.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowMainMenuAction
  implements Command
{
  static
  {
    CalraRel.classLoaded("bc");
  }

  ShowMainMenuAction(WorldMap worldMap)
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
