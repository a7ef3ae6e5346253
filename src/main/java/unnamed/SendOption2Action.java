/*
 * Task that, when executed, sends byte value 2 through the shared ClientSession instance.
 */
package unnamed;

import calrarel.CalraRel;

final class SendOption2Action
  implements Command
{
  static
  {
    CalraRel.classLoaded("ba");
  }

  SendOption2Action(Controller controller)
  {
  }

  public final void run()
  {
    ClientSession.getInstance().sendRoomSize(2);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ba");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
