package unnamed;

import calrarel.CalraRel;

/**
 * "Chọn" of the room. While the host picks the map it sends the map (30) and waits for the room's
 * answer. On the loadout row it opens the item list, or puts the item under the list cursor into
 * the selected slot and sends the loadout (68). On the gun box it opens the three guns, or sends
 * the chosen gun (31).
 */
final class ChooseAction implements Command {
	private Controller controller;

	static {
		CalraRel.classLoaded("bk");
	}

	ChooseAction(Controller controller) {
		this.controller = controller;
	}

	public final void run() {
		Controller room = this.controller;
		if (room.mapPicking) {
			room.mapPicking = false;
			GameCanvas.showCancel("Xin chờ..");
			ClientSession.getInstance().sendMapChoice(room.mapIndex);
		} else if (Controller.getFocusRow(room) == 0) {
			if (Controller.isPickingPlayer(room)) {
				room.slotWeapons[Controller.getSlotCursor(room)] = BattleState.getItem(Controller.getPlayerCursor(room)).type;
				Controller.setPickingPlayer(room, false);
				Controller.refreshSlotTooltip(room);
				ClientSession.getInstance().sendBytes(room.getSlotWeapons());
			} else {
				Controller.setPickingPlayer(room, true);
			}
		} else if (Controller.isInActionRow(room)) {
			Controller.setInActionRow(room, false);
			ClientSession.getInstance().sendGunChoice(Controller.getActionCursor(room));
		} else {
			Controller.setInActionRow(room, true);
			Controller.refreshActionTooltip(room);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bk");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
