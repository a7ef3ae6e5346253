package unnamed;

import calrarel.CalraRel;

final class LogoutAction
  implements Action
{
  private Session2 session;

  LogoutAction(Session2 obj)
  {
    this.session = obj;
  }

  public final void execute() {
    // Only opens GunShopRoom's password dialog for this session's owner.
    GunShopRoom.showPasswordDialog(this.session.room);
  }
  static {
    CalraRel.classLoaded("fo");
  }
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fo");
  }
  public static void staticSuperCleaningRoutine() {
  }
}
