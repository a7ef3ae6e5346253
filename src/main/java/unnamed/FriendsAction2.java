/*
 * Action bound to one GunShopRoom at construction, doing for GunShopRoom what FriendsAction does
 * for Controller: each execute runs the friends request for that room.
 */
package unnamed;

import calrarel.CalraRel;

final class FriendsAction2
  implements Action
{
  private GunShopRoom account;

  FriendsAction2(GunShopRoom obj)
  {
    this.account = obj;
  }

  public final void execute() {
    // Delegates to GunShopRoom.requestFriends with the room given at construction.
    GunShopRoom.requestFriends(this.account);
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
