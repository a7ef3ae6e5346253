/*
 * Command that shows one fixed text through GameCanvas.showMessage each time it runs; the
 * controller passed to the constructor is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterFailAction implements Command {
	static {
		CalraRel.classLoaded("dt");
	}

	RegisterFailAction(GameController controller) {
	}

	public final void run() {
		GameCanvas.showMessage("Không thể gởi tin nhắn đăng ký. Xin kiểm tra tiền và thử khởi động lại game.");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
