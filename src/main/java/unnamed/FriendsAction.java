/*
 * Command bound to one Controller at construction; each run passes that controller to the static
 * Controller.requestFriends.
 */
package unnamed;

import calrarel.CalraRel;

final class FriendsAction implements Command {
	private Controller owner;

	static {
		CalraRel.classLoaded("ae");
	}

	FriendsAction(Controller parent) {
		this.owner = parent;
	}

	public final void run() {
		Controller.requestFriends(this.owner);
	}
	public static void staticClinitSuperClone() {CalraRel.classLoaded("ae");}
	public static void staticSuperCleaningRoutine() {}
}
