package unnamed;

import calrarel.CalraRel;

/**
 * An entry of the room's "Kết bạn với.." list: asks the server to add that player as a friend
 * (32), as "Thêm làm bạn" does in the messages.
 */
final class BefriendAction implements Command {
	private Friend player;

	static {
		CalraRel.classLoaded("bs");
	}

	BefriendAction(Controller controller, Friend player) {
		this.player = player;
	}

	public final void run() {
		GameCanvas.showCancel("Đang thêm...");
		ClientSession.getInstance().sendInt(this.player.id);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bs");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
