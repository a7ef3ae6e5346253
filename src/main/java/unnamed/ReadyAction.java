/*
 * A command that hands the Controller given at construction to the static
 * Controller.sendReadyState whenever it runs.
 */
package unnamed;

import calrarel.CalraRel;

final class ReadyAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("ak");
	}

	ReadyAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		Controller.sendReadyState(this.owner);
	}
	/**
	 * Repeats the static block's classLoaded call with key "ak".
	 */
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ak");}
	public static void staticSuperCleaningRoutine() {}
}
