package unnamed;

import calrarel.CalraRel;

/**
 * "Tin nhắn" of the room menu: opens the messages over the room.
 */
final class MessageCommand implements Action {
	private GunShopRoom room;

	static {
		CalraRel.classLoaded("hd");
	}

	MessageCommand(GunShopRoom room) {
		this.room = room;
	}

	public final void execute() {
		GunShopRoom.showMessages(this.room);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hd");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
