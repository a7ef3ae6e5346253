/*
 * Action that shows a fixed top-up failure message through GameCanvas2.showMessage; the
 * TopUpScreen it is given is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class TopUpErrorAction2
  implements Action
{
  TopUpErrorAction2(TopUpScreen obj)
  {
  }

  public final void execute()
  {
    GameCanvas2.showMessage("Không thể gửi tin nhắn nạp tiền. Xin kiểm tra tiền và thử khởi động lại game.");
  }

  static
  {
    CalraRel.classLoaded("fn");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("fn");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
