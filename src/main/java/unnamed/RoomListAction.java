/*
 * Closes the current overlay, shows a cancelable waiting prompt, then asks the client session for
 * the room list; the controller argument is ignored.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListAction implements Command {
	static {
		CalraRel.classLoaded("du");
	}

	RoomListAction(GameController controller) {
	}

	public final void run() {
		GameCanvas.closeOverlay();
		GameCanvas.showCancel("Lấy danh sách phòng");
		ClientSession.getInstance().requestRoomList();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("du");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
