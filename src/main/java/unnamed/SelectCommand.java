package unnamed;

import calrarel.CalraRel;

/**
 * "Chọn" of the room. While the host picks the map it sends the map (30) and waits for the room's
 * answer. On the item row it opens the item list, or puts the item under the list cursor into the
 * selected slot and sends the item row (68). On the gun box it opens the three guns, or sends the
 * chosen gun (31).
 */
final class SelectCommand implements Action {
	private GunShopRoom room;

	static {
		CalraRel.classLoaded("gw");
	}

	SelectCommand(GunShopRoom room) {
		this.room = room;
	}

	public final void execute() {
		GunShopRoom room = this.room;
		if (room.mapSelectMode) {
			room.mapSelectMode = false;
			GameCanvas2.showCancelDialog("Xin chờ..");
			MessageSender.getInstance().sendMapChoice(room.mapIndex);
		} else if (GunShopRoom.getCursorArea(room) == 0) {
			if (GunShopRoom.isListMode(room)) {
				room.slotItems[GunShopRoom.getSlotCursor(room)] = BetPanel.getItem(GunShopRoom.getListIndex(room)).type;
				GunShopRoom.setListMode(room, false);
				GunShopRoom.refreshSlotInfo(room);
				MessageSender.getInstance().sendBytes(room.getSlotItems());
			} else {
				GunShopRoom.setListMode(room, true);
			}
		} else if (GunShopRoom.isGunMenuOpen(room)) {
			GunShopRoom.setGunMenuOpen(room, false);
			MessageSender.getInstance().sendGunChoice(GunShopRoom.getGunCursor(room));
		} else {
			GunShopRoom.setGunMenuOpen(room, true);
			GunShopRoom.refreshGunInfo(room);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
