package unnamed;

import calrarel.CalraRel;

/**
 * "Thêm bạn" of the friends menu. Chosen from the menu it asks for the player's id in the message
 * dialog, whose OK runs this action again: then it sends that id (32), as "Thêm làm bạn" does.
 * Add friend takes an int id on the wire, so the dialog asks for the number, not a name. Text
 * that is not a number sends nothing.
 */
final class AddFriendAction2 implements Action {
	static {
		CalraRel.classLoaded("hi");
	}

	AddFriendAction2(FriendListScreen screen) {
	}

	public final void execute() {
		if (GameCanvas2.dialog != GameCanvas2.messageDialog) {
			GameCanvas2.messageDialog.setup("Nhập ID người chơi:", this, new CloseMenuAction(), 1);
			GameCanvas2.dialog = GameCanvas2.messageDialog;
			return;
		}
		GameCanvas2.clearDialog();
		int id;
		try {
			id = Integer.parseInt(GameCanvas2.messageDialog.form.getText().trim());
		} catch (NumberFormatException e) {
			return;
		}
		if (id != GameMidlet.settings.playerId) {
			GameCanvas2.showCancelDialog("Đang thêm...");
			MessageSender.getInstance().sendInt(id);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hi");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
