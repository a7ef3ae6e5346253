/*
 * Task that, when executed, sends byte value 2 through the shared ClientSession instance.
 */
package unnamed;

import calrarel.CalraRel;

final class ba
  implements Task
{
  static
  {
    CalraRel.classLoaded("ba");
  }

  ba(Controller controller)
  {
  }

  public final void execute()
  {
    ClientSession.getInstance().sendByteValue(2);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ba");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
