/*
 * A command that, when run, asks the Controller given to its constructor to show its add-friend
 * menu.
 */
package unnamed;

import calrarel.CalraRel;

final class ShowMenuAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("am");
	}

	ShowMenuAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		this.owner.showAddFriendMenu();
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("am");}
	public static void staticSuperCleaningRoutine() {}
}
