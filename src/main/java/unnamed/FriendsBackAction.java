/*
 * Task that, when executed, calls FriendsScreen.goBack on the screen it was given at construction.
 */
package unnamed;

import calrarel.CalraRel;

final class FriendsBackAction
  implements Command
{
  private FriendsScreen screen;

  static
  {
    CalraRel.classLoaded("bb");
  }

  FriendsBackAction(FriendsScreen screen)
  {
    this.screen = screen;
  }

  public final void run() {
    FriendsScreen.goBack(screen);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bb");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
