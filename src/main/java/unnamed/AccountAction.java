package unnamed;

import calrarel.CalraRel;

final class AccountAction
  implements Action
{
  private GunShopRoom account;

  AccountAction(GunShopRoom obj)
  {
    this.account = obj;
  }

  public final void execute() {
    // Delegates to GunShopRoom.sendCancelRequest with the room given at construction.
    GunShopRoom.sendCancelRequest(this.account);
  }
  static {
    CalraRel.classLoaded("fp");
  }
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fp");
  }
  public static void staticSuperCleaningRoutine() {
  }
}
