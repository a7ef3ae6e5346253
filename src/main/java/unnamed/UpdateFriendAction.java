package unnamed;

import calrarel.CalraRel;

/**
 * "Cập nhật" of the friends menu: asks for the list again (29).
 */
final class UpdateFriendAction implements Command {
	static {
		CalraRel.classLoaded("bx");
	}

	UpdateFriendAction(FriendsScreen screen) {
	}

	public final void run() {
		ClientSession.getInstance().requestFriendList();
		GameCanvas.showCancel("Xin chờ..");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
