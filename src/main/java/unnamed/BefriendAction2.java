package unnamed;

import calrarel.CalraRel;

/**
 * An entry of the room's "Kết bạn với.." list: asks the server to add that player as a friend
 * (32), as "Thêm làm bạn" does in the messages.
 */
final class BefriendAction2 implements Action {
	private PlayerInfo player;

	static {
		CalraRel.classLoaded("he");
	}

	BefriendAction2(GunShopRoom room, PlayerInfo player) {
		this.player = player;
	}

	public final void execute() {
		GameCanvas2.showCancelDialog("Đang thêm...");
		MessageSender.getInstance().sendInt(this.player.playerId);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("he");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
