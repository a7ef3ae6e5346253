package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class SetPasswordAction implements Command {
	static {
		CalraRel.classLoaded("aj");
	}

	SetPasswordAction(Controller parent) {
	}

	public final void run() {
		// An empty password sends nothing.
		if (GameCanvas.quests.form.getText().equals("")) {
			return;
		}
		ClientSession session = ClientSession.getInstance();
		String password = GameCanvas.quests.form.getText();
		// message 54 carries the new password
		Packet message = new Packet(54);
		// A write failure is ignored and the message is still sent.
		try {
			message.output().writeUTF(password);
		} catch (IOException e) {
		}
		session.connection.send(message);
		// The confirmation shows without waiting for any server reply.
		message.close();
		GameCanvas.showMessage("Đã đặt xong");
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("aj");}
	public static void staticSuperCleaningRoutine() {}
}
