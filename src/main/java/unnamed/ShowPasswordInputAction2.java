/*
 * Action that opens GunShopRoom's password dialog for the room of the OpenRoomSettingsMenu2 given
 * at construction, read when execute runs.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowPasswordInputAction2
  implements Action
{
  private OpenRoomSettingsMenu2 session;

  ShowPasswordInputAction2(OpenRoomSettingsMenu2 obj)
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
  /**
   * Repeats the static initializer's registration call.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("fo");
  }
  public static void staticSuperCleaningRoutine() {
  }
}
