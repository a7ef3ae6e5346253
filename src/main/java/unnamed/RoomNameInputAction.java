/*
 * Reads the shared input dialog's text, writes it as a UTF string into packet 54, sends it on the
 * session's connection and shows a confirmation.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

final class RoomNameInputAction implements Command {
	static {
		CalraRel.classLoaded("aj");
	}

	RoomNameInputAction(Controller parent) {
	}

	public final void run() {
		// An empty name sends nothing.
		if (GameCanvas.inputDialog.form.getText().equals("")) {
			return;
		}
		ClientSession session = ClientSession.getInstance();
		String name = GameCanvas.inputDialog.form.getText();
		// message 54 carries the new room name
		Packet message = new Packet(54);
		// A failed write is swallowed, so the packet is still sent and closed.
		try {
			message.output().writeUTF(name);
		} catch (IOException e) {
		}
		session.connection.send(message);
		message.close();
		GameCanvas.showMessage("Đã đặt xong");
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("aj");}
	public static void staticSuperCleaningRoutine() {}
}
