package unnamed;

import calrarel.CalraRel;

/**
 * "Xem thêm" of the friends menu: asks for the selected player's record (34), as "Xem thành
 * tích.." does in the room.
 */
final class ViewMoreAction implements Command {
	private FriendsScreen screen;

	static {
		CalraRel.classLoaded("et");
	}

	ViewMoreAction(FriendsScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		if (this.screen.selected < 0 || this.screen.selected >= this.screen.friends.size()) {
			return;
		}
		ClientSession.getInstance().requestPlayerRecord(((Friend) this.screen.friends.elementAt(this.screen.selected)).id);
		GameCanvas.showCancel("Xin chờ..");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("et");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
