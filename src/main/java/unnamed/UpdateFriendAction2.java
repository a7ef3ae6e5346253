package unnamed;

import calrarel.CalraRel;

/**
 * "Cập nhật" of the friends menu: asks for the list again (29).
 */
final class UpdateFriendAction2 implements Action {
	static {
		CalraRel.classLoaded("hj");
	}

	UpdateFriendAction2(FriendListScreen screen) {
	}

	public final void execute() {
		MessageSender.getInstance().requestFriendList();
		GameCanvas2.showCancelDialog("Xin chờ..");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
