/*
 * Command that shows, through GameCanvas.showMessage, that the top-up is done, a confirmation text
 * will follow, and only three top-ups are allowed in five minutes.
 */
package unnamed;

import calrarel.CalraRel;

final class TopUpSuccessDialogAction implements Command {

    static {
        CalraRel.classLoaded("v");
    }

    TopUpSuccessDialogAction(TopUpOptionsScreen owner) {
    }

    @Override
    public final void run() {
        GameCanvas.showMessage("Đã nạp tiền xong. Xin chờ tin nhắn xác nhận. Lưu ý bạn chỉ nạp được 3 lần trong 5 phút.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("v");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
