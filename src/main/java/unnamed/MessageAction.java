package unnamed;

import calrarel.CalraRel;

/**
 * "Tin nhắn" of the room menu: opens the messages over the room.
 */
final class MessageAction implements Command {
	private Controller controller;

	static {
		CalraRel.classLoaded("br");
	}

	MessageAction(Controller controller) {
		this.controller = controller;
	}

	public final void run() {
		Controller.showMessages(this.controller);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("br");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
