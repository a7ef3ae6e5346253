package unnamed;

import calrarel.CalraRel;

/**
 * "Xem thêm" of the friends menu: asks for the selected player's record (34), as "Xem thành
 * tích.." does in the room.
 */
final class ViewMoreAction2 implements Action {
	private FriendListScreen screen;

	static {
		CalraRel.classLoaded("ki");
	}

	ViewMoreAction2(FriendListScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		if (this.screen.selectedIndex < 0 || this.screen.selectedIndex >= this.screen.friends.size()) {
			return;
		}
		MessageSender.getInstance().requestPlayerRecord(((PlayerInfo) this.screen.friends.elementAt(this.screen.selectedIndex)).playerId);
		GameCanvas2.showCancelDialog("Xin chờ..");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ki");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
