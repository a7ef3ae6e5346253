/*
 * When executed, shows a message saying the top-up is done, a confirmation text will follow, and
 * only three top-ups are allowed in five minutes.
 */
package unnamed;

import calrarel.CalraRel;

final class TopUpSuccessAction implements Action {

    static {
        CalraRel.classLoaded("lq");
    }
	
    TopUpSuccessAction(TopUpScreen screen) {}
    
    public final void execute() {
        GameCanvas2.showMessage("Đã nạp tiền xong. Xin chờ tin nhắn xác nhận. Lưu ý bạn chỉ nạp được 3 lần trong 5 phút.");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lq");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
