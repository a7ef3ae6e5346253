package unnamed;

import calrarel.CalraRel;

/**
 * OK of the "Gửi đến …" dialog: sends the typed text to the sender of the selected message (5) and
 * starts the pause before the next message may be sent. Blank text sends nothing.
 */
final class ConfirmSendCommand implements Command {
	private MessagesScreen screen;

	static {
		CalraRel.classLoaded("dj");
	}

	ConfirmSendCommand(MessagesScreen screen) {
		this.screen = screen;
	}

	public final void run() {
		String text = GameCanvas.inputDialog.form.getText();
		GameCanvas.closeOverlay();
		if (text.trim().equals("") || this.screen.selected < 0 || this.screen.selected >= this.screen.messages.size()) {
			return;
		}
		InfoRecord record = (InfoRecord) this.screen.messages.elementAt(this.screen.selected);
		ClientSession.getInstance().sendIntString(record.value, text);
		GameCanvas.cooldown = 50;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("dj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
