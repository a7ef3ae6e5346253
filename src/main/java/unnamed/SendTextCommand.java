package unnamed;

import calrarel.CalraRel;

/**
 * OK of the "Gửi đến …" dialog: sends the typed text to the sender of the selected message (5) and
 * starts the pause before the next message may be sent. Blank text sends nothing.
 */
final class SendTextCommand implements Action {
	private MessageScreen screen;

	static {
		CalraRel.classLoaded("ix");
	}

	SendTextCommand(MessageScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		String text = GameCanvas2.messageDialog.form.getText();
		GameCanvas2.clearDialog();
		if (text.trim().equals("") || this.screen.selected < 0 || this.screen.selected >= this.screen.messages.size()) {
			return;
		}
		ListItem item = (ListItem) this.screen.messages.elementAt(this.screen.selected);
		MessageSender.getInstance().sendIntAndText(item.senderId, text);
		GameCanvas2.cooldown = 50;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ix");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
