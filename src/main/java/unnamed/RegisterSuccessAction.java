/*
 * Command that shows one fixed text through GameCanvas.showMessage whenever it runs; the
 * controller given to the constructor is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterSuccessAction implements Command {
	static {
		CalraRel.classLoaded("dq");
	}

	RegisterSuccessAction(GameController controller) {
	}

	public final void run() {
		GameCanvas.showMessage("Đã gửi thông tin đăng ký thành công. Xin thoát game và chờ giây lát.");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
