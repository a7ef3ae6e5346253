package unnamed;

import calrarel.CalraRel;

/**
 * "Trở về" of the room: closes the item list or the gun choices without choosing.
 */
final class ControllerBackAction implements Command {
	private Controller controller;

	static {
		CalraRel.classLoaded("fh");
	}

	ControllerBackAction(Controller controller) {
		this.controller = controller;
	}

	public final void run() {
		if (Controller.isPickingPlayer(this.controller)) {
			Controller.setPickingPlayer(this.controller, false);
			Controller.refreshSlotTooltip(this.controller);
		}
		if (Controller.isInActionRow(this.controller)) {
			Controller.setInActionRow(this.controller, false);
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fh");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
