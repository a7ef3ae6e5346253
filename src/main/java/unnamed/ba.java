/*
 * Task that, when executed, sends byte value 2 through the shared ClientSession instance.
 */
package unnamed;

import calrarel.CalraRel;

final class ba
  implements Command
{
  static
  {
    CalraRel.classLoaded("ba");
  }

  ba(Controller controller)
  {
  }

  public final void run()
  {
    ClientSession.getInstance().sendOption(2);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ba");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
