package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class SetPasswordAction implements Command {
	static {
		CalraRel.classLoaded("aj");
	}

	SetPasswordAction(Controller parent) {
	}

	public final void perform() {
		// An empty password sends nothing.
		if (GameCanvas.quests.passwordField.getText().equals("")) {
			return;
		}
		ClientSession session = ClientSession.getInstance();
		String password = GameCanvas.quests.passwordField.getText();
		// message 54 carries the new password
		Message message = new Message(54);
		// A write failure is ignored and the message is still sent.
		try {
			message.writer().writeUTF(password);
		} catch (IOException e) {
		}
		session.manager.sendMessage(message);
		// The confirmation shows without waiting for any server reply.
		message.cleanup();
		GameCanvas.showMessage("Đã đặt xong");
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("aj");}
	public static void staticSuperCleaningRoutine() {}
}
