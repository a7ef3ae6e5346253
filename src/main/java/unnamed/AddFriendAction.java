package unnamed;

import calrarel.CalraRel;

/**
 * "Thêm bạn" of the friends menu. Chosen from the menu it asks for the player's id in the input
 * dialog, whose OK runs this command again: then it sends that id (32), as "Thêm làm bạn" does.
 * Add friend takes an int id on the wire, so the dialog asks for the number, not a name. Text
 * that is not a number sends nothing.
 */
final class AddFriendAction implements Command {
	static {
		CalraRel.classLoaded("bw");
	}

	AddFriendAction(FriendsScreen screen) {
	}

	public final void run() {
		if (GameCanvas.overlay != GameCanvas.inputDialog) {
			GameCanvas.inputDialog.show("Nhập ID người chơi:", this, new CloseMessageAction(), 1);
			GameCanvas.overlay = GameCanvas.inputDialog;
			return;
		}
		GameCanvas.closeOverlay();
		int id;
		try {
			id = Integer.parseInt(GameCanvas.inputDialog.form.getText().trim());
		} catch (NumberFormatException e) {
			return;
		}
		if (id != TerrainMidlet.cache.id) {
			GameCanvas.showCancel("Đang thêm...");
			ClientSession.getInstance().sendInt(id);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bw");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
