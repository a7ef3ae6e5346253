package unnamed;

import calrarel.CalraRel;

/**
 * "Trở về" of the room: closes the item list or the gun choices without choosing.
 */
final class BackCommand implements Action {
	private GunShopRoom room;

	static {
		CalraRel.classLoaded("kx");
	}

	BackCommand(GunShopRoom room) {
		this.room = room;
	}

	public final void execute() {
		if (GunShopRoom.isListMode(this.room)) {
			GunShopRoom.setListMode(this.room, false);
			GunShopRoom.refreshSlotInfo(this.room);
		}
		if (GunShopRoom.isGunMenuOpen(this.room)) {
			GunShopRoom.setGunMenuOpen(this.room, false);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
